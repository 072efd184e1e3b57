/*
 * Binds the views of the item_server_fstv layout. inflate creates the layout from XML and then
 * hands its root to bind, while bind on its own wraps a root view that already exists. bind looks
 * up the image, the title and ds by id and returns a binding only if all three are found. If one
 * is missing it throws instead, so a binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class ItemServerFstvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ServerImage;

  @NonNull
  public final TextView ServerTitle;

  @NonNull
  public final LinearLayout ds;

  private ItemServerFstvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ServerImage, @NonNull TextView ServerTitle,
      @NonNull LinearLayout ds) {
    this.rootView = rootView;
    this.ServerImage = ServerImage;
    this.ServerTitle = ServerTitle;
    this.ds = ds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerFstvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false for attaching, so parent only supplies layout params and
   * the view is added by hand afterwards. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ItemServerFstvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_server_fstv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public static ItemServerFstvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in a fixed order and the first miss breaks out of the block. For example, if
    // ServerImage is found but ServerTitle is not, id still holds R.id.ServerTitle and the message
    // names that view.
    missingId: {
      id = R.id.ServerImage;
      ImageView ServerImage = ViewBindings.findChildViewById(rootView, id);
      if (ServerImage == null) {
        break missingId;
      }

      id = R.id.ServerTitle;
      TextView ServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ServerTitle == null) {
        break missingId;
      }

      id = R.id.ds;
      LinearLayout ds = ViewBindings.findChildViewById(rootView, id);
      if (ds == null) {
        break missingId;
      }

      // This line is reached only when none of the three lookups broke out of the block.
      return new ItemServerFstvBinding((ConstraintLayout) rootView, ServerImage, ServerTitle, ds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
