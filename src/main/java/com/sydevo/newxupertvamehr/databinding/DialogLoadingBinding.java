/*
 * Binds the loading dialog layout, whose MaterialCardView root is also its only exposed view.
 * inflate builds the layout and hands the root to bind, which casts it and stores the same object
 * in both fields.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sydevo.newxupertvamehr.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final MaterialCardView Loading;

  private DialogLoadingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView Loading) {
    this.rootView = rootView;
    this.Loading = Loading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it with
    // addView after inflation.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // No child lookup runs here to report a missing id, so a null root is rejected directly with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialCardView fails this cast with ClassCastException.
    MaterialCardView Loading = (MaterialCardView) rootView;

    return new DialogLoadingBinding((MaterialCardView) rootView, Loading);
  }
}
