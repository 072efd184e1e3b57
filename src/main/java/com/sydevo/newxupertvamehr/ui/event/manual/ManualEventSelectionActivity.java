/*
 * Downloads the event list from the URL in the manual_events_link string resource and shows it in
 * a two-column grid. Parsed events go into the public static manualEventModels, which
 * ManualServerSelection later reads by index to get an event's streams, so the list must still be
 * filled when that screen opens. Each event holds team names, logos, a status and StreamData
 * entries built from parallel arrays of header names and values. A failed request or a failed
 * parse only shows a toast.
 */
package com.sydevo.newxupertvamehr.ui.event.manual;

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
import com.sydevo.newxupertvamehr.adapter.event.manual.ManualEventAdapter;
import com.sydevo.newxupertvamehr.databinding.ActivityManualEventSelectionBinding;
import com.sydevo.newxupertvamehr.model.event.manual.event.ManualEventModel;
import com.sydevo.newxupertvamehr.model.event.manual.event.StreamData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class ManualEventSelectionActivity extends AppCompatActivity {
    ActivityManualEventSelectionBinding binding;
    /**
     * Static so that other activities reach it without passing data; it outlives this screen and
     * is refilled on every fetch.
     */
    public static List<ManualEventModel> manualEventModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManualEventSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // finishAndRemoveTask closes this screen and also removes its whole task, not only this
        // activity.
        binding.Close.setOnClickListener(view -> finishAndRemoveTask());
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAndRemoveTask();
            }
        });

        getManualData();
    }

    private void getManualData() {
        // Cleared before the request, so after a failed fetch the list is empty rather than stale,
        // and again on the answer, so an earlier screen's answer adds nothing twice.
        manualEventModels.clear();
        // Default Volley queue, newly created on every call and with no custom socket factory.
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, getResources().getString(R.string.manual_events_link), null, response -> {
            try {
                manualEventModels.clear();
                // If "LiveEvents" is missing or not an array, data is null and the length() call
                // below throws into the catch, which shows the toast and no grid.
                JSONArray data = response.optJSONArray("LiveEvents");

                // Each element is fetched again for every field; absent string fields become ""
                // and absent booleans become false.
                for (int i=0;i<data.length();i++){
                    String FirstTeamLogo = data.optJSONObject(i).optString("FirstTeamLogo");
                    String SecondTeamLogo = data.optJSONObject(i).optString("SecondTeamLogo");
                    String FirstTeamName = data.optJSONObject(i).optString("FirstTeamName");
                    String SecondTeamName = data.optJSONObject(i).optString("SecondTeamName");
                    String MatchStatus = data.optJSONObject(i).optString("MatchStatus");


                    JSONArray StreamData = data.optJSONObject(i).optJSONArray("StreamData");

                    List<StreamData> streamDataList = new ArrayList<>();
                    // A missing "StreamData" array throws here in the same way, so the adapter is
                    // never set.
                    for(int j=0;j<StreamData.length();j++){
                        JSONArray NewappHeaders = StreamData.optJSONObject(j).optJSONArray("NewappHeaders");
                        JSONArray NewappHeadersValues = StreamData.optJSONObject(j).optJSONArray("NewappHeadersValues");
                        boolean UseTimStreamerDecoder = StreamData.optJSONObject(j).optBoolean("UseTimStreamerDecoder");
                        boolean UseCDNDecoder = StreamData.optJSONObject(j).optBoolean("UseCDNDecoder");
                        HashMap<String,String> headers = new HashMap<>();
                        // Names and values pair by index: names ["Referer","Origin"] with values
                        // ["x","y"] give Referer=x and Origin=y. Values beyond the last name are
                        // ignored, a missing value becomes "", and a repeated name keeps its last
                        // value. If either array is absent the map stays empty.
                        if (NewappHeaders != null && NewappHeadersValues != null){
                            for (int k = 0; k < NewappHeaders.length(); k++) {
                                headers.put(NewappHeaders.optString(k), NewappHeadersValues.optString(k));
                            }
                        }
                        String StreamLink = StreamData.optJSONObject(j).optString("StreamLink");
                        streamDataList.add(new StreamData(StreamLink , headers, UseTimStreamerDecoder ,  UseCDNDecoder));
                    }

                    manualEventModels.add(new ManualEventModel(FirstTeamLogo,FirstTeamName,SecondTeamLogo,SecondTeamName,MatchStatus , streamDataList));
                }

                // Builds a fresh adapter over the static list each time an answer arrives, then
                // gives focus to the first cell once the grid has laid it out.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.Loading.setVisibility(View.GONE);
                        binding.Close.setVisibility(View.VISIBLE);
                        ManualEventAdapter adapter = new ManualEventAdapter(ManualEventSelectionActivity.this, manualEventModels);
                        binding.Events.setAdapter(adapter);
                        binding.Events.setLayoutManager(new GridLayoutManager(ManualEventSelectionActivity.this, 2));
                        binding.Events.setVisibility(View.VISIBLE);
                        binding.Events.post(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.Events.getChildCount() > 0) {
                                    binding.Events.getChildAt(0).requestFocus();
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
                        Toast.makeText(ManualEventSelectionActivity.this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
        }, error -> {
            error.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ManualEventSelectionActivity.this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
                }
            });
        });
        // First timeout 10 s with Volley's default retry count and backoff, which is one retry
        // whose timeout doubles to 20 s.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(objectRequest);
    }
}
