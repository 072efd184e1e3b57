/*
 * Binds a country list item layout: a LinearLayout root holding a flag ImageView and a name
 * TextView found by id. Both inflate overloads create the views and pass the root to bind. bind
 * checks CountryFlag and then CountryName, and builds the binding only when both are found;
 * otherwise it throws with the missing id's resource name.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from bind's successful lookup, so it is never null once the binding exists.
   */
  @NonNull
  public final ImageView CountryFlag;

  @NonNull
  public final TextView CountryName;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView CountryFlag,
      @NonNull TextView CountryName) {
    this.rootView = rootView;
    this.CountryFlag = CountryFlag;
    this.CountryName = CountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it with
    // addView right after.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Example: with CountryFlag present and CountryName missing, id ends as R.id.CountryName and
    // the message names that resource. If both are missing, only CountryFlag is named, because the
    // first break ends the search.
    missingId: {
      id = R.id.CountryFlag;
      ImageView CountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (CountryFlag == null) {
        break missingId;
      }

      id = R.id.CountryName;
      TextView CountryName = ViewBindings.findChildViewById(rootView, id);
      if (CountryName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemCountryBinding((LinearLayout) rootView, CountryFlag, CountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
