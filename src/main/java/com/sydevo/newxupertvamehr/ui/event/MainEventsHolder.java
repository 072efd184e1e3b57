/*
 * Entry screen for events that offers two choices: an automatic server that opens EventServerAuto
 * and a standard server that opens ManualEventSelectionActivity. Each button's visibility follows
 * a flag in the player config held in DataFetcher.mainCategoriesResponse, which must already be
 * loaded when this screen starts. A click goes through AppConfig.ShowInterstitial, and the next
 * screen starts only from that listener's onAdClosed callback.
 */
package com.sydevo.newxupertvamehr.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.databinding.ActivityMainEventsHolderBinding;
import com.sydevo.newxupertvamehr.ui.event.manual.ManualEventSelectionActivity;

public class MainEventsHolder extends AppCompatActivity {
    ActivityMainEventsHolderBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainEventsHolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        binding.Close.setOnClickListener(view -> finish());

        // GONE rather than INVISIBLE, so a hidden choice also gives up its space in the layout.
        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowAutoEvents()){
            binding.ServerAuto.setVisibility(View.VISIBLE);
        }else{
            binding.ServerAuto.setVisibility(View.GONE);
        }

        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowManualEvents()){
            binding.ServerStandard.setVisibility(View.VISIBLE);
        }else{
            binding.ServerStandard.setVisibility(View.GONE);
        }

        // Navigation happens only inside onAdClosed; if that callback never fires, no screen
        // opens.
        binding.ServerAuto.setOnClickListener(view -> AppConfig.ShowInterstitial(this, new AppConfig.AppInterListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(MainEventsHolder.this , EventServerAuto.class));
            }
        }));

        binding.ServerStandard.setOnClickListener(view -> AppConfig.ShowInterstitial(this, new AppConfig.AppInterListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(MainEventsHolder.this, ManualEventSelectionActivity.class));
            }
        }));
    }
}
