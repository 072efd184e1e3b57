package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LiveChannels;

  @NonNull
  public final LinearLayout LiveEvents;

  @NonNull
  public final LinearLayout Scores;

  @NonNull
  public final ScrollView main;

  private ActivityHomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout LiveChannels,
      @NonNull LinearLayout LiveEvents, @NonNull LinearLayout Scores,
      @NonNull ScrollView main) {
    this.rootView = rootView;
    this.LiveChannels = LiveChannels;
    this.LiveEvents = LiveEvents;
    this.Scores = Scores;
    this.main = main;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.LiveChannels;
      LinearLayout LiveChannels = ViewBindings.findChildViewById(rootView, id);
      if (LiveChannels == null) {
        break missingId;
      }

      id = R.id.LiveEvents;
      LinearLayout LiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (LiveEvents == null) {
        break missingId;
      }

      id = R.id.Scores;
      LinearLayout Scores = ViewBindings.findChildViewById(rootView, id);
      if (Scores == null) {
        break missingId;
      }

      ScrollView main = (ScrollView) rootView;

      return new ActivityHomeBinding((ScrollView) rootView, LiveChannels, LiveEvents, Scores, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
