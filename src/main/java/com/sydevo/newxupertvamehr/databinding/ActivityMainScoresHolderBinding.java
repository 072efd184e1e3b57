/*
 * Gives typed access to the views of the activity_main_scores_holder layout, including a circular
 * progress indicator and a recycler view. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks nine required children one after another and returns a binding only
 * when all of them exist. A binding therefore never carries a null view, and its final fields
 * point at the views found during that one bind call.
 */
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sydevo.newxupertvamehr.R;

public final class ActivityMainScoresHolderBinding implements ViewBinding {
  /**
   * Same RelativeLayout as main; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ChampionsLeague;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final TextView EuropaLeague;

  @NonNull
  public final CircularProgressIndicator LoadingScores;

  @NonNull
  public final TextView PremiereLeague;

  @NonNull
  public final RecyclerView ScoresRecyclerView;

  @NonNull
  public final LinearLayout bc;

  @NonNull
  public final TextView currentweek;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout vv;

  /**
   * Several parameters share the type TextView, so swapping two of them in the call in bind would
   * still compile but would put the wrong view in a field.
   */
  private ActivityMainScoresHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ChampionsLeague, @NonNull ImageView Close, @NonNull TextView EuropaLeague,
      @NonNull CircularProgressIndicator LoadingScores, @NonNull TextView PremiereLeague,
      @NonNull RecyclerView ScoresRecyclerView, @NonNull LinearLayout bc,
      @NonNull TextView currentweek, @NonNull RelativeLayout main, @NonNull LinearLayout vv) {
    this.rootView = rootView;
    this.ChampionsLeague = ChampionsLeague;
    this.Close = Close;
    this.EuropaLeague = EuropaLeague;
    this.LoadingScores = LoadingScores;
    this.PremiereLeague = PremiereLeague;
    this.ScoresRecyclerView = ScoresRecyclerView;
    this.bc = bc;
    this.currentweek = currentweek;
    this.main = main;
    this.vv = vv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainScoresHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachment. When attachToParent is true, the root is added
   * here with addView, so the value handed to bind is the layout root, not the parent. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityMainScoresHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_scores_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainScoresHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The checks follow this order, so when both ChampionsLeague and vv are absent, the
      // exception names ChampionsLeague.
      id = R.id.ChampionsLeague;
      TextView ChampionsLeague = ViewBindings.findChildViewById(rootView, id);
      if (ChampionsLeague == null) {
        break missingId;
      }

      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.EuropaLeague;
      TextView EuropaLeague = ViewBindings.findChildViewById(rootView, id);
      if (EuropaLeague == null) {
        break missingId;
      }

      id = R.id.LoadingScores;
      // findChildViewById is generic and its result is cast to the declared type here, so an ID
      // that matches a view of another class throws ClassCastException at this line instead of
      // reaching the null check.
      CircularProgressIndicator LoadingScores = ViewBindings.findChildViewById(rootView, id);
      if (LoadingScores == null) {
        break missingId;
      }

      id = R.id.PremiereLeague;
      TextView PremiereLeague = ViewBindings.findChildViewById(rootView, id);
      if (PremiereLeague == null) {
        break missingId;
      }

      id = R.id.ScoresRecyclerView;
      RecyclerView ScoresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ScoresRecyclerView == null) {
        break missingId;
      }

      id = R.id.bc;
      LinearLayout bc = ViewBindings.findChildViewById(rootView, id);
      if (bc == null) {
        break missingId;
      }

      id = R.id.currentweek;
      TextView currentweek = ViewBindings.findChildViewById(rootView, id);
      if (currentweek == null) {
        break missingId;
      }

      // This cast sits between the currentweek and vv checks, so a root that is not a
      // RelativeLayout throws ClassCastException here even when vv is also missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.vv;
      LinearLayout vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      return new ActivityMainScoresHolderBinding((RelativeLayout) rootView, ChampionsLeague, Close,
          EuropaLeague, LoadingScores, PremiereLeague, ScoresRecyclerView, bc, currentweek, main,
          vv);
    }
    // getResourceName gives "package:type/entry", e.g. com.sydevo.newxupertvamehr:id/vv,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
