/*
 * Shows a list of match scores in a RecyclerView. Each row is inflated from the score-board
 * layout, and the ViewHolder copies the teams, scores and date into it and loads both team logos
 * with Glide. The match type picks a sport icon that stands in while a logo loads or when it
 * fails. The adapter keeps the caller's list itself rather than a copy, so changes to it show only
 * after the caller notifies the adapter.
 */
package com.sydevo.newxupertvamehr.adapter.scores;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sydevo.newxupertvamehr.R;
import com.sydevo.newxupertvamehr.databinding.ItemScoreBoardBinding;
import com.sydevo.newxupertvamehr.model.scores.ScoresModel;

import java.util.List;

public class ScoresAdapter extends RecyclerView.Adapter<ScoresAdapter.ViewHolder> {
    List<ScoresModel> scoresModels;
    /**
     * The activity supplies the layout inflater and is the Glide context, so logo loads follow its
     * lifecycle.
     */
    Activity activity;

    public ScoresAdapter(Activity activity, List<ScoresModel> scoresModels) {
        this.activity = activity;
        this.scoresModels = scoresModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // still supplies the row's layout parameters.
        ItemScoreBoardBinding binding = ItemScoreBoardBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindAll(scoresModels.get(position));
    }

    @Override
    public int getItemCount() {
        return scoresModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemScoreBoardBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding again from the root finds the same views the inflated binding held, since
            // onCreateViewHolder passes only the root view on.
            binding = ItemScoreBoardBinding.bind(itemView);
        }

        void bindAll(ScoresModel model) {
            binding.HomeStatus.setText(model.getHomescore());
            binding.AwayStatus.setText(model.getAwayscore());
            binding.MatchDate.setText(model.getMatchDate());
            binding.HomeTeamName.setText(model.getHomename());
            binding.AwayTeamName.setText(model.getAwayname());
            int defaultImage;
            // getType must not be null, because a switch on a null String throws
            // NullPointerException. The three football leagues take the soccer icon; any type
            // not listed falls to the MLB icon.
            switch (model.getType()){
                case "nfl":
                    defaultImage = R.drawable.ic_nfl;
                    break;
                case "nba":
                    defaultImage = R.drawable.ic_nba;

                    break;
                case "epl":
                case "chlg":
                case "uefa":
                    defaultImage = R.drawable.ic_soccer;

                    break;
                case "nhl":
                    defaultImage = R.drawable.ic_nhl;
                    break;
                default:
                    defaultImage = R.drawable.ic_mlb;
            }
            // Both logos share one fallback icon; it shows while the image loads, and it replaces
            // a logo whose load fails.
            Glide.with(activity).load(model.getHomeimage()).error(defaultImage).placeholder(defaultImage).into(binding.HomeTeamLogo);
            Glide.with(activity).load(model.getAwayimage()).error(defaultImage).placeholder(defaultImage).into(binding.AwayTeamLogo);
        }
    }
}
