/*
 * Binds an event channel item layout: a ConstraintLayout root holding one ImageView and three
 * TextViews found by id. Both inflate overloads create the views and pass the root to bind. bind
 * checks ChannelImage, ChannelName, ChannelViews and Country in that order, and throws a
 * NullPointerException naming the first id that finds no view, so a returned binding has no null
 * fields.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class ItemEventChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.ChannelImage, the same id constant ItemChannelFstvBinding uses. Each binding
   * searches only under its own root, so the shared id does not mix their views.
   */
  @NonNull
  public final ImageView ChannelImage;

  @NonNull
  public final TextView ChannelName;

  @NonNull
  public final TextView ChannelViews;

  @NonNull
  public final TextView Country;

  private ItemEventChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ChannelImage, @NonNull TextView ChannelName,
      @NonNull TextView ChannelViews, @NonNull TextView Country) {
    this.rootView = rootView;
    this.ChannelImage = ChannelImage;
    this.ChannelName = ChannelName;
    this.ChannelViews = ChannelViews;
    this.Country = Country;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventChannelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break leaves id at the failed lookup. Example: if ChannelViews is absent, ChannelImage and
    // ChannelName pass, id stays R.id.ChannelViews, and Country is never looked up.
    missingId: {
      id = R.id.ChannelImage;
      ImageView ChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (ChannelImage == null) {
        break missingId;
      }

      id = R.id.ChannelName;
      TextView ChannelName = ViewBindings.findChildViewById(rootView, id);
      if (ChannelName == null) {
        break missingId;
      }

      id = R.id.ChannelViews;
      TextView ChannelViews = ViewBindings.findChildViewById(rootView, id);
      if (ChannelViews == null) {
        break missingId;
      }

      id = R.id.Country;
      TextView Country = ViewBindings.findChildViewById(rootView, id);
      if (Country == null) {
        break missingId;
      }

      // Unlike ItemChannelFstvBinding, this binding requires a ConstraintLayout root; a
      // LinearLayout root would throw ClassCastException here.
      return new ItemEventChannelBinding((ConstraintLayout) rootView, ChannelImage, ChannelName,
          ChannelViews, Country);
    }
    // Only reached by a break. The numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
