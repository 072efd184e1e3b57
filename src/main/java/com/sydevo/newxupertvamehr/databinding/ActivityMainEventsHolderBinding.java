/*
 * Binds the views of the activity_main_events_holder layout to final typed fields, which keep the
 * references found when bind ran. Either inflate overload inflates the layout and hands its root
 * to bind. bind finds the required children in a set order, stopping at the first absent one, and
 * constructs the binding only after all of them are present. The root itself is taken as the main
 * view rather than looked up.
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

public final class ActivityMainEventsHolderBinding implements ViewBinding {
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
   * Only reached from bind, after every required child has been found.
   */
  private ActivityMainEventsHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Close, @NonNull LinearLayout ServerAuto,
      @NonNull LinearLayout ServerStandard, @NonNull LinearLayout bc,
      @NonNull RelativeLayout main) {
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
  public static ActivityMainEventsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from one and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainEventsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_events_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first absent view, e.g. "Missing
   * required view with ID: com.sydevo.newxupertvamehr:id/Close".
   */
  @NonNull
  public static ActivityMainEventsHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.Close;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, so a view is
      // found at any depth but rootView itself never matches.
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

      // The cast comes after the four lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException rather than with the missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityMainEventsHolderBinding((RelativeLayout) rootView, Close, ServerAuto,
          ServerStandard, bc, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
