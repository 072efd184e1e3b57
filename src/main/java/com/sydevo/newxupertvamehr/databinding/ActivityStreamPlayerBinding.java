/*
 * Wraps the activity_stream_player layout, whose FrameLayout root holds a media3 PlayerView, so
 * callers get both as typed fields. The inflate overloads inflate the layout and pass the root to
 * bind, which requires a child with the player_view ID and throws otherwise.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class ActivityStreamPlayerBinding implements ViewBinding {
  /**
   * Same FrameLayout as main.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final PlayerView playerView;

  private ActivityStreamPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.main = main;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent is done by addView below rather than by the inflater, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_stream_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamPlayerBinding bind(@NonNull View rootView) {
    // The cast comes before the player_view lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even if player_view is present.
    FrameLayout main = (FrameLayout) rootView;

    int id = R.id.player_view;
    PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
    if (playerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // e.g. "Missing required view with ID: com.sydevo.newxupertvamehr:id/player_view".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityStreamPlayerBinding((FrameLayout) rootView, main, playerView);
  }
}
