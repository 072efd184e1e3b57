/*
 * Shows a list of events as rows, each with two team logos, a status line and a "first vs second"
 * title. onCreateViewHolder inflates ItemManualEventBinding, and onBindViewHolder passes the model
 * and its position to bindAll. A tap first shows an interstitial. Once the ad closes, the row's
 * position is saved under "post" in the "lmlawi" preferences and ManualServerSelection is opened
 * with type "event".
 */
package com.sydevo.newxupertvamehr.adapter.event.manual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.databinding.ItemManualEventBinding;
import com.sydevo.newxupertvamehr.model.event.manual.event.ManualEventModel;
import com.sydevo.newxupertvamehr.ui.event.manual.ManualServerSelection;

import java.util.List;

public class ManualEventAdapter extends RecyclerView.Adapter<ManualEventAdapter.MyViewHolder> {
    Activity activity;
    List<ManualEventModel> manualEventModels;

    public ManualEventAdapter(Activity activity, List<ManualEventModel> manualEventModels) {
        this.activity = activity;
        this.manualEventModels = manualEventModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemManualEventBinding binding = ItemManualEventBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new MyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position goes to bindAll along with the model so the click handler can record which
        // row was chosen.
        holder.bindAll(manualEventModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return manualEventModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemManualEventBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemManualEventBinding.bind(itemView);
        }

        void bindAll(ManualEventModel model, int pos) {
            Glide.with(activity).load(model.getFirstTeamLogo()).into(binding.image1);
            Glide.with(activity).load(model.getSecondTeamLogo()).into(binding.image2);
            binding.status.setText(model.getMatchStatus());
            // For example, teams "Lions" and "Tigers" produce the title "Lions vs Tigers".
            binding.name.setText(model.getFirstTeamName() + " vs " + model.getSecondTeamName());

            binding.getRoot().setOnClickListener(view -> {
                AppConfig.ShowInterstitial(activity, new AppConfig.AppInterListener() {
                    @Override
                    public void onAdClosed() {
                            // The chosen event is identified only by this saved position in
                            // preferences, not by an intent extra. apply() updates the in-memory
                            // preferences at once and writes to disk in the background.
                            activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putInt("post", pos).apply();
                                Intent intent = new Intent(activity, ManualServerSelection.class);
                                intent.putExtra("type", "event");
                                activity.startActivity(intent);

                    }
                });

            });
        }
    }

}
