/*
 * Loads the current round of soccer fixtures for one of three leagues from the theScore API and
 * shows them as cards in a two-column grid. A league key goes first to getLeagueData, which reads
 * the schedule's current_group, collects its event ids and passes them to getAllData. getAllData
 * fetches all those events in one request, turns each into a ScoresModel in the shared
 * scoresModels list and attaches a fresh adapter. Every request carries TAG, so switching leagues
 * or destroying the activity cancels whatever is still pending.
 */
package com.sydevo.newxupertvamehr.ui.scores;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.sydevo.newxupertvamehr.adapter.scores.ScoresAdapter;
import com.sydevo.newxupertvamehr.databinding.ActivityMainScoresHolderBinding;
import com.sydevo.newxupertvamehr.model.scores.ScoresModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainScoresHolder extends AppCompatActivity {

    /**
     * View binding, inflated in onCreate; every callback below reads views through it.
     */
    ActivityMainScoresHolderBinding binding;
    /**
     * One list instance for the whole activity: getLeagueData empties it, getAllData refills it,
     * and each new adapter is handed this same list.
     */
    List<ScoresModel> scoresModels = new ArrayList<>();
    ScoresAdapter scoresAdapter;

    /**
     * Serves both as the log tag and as the request tag that cancelAll matches on.
     */
    private static final String TAG = "ScoresNFLActivity";
    private RequestQueue requestQueue;

    // Generic, safe Volley error logger (no UnsupportedEncodingException thrown upward)
    private void logVolleyError(String label, VolleyError error, String urlTag) {
        // Collects everything known about the failure into one string so it is logged as a single
        // error entry.
        StringBuilder sb = new StringBuilder();
        sb.append(label).append(" request error\n");
        if (urlTag != null) sb.append("URL: ").append(urlTag).append('\n');
        if (error != null) {
            sb.append("Message: ").append(error.getMessage()).append('\n');
            if (error.networkResponse != null) {
                sb.append("StatusCode: ").append(error.networkResponse.statusCode).append('\n');
                if (error.networkResponse.headers != null) {
                    sb.append("Headers: ").append(error.networkResponse.headers.toString()).append('\n');
                }
                try {
                    // parseCharset uses the response's Content-Type charset and falls back to
                    // UTF-8 when none is declared.
                    String charset = HttpHeaderParser.parseCharset(error.networkResponse.headers, "UTF-8");
                    // A null body array makes this constructor throw; the catch turns that into a
                    // "failed to decode" line.
                    String body = new String(error.networkResponse.data, charset);
                    sb.append("Body: ").append(body).append('\n');
                } catch (Exception ex) {
                    sb.append("Body: <failed to decode> ").append(ex).append('\n');
                }
            } else {
                // A VolleyError with no networkResponse means no HTTP reply was received at all.
                sb.append("No networkResponse (maybe timeout / no connection)\n");
            }
        } else {
            sb.append("VolleyError was null\n");
        }
        Log.e(TAG, sb.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainScoresHolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back closes the activity and removes its task instead of returning to an earlier screen
        // in the task.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAndRemoveTask();
            }
        });
        binding.Close.setOnClickListener(v -> finishAndRemoveTask());

        // The queue has to exist before the first getLeagueData call, which cancels and adds
        // requests on it.
        requestQueue = Volley.newRequestQueue(this);

        // Two cards per row; setHasFixedSize assumes the grid's own size does not change with its
        // content.
        binding.ScoresRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.ScoresRecyclerView.setHasFixedSize(true);

        // initial load (EPL=epl)
        getLeagueData("epl");

        // Each tab restarts the whole load, so tapping the same tab again refetches from the
        // network.
        binding.PremiereLeague.setOnClickListener(v -> getLeagueData("epl"));
        binding.ChampionsLeague.setOnClickListener(v -> getLeagueData("chlg"));
        binding.EuropaLeague.setOnClickListener(v -> getLeagueData("uefa"));
    }

    @Override
    protected void onDestroy() {
        // Cancelled Volley requests never deliver their listeners, so no late response touches the
        // binding after the activity is gone.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
    }

    /**
     * Only for leagues (epl/chlg/uefa).
     * Uses /[league]/schedule -> current_group.event_ids -> /[league]/events?id.in=...
     */
    private void getLeagueData(String leagueType) {
        // An earlier league's pending schedule or events call is dropped, so only this league fills
        // the grid.
        requestQueue.cancelAll(TAG);
        // Spinner on, the vv view hidden and the old adapter detached before the list is emptied,
        // so stale cards are never shown for the new league.
        binding.LoadingScores.setVisibility(View.VISIBLE);
        binding.vv.setVisibility(View.GONE);
        binding.ScoresRecyclerView.setAdapter(null);
        if (scoresModels != null) scoresModels.clear();

        String scheduleUrl = "https://api.thescore.com/" + leagueType + "/schedule?utc_offset=3600";

        JsonObjectRequest scheduleRequest = new JsonObjectRequest(
                Request.Method.GET,
                scheduleUrl,
                null,
                response -> {
                    try {
                        Log.d(TAG, "Schedule raw: " + response.toString());

                        // Without current_group there are no ids to follow; the spinner is hidden
                        // and the grid stays empty.
                        if (!response.has("current_group")) {
                            Log.e(TAG, "Missing current_group in schedule response");
                            binding.LoadingScores.setVisibility(View.GONE);
                            return;
                        }

                        JSONObject currentGroup = response.getJSONObject("current_group");
                        // Shows the group's label in the heading, or "This Week" when it has none.
                        binding.currentweek.setText(currentGroup.optString("label", "This Week"));

                        JSONArray eventIdsArray = currentGroup.optJSONArray("event_ids");
                        List<String> idList = new ArrayList<>();
                        if (eventIdsArray != null) {
                            for (int i = 0; i < eventIdsArray.length(); i++) {
                                // optInt yields 0 for an entry that is not a number, so [101, "x"]
                                // becomes ["101", "0"].
                                idList.add(String.valueOf(eventIdsArray.optInt(i)));
                            }
                        }

                        // An empty round hides both the spinner and the grid and skips the events
                        // request.
                        if (idList.isEmpty()) {
                            Log.w(TAG, "No event_ids for current week");
                            binding.LoadingScores.setVisibility(View.GONE);
                            binding.ScoresRecyclerView.setVisibility(View.GONE);
                            return;
                        }

                        getAllData(idList, leagueType);
                    } catch (Exception ex) {
                        Log.e(TAG, "Schedule parse error", ex);
                        binding.LoadingScores.setVisibility(View.GONE);
                    }
                },
                error -> {
                    logVolleyError("Schedule", error, scheduleUrl);
                    binding.LoadingScores.setVisibility(View.GONE);
                }
        );

        // 10 second timeout, one retry, and a backoff multiplier of 1.0 so the retry also waits 10
        // seconds.
        scheduleRequest.setRetryPolicy(new DefaultRetryPolicy(10_000, 1, 1.0f));
        // Caching is off, so every load asks the server for current scores.
        scheduleRequest.setShouldCache(false);
        scheduleRequest.setTag(TAG);
        requestQueue.add(scheduleRequest);
    }

    /**
     * Builds one events request for all ids of the current round and renders its reply.
     */
    private void getAllData(List<String> ids, String leagueType) {
        // Also guards direct callers; getLeagueData already stops before calling with an empty
        // list.
        if (ids == null || ids.isEmpty()) {
            Log.w(TAG, "getAllData called with empty eventIds");
            binding.LoadingScores.setVisibility(View.GONE);
            binding.ScoresRecyclerView.setVisibility(View.GONE);
            return;
        }

        String eventsUrl = "https://api.thescore.com/" + leagueType + "/events?id.in=" + TextUtils.join(",", ids);
        Log.d(TAG, "Events URL: " + eventsUrl);

        JsonArrayRequest eventsRequest = new JsonArrayRequest(
                Request.Method.GET,
                eventsUrl,
                null,
                response -> {
                    try {
                        Log.d(TAG, "Events array length: " + response.length());
                        // Emptied again so the list holds only this reply's events, even though
                        // getLeagueData cleared it earlier.
                        scoresModels.clear();

                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);

                            // time + date label
                            String rawTime = obj.optString("game_date");
                            String displayTime = "";
                            if (!TextUtils.isEmpty(rawTime)) {
                                // Pattern for text such as a day abbreviation, a two-digit day, a
                                // month abbreviation, a four-digit year, a 24-hour time and a
                                // numeric zone offset; lenient mode lets out-of-range fields roll
                                // over.
                                SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
                                inputFormat.setLenient(true);
                                try {
                                    Date eventDate = inputFormat.parse(rawTime);
                                    if (eventDate != null) {
                                        Calendar eventCal = Calendar.getInstance();
                                        eventCal.setTime(eventDate);
                                        Calendar today = Calendar.getInstance();
                                        // Calendar.getInstance uses the device's default time
                                        // zone, so "today" is judged by the local calendar day,
                                        // not the game's own zone.
                                        boolean isToday =
                                                eventCal.get(Calendar.ERA) == today.get(Calendar.ERA) &&
                                                        eventCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                                                        eventCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);

                                        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                                        SimpleDateFormat dateLabelFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);

                                        // Gives for example "Today - 03:00 PM", otherwise the day
                                        // and month abbreviation before the 12-hour time.
                                        if (isToday) {
                                            displayTime = "Today - " + timeFormat.format(eventDate);
                                        } else {
                                            displayTime = dateLabelFormat.format(eventDate) + " " + timeFormat.format(eventDate);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A date that fails to parse leaves displayTime empty; the
                                    // event is still added.
                                    Log.e(TAG, "Failed to parse game_date: " + rawTime, e);
                                }
                            }

                            // A missing team object gives the name "N/A" and an empty logo URL.
                            JSONObject homeTeam = obj.optJSONObject("home_team");
                            String homeTeamName = "N/A";
                            String homeTeamLogo = "";
                            if (homeTeam != null) {
                                homeTeamName = homeTeam.optString("medium_name", "N/A");
                                JSONObject homeLogos = homeTeam.optJSONObject("logos");
                                if (homeLogos != null) {
                                    homeTeamLogo = homeLogos.optString("large");
                                }
                            }

                            JSONObject boxScore = obj.optJSONObject("box_score");
                            JSONObject scoreObj = (boxScore != null) ? boxScore.optJSONObject("score") : null;
                            // has_statistics decides whether scores are shown at all; it counts as
                            // false when box_score is absent.
                            boolean hasStatistics = boxScore != null && boxScore.optBoolean("has_statistics", false);

                            String homeTeamScore = "";
                            if (scoreObj != null && scoreObj.optJSONObject("home") != null) {
                                // A home object without a score field shows "0"; with no home
                                // object the score stays empty.
                                homeTeamScore = String.valueOf(scoreObj.optJSONObject("home").optInt("score", 0));
                            }

                            JSONObject awayTeam = obj.optJSONObject("away_team");
                            String awayTeamName = "N/A";
                            String awayTeamLogo = "";
                            if (awayTeam != null) {
                                awayTeamName = awayTeam.optString("medium_name", "N/A");
                                JSONObject awayLogos = awayTeam.optJSONObject("logos");
                                if (awayLogos != null) {
                                    awayTeamLogo = awayLogos.optString("large");
                                }
                            }
                            String awayTeamScore = "";
                            if (scoreObj != null && scoreObj.optJSONObject("away") != null) {
                                awayTeamScore = String.valueOf(scoreObj.optJSONObject("away").optInt("score", 0));
                            }

                            // Scores are kept only when has_statistics is true, and even then a
                            // missing score object leaves them empty.
                            if (hasStatistics) {
                                scoresModels.add(new ScoresModel(
                                        displayTime,
                                        leagueType,
                                        homeTeamName,
                                        homeTeamLogo,
                                        homeTeamScore,
                                        awayTeamName,
                                        awayTeamLogo,
                                        awayTeamScore
                                ));
                            } else {
                                // Events without statistics are still listed, with empty score
                                // strings.
                                scoresModels.add(new ScoresModel(
                                        displayTime,
                                        leagueType,
                                        homeTeamName,
                                        homeTeamLogo,
                                        "",
                                        awayTeamName,
                                        awayTeamLogo,
                                        ""
                                ));
                            }
                        }

                        // Volley delivers responses on the main thread, so this block runs
                        // straight away and can update views.
                        runOnUiThread(() -> {
                            binding.LoadingScores.setVisibility(View.GONE);

                            // A reply with no events hides the grid; the spinner was already
                            // hidden above.
                            if (scoresModels.isEmpty()) {
                                binding.ScoresRecyclerView.setVisibility(View.GONE);
                            } else {
                                binding.ScoresRecyclerView.setVisibility(View.VISIBLE);
                                // Holds for all three league keys that onCreate passes, so vv is
                                // shown whenever cards are shown.
                                if (leagueType.equals("epl") || leagueType.equals("chlg") || leagueType.equals("uefa")) {
                                    binding.vv.setVisibility(View.VISIBLE);
                                }

                                // Moving up from the grid with a remote or D-pad lands on the
                                // Premier League tab.
                                binding.ScoresRecyclerView.setNextFocusUpId(binding.PremiereLeague.getId());
                                // A new adapter for each load, wrapping the shared scoresModels
                                // list.
                                scoresAdapter = new ScoresAdapter(MainScoresHolder.this, scoresModels);
                                binding.ScoresRecyclerView.setAdapter(scoresAdapter);

                                // Posted so it runs after layout, when the first card's view
                                // exists and can take focus.
                                binding.ScoresRecyclerView.post(() -> {
                                    if (binding.ScoresRecyclerView.getChildCount() > 0) {
                                        binding.ScoresRecyclerView.getChildAt(0).requestFocus();
                                    }
                                });
                            }
                        });

                    } catch (Exception e) {
                        // A parse failure part way through keeps the events added so far, but no
                        // adapter is attached, so the grid shows nothing.
                        Log.e(TAG, "Events parse error", e);
                        binding.LoadingScores.setVisibility(View.GONE);
                    }
                },
                error -> {
                    logVolleyError("Events", error, eventsUrl);
                    binding.LoadingScores.setVisibility(View.GONE);
                }
        );

        // Same single-retry policy as the schedule request, with a longer 15 second timeout for
        // the larger events reply.
        eventsRequest.setRetryPolicy(new DefaultRetryPolicy(15_000, 1, 1.0f));
        eventsRequest.setShouldCache(false);
        eventsRequest.setTag(TAG);
        requestQueue.add(eventsRequest);
    }
}
