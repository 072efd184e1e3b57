/*
 * Opens the built-in StreamPlayerActivity along the manual-channel path and checks several things:
 * an HLS playlist fetched with the channel's headers, the play, mute, seek and back controls,
 * resuming after a stop, and retries on a failing link. openPlayer reuses ManualTest's navigation
 * and taps the first row twice, first the channel and then its first server. ready waits for the
 * custom controls before any test touches the Media3 Player. Tests that change the channels file
 * or the playlist do so before openPlayer, since both are fetched while it opens.
 */
package com.sydevo.newxupertvamehr;

import static com.sydevo.newxupertvamehr.TestSupport.DATA;
import static com.sydevo.newxupertvamehr.TestSupport.next;
import static com.sydevo.newxupertvamehr.TestSupport.requests;
import static com.sydevo.newxupertvamehr.TestSupport.requestsSince;
import static com.sydevo.newxupertvamehr.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.sydevo.newxupertvamehr.ui.StreamPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Job 15: the built-in stream player, reached from the start through a manual channel's direct link. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends StubTest {
    private static final String CHANNELS = "manual-lists.example/channels.json";
    /**
     * Playlist behind Manual One's direct link; the seek test appends a second segment to it.
     */
    private static final String STREAM = "streams.example/live/manual-direct.m3u8";

    public PlayerTest() {
        super(CHANNELS, STREAM);
    }

    /** Home → Live Channels → Standard → Manual One → its first stream (direct link, play-in-player off). */
    private static StreamPlayerActivity openPlayer() throws Exception {
        Activity manual = ManualTest.manualChannels();
        tapFirst(manual);
        Activity servers = next(manual);
        tapFirst(servers);
        return next(servers);
    }

    private static void tapFirst(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.Channels);
        // Rows are filled after a background load, so the first one is awaited before the click.
        waitFor("a row", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
    }

    private static Player ready(StreamPlayerActivity activity) {
        // Visible controls are the sign that playback is set up; only after that is the Player
        // read from the PlayerView.
        View controls = activity.findViewById(R.id.ExoControlls);
        waitFor("the controls", () -> controls.getVisibility() == View.VISIBLE);
        return ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    private static int icon(Activity activity, int id) {
        // Resource id the shown drawable was created from, which is how the play, pause and mute
        // icons are told apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aDirectLinkPlaysWithItsTitleAndHeadersAndItsControlsWork() throws Exception {
        // Log size before opening, so that requestsSince sees only this player's requests; each
        // logged line holds method, host, path and Referer.
        int logged = requests().size();
        StreamPlayerActivity player = openPlayer();
        assertEquals("Manual One", ((TextView) player.findViewById(R.id.exo_title)).getText().toString());
        ready(player);
        assertEquals(View.GONE, player.findViewById(R.id.LoadingVideo).getVisibility());
        assertTrue(player.findViewById(R.id.exo_server).getVisibility() != View.VISIBLE);
        List<String> served = requestsSince(logged);
        assertTrue(served.contains("GET streams.example /live/manual-direct.m3u8 Referer: https://manual-lists.example/"));
        assertTrue(served.contains("GET streams.example /live/seg0.ts Referer: https://manual-lists.example/"));
        // Playback starts on its own, which the pause icon shows; each click then flips the icon.
        waitFor("the pause icon", () -> icon(player, R.id.exo_play_btn) == R.drawable.ic_exo_pause);

        player.findViewById(R.id.exo_play_btn).performClick();
        waitFor("the play icon", () -> icon(player, R.id.exo_play_btn) == R.drawable.ic_exo_play);
        player.findViewById(R.id.exo_play_btn).performClick();
        waitFor("the pause icon", () -> icon(player, R.id.exo_play_btn) == R.drawable.ic_exo_pause);

        // Back finishes the activity and leaves the player in STATE_IDLE.
        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(Player.STATE_IDLE, ((PlayerView) player.findViewById(R.id.player_view)).getPlayer().getPlaybackState());
    }

    @Test
    public void muteTogglesTheVolumeItsIconAndToast() throws Exception {
        StreamPlayerActivity activity = openPlayer();
        Player player = ready(activity);
        View mute = activity.findViewById(R.id.exo_mute);

        mute.performClick();
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals(R.drawable.ic_mute, icon(activity, R.id.exo_mute));
        assertEquals("Sound Muted", ShadowToast.getTextOfLatestToast());
        mute.performClick();
        assertEquals(1f, player.getVolume(), 0f);
        assertEquals(R.drawable.ic_unmute, icon(activity, R.id.exo_mute));
        assertEquals("Sound UnMuted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seeksStepTenSecondsNeverBelowZeroAndARestartResumesThere() throws Exception {
        Path playlist = DATA.resolve(STREAM); // a second, 20 s segment, so that a 10 s step fits
        Files.writeString(playlist, Files.readString(playlist).replace("#EXT-X-ENDLIST",
                "#EXT-X-DISCONTINUITY\n#EXTINF:20.0,\nseg0.ts\n#EXT-X-ENDLIST"));
        StreamPlayerActivity activity = openPlayer();
        Player player = ready(activity);
        // Pausing first stops the position from moving between reads, so the seeks below can be
        // compared exactly.
        activity.findViewById(R.id.exo_play_btn).performClick();
        View forward = activity.findViewById(R.id.exo_forward), rewind = activity.findViewById(R.id.exo_rewind);

        long start = player.getCurrentPosition();
        // A forward click adds 10 000 ms and a rewind click takes 10 000 ms off, never going below
        // zero: start, start + 10 000, start again, then 0.
        forward.performClick();
        assertEquals(start + 10_000, player.getCurrentPosition());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LoadingVideo).getVisibility()); // buffering there
        rewind.performClick();
        assertEquals(start, player.getCurrentPosition());
        rewind.performClick();
        assertEquals(0, player.getCurrentPosition());
        // This forward leaves the position at 10 000 ms, which is what the restart below must
        // resume from.
        forward.performClick();

        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Stopping leaves the player idle; starting builds a new Player that resumes at the saved
        // 10 000 ms.
        host.callActivityOnStop(activity);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        host.callActivityOnStart(activity);
        Player again = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        assertNotSame(player, again);
        assertEquals(10_000, again.getCurrentPosition());
    }

    @Test
    public void aLinkAnsweredWith404IsTriedTwiceMoreThenFails() throws Exception {
        Path channels = DATA.resolve(CHANNELS);
        // Manual One's direct link now points at gone.m3u8, which the test expects to be answered
        // with 404.
        Files.writeString(channels, Files.readString(channels).replace("manual-direct.m3u8", "gone.m3u8"));

        StreamPlayerActivity activity = openPlayer();
        waitFor("the failure toast", () -> "Stream failed to play.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, ShadowToast.shownToastCount()); // three "Error: …" toasts, then the failure
        assertTrue(ShadowToast.showedToast("Error: Source error"));
        // After the last attempt fails, the loading view is hidden rather than left showing.
        assertEquals(View.GONE, activity.findViewById(R.id.LoadingVideo).getVisibility());
    }
}
