/*
 * Shows a grid of one country's channels, loaded as a JSON array from the URL in the Intent's
 * "json_link" extra, under the title taken from "country_name". Volley fetches the text, Moshi
 * parses it into ChannelsResponseItem objects, and channels marked offline are dropped before the
 * list goes to ChannelsAdapter in a 4-column grid. The first cell gets focus once laid out. Close
 * and back both finish the activity.
 */
package com.sydevo.newxupertvamehr.ui.channels;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sydevo.newxupertvamehr.adapter.channels.ChannelsAdapter;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.config.SpacingDecoration;
import com.sydevo.newxupertvamehr.databinding.ActivityChannelListInCountryBinding;
import com.sydevo.newxupertvamehr.model.channels.ChannelsResponseItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelListInCountryActivity extends AppCompatActivity {
    ActivityChannelListInCountryBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChannelListInCountryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Config.applyDefaultSsl();
        String json_link = getIntent().getStringExtra("json_link");

        String country = getIntent().getStringExtra("country_name");
        binding.EventName.setText(country);
        getAllChannels(json_link);

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        binding.Close.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * A new RequestQueue is created on each call and used for this single request.
     */
    private void getAllChannels(String json_link) {
        RequestQueue queue = Volley.newRequestQueue(ChannelListInCountryActivity.this);
        StringRequest stringRequest = new StringRequest(json_link, response -> {
            try {
                Moshi moshi = new Moshi.Builder().build();
                java.lang.reflect.Type listType = Types.newParameterizedType(List.class, ChannelsResponseItem.class);
                JsonAdapter<List<ChannelsResponseItem>> jsonAdapter = moshi.adapter(listType);
                // Malformed JSON makes fromJson throw, which the catch below turns into the
                // failure toast; a JSON null literal gives null, which becomes an empty list.
                List<ChannelsResponseItem> channelsResponse = jsonAdapter.fromJson(response);

                if (channelsResponse == null) {
                    channelsResponse = new ArrayList<>();
                } else {
                    // Remove offline channels
                    Iterator<ChannelsResponseItem> iterator = channelsResponse.iterator();
                    while (iterator.hasNext()) {
                        ChannelsResponseItem channel = iterator.next();
                        // A channel without stream data has nothing to play and goes as offline.
                        String status = (channel != null && channel.getStreamData() != null && !channel.getStreamData().isEmpty())
                                ? channel.getStreamData().get(0).getStatus()
                                : "offline";

                        // Substring match: "offline" and any status containing it are removed,
                        // "online" stays, and a null status from a channel with stream data is
                        // kept.
                        if (status != null && status.contains("offline")) {
                            iterator.remove(); // Safe removal
                        }
                    }
                }

                binding.Channels.setAdapter(new ChannelsAdapter(this, channelsResponse));
                binding.Loading.setVisibility(View.GONE);
                binding.Channels.setVisibility(View.VISIBLE);

                // Four columns; the adapter was set first, and the grid lays out once both adapter
                // and layout manager are present.
                GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
                binding.Channels.setLayoutManager(layoutManager);
                binding.Channels.setHasFixedSize(true);
                binding.Channels.addItemDecoration(new SpacingDecoration(10, getResources()));
                // Posted so it runs after layout, when the first cell exists; with an empty list
                // getChildAt(0) is null and nothing gets focus.
                binding.Channels.post(new Runnable() {
                    @Override
                    public void run() {
                        View firstChild = binding.Channels.getChildAt(0);
                        if (firstChild != null) {
                            firstChild.requestFocus();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                binding.Loading.setVisibility(View.GONE);
                Toast.makeText(this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            binding.Loading.setVisibility(View.GONE);
            Toast.makeText(this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
        });

        // Volley allows 2 retries, so 3 attempts. With multiplier 1.0 each retry doubles the
        // timeout: 10 000, then 20 000, then 40 000 ms, about 70 s in the worst case before the
        // error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                2, 1.0f));
        queue.add(stringRequest);
    }
}
