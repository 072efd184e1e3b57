/*
 * Binds a channel list item layout: a LinearLayout root with one ImageView and one TextView, both
 * found by id. inflate builds the view tree and hands the root to bind. bind checks ChannelImage
 * before ChannelName, so when both are absent the NullPointerException reports only ChannelImage.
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

public final class ItemChannelFstvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found under R.id.ChannelImage. This field cannot be null, because bind throws
   * before building the binding if the lookup fails.
   */
  @NonNull
  public final ImageView ChannelImage;

  @NonNull
  public final TextView ChannelName;

  private ItemChannelFstvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ChannelImage,
      @NonNull TextView ChannelName) {
    this.rootView = rootView;
    this.ChannelImage = ChannelImage;
    this.ChannelName = ChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelFstvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params; the caller adds it to a parent
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelFstvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when not null, only shapes the layout params here. The attach step that follows
    // calls addView on parent, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_channel_fstv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelFstvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break leaves id holding the id whose lookup returned null. The return inside the block is
    // the only path that skips the exception.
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChannelFstvBinding((LinearLayout) rootView, ChannelImage, ChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
