/*
 * Maps the views of the activity_manual_event_selection layout onto final typed fields, including
 * a recycler view and a material card. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind looks up five required children one at a time and constructs the
 * binding only when all five exist, so a returned binding has no null view fields.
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

public final class ActivityManualEventSelectionBinding implements ViewBinding {
  /**
   * Held alongside main, which bind sets to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final TextView EventName;

  @NonNull
  public final RecyclerView Events;

  @NonNull
  public final MaterialCardView Loading;

  @NonNull
  public final LinearLayout bc;

  @NonNull
  public final RelativeLayout main;

  /**
   * Private, so instances are built only inside bind.
   */
  private ActivityManualEventSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Close, @NonNull TextView EventName, @NonNull RecyclerView Events,
      @NonNull MaterialCardView Loading, @NonNull LinearLayout bc,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.Close = Close;
    this.EventName = EventName;
    this.Events = Events;
    this.Loading = Loading;
    this.bc = bc;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualEventSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it. With
   * false, the parent only supplies layout params and may be null.
   */
  @NonNull
  public static ActivityManualEventSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_event_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualEventSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Close is looked up first and Events third, so a layout lacking both reports Close.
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

      id = R.id.Events;
      // The generic lookup casts its result to RecyclerView here, so a view with this ID but of
      // another class throws ClassCastException rather than being treated as missing.
      RecyclerView Events = ViewBindings.findChildViewById(rootView, id);
      if (Events == null) {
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

      // main is the root itself, not a looked-up child; the cast throws ClassCastException when
      // the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityManualEventSelectionBinding((RelativeLayout) rootView, Close, EventName,
          Events, Loading, bc, main);
    }
    // e.g. "Missing required view with ID: com.sydevo.newxupertvamehr:id/Events".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
