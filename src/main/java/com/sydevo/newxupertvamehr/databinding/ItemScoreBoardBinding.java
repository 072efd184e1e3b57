/*
 * Binds a score board item layout: a LinearLayout root with five TextViews and two ImageViews
 * found by id. Both inflate overloads produce a root and pass it to bind. bind checks the away
 * views, then the home views, then MatchDate. It stops at the first id that finds no view and
 * throws a NullPointerException naming it, so callers either get all seven views or an exception.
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

public final class ItemScoreBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three away fields and three home fields are set only from bind's lookups, so none is null
   * on a constructed binding.
   */
  @NonNull
  public final TextView AwayStatus;

  @NonNull
  public final ImageView AwayTeamLogo;

  @NonNull
  public final TextView AwayTeamName;

  @NonNull
  public final TextView HomeStatus;

  @NonNull
  public final ImageView HomeTeamLogo;

  @NonNull
  public final TextView HomeTeamName;

  /**
   * Checked last in bind, so it is reported missing only when all six team views were found.
   */
  @NonNull
  public final TextView MatchDate;

  private ItemScoreBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView AwayStatus,
      @NonNull ImageView AwayTeamLogo, @NonNull TextView AwayTeamName,
      @NonNull TextView HomeStatus, @NonNull ImageView HomeTeamLogo,
      @NonNull TextView HomeTeamName, @NonNull TextView MatchDate) {
    this.rootView = rootView;
    this.AwayStatus = AwayStatus;
    this.AwayTeamLogo = AwayTeamLogo;
    this.AwayTeamName = AwayTeamName;
    this.HomeStatus = HomeStatus;
    this.HomeTeamLogo = HomeTeamLogo;
    this.HomeTeamName = HomeTeamName;
    this.MatchDate = MatchDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no container supplies layout params, and the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when not null, supplies layout params. The attach step below calls addView on
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required child throws with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemScoreBoardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each break leaves id at the failed lookup. Example: if HomeStatus is absent, the three away
    // lookups pass, id stays R.id.HomeStatus, and HomeTeamLogo, HomeTeamName and MatchDate are
    // never looked up.
    missingId: {
      id = R.id.AwayStatus;
      TextView AwayStatus = ViewBindings.findChildViewById(rootView, id);
      if (AwayStatus == null) {
        break missingId;
      }

      id = R.id.AwayTeamLogo;
      ImageView AwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (AwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.AwayTeamName;
      TextView AwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (AwayTeamName == null) {
        break missingId;
      }

      id = R.id.HomeStatus;
      TextView HomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (HomeStatus == null) {
        break missingId;
      }

      id = R.id.HomeTeamLogo;
      ImageView HomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (HomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.HomeTeamName;
      TextView HomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (HomeTeamName == null) {
        break missingId;
      }

      id = R.id.MatchDate;
      TextView MatchDate = ViewBindings.findChildViewById(rootView, id);
      if (MatchDate == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemScoreBoardBinding((LinearLayout) rootView, AwayStatus, AwayTeamLogo,
          AwayTeamName, HomeStatus, HomeTeamLogo, HomeTeamName, MatchDate);
    }
    // Only reached by a break. The numeric id is turned into its full resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
