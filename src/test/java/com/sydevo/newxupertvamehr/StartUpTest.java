/*
 * Tests of the app's start-up, update screen, home menu and interstitial ad, run against the stub
 * server. Each test reaches Home as the system would, through MainActivity and the activity it
 * starts, or builds an activity directly. Some tests first rewrite or delete one of the stub's
 * data files under DATA to make a server answer fail or change. They also read and overwrite
 * DataFetcher's static responses and AppConfig's click counter, which StubTest sets to 1 before
 * each test.
 */
package com.sydevo.newxupertvamehr;

import static com.sydevo.newxupertvamehr.TestSupport.DATA;
import static com.sydevo.newxupertvamehr.TestSupport.next;
import static com.sydevo.newxupertvamehr.TestSupport.requests;
import static com.sydevo.newxupertvamehr.TestSupport.requestsSince;
import static com.sydevo.newxupertvamehr.TestSupport.startApp;
import static com.sydevo.newxupertvamehr.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.model.data.MaincategoriesResponse;
import com.sydevo.newxupertvamehr.model.data.PlayerConfig;
import com.sydevo.newxupertvamehr.ui.HomeActivity;
import com.sydevo.newxupertvamehr.ui.MainActivity;
import com.sydevo.newxupertvamehr.ui.UpdateActivity;
import com.sydevo.newxupertvamehr.ui.channels.MainChannelsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 1 to 4: start-up, update, the home menu and the custom interstitial. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends StubTest {
    /**
     * Paths under DATA laid out as the stub serves them: the Host name as a folder, then the
     * request path.
     */
    private static final String APP_CONFIG = "app-config.example/app.json";
    private static final String CDN_CONFIG = "config-host.example/config.json";

    /**
     * Names every data file these tests rewrite or delete, so StubTest copies each one back from
     * its source after every test; a test that edits another file must add it here.
     */
    public StartUpTest() {
        super(APP_CONFIG, CDN_CONFIG, "geo.json");
    }

    @Test
    public void startUpLoadsBothConfigsSavesTheCountryAndOpensHome() throws Exception {
        HomeActivity home = startApp();

        // The CDN config can still be loading when Home opens, so the main looper is run until the
        // response is set.
        waitFor("the CDN config", () -> DataFetcher.cdnResponse != null);
        assertEquals("https://cdn-live.example/", DataFetcher.cdnResponse.getCdnConfig().getCdnLiveReferer());
        // "GB" is the country that the stub's geo.json holds, saved after the geo look-up answers.
        assertEquals("GB", home.getSharedPreferences("myapp", Context.MODE_PRIVATE).getString("country_code", null));
        SharedPreferences player = home.getSharedPreferences("lmlawi", Context.MODE_PRIVATE);
        assertEquals("com.example.externalplayer", player.getString("player_package", null));
        // Checking for the key first matters: with a default of true, a missing key would fail
        // only as a wrong value, not as a missing one.
        assertTrue(player.contains("isplayinPlayer"));
        assertFalse(player.getBoolean("isplayinPlayer", true));
    }

    @Test
    public void aConfigThatFailsToLoadShowsTheErrorToastAndOpensNothing() throws Exception {
        // With the file gone, the stub's file lookup answers 404 and the app config request fails.
        Files.delete(DATA.resolve(APP_CONFIG));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor("the error toast", () -> "error".equals(ShadowToast.getTextOfLatestToast()));
        // Five seconds on the clock let any delayed start run, so the null check below shows that
        // no activity opens at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aCdnConfigOfAnotherShapeIsLeftAsideAndHomeStaysOpen() throws Exception {
        // A JSON array where the app expects an object.
        Files.writeString(DATA.resolve(CDN_CONFIG), "[]");
        // Cleared first, so the check at the end shows this start set nothing and no earlier value
        // remains.
        DataFetcher.cdnResponse = null;
        // The log's length before the start, so only this start's requests are searched; each stub
        // line reads "METHOD host path".
        int logged = requests().size();
        HomeActivity home = startApp();
        waitFor("the CDN config's request", () -> {
            try {
                return requestsSince(logged).contains("GET config-host.example /config.json");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // A logged request does not mean its answer has been handled: the pause lets the answer
        // get posted, and idle runs it.
        Thread.sleep(500); // its answer on the main looper
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(DataFetcher.cdnResponse);
        assertFalse(home.isFinishing());
    }

    @Test
    public void aFailedGeoLookUpSavesUnknownAndStillGoesHome() throws Exception {
        // The stub's read of geo.json then throws, so route's catch answers 500.
        Files.delete(DATA.resolve("geo.json"));

        HomeActivity home = startApp();

        assertEquals("UNKNOWN", home.getSharedPreferences("myapp", Context.MODE_PRIVATE).getString("country_code", null));
    }

    @Test
    public void anUpdateAboveVersionOneOpensUpdateWhoseButtonOpensTheLink() throws Exception {
        Path config = DATA.resolve(APP_CONFIG);
        // The exact text must match app.json; if nothing is replaced, MainActivity opens Home
        // instead and the cast in next fails.
        Files.writeString(config, Files.readString(config).replace("\"ShowUpdate\": false, \"UpdateVersion\": 1", "\"ShowUpdate\": true, \"UpdateVersion\": 2"));

        UpdateActivity update = next(Robolectric.buildActivity(MainActivity.class).setup().get());
        update.findViewById(R.id.update).performClick();

        Intent open = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://app-config.example/update", open.getDataString());
    }

    @Test
    public void homeShowsTheEntriesThatTheConfigTurnsOn() {
        // Home is built without MainActivity here, so the config it reads must already be in
        // DataFetcher's static field.
        PlayerConfig config = new PlayerConfig();
        config.setShowChannels(true);
        config.setShowEvents(false);
        config.setShowScores(true);
        DataFetcher.mainCategoriesResponse = new MaincategoriesResponse();
        DataFetcher.mainCategoriesResponse.setPlayerConfig(config);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(View.VISIBLE, home.findViewById(R.id.LiveChannels).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.LiveEvents).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.Scores).getVisibility());
    }

    @Test
    public void homeEntriesOpenTheirScreensAndBackLeavesTheApp() throws Exception {
        HomeActivity home = startApp();

        home.findViewById(R.id.LiveChannels).performClick();
        assertTrue(next(home) instanceof MainChannelsHolder);
        // Back from Home finishes it instead of returning to an earlier screen.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theAdShowsOnTheClickCountThCallOnlyAndTheCounterStartsOver() throws Exception {
        HomeActivity home = startApp();
        // The stub's config lists the image ad first and the video ad second, so removing index 1
        // leaves only the image ad.
        DataFetcher.mainCategoriesResponse.getCustomInterAds().remove(1); // the image ad alone
        AtomicInteger closed = new AtomicInteger();

        // With the counter at 1, the first two calls show no dialog and run the callback at once;
        // the third shows the ad and sets the counter back to 1. That is why the fourth call runs
        // its callback at once again.
        AppConfig.ShowInterstitial(home, closed::incrementAndGet);
        AppConfig.ShowInterstitial(home, closed::incrementAndGet);
        assertEquals(2, closed.get());
        assertNull(ShadowDialog.getLatestDialog());

        AppConfig.ShowInterstitial(home, closed::incrementAndGet);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertEquals(1, AppConfig.clickCount);
        TextView remaining = ad.findViewById(R.id.RemainingTime);
        waitFor("the image ad", () -> "Ad can be skipped soon".contentEquals(remaining.getText()));
        assertEquals(View.GONE, ad.findViewById(R.id.CloseAd).getVisibility());
        // Moves the clock past the skip delay; the callback still waits for the close click, so
        // the count stays 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("Ad can be skipped now", remaining.getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.QRCodeCard).getVisibility());
        // The QR code is set as a generated bitmap rather than a resource drawable.
        assertTrue(((ImageView) ad.findViewById(R.id.QRCode)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, ad.findViewById(R.id.ButtonForMobileAndTablets).getVisibility());
        assertEquals(2, closed.get());

        ad.findViewById(R.id.CloseAd).performClick();
        assertEquals(3, closed.get());
        assertFalse(ad.isShowing());
        AppConfig.ShowInterstitial(home, closed::incrementAndGet);
        assertEquals(4, closed.get());
    }

    @Test
    public void theVideoAdShowsItsProgressAndTheCloseButtonAtItsEnd() throws Exception {
        HomeActivity home = startApp();
        DataFetcher.mainCategoriesResponse.getCustomInterAds().remove(0); // the video ad alone
        // A click count of 1 makes the very first call show the ad.
        DataFetcher.mainCategoriesResponse.getPlayerConfig().setClickCount(1);
        AtomicInteger closed = new AtomicInteger();

        AppConfig.ShowInterstitial(home, closed::incrementAndGet);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ButtonForMobileAndTablets).getVisibility());
        // The close button appears only when the video has played to its end, so the main looper
        // runs until then.
        waitFor("the video's end", () -> ad.findViewById(R.id.CloseAd).getVisibility() == View.VISIBLE);
        // Only the progress loop sets these, while the video plays.
        assertTrue(((LinearProgressIndicator) ad.findViewById(R.id.Timer)).getProgress() > 0);
        assertTrue(((TextView) ad.findViewById(R.id.RemainingTime)).getText().toString().startsWith("Ad can be skipped "));
        assertEquals(View.GONE, ad.findViewById(R.id.QRCodeCard).getVisibility());

        ad.findViewById(R.id.CloseAd).performClick();
        assertEquals(1, closed.get());
    }

    @Test
    public void aVideoAdThatFailsToLoadCanBeClosedAtOnce() throws Exception {
        HomeActivity home = startApp();
        DataFetcher.mainCategoriesResponse.getCustomInterAds().remove(0); // the video ad alone
        // The stub has no file at this path and answers 404, so the video fails to load.
        DataFetcher.mainCategoriesResponse.getCustomInterAds().get(0).setInterstitialVideoLink("https://streams.example/ads/gone.mp4");
        DataFetcher.mainCategoriesResponse.getPlayerConfig().setClickCount(1);
        AtomicInteger closed = new AtomicInteger();

        AppConfig.ShowInterstitial(home, closed::incrementAndGet);
        Dialog ad = ShadowDialog.getLatestDialog();
        waitFor("the close button", () -> ad.findViewById(R.id.CloseAd).getVisibility() == View.VISIBLE);
        // The loading spinner is hidden once the video fails, not left running behind the close
        // button.
        assertEquals(View.GONE, ad.findViewById(R.id.LoadingVideo).getVisibility());
        ad.findViewById(R.id.CloseAd).performClick();
        assertEquals(1, closed.get());
        assertFalse(ad.isShowing());
    }
}
