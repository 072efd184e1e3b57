/*
 * Shows the home menu with three entries: live channels, live events and scores. Each entry is
 * shown or hidden according to the player config that DataFetcher loaded earlier. Tapping an entry
 * first asks AppConfig to show an interstitial, and the matching screen opens from the onAdClosed
 * callback. Back finishes this activity along with those below it in the task.
 */
package com.sydevo.newxupertvamehr.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.databinding.ActivityHomeBinding;
import com.sydevo.newxupertvamehr.ui.channels.MainChannelsHolder;
import com.sydevo.newxupertvamehr.ui.event.MainEventsHolder;
import com.sydevo.newxupertvamehr.ui.scores.MainScoresHolder;

public class HomeActivity extends AppCompatActivity {
ActivityHomeBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Config.applyDefaultSsl();
        // Registered as enabled and tied to this activity's lifecycle, so it replaces the default
        // back behavior while this screen is shown.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
               finishAffinity();
            }
        });
        // Reads DataFetcher.mainCategoriesResponse statically, so it must already be set;
        // MainActivity opens this screen only after DataFetcher.fetch reports success. GONE,
        // unlike INVISIBLE, also removes the entry's space from the layout.
        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowChannels()){
            binding.LiveChannels.setVisibility(View.VISIBLE);
        } else {
            binding.LiveChannels.setVisibility(View.GONE);
        }
        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowEvents()){
            binding.LiveEvents.setVisibility(View.VISIBLE);
        } else {
            binding.LiveEvents.setVisibility(View.GONE);
        }
        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowScores()){
            binding.Scores.setVisibility(View.VISIBLE);
        } else {
            binding.Scores.setVisibility(View.GONE);
        }
        // The new screen starts only inside onAdClosed, so navigation depends on AppConfig calling
        // that listener. If AppConfig never calls it, the tap opens nothing.
        binding.LiveChannels.setOnClickListener(view -> AppConfig.ShowInterstitial(HomeActivity.this,
                new AppConfig.AppInterListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(HomeActivity.this,MainChannelsHolder.class));
                    }
                }));
        binding.LiveEvents.setOnClickListener(view -> AppConfig.ShowInterstitial(HomeActivity.this,
                new AppConfig.AppInterListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(HomeActivity.this,MainEventsHolder.class));
                    }
                }));
        binding.Scores.setOnClickListener(view -> AppConfig.ShowInterstitial(HomeActivity.this,
                new AppConfig.AppInterListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(HomeActivity.this,MainScoresHolder.class));
                    }
                }));
    }
}
