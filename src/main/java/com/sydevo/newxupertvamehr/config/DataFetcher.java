/*
 * Loads the app's remote data into two static fields that other classes read directly, as
 * AppConfig reads mainCategoriesResponse. fetch starts the side request for cdnResponse and then
 * the main request, whose JSON is parsed with Moshi. The two requests run on separate Volley
 * queues, so neither waits for the other, and the caller's listener reports only the main one. On
 * success, the player package and the play-in-player flag are also saved to shared preferences.
 */
package com.sydevo.newxupertvamehr.config;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sydevo.newxupertvamehr.R;
import com.sydevo.newxupertvamehr.model.CDN.CdnResponse;
import com.sydevo.newxupertvamehr.model.data.MaincategoriesResponse;

public class DataFetcher {
    public static MaincategoriesResponse mainCategoriesResponse;
    public static CdnResponse cdnResponse;

    public interface DataListener {
        void onSuccess();

        void onError(String errorMessage);
    }

    public static void fetch(Activity activity, DataListener dataListener) {
        try {
            fetchConfig(activity);
            RequestQueue queue = Volley.newRequestQueue(activity);
            // Volley delivers the response and error callbacks on the main thread, so the listener
            // can update views directly.
            StringRequest request = new StringRequest(Request.Method.GET, activity.getResources().getString(R.string.app_server_link), response -> {
                try {
                    Moshi moshi = new Moshi.Builder().build();
                    JsonAdapter<MaincategoriesResponse> jsonAdapter = moshi.adapter(MaincategoriesResponse.class);
                    // fromJson returns null for a JSON null body; the next line then throws, and
                    // the catch reports it through onError.
                    mainCategoriesResponse = jsonAdapter.fromJson(response);

                    // Each value is written with its own asynchronous apply to the preferences
                    // file named "lmlawi".
                    activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putString("player_package", mainCategoriesResponse.getPlayerConfig().getPlayerPackage()).apply();
                    activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putBoolean("isplayinPlayer", mainCategoriesResponse.getPlayerConfig().isPlayerChannelsAndEventsInPlayer()).apply();
                    dataListener.onSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    dataListener.onError(e.getMessage());

                }
            }, error -> dataListener.onError(error.getMessage()));
            // The policy sets a 5000 ms timeout, one retry and a backoff of 1.0. On retry Volley
            // adds the timeout times the multiplier, so the second attempt waits 10000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

            queue.add(request);
        } catch (Exception e) {
            dataListener.onError(e.getMessage());
        }
    }


        /**
         * Network and parse errors are ignored, so a failed fetch leaves cdnResponse at its previous
         * value.
         */
        public static void fetchConfig(Activity activity){
            try{
                RequestQueue queue = Volley.newRequestQueue(activity);
                StringRequest request = new StringRequest(Request.Method.GET,  "https://config-host.example/config.json", response -> {
                    try {
                        Moshi moshi = new Moshi.Builder().build();
                        JsonAdapter<CdnResponse> jsonAdapter = moshi.adapter(CdnResponse.class);
                        cdnResponse = jsonAdapter.fromJson(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, error -> {}
                );
                // Same policy with a 10000 ms start, so the retry waits 20000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

                queue.add(request);
            }catch (Exception e){
                e.printStackTrace();
            }

    }

}
