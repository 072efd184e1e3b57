/*
 * Drives the manual channel and event screens from Home and checks what a tap on a server row
 * starts: the in-app StreamPlayerActivity, an external player, an ad, or an install dialog.
 * manualChannels reaches the loaded channel grid, servers opens one channel's server list, and
 * tap, started and posts observe what each tap leads to. Tests that rewrite the served channels or
 * events JSON do so before navigating, because the lists are fetched as the screens open.
 * Play-in-player is switched on through a shared preference, and custom ads are switched off
 * through a flag on DataFetcher's already loaded config.
 */
package com.sydevo.newxupertvamehr;

import static com.sydevo.newxupertvamehr.TestSupport.DATA;
import static com.sydevo.newxupertvamehr.TestSupport.next;
import static com.sydevo.newxupertvamehr.TestSupport.startApp;
import static com.sydevo.newxupertvamehr.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.ui.HomeActivity;
import com.sydevo.newxupertvamehr.ui.StreamPlayerActivity;
import com.sydevo.newxupertvamehr.ui.channels.manual.AESCBCDecryptor;
import com.sydevo.newxupertvamehr.ui.channels.manual.ManualChannelSelectionActivity;
import com.sydevo.newxupertvamehr.ui.event.manual.ManualEventSelectionActivity;
import com.sydevo.newxupertvamehr.ui.event.manual.ManualServerSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Jobs 9, 14 and 11: manual channels, manual events and their servers with the three ways to play. */
@RunWith(RobolectricTestRunner.class)
public class ManualTest extends StubTest {
    /**
     * Served data paths, host then path, under TestSupport.DATA; the tests below overwrite or
     * delete these files, and both are handed to the StubTest constructor.
     */
    private static final String CHANNELS = "manual-lists.example/channels.json";
    private static final String EVENTS = "manual-lists.example/events.json";
    /**
     * Package that the external-player tests install, expect as the started component's package,
     * and find in the install dialog's store link.
     */
    private static final String PLAYER = "com.example.externalplayer";

    public ManualTest() {
        super(CHANNELS, EVENTS);
    }

    /** Home → Live Channels → Standard: the manual channels' grid, after its list has loaded. */
    static ManualChannelSelectionActivity manualChannels() throws Exception {
        // Each next call returns the activity started by the one passed in, so every click must
        // come before its next.
        HomeActivity home = startApp();
        home.findViewById(R.id.LiveChannels).performClick();
        Activity holder = next(home);
        holder.findViewById(R.id.ServerStandard).performClick();
        ManualChannelSelectionActivity channels = next(holder);
        RecyclerView grid = channels.findViewById(R.id.Channels);
        // The grid must reach exactly three rows, the channels the tests index from 0 to 2;
        // waitFor fails if the count never gets there.
        waitFor("the channels", () -> grid.getChildCount() == 3);
        return channels;
    }

    /** The servers of the index-th manual channel, tapped in the grid. */
    private static ManualServerSelection servers(int index) throws Exception {
        ManualChannelSelectionActivity channels = manualChannels();
        RecyclerView grid = channels.findViewById(R.id.Channels);
        grid.getChildAt(index).performClick();
        ManualServerSelection servers = next(channels);
        RecyclerView list = servers.findViewById(R.id.Channels);
        waitFor("the servers", () -> list.getChildCount() > 0);
        return servers;
    }

    private static void playInPlayer(Activity activity) {
        // The app reads this flag when a row is tapped, not when the screen opens, so it can be
        // set after servers(...) returns; commit writes synchronously, so the very next tap
        // already sees it.
        activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putBoolean("isplayinPlayer", true).commit();
    }

    private static void tap(Activity servers, int index) {
        ((RecyclerView) servers.findViewById(R.id.Channels)).getChildAt(index).performClick();
    }

    /**
     * The start can follow a background load, so the peek is polled first; getNextStartedActivity
     * then consumes the intent, and a later call sees only later starts.
     */
    private static Intent started(Activity activity, String what) {
        waitFor(what, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static long posts() throws Exception {
        // Counts every logged POST to the Timstreamer stream API over the whole log, so callers
        // compare the totals from before and after a tap.
        return TestSupport.requests().stream().filter(l -> l.startsWith("POST timstreamer.example /api/stream")).count();
    }

    private static String text(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void manualChannelsShowTheGridAndATapOpensTheChannelsServers() throws Exception {
        ManualChannelSelectionActivity channels = manualChannels();
        RecyclerView grid = channels.findViewById(R.id.Channels);

        // The cast fails unless the grid uses a GridLayoutManager; the layout must have four
        // columns.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Manual One", text(grid, 0, R.id.ChannelName));
        assertEquals("Manual Three", text(grid, 2, R.id.ChannelName));
        // The third channel has no image and shows ic_tv at once, while the first two load later:
        // the PNG as a BitmapDrawable and the SVG as a PictureDrawable.
        ImageView none = grid.getChildAt(2).findViewById(R.id.ChannelImage);
        assertEquals(R.drawable.ic_tv, shadowOf(none.getDrawable()).getCreatedFromResId());
        ImageView png = grid.getChildAt(0).findViewById(R.id.ChannelImage);
        ImageView svg = grid.getChildAt(1).findViewById(R.id.ChannelImage);
        waitFor("the images", () -> png.getDrawable() instanceof BitmapDrawable && svg.getDrawable() instanceof PictureDrawable);

        grid.getChildAt(0).performClick();
        // The tapped row's index is stored under "post" before the server screen opens: 0 here,
        // and 1 for the second event in the next test.
        assertEquals(0, channels.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getInt("post", -1));
        Intent open = shadowOf(channels).peekNextStartedActivity();
        assertEquals("channel", open.getStringExtra("type"));
        ManualServerSelection servers = next(channels);
        RecyclerView list = servers.findViewById(R.id.Channels);
        waitFor("the servers", () -> list.getChildCount() == 3);
        assertEquals("1", text(list, 0, R.id.ServerTitle));
        assertEquals("3", text(list, 2, R.id.ServerTitle));
    }

    @Test
    public void manualEventsShowTheMatchesAndATapGoesThroughTheAdToTheirServers() throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.LiveEvents).performClick();
        Activity holder = next(home);
        holder.findViewById(R.id.ServerStandard).performClick();
        ManualEventSelectionActivity events = next(holder);
        RecyclerView list = events.findViewById(R.id.Events);
        waitFor("the events", () -> list.getChildCount() == 2);
        assertEquals("Lions vs Tigers", text(list, 0, R.id.name));
        assertEquals("20:30", text(list, 1, R.id.status));
        ImageView logo = list.getChildAt(0).findViewById(R.id.image2);
        waitFor("the logos", () -> logo.getDrawable() != null);

        list.getChildAt(1).performClick(); // the third interstitial call shows the ad
        // While the ad dialog is up nothing is started; the server screen opens only once CloseAd
        // is clicked.
        assertNull(shadowOf(events).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.CloseAd).performClick();

        assertEquals(1, events.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getInt("post", -1));
        assertEquals("event", shadowOf(events).peekNextStartedActivity().getStringExtra("type"));
        ManualServerSelection servers = next(events);
        RecyclerView streams = servers.findViewById(R.id.Channels);
        waitFor("the servers", () -> streams.getChildCount() == 1);
        assertEquals("1", text(streams, 0, R.id.ServerTitle));
        tap(servers, 0);
        Intent play = started(servers, "the stream");
        assertEquals("Eagles VS Sharks", play.getStringExtra("extra_stream_title"));
        assertEquals("https://streams.example/live/manual-direct.m3u8", play.getStringExtra("extra_stream_url"));
    }

    @Test
    public void listsThatFailToLoadToast() throws Exception {
        // A deleted channels file and an events file whose Events array is empty both end in the
        // same failure toast, so an empty list counts as a failure.
        Files.delete(DATA.resolve(CHANNELS));
        Files.writeString(DATA.resolve(EVENTS), "{\"Events\": []}");

        Robolectric.buildActivity(ManualChannelSelectionActivity.class).setup();
        waitFor("the channels' toast", () -> "failed to fetch data , please try again later".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the second wait cannot match the toast left by the channels screen.
        ShadowToast.reset();
        Robolectric.buildActivity(ManualEventSelectionActivity.class).setup();
        waitFor("the events' toast", () -> "failed to fetch data , please try again later".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutPlayInPlayerDirectAndCdnStreamsPlayInTheAppWithTheirHeaders() throws Exception {
        ManualServerSelection servers = servers(0);

        // Row 0 is a direct link; its header names and values come from two arrays in the JSON,
        // here User-Agent and Referer, and travel as a Bundle under extra_http_headers.
        tap(servers, 0);
        Intent direct = started(servers, "the direct stream");
        assertEquals(StreamPlayerActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals("Manual One", direct.getStringExtra("extra_stream_title"));
        assertEquals("https://streams.example/live/manual-direct.m3u8", direct.getStringExtra("extra_stream_url"));
        Bundle headers = direct.getBundleExtra("extra_http_headers");
        assertEquals("StubPlayer/1.0", headers.getString("User-Agent"));
        assertEquals("https://manual-lists.example/", headers.getString("Referer"));

        // Row 1 goes through the CDN decoder: the played URL is not the listed player path, and
        // the Referer is the CDN host's.
        tap(servers, 1);
        Intent cdn = started(servers, "the CDN stream");
        assertEquals(StreamPlayerActivity.class.getName(), cdn.getComponent().getClassName());
        assertEquals("https://streams.example/live/us-news.m3u8", cdn.getStringExtra("extra_stream_url"));
        assertEquals("https://cdn-live.example/", cdn.getBundleExtra("extra_http_headers").getString("Referer"));
    }

    @Test
    public void inThePlayerTimstreamerCdnAndDirectStreamsGoToTheExternalPlayer() throws Exception {
        TestSupport.installPlayer(PLAYER);
        ManualServerSelection servers = servers(0);
        playInPlayer(servers);
        DataFetcher.mainCategoriesResponse.getPlayerConfig().setShowCustomAds(false);

        // Row 2 uses the Timstreamer decoder, which must add exactly one POST to /api/stream; this
        // count is the baseline.
        long posts = posts();
        tap(servers, 2);
        Intent tim = started(servers, "the Timstreamer stream");
        // The dialog shown while the stream is being resolved is already dismissed when the player
        // starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(PLAYER, tim.getComponent().getPackageName());
        assertEquals("Manual One", tim.getStringExtra("extra_stream_title"));
        assertEquals("https://streams.example/live/tim-sport.m3u8", tim.getStringExtra("extra_stream_url"));
        assertEquals("https://timstreamer.example/", tim.getBundleExtra("extra_http_headers").getString("Referer"));
        assertEquals(servers.getPackageName(), tim.getStringExtra("referrer_app_package"));
        assertEquals(posts + 1, posts());

        tap(servers, 1);
        assertEquals("https://streams.example/live/us-news.m3u8", started(servers, "the CDN stream").getStringExtra("extra_stream_url"));
        tap(servers, 0);
        Intent direct = started(servers, "the direct stream");
        assertEquals(PLAYER, direct.getComponent().getPackageName());
        assertEquals("https://streams.example/live/manual-direct.m3u8", direct.getStringExtra("extra_stream_url"));
    }

    @Test
    public void inThePlayerAStreamShowsTheAdFirstButAMissingPlayerOnlyTheInstallDialog() throws Exception {
        ManualServerSelection servers = servers(0);
        playInPlayer(servers);

        tap(servers, 0); // the third interstitial call would show the ad
        // With play-in-player on and the player missing, the install dialog shows instead of the
        // ad, and clickCount has still reached 3 on this tap.
        Dialog install = ShadowDialog.getLatestDialog();
        assertNotNull(install.findViewById(R.id.Install));
        assertEquals(3, AppConfig.clickCount);
        assertNull(shadowOf(servers).peekNextStartedActivity());
        install.findViewById(R.id.Install).performClick();
        // Install opens a store link built from the expected player package and closes the dialog.
        assertEquals("amzn://apps/android?p=" + PLAYER, shadowOf(servers).getNextStartedActivity().getDataString());
        assertFalse(install.isShowing());

        // With the player installed, the same tap shows the ad first, and the player starts only
        // after CloseAd.
        TestSupport.installPlayer(PLAYER);
        tap(servers, 0);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.CloseAd));
        assertNull(shadowOf(servers).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.CloseAd).performClick();
        assertEquals(PLAYER, started(servers, "the player").getComponent().getPackageName());

        // A different package stored under player_package is not installed, so the install dialog
        // returns even though PLAYER is installed.
        servers.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putString("player_package", "com.example.otherplayer").commit();
        tap(servers, 0); // the stored player is the one checked
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Install));
        assertNull(shadowOf(servers).peekNextStartedActivity());
    }

    @Test
    public void headersPairByIndexAndAMissingValueIsEmpty() throws Exception {
        Path data = DATA.resolve(CHANNELS);
        // The Referer value is removed and its name kept, leaving two names and one value; names
        // pair with values by index, and the unmatched name gets "".
        Files.writeString(data, Files.readString(data).replace("[\"StubPlayer/1.0\", \"https://manual-lists.example/\"]", "[\"StubPlayer/1.0\"]"));
        ManualServerSelection servers = servers(0);

        tap(servers, 0);
        Bundle headers = started(servers, "the stream").getBundleExtra("extra_http_headers");
        assertEquals("StubPlayer/1.0", headers.getString("User-Agent"));
        assertEquals("", headers.getString("Referer"));
    }

    @Test
    public void timstreamerTakesPrecedenceOverTheCdnDecoderAndAnUnknownIdToasts() throws Exception {
        TestSupport.installPlayer(PLAYER);
        Path data = DATA.resolve(CHANNELS);
        // The first replace turns the CDN row into a Timstreamer path with UseTimStreamerDecoder
        // true; the second points the Timstreamer row at an unknown id.
        Files.writeString(data, Files.readString(data)
                .replace("player/us-news\", \"NewappHeaders\": [\"Referer\"], \"NewappHeadersValues\": [\"https://cdn-live.example/\"], \"UseTimStreamerDecoder\": false",
                        "player/sport1\", \"NewappHeaders\": [\"Referer\"], \"NewappHeadersValues\": [\"https://cdn-live.example/\"], \"UseTimStreamerDecoder\": true")
                .replace("watch/sport1\", \"NewappHeaders\": [\"Referer\"]", "watch/nosuch\", \"NewappHeaders\": [\"Referer\"]"));
        ManualServerSelection servers = servers(0);
        playInPlayer(servers);
        DataFetcher.mainCategoriesResponse.getPlayerConfig().setShowCustomAds(false);

        // Row 1 now has both a CDN Referer and the Timstreamer flag; the flag wins, and the CDN
        // player page is never requested.
        tap(servers, 1);
        assertEquals("https://streams.example/live/tim-sport.m3u8", started(servers, "the stream").getStringExtra("extra_stream_url"));
        assertFalse(TestSupport.requests().toString().contains("cdn-live.example /player/sport1"));

        // For the unknown id a progress dialog shows, then the failure toast appears, the dialog
        // closes and nothing is started.
        tap(servers, 2);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor("the toast", () -> "Failed to get stream".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertNull(shadowOf(servers).peekNextStartedActivity());
    }

    @Test
    public void theDecryptorRejectsAShortPayloadAndAWrongKey() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key string's bytes are zero-padded to 16, the AES-128 key length; the round trip
        // passes only if decryptBlob builds its key the same way.
        byte[] key = java.util.Arrays.copyOf("StubSecretKey".getBytes(), 16);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        byte[] ct = cipher.doFinal("https://streams.example/live/tim-sport.m3u8".getBytes());
        // The payload is 16 zero bytes followed by the ciphertext; decryption matches the zero IV
        // used to encrypt, so decryptBlob takes its IV from the first 16 bytes.
        byte[] all = new byte[16 + ct.length];
        System.arraycopy(ct, 0, all, 16, ct.length);
        String payload = Base64.getEncoder().encodeToString(all);

        // Whitespace around the Base64 text is ignored; a different key throws, and 31 bytes,
        // fewer than an IV plus one 16-byte block (32), throw IllegalArgumentException.
        assertEquals("https://streams.example/live/tim-sport.m3u8", AESCBCDecryptor.decryptBlob(" " + payload + "\n", "StubSecretKey"));
        assertThrows(Exception.class, () -> AESCBCDecryptor.decryptBlob(payload, "WrongSecretKey"));
        assertThrows(IllegalArgumentException.class, () -> AESCBCDecryptor.decryptBlob(Base64.getEncoder().encodeToString(new byte[31]), "StubSecretKey"));
    }
}
