/*
 * Loads the country list from the channels API URL held in DataFetcher.cdnResponse and shows it in
 * a 3-column grid through CountryAdapter. Before display, the country whose code matches the
 * stored preference is moved to the front, and the rest keep the API's order. The preference comes
 * from "geo_prefs", with "myapp" as fallback. The first cell gets focus after layout. Parse or
 * network failures hide the spinner and show a toast; Close and back finish.
 */
package com.sydevo.newxupertvamehr.ui.channels;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.sydevo.newxupertvamehr.adapter.channels.CountryAdapter;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.config.SpacingDecoration;
import com.sydevo.newxupertvamehr.databinding.ActivityChannelServerAutoBinding;
import com.sydevo.newxupertvamehr.model.channels.CountriesItem;
import com.sydevo.newxupertvamehr.model.channels.CountriesResponse;

import java.util.ArrayList;
import java.util.List;

public class ChannelServerAuto extends AppCompatActivity {
    ActivityChannelServerAutoBinding binding;
    /**
     * Replaced by the parsed list on success and then reordered in place by moveCountryToTop, so
     * the response's own list object is changed.
     */
    List<CountriesItem> countriesItems = new ArrayList<>();
    CountryAdapter countryAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChannelServerAutoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Config.applyDefaultSsl();

        // Handle back press
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish(); // closes the activity
            }
        });

        binding.Close.setOnClickListener(v -> {
            finish();
        });

        getAllCountriesData();
    }

    private void getAllCountriesData() {
        RequestQueue queue = Volley.newRequestQueue(ChannelServerAuto.this);
        // The URL is read from DataFetcher's static response when the request is built, so that
        // data must already be loaded.
        StringRequest stringRequest = new StringRequest(DataFetcher.cdnResponse.getCdnConfig().getCdnChannelsApi(), response -> {
            try {
                Moshi moshi = new Moshi.Builder().build();
                JsonAdapter<CountriesResponse> jsonAdapter = moshi.adapter(CountriesResponse.class);
                // If parsing throws or gives null, the getCountries call fails and the catch below
                // hides the spinner and shows the failure toast.
                CountriesResponse countriesResponse = jsonAdapter.fromJson(response);

                // Get preferred country code (SharedPreferences "geo_prefs" or "myapp")
                String preferredCode = getPreferredCountryCode();
                // Keep original order from API but move preferred country to top
                countriesItems = countriesResponse.getCountries();
                // Reordering happens before the adapter is made, so the preferred country is the
                // first cell and receives the initial focus.
                moveCountryToTop(preferredCode);

                countryAdapter = new CountryAdapter(this, countriesItems);
                binding.Country.setAdapter(countryAdapter);
                binding.Country.setVisibility(View.VISIBLE);
                binding.Country.setLayoutManager(new GridLayoutManager(this, 3));
                binding.Country.addItemDecoration(new SpacingDecoration(10, getResources()));
                binding.Country.post(new Runnable() {
                    @Override
                    public void run() {
                        View firstChild = binding.Country.getChildAt(0);
                        if (firstChild != null) {
                            firstChild.requestFocus();
                        }
                    }
                });
                binding.Loading.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
                binding.Loading.setVisibility(View.GONE);
                Toast.makeText(this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Log.e("error", String.valueOf(error.getMessage()));
            binding.Loading.setVisibility(View.GONE);
            Toast.makeText(this, "failed to fetch data , please try again later", Toast.LENGTH_SHORT).show();
        });

        // Volley neither reads nor writes its cache for this request, so each opening fetches a
        // fresh list.
        stringRequest.setShouldCache(false);
        // Same policy as elsewhere: up to 3 attempts with timeouts of 10 000, 20 000 and 40 000
        // ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                2, 1.0f));
        queue.add(stringRequest);
    }

    private String getPreferredCountryCode() {
        // First try geo_prefs
        SharedPreferences geoPrefs = getSharedPreferences("geo_prefs", MODE_PRIVATE);
        // "UNKNOWN" marks a missing code; the check below treats it, and an empty string, as
        // absent.
        String countryCode = geoPrefs.getString("country_code", "UNKNOWN");

        // Fallback to myapp if needed
        if (TextUtils.isEmpty(countryCode) || "UNKNOWN".equalsIgnoreCase(countryCode)) {
            SharedPreferences myPrefs = getSharedPreferences("myapp", MODE_PRIVATE);
            // If "myapp" has no code either, "UNKNOWN" flows on and is lowercased to "unknown".
            countryCode = myPrefs.getString("country_code", "UNKNOWN");
        }

        // Example: a stored "US" returns "us"; the match in moveCountryToTop ignores case, so both
        // forms work.
        return countryCode.toLowerCase();
    }

    private void moveCountryToTop(String countryCode) {
        // Nothing moves when there is no usable code, including the "unknown" fallback, which
        // equalsIgnoreCase catches.
        if (countriesItems == null || TextUtils.isEmpty(countryCode) || "UNKNOWN".equalsIgnoreCase(countryCode)) return;

        for (int i = 0; i < countriesItems.size(); i++) {
            CountriesItem item = countriesItems.get(i);
            // Example: [de, fr, us] with code "us" matches at index 2, which is removed and put at
            // 0, giving [us, de, fr]. Only the first match moves, and a match at index 0 is left
            // alone.
            if (item != null && countryCode.equalsIgnoreCase(item.getCountryCode())) {
                if (i > 0) {
                    countriesItems.remove(i);
                    countriesItems.add(0, item); // move to top
                }
                break;
            }
        }
    }
}
