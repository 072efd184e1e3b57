/*
 * Supplies typed fields for the views of the activity_manual_channel_selection layout, among them
 * a recycler view, a material card and a text view. Both inflate overloads inflate that layout and
 * call bind on its root. bind fetches five required children in a fixed order and builds the
 * binding only once every one is present. It throws at the first child that is not present.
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

public final class ActivityManualChannelSelectionBinding implements ViewBinding {
  /**
   * Refers to the same RelativeLayout as main.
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
   * Private; the only caller is bind, so the fields are set only after their lookups succeed.
   */
  private ActivityManualChannelSelectionBinding(@NonNull RelativeLayout rootView,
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
   * Inflates without a parent, so the layout params the layout file gives its root are not applied
   * and the root stays detached.
   */
  @NonNull
  public static ActivityManualChannelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualChannelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is left to the addView call below, so bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_manual_channel_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualChannelSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Channels is checked first, so a layout missing both it and Loading reports Channels.
      id = R.id.Channels;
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

      // The cast comes after all five lookups, so a root of any other type throws
      // ClassCastException here instead of the missing-view NullPointerException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityManualChannelSelectionBinding((RelativeLayout) rootView, Channels, Close,
          EventName, Loading, bc, main);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.sydevo.newxupertvamehr:id/Channels".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
