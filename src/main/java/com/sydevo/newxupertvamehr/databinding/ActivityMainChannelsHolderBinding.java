/*
 * Holds typed references to the views of the activity_main_channels_holder layout, so callers
 * reach them as fields rather than through repeated lookups. Both inflate overloads end in bind,
 * and a caller that already has an inflated root can call bind directly. bind resolves each
 * required child by ID in a fixed order and builds the binding only when all of them are found.
 * Otherwise it throws, so a returned binding never holds a null view field.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class ActivityMainChannelsHolderBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final LinearLayout ServerAuto;

  @NonNull
  public final LinearLayout ServerStandard;

  @NonNull
  public final LinearLayout bc;

  @NonNull
  public final RelativeLayout main;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMainChannelsHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Close,
      @NonNull LinearLayout ServerAuto, @NonNull LinearLayout ServerStandard,
      @NonNull LinearLayout bc, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.Close = Close;
    this.ServerAuto = ServerAuto;
    this.ServerStandard = ServerStandard;
    this.bc = bc;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainChannelsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater so the root gets layout params from it, but the inflater
   * is always told not to attach. Attaching is done here with addView, which keeps root as the
   * layout's own top view rather than the parent. attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityMainChannelsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_channels_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainChannelsHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.ServerAuto;
      LinearLayout ServerAuto = ViewBindings.findChildViewById(rootView, id);
      if (ServerAuto == null) {
        break missingId;
      }

      id = R.id.ServerStandard;
      LinearLayout ServerStandard = ViewBindings.findChildViewById(rootView, id);
      if (ServerStandard == null) {
        break missingId;
      }

      id = R.id.bc;
      LinearLayout bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityMainChannelsHolderBinding((RelativeLayout) rootView, Close, ServerAuto,
          ServerStandard, bc, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
