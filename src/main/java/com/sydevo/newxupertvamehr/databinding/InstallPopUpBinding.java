/*
 * Binds the install pop-up layout: a RelativeLayout root holding two AppCompatButton children
 * found by id. Both inflate overloads finish in bind. bind looks up Dismiss and then Install, and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding always
 * has both buttons.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class InstallPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both button fields are set once, in the constructor, from views that bind has already found.
   */
  @NonNull
  public final AppCompatButton Dismiss;

  @NonNull
  public final AppCompatButton Install;

  private InstallPopUpBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton Dismiss,
      @NonNull AppCompatButton Install) {
    this.rootView = rootView;
    this.Dismiss = Dismiss;
    this.Install = Install;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is a separate step below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.install_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallPopUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If Dismiss is found but Install is not, id is still R.id.Install when the break leaves the
    // block, and the message names that id.
    missingId: {
      id = R.id.Dismiss;
      AppCompatButton Dismiss = ViewBindings.findChildViewById(rootView, id);
      if (Dismiss == null) {
        break missingId;
      }

      id = R.id.Install;
      AppCompatButton Install = ViewBindings.findChildViewById(rootView, id);
      if (Install == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new InstallPopUpBinding((RelativeLayout) rootView, Dismiss, Install);
    }
    // Only reached through a break. The numeric id is turned into its resource name so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
