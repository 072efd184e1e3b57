/*
 * Binds the views of the not_started_pop_up layout, whose root is a LinearLayout holding the
 * Dismiss and TimeRemaining text views. inflate builds the layout and passes its root to bind.
 * bind returns a binding only when both ids are found and otherwise throws, naming the first one
 * that is missing.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class NotStartedPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Dismiss;

  @NonNull
  public final TextView TimeRemaining;

  private NotStartedPopUpBinding(@NonNull LinearLayout rootView, @NonNull TextView Dismiss,
      @NonNull TextView TimeRemaining) {
    this.rootView = rootView;
    this.Dismiss = Dismiss;
    this.TimeRemaining = TimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotStartedPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Attachment is done here with addView
   * rather than by the inflater, which only receives parent for its layout params.
   */
  @NonNull
  public static NotStartedPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.not_started_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotStartedPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Dismiss is checked before TimeRemaining, so if both are missing the error names Dismiss.
    missingId: {
      id = R.id.Dismiss;
      TextView Dismiss = ViewBindings.findChildViewById(rootView, id);
      if (Dismiss == null) {
        break missingId;
      }

      id = R.id.TimeRemaining;
      TextView TimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (TimeRemaining == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new NotStartedPopUpBinding((LinearLayout) rootView, Dismiss, TimeRemaining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
