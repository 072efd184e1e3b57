/*
 * Shows the channels of one event handed over by the launching screen. It reads the AutoEventModel
 * from the "extra_event" intent extra, titles the screen with both team names and fills a
 * four-column grid through EventChannelAdapter; Back and the Close view both just finish the
 * activity.
 */
package com.sydevo.newxupertvamehr.ui.event;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sydevo.newxupertvamehr.adapter.event.EventChannelAdapter;
import com.sydevo.newxupertvamehr.config.SpacingDecoration;
import com.sydevo.newxupertvamehr.databinding.ActivityEventChannelsBinding;
import com.sydevo.newxupertvamehr.model.event.AutoEventModel;

public class EventChannelsActivity extends AppCompatActivity {
    ActivityEventChannelsBinding binding ;
    private AutoEventModel autoEventModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventChannelsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Cast from a Serializable extra, so the sender must put an AutoEventModel under exactly
        // this key.
        autoEventModel = (AutoEventModel) getIntent().getSerializableExtra("extra_event");


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        binding.Close.setOnClickListener(view -> finish());
        binding.Channels.setLayoutManager(new GridLayoutManager(this , 4));

        // For example, home "A" and away "B" give the title "A VS B".
        binding.EventName.setText(autoEventModel.getHomeTeam() + " VS " + autoEventModel.getAwayTeam());
        EventChannelAdapter channelAdapter = new EventChannelAdapter(this , autoEventModel.getAutoEventChannels());
        binding.Channels.setAdapter(channelAdapter);
        // Posted so it runs after the grid has laid out its first children; before that
        // getChildCount() is 0 and nothing would take focus.
        binding.Channels.post(new Runnable() {
            @Override
            public void run() {
                if (binding.Channels.getChildCount() > 0) {
                    binding.Channels.getChildAt(0).requestFocus();
                }
            }
        });
        binding.Channels.addItemDecoration(new SpacingDecoration(15 , getResources()));
        // The data comes from the extra and nothing is fetched, so the loading view is hidden at
        // once.
        binding.Loading.setVisibility(View.GONE);

    }
}
