/*
 * Wraps the activity_update layout, a LinearLayout root holding an AppCompatButton with the update
 * ID, as typed fields. inflate inflates the layout and calls bind, which requires that button and
 * throws when it is absent.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class ActivityUpdateBinding implements ViewBinding {
  /**
   * Same LinearLayout as main; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatButton update;

  private ActivityUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull AppCompatButton update) {
    this.rootView = rootView;
    this.main = main;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. With attachToParent true, the root is added through
    // addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // The cast comes before the button lookup, so a root that is not a LinearLayout throws
    // ClassCastException before update is checked.
    LinearLayout main = (LinearLayout) rootView;

    int id = R.id.update;
    // Searches only below the root, so the root itself never matches the update ID.
    AppCompatButton update = ViewBindings.findChildViewById(rootView, id);
    if (update == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // e.g. "Missing required view with ID: com.sydevo.newxupertvamehr:id/update".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityUpdateBinding((LinearLayout) rootView, main, update);
  }
}
