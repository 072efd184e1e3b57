/*
 * Fetches live sports events with Volley, keeps those not marked finished and lists them in a
 * three-column grid. onCreate fires one request to the events URL from DataFetcher's CDN config.
 * The response listener clears autoEventModels and refills it through parseCategory and
 * parseChannels, then builds the adapter once through ensureAdapter and refreshes it. The adapter
 * is handed autoEventModels itself, so later clears and adds show up after notifyDataSetChanged.
 * Both listeners hide the loading view, so it does not spin forever.
 */
package com.sydevo.newxupertvamehr.ui.event;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.sydevo.newxupertvamehr.adapter.event.AutoEventAdapter;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.config.SpacingDecoration;
import com.sydevo.newxupertvamehr.databinding.ActivityEventServerAutoBinding;
import com.sydevo.newxupertvamehr.model.event.AutoEventChannels;
import com.sydevo.newxupertvamehr.model.event.AutoEventModel;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventServerAuto extends AppCompatActivity {
    ActivityEventServerAutoBinding binding;
    /**
     * Shared with AutoEventAdapter by reference, so it is cleared and refilled on each response
     * rather than replaced.
     */
    List<AutoEventModel> autoEventModels = new ArrayList<>();
    /**
     * Null until the first response reaches ensureAdapter.
     */
    AutoEventAdapter autoEventAdapter;
    private static final String TAG = "EventServerAuto";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventServerAutoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        binding.Close.setOnClickListener(view -> finish());

        getAllEvents();
    }


    private void getAllEvents() {
        // A new queue is created on every call and uses HurlStack with the socket factory built by
        // getDefaultSslSocketFactory.
        RequestQueue queue = Volley.newRequestQueue(this, new HurlStack(null, getDefaultSslSocketFactory()));
        JsonObjectRequest objectRequest = new JsonObjectRequest(
                DataFetcher.cdnResponse.getCdnConfig().getCdnEventsApi(),
                null,
                response -> {
                    try {
                        autoEventModels.clear();
                        // Events sit under the "cdn-live-tv" object; if it is absent the list
                        // stays empty and an empty grid is shown.
                        JSONObject root = response.optJSONObject("cdn-live-tv");
                        if (root != null) {
                            // Only these four keys are read, in this order, which also sets the
                            // order of events in the grid; other categories are ignored and a
                            // missing one adds nothing.
                            String[] categories = new String[] {"Soccer", "NFL", "NBA", "NHL"};
                            for (String category : categories) {
                                parseCategory(root.optJSONArray(category));
                            }
                        }

                        // The answer can arrive after the user has closed the screen; in that case
                        // the views are left untouched.
                        if (!isFinishing() && !isDestroyed()) {
                            ensureAdapter();
                            autoEventAdapter.notifyDataSetChanged();
                            binding.Loading.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to parse events", e);
                        binding.Loading.setVisibility(View.GONE);
                    }
                },
                error -> {
                    Log.e(TAG, "Events request failed : " + error.getMessage());
                    if (!isFinishing() && !isDestroyed()) {
                        binding.Loading.setVisibility(View.GONE);
                    }
                });
        // First timeout 10 s, 2 retries, backoff 1.0: Volley adds timeout × multiplier on each
        // retry, so there are up to three attempts of 10, 20 and 40 s.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1.0f));
        queue.add(objectRequest);
    }

    /**
     * Builds a TLS socket factory whose trust managers come from the platform default key store
     * (null passed to init). If any step throws, it falls back to SSLSocketFactory.getDefault().
     */
    private SSLSocketFactory getDefaultSslSocketFactory() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Log.e(TAG, "Failed to create SSL context", e);
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    /**
     * Adds one model per entry of a category array and skips entries whose status is exactly
     * "finished"; a null array, as from a missing category, adds nothing. Missing string fields
     * become "" through optString, while a non-object entry makes getJSONObject throw, which ends
     * the whole parse in the caller's catch.
     */
    private void parseCategory(JSONArray array) throws Exception {
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject event = array.getJSONObject(i);
            String homeTeamIMG = event.optString("homeTeamIMG");
            String awayTeamIMG = event.optString("awayTeamIMG");
            String homeTeam = event.optString("homeTeam");
            String awayTeam = event.optString("awayTeam");
            String time = event.optString("time");
            String tournament = event.optString("tournament");
            String status = event.optString("status");
            JSONArray channels = event.optJSONArray("channels");

            // The comparison is case-sensitive, so "Finished" would still be listed.
            if (!status.equals("finished")) {
                AutoEventModel model = new AutoEventModel(
                        homeTeamIMG,
                        awayTeamIMG,
                        homeTeam,
                        awayTeam,
                        time,
                        tournament,
                        status,
                        parseChannels(channels)
                );
                autoEventModels.add(model);
            }
        }
    }

    /**
     * Turns a channels array into AutoEventChannels and returns an empty list, not null, when the
     * array is missing. A channel whose name contains "Paramount" (case-sensitive) is dropped, and
     * viewers is 0 when it is absent or not numeric.
     */
    private List<AutoEventChannels> parseChannels(JSONArray array) throws Exception {
        List<AutoEventChannels> channels = new ArrayList<>();
        if (array == null) return channels;
        for (int i = 0; i < array.length(); i++) {
            JSONObject channel = array.getJSONObject(i);
            String name = channel.optString("channel_name");
            String code = channel.optString("channel_code");
            String url = channel.optString("url");
            String img = channel.optString("image");
            int viewers = channel.optInt("viewers");
            if (!name.contains("Paramount"))
                channels.add(new AutoEventChannels(name, code, url, img, viewers));
        }
        return channels;
    }

    /**
     * Does its setup only on the first call: grid, spacing, adapter and first-item focus are set
     * then, and later calls do nothing, so the caller must notify changes.
     */
    private void ensureAdapter() {
        if (autoEventAdapter == null) {
            autoEventAdapter = new AutoEventAdapter(this, autoEventModels);
            binding.Events.setHasFixedSize(true);
            // Keeps a second spacing decoration from stacking on the same RecyclerView.
            if (binding.Events.getItemDecorationCount() == 0) {
                binding.Events.addItemDecoration(new SpacingDecoration(15, getResources()));
            }
            binding.Events.setLayoutManager(new GridLayoutManager(this, 3));
            binding.Events.setAdapter(autoEventAdapter);
            binding.Events.post(new Runnable() {
                @Override
                public void run() {
                    if (binding.Events.getChildCount() > 0) {
                        binding.Events.getChildAt(0).requestFocus();
                    }
                }
            });
        }
    }
}
