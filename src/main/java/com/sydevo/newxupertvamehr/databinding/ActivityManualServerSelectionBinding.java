/*
 * Binds the views of the activity_manual_server_selection layout to final typed fields, among them
 * a recycler view named Channels and a material card. The two inflate overloads differ only in
 * whether a parent is involved; both inflate this layout and pass its root to bind. bind resolves
 * five required children in a fixed order. It either returns a binding holding all of them or
 * throws for the first one that is absent.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sydevo.newxupertvamehr.R;

public final class ActivityManualServerSelectionBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind stores in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView Channels;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final TextView EventName;

  @NonNull
  public final MaterialCardView Loading;

  @NonNull
  public final LinearLayout bc;

  @NonNull
  public final RelativeLayout main;

  /**
   * Reached only from bind, once each lookup has returned a view.
   */
  private ActivityManualServerSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView Channels, @NonNull ImageView Close, @NonNull TextView EventName,
      @NonNull MaterialCardView Loading, @NonNull LinearLayout bc,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.Channels = Channels;
    this.Close = Close;
    this.EventName = EventName;
    this.Loading = Loading;
    this.bc = bc;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is left detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityManualServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked. This way bind always gets the
    // layout's root instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_manual_server_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualServerSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.Channels;
      // Channels comes first in the check order, so with Channels and bc both missing the message
      // names Channels.
      RecyclerView Channels = ViewBindings.findChildViewById(rootView, id);
      if (Channels == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.EventName;
      TextView EventName = ViewBindings.findChildViewById(rootView, id);
      if (EventName == null) {
        break missingId;
      }

      id = R.id.Loading;
      MaterialCardView Loading = ViewBindings.findChildViewById(rootView, id);
      if (Loading == null) {
        break missingId;
      }

      id = R.id.bc;
      LinearLayout bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      // Cast only after all five children are found, so a root that is not a RelativeLayout then
      // fails with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityManualServerSelectionBinding((RelativeLayout) rootView, Channels, Close,
          EventName, Loading, bc, main);
    }
    // e.g. "Missing required view with ID: com.sydevo.newxupertvamehr:id/Channels".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
