/*
 * Binds the media player control layout: it inflates the layout or takes an already inflated root,
 * finds fourteen child views by id and keeps them in final fields next to the ConstraintLayout
 * root. Both inflate overloads end in bind, so every instance comes through bind's lookup, and the
 * private constructor only stores references. The lookup runs in a fixed order and stops at the
 * first id that finds nothing. It then throws a NullPointerException that names that id's
 * resource, so a binding that is returned never holds a null field.
 */
package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydevo.newxupertvamehr.R;

public final class CustomPlayerControlViewBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ExoControlls;

  @NonNull
  public final ProgressBar LoadingVideo;

  @NonNull
  public final ImageView exoBack;

  @NonNull
  public final LinearLayout exoBottomControls;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoForward;

  @NonNull
  public final ImageView exoMute;

  @NonNull
  public final ImageView exoPlayBtn;

  @NonNull
  public final TextView exoPosition;

  /**
   * Seek bar type from the Media3 UI library, found by that library's own id.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRewind;

  @NonNull
  public final ImageView exoServer;

  @NonNull
  public final TextView exoTitle;

  @NonNull
  public final LinearLayout exoTopControls;

  private CustomPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ExoControlls, @NonNull ProgressBar LoadingVideo,
      @NonNull ImageView exoBack, @NonNull LinearLayout exoBottomControls,
      @NonNull TextView exoDuration, @NonNull ImageView exoForward, @NonNull ImageView exoMute,
      @NonNull ImageView exoPlayBtn, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRewind,
      @NonNull ImageView exoServer, @NonNull TextView exoTitle,
      @NonNull LinearLayout exoTopControls) {
    this.rootView = rootView;
    this.ExoControlls = ExoControlls;
    this.LoadingVideo = LoadingVideo;
    this.exoBack = exoBack;
    this.exoBottomControls = exoBottomControls;
    this.exoDuration = exoDuration;
    this.exoForward = exoForward;
    this.exoMute = exoMute;
    this.exoPlayBtn = exoPlayBtn;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRewind = exoRewind;
    this.exoServer = exoServer;
    this.exoTitle = exoTitle;
    this.exoTopControls = exoTopControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach. A non-null parent still
    // supplies layout params, and the root is added by addView below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.custom_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a layout that lacks a required child throws while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static CustomPlayerControlViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each failed check breaks out of this labeled block and leaves id at the last id tried. The
    // return at its end is the only normal exit. Example: if exo_mute is absent, the first seven
    // lookups succeed, id stays R.id.exo_mute, and the message names that resource.
    missingId: {
      id = R.id.ExoControlls;
      LinearLayout ExoControlls = ViewBindings.findChildViewById(rootView, id);
      if (ExoControlls == null) {
        break missingId;
      }

      id = R.id.LoadingVideo;
      ProgressBar LoadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (LoadingVideo == null) {
        break missingId;
      }

      id = R.id.exo_back;
      ImageView exoBack = ViewBindings.findChildViewById(rootView, id);
      if (exoBack == null) {
        break missingId;
      }

      id = R.id.exo_bottom_controls;
      LinearLayout exoBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomControls == null) {
        break missingId;
      }

      // exo_duration, exo_position and exo_progress take their ids from the Media3 UI library's
      // resource class, not the app's. The layout must therefore declare these three views under
      // those library ids.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_forward;
      ImageView exoForward = ViewBindings.findChildViewById(rootView, id);
      if (exoForward == null) {
        break missingId;
      }

      id = R.id.exo_mute;
      ImageView exoMute = ViewBindings.findChildViewById(rootView, id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exo_play_btn;
      ImageView exoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayBtn == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rewind;
      ImageView exoRewind = ViewBindings.findChildViewById(rootView, id);
      if (exoRewind == null) {
        break missingId;
      }

      id = R.id.exo_server;
      ImageView exoServer = ViewBindings.findChildViewById(rootView, id);
      if (exoServer == null) {
        break missingId;
      }

      id = R.id.exo_title;
      TextView exoTitle = ViewBindings.findChildViewById(rootView, id);
      if (exoTitle == null) {
        break missingId;
      }

      id = R.id.exo_top_controls;
      LinearLayout exoTopControls = ViewBindings.findChildViewById(rootView, id);
      if (exoTopControls == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new CustomPlayerControlViewBinding((ConstraintLayout) rootView, ExoControlls,
          LoadingVideo, exoBack, exoBottomControls, exoDuration, exoForward, exoMute, exoPlayBtn,
          exoPosition, exoProgress, exoRewind, exoServer, exoTitle, exoTopControls);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
