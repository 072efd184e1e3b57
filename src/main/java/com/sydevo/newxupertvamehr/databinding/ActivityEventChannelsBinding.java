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

public final class ActivityEventChannelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView Channels;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final TextView EventName;

  @NonNull
  public final MaterialCardView Loading;

  @NonNull
  public final LinearLayout bc;

  @NonNull
  public final RelativeLayout main;

  private ActivityEventChannelsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView Channels, @NonNull ImageView Close, @NonNull TextView EventName,
      @NonNull MaterialCardView Loading, @NonNull LinearLayout bc,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.Channels = Channels;
    this.Close = Close;
    this.EventName = EventName;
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
  public static ActivityEventChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventChannelsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Channels;
      RecyclerView Channels = ViewBindings.findChildViewById(rootView, id);
      if (Channels == null) {
        break missingId;
      }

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

      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityEventChannelsBinding((RelativeLayout) rootView, Channels, Close, EventName,
          Loading, bc, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
