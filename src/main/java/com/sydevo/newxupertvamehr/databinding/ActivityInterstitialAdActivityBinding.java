package com.sydevo.newxupertvamehr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sydevo.newxupertvamehr.R;

public final class ActivityInterstitialAdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ButtonForMobileAndTablets;

  @NonNull
  public final ImageView CloseAd;

  @NonNull
  public final ImageView ImageInterstitial;

  @NonNull
  public final ProgressBar LoadingVideo;

  @NonNull
  public final ImageView QRCode;

  @NonNull
  public final CardView QRCodeCard;

  @NonNull
  public final TextView RemainingTime;

  @NonNull
  public final LinearProgressIndicator Timer;

  @NonNull
  public final RelativeLayout adReady;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final PlayerView playerView;

  private ActivityInterstitialAdActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ButtonForMobileAndTablets, @NonNull ImageView CloseAd,
      @NonNull ImageView ImageInterstitial, @NonNull ProgressBar LoadingVideo,
      @NonNull ImageView QRCode, @NonNull CardView QRCodeCard, @NonNull TextView RemainingTime,
      @NonNull LinearProgressIndicator Timer, @NonNull RelativeLayout adReady,
      @NonNull RelativeLayout main, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.ButtonForMobileAndTablets = ButtonForMobileAndTablets;
    this.CloseAd = CloseAd;
    this.ImageInterstitial = ImageInterstitial;
    this.LoadingVideo = LoadingVideo;
    this.QRCode = QRCode;
    this.QRCodeCard = QRCodeCard;
    this.RemainingTime = RemainingTime;
    this.Timer = Timer;
    this.adReady = adReady;
    this.main = main;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialAdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interstitial_ad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialAdActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ButtonForMobileAndTablets;
      TextView ButtonForMobileAndTablets = ViewBindings.findChildViewById(rootView, id);
      if (ButtonForMobileAndTablets == null) {
        break missingId;
      }

      id = R.id.CloseAd;
      ImageView CloseAd = ViewBindings.findChildViewById(rootView, id);
      if (CloseAd == null) {
        break missingId;
      }

      id = R.id.ImageInterstitial;
      ImageView ImageInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (ImageInterstitial == null) {
        break missingId;
      }

      id = R.id.LoadingVideo;
      ProgressBar LoadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (LoadingVideo == null) {
        break missingId;
      }

      id = R.id.QRCode;
      ImageView QRCode = ViewBindings.findChildViewById(rootView, id);
      if (QRCode == null) {
        break missingId;
      }

      id = R.id.QRCodeCard;
      CardView QRCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (QRCodeCard == null) {
        break missingId;
      }

      id = R.id.RemainingTime;
      TextView RemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (RemainingTime == null) {
        break missingId;
      }

      id = R.id.Timer;
      LinearProgressIndicator Timer = ViewBindings.findChildViewById(rootView, id);
      if (Timer == null) {
        break missingId;
      }

      id = R.id.ad_ready;
      RelativeLayout adReady = ViewBindings.findChildViewById(rootView, id);
      if (adReady == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityInterstitialAdActivityBinding((RelativeLayout) rootView,
          ButtonForMobileAndTablets, CloseAd, ImageInterstitial, LoadingVideo, QRCode, QRCodeCard,
          RemainingTime, Timer, adReady, main, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
