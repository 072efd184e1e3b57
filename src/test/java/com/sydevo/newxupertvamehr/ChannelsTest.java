/*
 * Robolectric tests that drive the app from HomeActivity through the live-channels screens,
 * against stub data files. StubTest is given the geo file and three files under the channels path.
 * TestSupport starts the app, returns the next started activity, waits for conditions and lists
 * the requests the app sent. The helpers walk Home, Live Channels, Auto and a country in the order
 * the screens need. Tests edit or delete files under DATA before startApp to set up failures, and
 * change the loaded config or SharedPreferences afterwards to steer the screens.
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
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.model.data.PlayerConfig;
import com.sydevo.newxupertvamehr.ui.HomeActivity;
import com.sydevo.newxupertvamehr.ui.StreamPlayerActivity;
import com.sydevo.newxupertvamehr.ui.channels.ChannelListInCountryActivity;
import com.sydevo.newxupertvamehr.ui.channels.ChannelServerAuto;
import com.sydevo.newxupertvamehr.ui.channels.MainChannelsHolder;
import com.sydevo.newxupertvamehr.ui.channels.manual.ManualChannelSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** Jobs 5 to 8, 16 and 17: the channels menu, countries, a country's channels, playing, images, the external player. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest extends StubTest {
    /**
     * Package of the external player. Tests either install it with TestSupport.installPlayer or
     * leave it out to reach the install dialog, and both install links end in it.
     */
    private static final String PLAYER = "com.example.externalplayer";

    public ChannelsTest() {
        // These are the files this class serves. The countries file points at the gb and us files,
        // and geo.json decides which country start-up saves to be listed first.
        super("geo.json", "cdn-api.example/channels/gb.json", "cdn-api.example/channels/us.json", "cdn-api.example/channels/countries.json");
    }

    /** From the start: Home, Live Channels, Auto; ads off after start-up, as three calls show one. */
    private static ChannelServerAuto countries(HomeActivity home) throws Exception {
        // The flag lives on the response loaded during startApp, so it can only be changed after
        // that returns and before the taps below.
        DataFetcher.mainCategoriesResponse.getPlayerConfig().setShowCustomAds(false);
        home.findViewById(R.id.LiveChannels).performClick();
        // next returns the activity the tap started, so the holder is a live screen whose buttons
        // can be clicked.
        MainChannelsHolder holder = next(home);
        holder.findViewById(R.id.ServerAuto).performClick();
        return next(holder);
    }

    /** The country's card at row (GB first, as start-up saved GB), then its channels. */
    private static ChannelListInCountryActivity channels(HomeActivity home, int row) throws Exception {
        ChannelServerAuto countries = countries(home);
        // rows waits until the list has children, because the countries arrive from a request. In
        // these data row 0 is GB and row 1 is US.
        rows(countries, R.id.Country).getChildAt(row).performClick();
        return next(countries);
    }

    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The adapter fills after the data arrives, so reading a child before this wait would find
        // an empty list.
        waitFor("the rows", () -> list.getChildCount() > 0);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads laid-out children by index, not adapter positions.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static ImageView image(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    private static void closeAd() {
        // The latest dialog is taken before the wait, so the button checked belongs to the ad that
        // the last call showed. The button may not be visible at once, hence the wait.
        Dialog ad = ShadowDialog.getLatestDialog();
        waitFor("the ad's close button", () -> ad.findViewById(R.id.CloseAd).getVisibility() == View.VISIBLE);
        ad.findViewById(R.id.CloseAd).performClick();
    }

    @Test
    public void theChannelsMenuOpensAutoAndStandardThroughTheAdAndCloseAndBackFinishIt() throws Exception {
        HomeActivity home = startApp();
        DataFetcher.mainCategoriesResponse.getCustomInterAds().remove(1); // the image ad alone
        home.findViewById(R.id.LiveChannels).performClick();
        MainChannelsHolder holder = next(home);
        assertEquals(View.VISIBLE, holder.findViewById(R.id.ServerAuto).getVisibility());
        assertEquals(View.VISIBLE, holder.findViewById(R.id.ServerStandard).getVisibility());

        holder.findViewById(R.id.ServerAuto).performClick();
        assertTrue(next(holder) instanceof ChannelServerAuto);
        holder.findViewById(R.id.ServerStandard).performClick(); // the third call: the ad
        // No activity has started while the ad is up; the standard screen starts only after
        // closeAd.
        assertNull(shadowOf(holder).peekNextStartedActivity());
        closeAd();
        assertEquals(ManualChannelSelectionActivity.class.getName(),
                shadowOf(holder).getNextStartedActivity().getComponent().getClassName());

        // Close and the back button are each checked on a holder of their own, because the first
        // holder is already finishing after Close.
        holder.findViewById(R.id.Close).performClick();
        assertTrue(holder.isFinishing());
        home.findViewById(R.id.LiveChannels).performClick();
        MainChannelsHolder again = next(home);
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theChannelsMenuHidesWhatTheConfigTurnsOff() throws Exception {
        HomeActivity home = startApp();
        PlayerConfig config = DataFetcher.mainCategoriesResponse.getPlayerConfig();
        // Only the auto flag is turned off, so the test shows that the standard button does not
        // depend on it.
        config.setShowAutoChannels(false);
        home.findViewById(R.id.LiveChannels).performClick();
        MainChannelsHolder holder = next(home);

        assertEquals(View.GONE, holder.findViewById(R.id.ServerAuto).getVisibility());
        assertEquals(View.VISIBLE, holder.findViewById(R.id.ServerStandard).getVisibility());
    }

    @Test
    public void countriesComeFromTheCdnConfigWithTheSavedOneFirstAndATapOpensItsChannels() throws Exception {
        // Counting requests first lets requestsSince check only what the countries screen fetched,
        // not the start-up traffic.
        int logged = requests().size();
        ChannelServerAuto countries = countries(startApp());
        RecyclerView list = rows(countries, R.id.Country);

        assertTrue(requestsSince(logged).contains("GET cdn-api.example /channels/countries.json"));
        // GB leads because start-up saved GB from geo.json; the next test shows US first when
        // nothing is saved.
        assertEquals("gb Channels", text(list, 0, R.id.CountryName));
        assertEquals("us Channels", text(list, 1, R.id.CountryName));
        // The flag loads after the row is bound, so the test waits for the BitmapDrawable before
        // tapping.
        waitFor("the flags", () -> image(list, 1, R.id.CountryFlag).getDrawable() instanceof BitmapDrawable);
        list.getChildAt(1).performClick();
        Intent open = shadowOf(countries).getNextStartedActivity();
        assertEquals(ChannelListInCountryActivity.class.getName(), open.getComponent().getClassName());
        // The extras carry the row's label and the URL of the country's channels file, which
        // ChannelListInCountryActivity loads.
        assertEquals("us Channels", open.getStringExtra("country_name"));
        assertEquals("https://cdn-api.example/channels/us.json", open.getStringExtra("json_link"));
    }

    @Test
    public void anUnknownCountryKeepsTheOrderAsItCameAndGeoPrefsComeFirst() throws Exception {
        // Without geo.json no country is saved, so the list keeps the file's order and US comes
        // first.
        Files.delete(DATA.resolve("geo.json"));
        HomeActivity home = startApp();
        assertEquals("us Channels", text(rows(countries(home), R.id.Country), 0, R.id.CountryName));

        // A code written to geo_prefs after start-up takes effect on the next visit, so the saved
        // code is read each time the screen opens.
        home.getSharedPreferences("geo_prefs", Context.MODE_PRIVATE).edit().putString("country_code", "GB").commit();
        assertEquals("gb Channels", text(rows(countries(home), R.id.Country), 0, R.id.CountryName));
    }

    @Test
    public void aCountryShowsItsOnlineChannelsInFourColumns() throws Exception {
        ChannelListInCountryActivity channels = channels(startApp(), 0);
        RecyclerView grid = rows(channels, R.id.Channels);

        assertEquals("gb Channels", ((TextView) channels.findViewById(R.id.EventName)).getText().toString());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount()); // GB Archive is offline
        assertEquals("GB One", text(grid, 0, R.id.ChannelName));
        // Viewer counts show as plain numbers, 310 for GB One and 7 for GB Extra, taken from the
        // gb file.
        assertEquals("310", text(grid, 0, R.id.ChannelViews));
        assertEquals("GB Extra", text(grid, 2, R.id.ChannelName));
        assertEquals("7", text(grid, 2, R.id.ChannelViews));
    }

    @Test
    public void aChannelWithoutStreamDataLeavesTheOthersShown() throws Exception {
        Path us = DATA.resolve("cdn-api.example/channels/us.json");
        // The lazy (?s) pattern matches the stream array that starts with the us-news entry and
        // replaces it with an empty array. US News is left with no stream data while the other
        // channels keep theirs.
        Files.writeString(us, Files.readString(us).replaceFirst("(?s)\\[\\{\"url\": \"https://cdn-live.example/player/us-news\".*?}]", "[]"));
        RecyclerView grid = rows(channels(startApp(), 1), R.id.Channels);

        assertEquals(1, grid.getAdapter().getItemCount()); // US News has nothing to play, US Movies is offline
        assertEquals("US Sports", text(grid, 0, R.id.ChannelName));
    }

    @Test
    public void countriesThatFailToParseOrLoadHideTheLoadingWithAMessage() throws Exception {
        Path countries = DATA.resolve("cdn-api.example/channels/countries.json");
        // A lone brace makes the countries file fail to parse. The later delete makes the request
        // itself fail. Each path must hide the loading view and show its own toast.
        Files.writeString(countries, "{");
        HomeActivity home = startApp();
        ChannelServerAuto unreadable = countries(home);
        waitFor("the message", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("failed to fetch data , please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unreadable.findViewById(R.id.Loading).getVisibility());

        Files.delete(countries);
        ChannelServerAuto missing = countries(home);
        // The count reaching 2 shows that the second failure adds a toast of its own.
        waitFor("the message", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(View.GONE, missing.findViewById(R.id.Loading).getVisibility());
    }

    @Test
    public void imagesLoadAsPngAndSvgAndAnEmptyUrlClearsTheView() throws Exception {
        Path gb = DATA.resolve("cdn-api.example/channels/gb.json");
        // Emptying the green.png URL gives the third channel an empty image link, which the view
        // must show as no drawable.
        Files.writeString(gb, Files.readString(gb).replace("https://img.example/logos/green.png", ""));
        RecyclerView grid = rows(channels(startApp(), 0), R.id.Channels);

        waitFor("the PNG", () -> image(grid, 0, R.id.ChannelImage).getDrawable() instanceof BitmapDrawable);
        // The SVG row shows a TransitionDrawable whose second layer is the PictureDrawable
        // produced by SvgModule's transcoder.
        waitFor("the SVG", () -> image(grid, 1, R.id.ChannelImage).getDrawable() instanceof TransitionDrawable);
        TransitionDrawable svg = (TransitionDrawable) image(grid, 1, R.id.ChannelImage).getDrawable();
        assertTrue(svg.getDrawable(1) instanceof PictureDrawable);
        assertNull(image(grid, 2, R.id.ChannelImage).getDrawable());
        // Rebinding row 0's holder with position 2 checks that an empty URL also clears an image
        // already shown, not only a fresh view.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(grid.getChildAt(0)), 2);
        assertNull(image(grid, 0, R.id.ChannelImage).getDrawable());
    }

    @Test
    public void aTapExtractsTheStreamAndOpensTheBuiltInPlayerWithTheChannelsHeaders() throws Exception {
        ChannelListInCountryActivity channels = channels(startApp(), 1);
        // Counted after the list is shown, so requestsSince holds only the request that the tap
        // makes.
        int logged = requests().size();
        rows(channels, R.id.Channels).getChildAt(0).performClick(); // US News

        // The loading dialog is up at once, before the page request returns, and is dismissed
        // before the player starts.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor("the player", () -> shadowOf(channels).peekNextStartedActivity() != null);
        assertFalse(loading.isShowing());
        // The page is fetched with one fixed Referer, while the player receives a different
        // Referer in its headers below.
        assertTrue(requestsSince(logged).contains("GET cdn-live.example /player/us-news Referer: https://cdn-live.tv/"));
        Intent play = shadowOf(channels).getNextStartedActivity();
        assertEquals(StreamPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("US News", play.getStringExtra("extra_stream_title"));
        assertEquals("https://streams.example/live/us-news.m3u8", play.getStringExtra("extra_stream_url"));
        Bundle headers = play.getBundleExtra("extra_http_headers");
        assertEquals("StubPlayer/1.0", headers.getString("User-Agent"));
        assertEquals("https://cdn-live.example/", headers.getString("Referer"));
    }

    @Test
    public void aPageWithoutAPackedScriptOrWithoutAUsableLinkClosesTheDialogAndToasts() throws Exception {
        ChannelListInCountryActivity channels = channels(startApp(), 0);
        RecyclerView grid = rows(channels, R.id.Channels);

        grid.getChildAt(2).performClick(); // GB Extra: no packed script
        Dialog loading = ShadowDialog.getLatestDialog();
        // Each failure dismisses the dialog and toasts its own message. The texts are compared
        // exactly, so changing their wording breaks these tests.
        waitFor("the error", () -> "Error: Script not found in HTML".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        grid.getChildAt(1).performClick(); // GB Sport: only thieves and flyx links
        waitFor("the error", () -> "Error: Unpacked successfully but no valid URL found.".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failure starts an activity.
        assertNull(shadowOf(channels).getNextStartedActivity());
    }

    @Test
    public void inThePlayerATapHandsTheStreamToTheInstalledPlayer() throws Exception {
        HomeActivity home = startApp();
        // Setting isplayinPlayer to true in the lmlawi preferences sends a tap to the external
        // player instead of StreamPlayerActivity.
        home.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putBoolean("isplayinPlayer", true).commit();
        TestSupport.installPlayer(PLAYER);
        ChannelListInCountryActivity channels = channels(home, 1);
        rows(channels, R.id.Channels).getChildAt(0).performClick(); // US News

        waitFor("the player", () -> shadowOf(channels).peekNextStartedActivity() != null);
        Intent play = shadowOf(channels).getNextStartedActivity();
        assertEquals(PLAYER, play.getPackage());
        assertEquals("US News", play.getStringExtra("extra_stream_title"));
        assertEquals("https://streams.example/live/us-news.m3u8", play.getStringExtra("extra_stream_url"));
        assertEquals("StubPlayer/1.0", play.getBundleExtra("extra_http_headers").getString("User-Agent"));
        assertEquals("com.sydevo.newxupertvamehr", play.getStringExtra("referrer_app_package"));
        // The default of -1 makes a missing PackageID fail, so the app must send 0 explicitly.
        assertEquals(0, play.getIntExtra("PackageID", -1));
    }

    @Test
    public void withoutThePlayerTheInstallDialogOpensTheStorePageOrCloses() throws Exception {
        HomeActivity home = startApp();
        home.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putBoolean("isplayinPlayer", true).commit();
        ChannelListInCountryActivity channels = channels(home, 1);
        View row = rows(channels, R.id.Channels).getChildAt(0);
        // Counted before the taps, so the last check proves that no page request was made while
        // the player is missing.
        int logged = requests().size();

        row.performClick();
        Dialog install = ShadowDialog.getLatestDialog();
        // Dismiss closes the dialog and starts nothing.
        install.findViewById(R.id.Dismiss).performClick();
        assertFalse(install.isShowing());
        assertNull(shadowOf(channels).getNextStartedActivity());

        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Install).performClick();
        assertEquals("amzn://apps/android?p=" + PLAYER, shadowOf(channels).getNextStartedActivity().getDataString());

        String web = "http://www.amazon.com/gp/mas/dl/android?p=" + PLAYER; // the store app missing
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities makes startActivity fail for intents that nothing resolves. The
        // store-scheme link now fails, and the app must fall back to the web link that the browser
        // entry above resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Install).performClick();
        assertEquals(web, shadowOf(channels).getNextStartedActivity().getDataString());
        // None of the three taps fetched the US News page, because the player check comes before
        // stream extraction.
        assertFalse(requestsSince(logged).toString().contains("/player/us-news"));

        TestSupport.installPlayer(PLAYER);
        // player_package now names a package that isn't installed, although PLAYER is.
        channels.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putString("player_package", "com.example.otherplayer").commit();
        Dialog last = ShadowDialog.getLatestDialog();
        row.performClick(); // the stored player is the one checked
        // A new dialog with an Install button shows that the tap asked for an install again.
        assertNotSame(last, ShadowDialog.getLatestDialog());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Install));
    }
}
