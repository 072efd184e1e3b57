/*
 * Downloads the channel JSON from the URL in the manual_channels_link resource and parses its
 * LiveChannels array into the static channelModels list. Each entry becomes a ChannelModel holding
 * StreamData items built from the entry's stream link, header name/value pairs and two decoder
 * flags. On success the loading view is hidden, the list is shown in a four-column grid through
 * ManualChannelAdapter, and the first cell gets focus. On any failure a toast appears and the
 * loading view stays visible. The close button and back navigation both call finishAndRemoveTask.
 */
package com.sydevo.newxupertvamehr.ui.channels.manual;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.sydevo.newxupertvamehr.R;
import com.sydevo.newxupertvamehr.databinding.ActivityManualChannelSelectionBinding;
import com.sydevo.newxupertvamehr.model.event.manual.event.StreamData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ManualChannelSelectionActivity extends AppCompatActivity {

    ActivityManualChannelSelectionBinding binding;

    /**
     * Public and static so this same instance is visible beyond the activity; the adapter's stored
     * click index refers to positions in it.
     */
    public static List<ChannelModel> channelModels = new ArrayList<>();
    ManualChannelAdapter channelAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManualChannelSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.Close.setOnClickListener(v -> {
            finishAndRemoveTask();
        });

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAndRemoveTask();
            }
        });

        getManualData();

    }

    private void getManualData() {
        // Cleared before the request and again on the answer, so an earlier screen's answer adds
        // nothing twice. If the fetch fails, the list stays empty or holds only the channels parsed
        // before the failure.
        channelModels.clear();
        // Each call creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, getResources().getString(R.string.manual_channels_link), null,
                response -> {
                    try {
                        channelModels.clear();
                        // optJSONArray returns null when the key is absent; the following length()
                        // call then throws, and the catch shows the failure toast.
                        JSONArray liveChannels = response.optJSONArray("LiveChannels");
                        for (int i = 0; i < liveChannels.length(); i++) {
                            String channelName = liveChannels.optJSONObject(i).optString("ChannelName");
                            String channelImage = liveChannels.optJSONObject(i).optString("ChannelImage");

                            // A channel without StreamData also throws here; channels already
                            // added stay in the list.
                            JSONArray streamData = liveChannels.optJSONObject(i).optJSONArray("StreamData");
                            List<StreamData> streamDataList = new ArrayList<>();
                            for (int s = 0; s<streamData.length(); s++){
                                // Names and values are paired by index. A missing value becomes ""
                                // through optString, and a repeated name keeps only its last
                                // value. If either array is absent, the map stays empty.
                                JSONArray headers = streamData.optJSONObject(s).optJSONArray("NewappHeaders");
                                JSONArray headersValues = streamData.optJSONObject(s).optJSONArray("NewappHeadersValues");
                                // Both flags default to false when absent, and a missing
                                // StreamLink becomes "".
                                boolean useTIM = streamData.optJSONObject(s).optBoolean("UseTimStreamerDecoder");
                                boolean useCDN = streamData.optJSONObject(s).optBoolean("UseCDNDecoder");

                                HashMap<String, String> headerHashMap = new HashMap<>();
                                if (headers != null && headersValues != null){
                                    for (int h = 0; h < headers.length(); h++){
                                        String headersString = headers.optString(h);
                                        String valuesString = headersValues.optString(h);
                                        headerHashMap.put(headersString, valuesString);
                                    }
                                }
                                String serverLink = streamData.optJSONObject(s).optString("StreamLink");
                                StreamData data = new StreamData(serverLink, headerHashMap, useTIM, useCDN);
                                streamDataList.add(data);
                            }

                            channelModels.add(new ChannelModel(channelName, channelImage, streamDataList));

                        }
                        // Volley delivers responses on the main thread, so this Runnable runs
                        // immediately rather than being queued.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.Loading.setVisibility(View.GONE);
                                // Each successful response builds a new adapter over the same
                                // static list.
                                channelAdapter = new ManualChannelAdapter(ManualChannelSelectionActivity.this, channelModels);
                                binding.Channels.setLayoutManager(new GridLayoutManager(ManualChannelSelectionActivity.this, 4));
                                binding.Channels.setAdapter(channelAdapter);
                                binding.Channels.setHasFixedSize(true);
                                // Posting waits until the RecyclerView has laid out its children;
                                // with zero channels nothing is focused.
                                binding.Channels.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (binding.Channels.getChildCount() > 0){
                                            binding.Channels.getChildAt(0).requestFocus();
                                        }
                                    }
                                });


                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Loading is never hidden on this path, so the spinner stays
                                // behind the toast.
                                Toast.makeText(ManualChannelSelectionActivity.this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, error -> {
            error.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ManualChannelSelectionActivity.this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
                }
            });
        });
        // Sets a 10000 ms first timeout with one retry. Volley's retry adds timeout × multiplier,
        // so the retry waits 20000 ms, about 30 s in total before the error callback runs.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(10000,1, 1.0f));
        requestQueue.add(objectRequest);
    }

}
