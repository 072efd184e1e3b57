/*
 * Binds a manual event item layout: a LinearLayout root with two ImageViews and two TextViews
 * found by id. inflate builds the tree and delegates to bind. bind looks up image1, image2, name
 * and status in that order, and stops at the first id that finds no view. It then throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class ItemManualEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four view fields is set only by the constructor, which only bind calls, after all
   * four lookups have succeeded.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private ItemManualEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout params. The root is attached afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_manual_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets each null check jump straight to the error with id still set.
    // Example: if image2 is missing, image1 passes, id stays R.id.image2, and name and status are
    // never looked up.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemManualEventBinding((LinearLayout) rootView, image1, image2, name, status);
    }
    // Only a break reaches this point. getResourceName gives the readable resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
