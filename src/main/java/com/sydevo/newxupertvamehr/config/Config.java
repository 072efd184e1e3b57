/*
 * Static helpers shared across screens. They build date strings and a URL-encoded timezone
 * parameter from the device clock and zone, and hold fixed category tables. One call sets the
 * process-wide default TLS socket factory. Two calls hand a stream and its HTTP headers to a
 * player, either an installed external app or the in-app StreamPlayerActivity.
 */
package com.sydevo.newxupertvamehr.config;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydevo.newxupertvamehr.ui.StreamPlayerActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class Config {
    /**
     * Uses the device's current date and default zone with a fixed US locale, giving eight digits
     * for year, month and day.
     */
    public static String getTodayCompact(){
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
    /**
     * Gives the abbreviated month name and a two-digit day; Locale.US keeps the month in English
     * whatever the device language.
     */
    public static String getTodayPretty(){
        return new SimpleDateFormat("MMM dd", Locale.US).format(new Date());
    }

    /**
     * Returns a ready query parameter. For example, the zone America/New_York gives
     * "timezone=America%2FNew_York", with the slash percent-encoded. The Charset overload of
     * URLEncoder.encode exists only from API 33, so older devices use the single-argument form,
     * which encodes with the platform default charset.
     */
    public static String getTimezone(){
        String timezone = "";
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            timezone = "timezone="+ URLEncoder.encode(TimeZone.getDefault().getID(),StandardCharsets.UTF_8);
        }
        else {
            timezone = "timezone="+ URLEncoder.encode(TimeZone.getDefault().getID());
        }
        return timezone;
    }
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> filteredCategoriesTIM = Arrays.asList(
             "Soccer",
             "Motorsport",
             "MMA ",
             "FCC",
             "Boxing",
             "Wrestling",
             "Basketball",
             "American Football",
             "Baseball",
             "Tennis",
             "Hockey",
             "Darts",
             "Cricket",
             "Cycling",
             "Rugby",
             "Live Shows",
             "Others/Uncategorized"
    );

    /**
     * Map.ofEntries and Map.of build immutable maps, so any put fails. Each value repeats its key
     * as "id" next to the display "name".
     */
    public static final Map<Integer, Map<String, Object>> sportsCategoriesSTR = Map.ofEntries(
            Map.entry(4, Map.of("id", 4, "name", "Basketball")),
            Map.entry(9, Map.of("id", 9, "name", "Football")),
            Map.entry(13, Map.of("id", 13, "name", "Baseball")),
            Map.entry(14, Map.of("id", 14, "name", "American Football")),
            Map.entry(15, Map.of("id", 15, "name", "Motor Sport")),
            Map.entry(16, Map.of("id", 16, "name", "Hockey")),
            Map.entry(17, Map.of("id", 17, "name", "Fight MMA")),
            Map.entry(18, Map.of("id", 18, "name", "Boxing")),
            Map.entry(19, Map.of("id", 19, "name", "NCAA Division")),
            Map.entry(20, Map.of("id", 20, "name", "WWE")),
            Map.entry(21, Map.of("id", 21, "name", "Tennis"))
    );





    /**
     * Passing null key and trust managers makes the context use the platform defaults. The
     * resulting factory becomes the default for every HttpsURLConnection created afterwards in the
     * process. Errors are only printed, which leaves the previous default in place.
     */
    public static void applyDefaultSsl() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void sendToPlayer(@NonNull Activity activity, String packageName, String title, String url, @Nullable HashMap<String, String> headers, String referer, int packageID){
        // Returns null when the package is not installed or has no launcher activity, which leads
        // to the store fallback below.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.putExtra("extra_stream_title", title);
            intent.putExtra("extra_stream_url", url);
            Bundle bundle = new Bundle();
            // Every header entry is copied with no null check here, unlike in sendToPlayerManual;
            // the bundle is sent even when empty.
            if (headers != null) for(Map.Entry<String, String> entry : headers.entrySet())
                bundle.putString(entry.getKey(), entry.getValue());
            intent.putExtra("extra_http_headers", bundle);
            intent.putExtra("referrer_app_package", referer);
            intent.putExtra("PackageID", packageID);
            // NEW_TASK starts the player in its own task rather than on this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            Log.e("playerlaunch", bundle + " -- " + url);
        } else {
            Toast.makeText(activity, "External Player app not installed or cannot be launched",
                    Toast.LENGTH_SHORT).show();
            try{
                // Tries the Amazon Appstore link first, and opens the web page only if no app
                // handles it. The second startActivity is outside the try, so its exception
                // reaches the caller.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p="+packageName)));
            } catch (android.content.ActivityNotFoundException anfe){
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+packageName)));
            }
        }
    }


    public static void sendToPlayerManual(@NonNull Activity activity, String title, String url, @Nullable HashMap<String, String> headers) {
        Intent intent = new Intent(activity, StreamPlayerActivity.class);
        intent.putExtra("extra_stream_title", title);
        intent.putExtra("extra_stream_url", url);
        Bundle bundle = new Bundle();
        // Entries with a null key or value are dropped, so only complete header pairs reach the
        // player.
        if (headers != null) for(Map.Entry<String, String> entry : headers.entrySet())
            if(entry.getKey()!=null && entry.getValue()!=null)
                bundle.putString(entry.getKey(), entry.getValue());
        intent.putExtra("extra_http_headers", bundle);
        activity.startActivity(intent);
    }
}
