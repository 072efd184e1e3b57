/*
 * A menu screen offering an automatic and a manual channel server, each shown or hidden by flags
 * in DataFetcher.mainCategoriesResponse's player config. A click on either goes through
 * AppConfig.ShowInterstitial, and the matching activity is started only from its onAdClosed
 * callback. Close and back both finish the screen.
 */
package com.sydevo.newxupertvamehr.ui.channels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.databinding.ActivityMainChannelsHolderBinding;
import com.sydevo.newxupertvamehr.ui.channels.manual.ManualChannelSelectionActivity;

public class MainChannelsHolder extends AppCompatActivity {
    ActivityMainChannelsHolderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainChannelsHolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Config.applyDefaultSsl();

        binding.Close.setOnClickListener(v -> {
            finish();
        });

        // Handle back press
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish(); // closes the activity
            }
        });

        // The flags are read once here from static data, so DataFetcher.mainCategoriesResponse
        // must be loaded before this activity starts; later changes do not update the buttons.
        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowAutoChannels()) {
            binding.ServerAuto.setVisibility(View.VISIBLE);
        } else {
            binding.ServerAuto.setVisibility(View.GONE);
        }

        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowManualChannels()) {
            binding.ServerStandard.setVisibility(View.VISIBLE);
        } else {
            binding.ServerStandard.setVisibility(View.GONE);
        }

        // Navigation happens only inside onAdClosed, so ChannelServerAuto opens only if
        // ShowInterstitial calls that method.
        binding.ServerAuto.setOnClickListener(v -> {
            //---show interstitial ads---
            AppConfig.ShowInterstitial(MainChannelsHolder.this, new AppConfig.AppInterListener() {

                @Override
                public void onAdClosed() {
                    startActivity(new Intent(MainChannelsHolder.this, ChannelServerAuto.class));
                }

            });

        });

        // Same flow as the automatic entry, but it opens ManualChannelSelectionActivity once
        // onAdClosed runs.
        binding.ServerStandard.setOnClickListener(v -> {
            //---show interstitial ads---
            AppConfig.ShowInterstitial(MainChannelsHolder.this, new AppConfig.AppInterListener() {

                @Override
                public void onAdClosed() {
                    startActivity(new Intent(MainChannelsHolder.this, ManualChannelSelectionActivity.class));
                }

            });

        });
    }
}
