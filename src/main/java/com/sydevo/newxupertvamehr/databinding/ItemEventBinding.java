/*
 * Binds an event list item layout: a LinearLayout root with five TextViews and two ImageViews
 * found by id. inflate builds the tree and delegates to bind. bind checks the seven ids in a fixed
 * order, EventLeague through vs, and stops at the first one that finds no view. It then throws a
 * NullPointerException naming that id, so a returned binding has all seven fields set.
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

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four Event text fields and the two team images are assigned once, in the constructor, from
   * bind's results.
   */
  @NonNull
  public final TextView EventLeague;

  @NonNull
  public final TextView EventName;

  @NonNull
  public final TextView EventSources;

  @NonNull
  public final TextView EventTime;

  @NonNull
  public final ImageView awayTeam;

  @NonNull
  public final ImageView homeTeam;

  /**
   * Bound to R.id.vs and checked last, so it is reported missing only when every earlier lookup
   * has succeeded.
   */
  @NonNull
  public final TextView vs;

  private ItemEventBinding(@NonNull LinearLayout rootView, @NonNull TextView EventLeague,
      @NonNull TextView EventName, @NonNull TextView EventSources, @NonNull TextView EventTime,
      @NonNull ImageView awayTeam, @NonNull ImageView homeTeam, @NonNull TextView vs) {
    this.rootView = rootView;
    this.EventLeague = EventLeague;
    this.EventName = EventName;
    this.EventSources = EventSources;
    this.EventTime = EventTime;
    this.awayTeam = awayTeam;
    this.homeTeam = homeTeam;
    this.vs = vs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params during inflation. Attaching is done after this with
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a failed lookup throws with the root left
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each break leaves id at the lookup that failed. Example: if EventTime is absent,
    // EventLeague, EventName and EventSources pass, id stays R.id.EventTime, and the two images
    // and vs are never looked up.
    missingId: {
      id = R.id.EventLeague;
      TextView EventLeague = ViewBindings.findChildViewById(rootView, id);
      if (EventLeague == null) {
        break missingId;
      }

      id = R.id.EventName;
      TextView EventName = ViewBindings.findChildViewById(rootView, id);
      if (EventName == null) {
        break missingId;
      }

      id = R.id.EventSources;
      TextView EventSources = ViewBindings.findChildViewById(rootView, id);
      if (EventSources == null) {
        break missingId;
      }

      id = R.id.EventTime;
      TextView EventTime = ViewBindings.findChildViewById(rootView, id);
      if (EventTime == null) {
        break missingId;
      }

      id = R.id.awayTeam;
      ImageView awayTeam = ViewBindings.findChildViewById(rootView, id);
      if (awayTeam == null) {
        break missingId;
      }

      id = R.id.homeTeam;
      ImageView homeTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeTeam == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEventBinding((LinearLayout) rootView, EventLeague, EventName, EventSources,
          EventTime, awayTeam, homeTeam, vs);
    }
    // Only a break reaches this point. The numeric id becomes its full resource name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
