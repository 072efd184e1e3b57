/*
 * Robolectric tests for the live-events screens, run against the stub events file. The helpers
 * walk Home, Live Events, Auto and the first event, and this order decides which tap meets the
 * interstitial: the third call. eventChannels passes the event's Intent through a Parcel, so
 * EventChannelsActivity is built only from what survives serializing the AutoEventModel. Tests
 * rewrite the events file under DATA before the walk to set up categories, missing data or a page
 * without a stream. They check rows, toasts, started Intents and the requests that TestSupport
 * lists.
 */
package com.sydevo.newxupertvamehr;

import static com.sydevo.newxupertvamehr.TestSupport.DATA;
import static com.sydevo.newxupertvamehr.TestSupport.next;
import static com.sydevo.newxupertvamehr.TestSupport.requests;
import static com.sydevo.newxupertvamehr.TestSupport.startApp;
import static com.sydevo.newxupertvamehr.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.ui.HomeActivity;
import com.sydevo.newxupertvamehr.ui.StreamPlayerActivity;
import com.sydevo.newxupertvamehr.ui.event.EventChannelsActivity;
import com.sydevo.newxupertvamehr.ui.event.EventServerAuto;
import com.sydevo.newxupertvamehr.ui.event.MainEventsHolder;
import com.sydevo.newxupertvamehr.ui.event.manual.ManualEventSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/** Jobs 10, 12 and 13: the events menu, the auto events and an event's channels. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends StubTest {
    /**
     * Relative path of the events file. It is served by StubTest and rewritten by the tests that
     * change the events.
     */
    private static final String EVENTS = "cdn-api.example/events/all.json";
    private static final String PLAYER = "com.example.externalplayer";

    public EventsTest() {
        super(EVENTS);
    }

    /** Home → Live Events (the first interstitial call). */
    private static MainEventsHolder eventsMenu() throws Exception {
        HomeActivity home = startApp();
        // The menu is opened only once DataFetcher.cdnResponse is set, so the events screen does
        // not start before start-up has loaded it.
        waitFor("the CDN config", () -> DataFetcher.cdnResponse != null);
        home.findViewById(R.id.LiveEvents).performClick();
        return next(home);
    }

    /** … → Auto (the second call), until the loading card goes. */
    private static EventServerAuto autoEvents() throws Exception {
        MainEventsHolder menu = eventsMenu();
        menu.findViewById(R.id.ServerAuto).performClick();
        EventServerAuto events = next(menu);
        // The loading card going away marks the end of the events request, whether it filled the
        // list or not. The empty-response test relies on this.
        waitFor("the events", () -> events.findViewById(R.id.Loading).getVisibility() == View.GONE);
        return events;
    }

    private static View item(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // findViewHolderForAdapterPosition returns null until the row is laid out. The helper
        // waits for it, then reads the row by adapter position rather than by child index.
        waitFor("item " + position, () -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static void closeTheAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // The call order in these helpers makes this tap the one that shows the ad, so it must be
        // showing here.
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.CloseAd).performClick();
    }

    /** … → the first event (the third call: the ad), its Intent passed through a Parcel as between processes. */
    private static EventChannelsActivity eventChannels() throws Exception {
        EventServerAuto events = autoEvents();
        item(events, R.id.Events, 0).performClick();
        closeTheAd();
        Intent sent = shadowOf(events).getNextStartedActivity();
        // writeToParcel serializes the AutoEventModel extra and createFromParcel rebuilds it. A
        // field that can't be serialized would fail here, before the activity is built.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // setup runs the lifecycle through resume, so the activity's views are ready when it is
        // returned.
        return Robolectric.buildActivity(EventChannelsActivity.class, received).setup().get();
    }

    @Test
    public void theEventsMenuOpensAutoAndManualThroughTheAdAndCloseFinishesIt() throws Exception {
        MainEventsHolder menu = eventsMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ServerAuto).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ServerStandard).getVisibility());

        menu.findViewById(R.id.ServerAuto).performClick();
        assertTrue(next(menu) instanceof EventServerAuto);
        menu.findViewById(R.id.ServerStandard).performClick();
        // Nothing starts while the ad is shown; the manual screen opens only after the close
        // button is tapped.
        assertNull(shadowOf(menu).getNextStartedActivity());
        closeTheAd();
        assertTrue(next(menu) instanceof ManualEventSelectionActivity);

        menu.findViewById(R.id.Close).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theMenuHidesWhatTheConfigTurnsOffAndBackFinishesIt() throws Exception {
        HomeActivity home = startApp();
        DataFetcher.mainCategoriesResponse.getPlayerConfig().setShowAutoEvents(false);
        home.findViewById(R.id.LiveEvents).performClick();
        MainEventsHolder menu = next(home);
        assertEquals(View.GONE, menu.findViewById(R.id.ServerAuto).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ServerStandard).getVisibility());

        menu.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void autoEventsShowTheOpenEventsWithoutParamountAndOpenTheOnesWithSources() throws Exception {
        EventServerAuto events = autoEvents();

        assertTrue(requests().contains("GET cdn-api.example /events/all.json"));
        RecyclerView list = events.findViewById(R.id.Events);
        assertEquals(3, list.getAdapter().getItemCount()); // the finished one is dropped
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View live = item(events, R.id.Events, 0);
        assertEquals("Lions VS Tigers", text(live, R.id.EventName));
        assertEquals("Stub League", text(live, R.id.EventLeague));
        assertEquals("1 Sources", text(live, R.id.EventSources)); // Paramount+ left out
        assertEquals("live", text(live, R.id.EventTime));
        // A live event's time text is shown in the app's red colour.
        assertEquals(events.getColor(R.color.red), ((TextView) live.findViewById(R.id.EventTime)).getCurrentTextColor());
        waitFor("the team images", () -> ((ImageView) live.findViewById(R.id.homeTeam)).getDrawable() != null
                && ((ImageView) live.findViewById(R.id.awayTeam)).getDrawable() != null);
        // An upcoming event shows its time text where a live one shows live.
        View upcoming = item(events, R.id.Events, 1);
        assertEquals("Eagles VS Sharks", text(upcoming, R.id.EventName));
        assertEquals("2026-12-18 18:30", text(upcoming, R.id.EventTime));
        View noSources = item(events, R.id.Events, 2);
        assertEquals("Sharks VS Lions", text(noSources, R.id.EventName)); // NBA after Soccer
        assertEquals("0 Sources", text(noSources, R.id.EventSources));

        // An event with no sources toasts its message and starts nothing.
        noSources.performClick();
        assertEquals("no source available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(events).getNextStartedActivity());
        // This tap is the third call, so the ad must be closed before EventChannelsActivity opens.
        live.performClick();
        closeTheAd();
        assertTrue(next(events) instanceof EventChannelsActivity);
    }

    @Test
    public void theCategoriesShowInTheirFixedOrderAndOthersAreNotRead() throws Exception {
        // Each category holds one upcoming event with no channels, so only the category decides
        // where its row lands.
        String event = "[{\"homeTeam\": \"%s\", \"awayTeam\": \"B\", \"status\": \"upcoming\", \"channels\": []}]";
        // The categories are written out of order, and Cricket is among them. This shows the
        // screen reads its own fixed list in its own order.
        Files.writeString(DATA.resolve(EVENTS), "{\"cdn-live-tv\": {\"NHL\": " + String.format(event, "Nhl")
                + ", \"Cricket\": " + String.format(event, "Cricket") + ", \"NBA\": " + String.format(event, "Nba")
                + ", \"NFL\": " + String.format(event, "Nfl") + ", \"Soccer\": " + String.format(event, "Soccer") + "}}");

        EventServerAuto events = autoEvents();

        String[] order = {"Soccer", "Nfl", "Nba", "Nhl"};
        for (int i = 0; i < order.length; i++)
            assertEquals(order[i] + " VS B", text(item(events, R.id.Events, i), R.id.EventName));
        // Four rows, so Cricket is not read.
        assertEquals(4, ((RecyclerView) events.findViewById(R.id.Events)).getAdapter().getItemCount());
    }

    @Test
    public void aResponseWithoutTheEventsObjectLeavesAnEmptyListAndNoLoadingCard() throws Exception {
        // Without the cdn-live-tv object the screen must still hide the loading card, which
        // autoEvents waits for, and show no rows.
        Files.writeString(DATA.resolve(EVENTS), "{\"other\": {}}");

        EventServerAuto events = autoEvents();

        assertEquals(0, ((RecyclerView) events.findViewById(R.id.Events)).getAdapter().getItemCount());
    }

    @Test
    public void anEventsChannelsShowAndATapPlaysTheStreamWithTheCdnReferer() throws Exception {
        EventChannelsActivity channels = eventChannels();

        assertEquals("Lions VS Tigers", ((TextView) channels.findViewById(R.id.EventName)).getText().toString());
        // The first event has one channel row.
        assertEquals(1, ((RecyclerView) channels.findViewById(R.id.Channels)).getAdapter().getItemCount());
        View channel = item(channels, R.id.Channels, 0);
        assertEquals("US Sports", text(channel, R.id.ChannelName));
        assertEquals("75", text(channel, R.id.ChannelViews));
        // The row shows the channel's country code.
        assertEquals("us", text(channel, R.id.Country));
        waitFor("the channel image", () -> ((ImageView) channel.findViewById(R.id.ChannelImage)).getDrawable() != null);

        channel.performClick();
        waitFor("the player", () -> shadowOf(channels).peekNextStartedActivity() != null);
        Intent play = shadowOf(channels).peekNextStartedActivity();
        assertEquals(StreamPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("US Sports", play.getStringExtra("extra_stream_title"));
        assertEquals("https://streams.example/live/us-sports.m3u8", play.getStringExtra("extra_stream_url"));
        assertEquals("https://cdn-live.example/", play.getBundleExtra("extra_http_headers").getString("Referer"));
        // next starts the player activity, which then makes the stream request. That request must
        // carry the Referer passed in the extras.
        next(channels);
        waitFor("the stream request with the Referer", () -> {
            try {
                return requests().contains("GET streams.example /live/us-sports.m3u8 Referer: https://cdn-live.example/");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void inTheExternalPlayerATapAsksToInstallItOrHandsTheStreamOver() throws Exception {
        EventChannelsActivity channels = eventChannels();
        // Set after the activity is built, so the preference is read at tap time.
        channels.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putBoolean("isplayinPlayer", true).commit();
        View channel = item(channels, R.id.Channels, 0);

        channel.performClick();
        Dialog install = ShadowDialog.getLatestDialog();
        // With PLAYER not installed, the tap shows the install dialog, and Install opens the store
        // link for PLAYER.
        install.findViewById(R.id.Install).performClick();
        assertEquals("amzn://apps/android?p=" + PLAYER, shadowOf(channels).getNextStartedActivity().getDataString());

        TestSupport.installPlayer(PLAYER);
        channel.performClick();
        waitFor("the player", () -> shadowOf(channels).peekNextStartedActivity() != null);
        Intent play = shadowOf(channels).getNextStartedActivity();
        // Here the external player is addressed through the Intent's component package.
        assertEquals(PLAYER, play.getComponent().getPackageName());
        assertEquals("US Sports", play.getStringExtra("extra_stream_title"));
        assertEquals("https://streams.example/live/us-sports.m3u8", play.getStringExtra("extra_stream_url"));
        Bundle headers = play.getBundleExtra("extra_http_headers");
        assertEquals("https://cdn-live.example/", headers.getString("Referer"));
        assertEquals(channels.getPackageName(), play.getStringExtra("referrer_app_package"));

        // player_package now names a package that isn't installed, although PLAYER is.
        channels.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putString("player_package", "com.example.otherplayer").commit();
        channel.performClick(); // the stored player is the one checked
        // A new dialog with an Install button shows the install was asked again.
        assertNotSame(install, ShadowDialog.getLatestDialog());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Install));
    }

    @Test
    public void boundEventAndChannelRowsLeaveTheCertificateAndHostChecksOn() throws Exception {
        // Binding a channel row first makes the app load its event and image data before the
        // checks below run.
        item(eventChannels(), R.id.Channels, 0);
        String address = InetAddress.getByName("cdn-api.example").getHostAddress(); // a name the certificate lacks
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + address + "/events/all.json").openConnection();
        // Opening the file by address must fail, because the certificate doesn't name that
        // address. The default host check therefore still applies after the app has run.
        assertThrows(IOException.class, connection::getResponseCode);
        SSLSocket socket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket(address, 443);
        SSLParameters parameters = socket.getSSLParameters();
        // Endpoint identification is set on the raw socket so that the handshake itself checks the
        // host name, and it must throw SSLException.
        parameters.setEndpointIdentificationAlgorithm("HTTPS");
        socket.setSSLParameters(parameters);
        assertThrows(SSLException.class, socket::startHandshake);
        socket.close();
    }

    @Test
    public void aChannelPageWithoutAStreamShowsTheError() throws Exception {
        // The channel now points at a page path with no packed script, so extraction fails with
        // the script error instead of starting a player.
        Files.writeString(DATA.resolve(EVENTS), Files.readString(DATA.resolve(EVENTS)).replace("player/us-sports", "player/gone"));
        EventChannelsActivity channels = eventChannels();

        item(channels, R.id.Channels, 0).performClick();

        waitFor("the error toast", () -> "Error: Script not found in HTML".equals(ShadowToast.getTextOfLatestToast()));
        // The failure starts no activity.
        assertNull(shadowOf(channels).getNextStartedActivity());
    }
}
