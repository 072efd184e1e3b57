package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sydevo.newxupertvamehr.R;

public final class ActivityChannelServerAutoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final RecyclerView Country;

  @NonNull
  public final MaterialCardView Loading;

  @NonNull
  public final LinearLayout bc;

  @NonNull
  public final RelativeLayout main;

  private ActivityChannelServerAutoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Close, @NonNull RecyclerView Country,
      @NonNull MaterialCardView Loading, @NonNull LinearLayout bc,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.Close = Close;
    this.Country = Country;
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
  public static ActivityChannelServerAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelServerAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_channel_server_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelServerAutoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Country;
      RecyclerView Country = ViewBindings.findChildViewById(rootView, id);
      if (Country == null) {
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

      return new ActivityChannelServerAutoBinding((RelativeLayout) rootView, Close, Country,
          Loading, bc, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
