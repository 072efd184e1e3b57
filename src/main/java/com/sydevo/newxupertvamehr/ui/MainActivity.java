/*
 * Acts as the launch screen. It loads remote data through DataFetcher, then looks up the country
 * from a geolocation endpoint, stores the result in shared preferences, and moves on to the update
 * or home screen. A 4-second timer races the lookup, and the navigated flag lets only the first of
 * timer, success or failure navigate. onDestroy cancels tagged requests and pending timer
 * callbacks.
 */
package com.sydevo.newxupertvamehr.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.databinding.ActivityMainBinding;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    private static final String GEO_URL =  "https://geolocation.onetrust.com/cookieconsentpub/v1/geo/location";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String PREFS_NAME = "myapp";
    private static final int GEO_TIMEOUT_MS = 4000;


    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestQueue requestQueue;
    /**
     * Set on the first goHome call, so later calls from the timer or a late response return at
     * once.
     */
    private boolean navigated;

    ActivityMainBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Config.applyDefaultSsl();
        requestQueue = Volley.newRequestQueue(this);
        DataFetcher.fetch(this, new DataFetcher.DataListener() {
            @Override
            public void onSuccess() {
                fetchGeoAndContinue();
            }

            @Override
            public void onError(String error) {
                // On fetch failure only a toast is shown. The lookup and navigation never start,
                // so the user stays on this screen.
                Toast.makeText(MainActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });

    }
    private void fetchGeoAndContinue() {
        // This is the fallback: if the lookup has not finished within GEO_TIMEOUT_MS, goHome runs
        // anyway. The request is then cancelled in onDestroy, so a country code may not be saved
        // on that launch.
        handler.postDelayed(this::goHome, GEO_TIMEOUT_MS);

        StringRequest geoRequest = new StringRequest(
                Request.Method.GET,
                GEO_URL,
                response -> {
                    String countryCode = parseCountryFromRaw(response);
                    saveCountryCode(countryCode);
                    Log.d(TAG, "Geo lookup succeeded: " + countryCode);
                    goHome();
                },
                error -> {
                    Log.w(TAG, "Geo lookup failed: " + error);
                    saveCountryCode("UNKNOWN");
                    goHome();
                }
        );

        // The timeout is 5000 ms with one retry and a backoff multiplier of 1, so the request can
        // outlast the 4000 ms fallback timer. The tag lets onDestroy cancel it.
        geoRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        geoRequest.setTag(TAG);
        requestQueue.add(geoRequest);
    }

    private String parseCountryFromRaw(String rawResponse) {
        if (rawResponse == null) return "UNKNOWN";

        try {
            String jsonPayload = rawResponse.trim();

            // Strip a "jsonFeed(...)" JSONP wrapper if present.
            if (jsonPayload.startsWith("jsonFeed(")) {
                // For example, jsonFeed({"country":"DE"}) becomes {"country":"DE"}, cut between
                // the first '(' and the last ')'.
                int start = jsonPayload.indexOf('(');
                int end = jsonPayload.lastIndexOf(')');
                if (start >= 0 && end > start) {
                    jsonPayload = jsonPayload.substring(start + 1, end);
                }
            }

            JSONObject obj = new JSONObject(jsonPayload);
            // Reads the key "country" even though the value is saved under "country_code". A
            // missing key yields UNKNOWN, and any parse error reaches the catch block with the
            // same result.
            return obj.optString("country", "UNKNOWN");
        } catch (Exception e) {
            Log.w(TAG, "Failed to parse geo response", e);
            return "UNKNOWN";
        }
    }

    private void saveCountryCode(String countryCode) {
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit()
                .putString(KEY_COUNTRY_CODE, countryCode)
                .apply();
    }
    private void  goHome(){
        if (navigated || isFinishing() || isDestroyed()) {
            return;
        }
        navigated = true;
        // Clears the pending fallback timer so that it cannot fire after navigation.
        handler.removeCallbacksAndMessages(null);
        // The update screen opens only when showUpdate is on and updateVersion is above 1. Both
        // branches finish this activity, so Back does not return here.
        if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowUpdate() && DataFetcher.mainCategoriesResponse.getPlayerConfig().getUpdateVersion() > 1){
            startActivity(new Intent(MainActivity.this,UpdateActivity.class));
            finish();
        } else {
            startActivity(new Intent(MainActivity.this,HomeActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
