/*
 * Lists the stream servers of one item picked on an earlier screen in a two-column grid. The
 * position comes from SharedPreferences "lmlawi" under key "post" (0 if never written). The "type"
 * intent extra chooses which static list that position indexes:
 * ManualEventSelectionActivity.manualEventModels or ManualChannelSelectionActivity.channelModels.
 * That list must still hold an item at the position, and the item's StreamData list and a title go
 * to ManulaServerAdapter.
 */
package com.sydevo.newxupertvamehr.ui.event.manual;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sydevo.newxupertvamehr.adapter.event.manual.ManulaServerAdapter;
import com.sydevo.newxupertvamehr.databinding.ActivityManualServerSelectionBinding;
import com.sydevo.newxupertvamehr.model.event.manual.event.StreamData;
import com.sydevo.newxupertvamehr.ui.channels.manual.ManualChannelSelectionActivity;

import java.util.ArrayList;
import java.util.List;

public class ManualServerSelection extends AppCompatActivity {
    ActivityManualServerSelectionBinding binding;
    /**
     * Reassigned by getStrData to whatever the chosen item's getStreamData returns.
     */
    List<StreamData> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManualServerSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.Close.setOnClickListener(view -> finishAndRemoveTask());
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAndRemoveTask();
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("lmlawi", MODE_PRIVATE);
        // The stored position is used as it is, so it must have been written for the same list
        // that the type selects.
        int pos = sharedPreferences.getInt("post", 0);
        String type = getIntent().getStringExtra("type");
        getStrData(pos, type);
    }

    private void getStrData(int index, String type) {
        // Any type containing "event" reads ManualEventSelectionActivity's list; everything else
        // reads ManualChannelSelectionActivity.channelModels.
        if (type.contains("event")) {
            data = ManualEventSelectionActivity.manualEventModels.get(index).getStreamData();
            binding.Loading.setVisibility(View.GONE);
            binding.Close.setVisibility(View.VISIBLE);
            // The title joins the team names, e.g. "A VS B"; a channel uses its name alone.
            binding.Channels.setAdapter(new ManulaServerAdapter(this, data, ManualEventSelectionActivity.manualEventModels.get(index).getFirstTeamName() + " VS " + ManualEventSelectionActivity.manualEventModels.get(index).getSecondTeamName()));
        } else {
            data = ManualChannelSelectionActivity.channelModels.get(index).getStreamData();
            binding.Loading.setVisibility(View.GONE);
            binding.Close.setVisibility(View.VISIBLE);
            binding.Channels.setAdapter(new ManulaServerAdapter(this, data, ManualChannelSelectionActivity.channelModels.get(index).getName()));
        }
        binding.Channels.setLayoutManager(new GridLayoutManager(this, 2));
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip some relayouts.
        binding.Channels.setHasFixedSize(true);
        // Posted to run after the first layout, when the first server cell exists and can take
        // focus.
        binding.Channels.post(new Runnable() {
            @Override
            public void run() {
                if (binding.Channels.getChildCount() > 0) {
                    binding.Channels.getChildAt(0).requestFocus();
                }
            }
        });
    }


}
