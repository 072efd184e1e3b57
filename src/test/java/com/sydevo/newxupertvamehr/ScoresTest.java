/*
 * Opens the scores screen from Home and checks how a league loads. A schedule request yields the
 * current group's event ids, one events request fetches all of them, and cards are filled from the
 * answer. open and load click, then wait for the loading view to be gone, which marks a finished
 * league; cards flattens the laid-out cards into strings that can be compared. Tests rewrite or
 * delete the served schedule and event files first. They cover schedules without ids or that fail,
 * a logo that fails to load, and a tap on one league that overtakes another still loading.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevo.newxupertvamehr.ui.HomeActivity;
import com.sydevo.newxupertvamehr.ui.scores.MainScoresHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Job 18: the scores of three leagues, from Home. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest extends StubTest {
    private static final String EPL = "api.thescore.com/epl/";
    private static final String CHLG = "api.thescore.com/chlg/";
    /**
     * Schedule and event files that tests rewrite or delete, handed to the StubTest constructor.
     */
    private static final String[] CHANGED = {EPL + "schedule.json", EPL + "events/1001.json", CHLG + "schedule.json", CHLG + "events/2002.json"};

    public ScoresTest() {
        super(CHANGED);
    }

    @Test
    public void scoresFromHomeShowThePremierLeagueCardsWithTeamsScoresAndLogos() throws Exception {
        MainScoresHolder scores = open();

        // Every id of the current group goes into a single comma-separated id.in request.
        assertTrue(requests().contains("GET api.thescore.com /epl/schedule?utc_offset=3600"));
        assertTrue(requests().contains("GET api.thescore.com /epl/events?id.in=1001,1002,1003,1004"));
        // A match without a score has empty status texts on both sides, so its card reads "Home -
        // Away"; a missing away team shows N/A.
        assertEquals(List.of("Lions 2-1 Tigers", "Eagles 0-3 Sharks", "Tigers - Eagles", "Sharks - N/A"), cards(scores));
        assertEquals("Matchday 16", text(scores.getWindow().getDecorView(), R.id.currentweek));
        ImageView lions = grid(scores).getChildAt(0).findViewById(R.id.HomeTeamLogo);
        // ic_soccer is the placeholder until a logo arrives, so the test waits for it to change; a
        // team with no logo keeps it.
        waitFor("the Lions' logo", () -> shadowOf(lions.getDrawable()).getCreatedFromResId() != R.drawable.ic_soccer);
        ImageView missing = grid(scores).getChildAt(3).findViewById(R.id.AwayTeamLogo);
        assertEquals(R.drawable.ic_soccer, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachLeagueButtonLoadsItsLeagueInPlaceOfTheCardsShown() throws Exception {
        Path event = DATA.resolve(CHLG + "events/2002.json");
        // One Champions League logo now points at a missing image, so its load fails and the view
        // falls back to ic_soccer.
        Files.writeString(event, Files.readString(event).replace("teams/sharks.png", "teams/gone.png"));
        MainScoresHolder scores = open();

        load(scores, R.id.ChampionsLeague);
        assertEquals(List.of("Lions 1-1 Eagles", "Sharks - Tigers"), cards(scores));
        ImageView failed = grid(scores).getChildAt(1).findViewById(R.id.HomeTeamLogo);
        waitFor("the sport icon for a logo that fails", () -> shadowOf(failed.getDrawable()).getCreatedFromResId() == R.drawable.ic_soccer);
        load(scores, R.id.EuropaLeague);
        assertEquals(List.of("Tigers 4-2 Lions"), cards(scores));
        load(scores, R.id.PremiereLeague);
        // Going back to the Premier League replaces the cards shown rather than adding to them,
        // giving four again.
        assertEquals(4, cards(scores).size());
    }

    @Test
    public void aLeagueTappedBeforeTheLastHasLoadedIsNotReplacedByIt() throws Exception {
        MainScoresHolder scores = open();
        int before = requests().size();
        scores.findViewById(R.id.ChampionsLeague).performClick();
        // Up to the events request, its answer left undelivered; for 20 s at most, as waitFor.
        for (int i = 0; i < 1000 && !requestsSince(before).toString().contains("/chlg/events"); i++) {
            // Idling the main looper runs the callbacks posted so far while the request is in
            // flight; the sleep gives the network thread time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Europa is tapped while the Champions League events answer is still pending; the cards
        // must be Europa's, so that late answer does not replace them.
        load(scores, R.id.EuropaLeague);
        assertEquals(List.of("Tigers 4-2 Lions"), cards(scores));
    }

    @Test
    public void theDateIsTodayWithTheTimeOrTheDayAndMonthWithTheTime() throws Exception {
        // A kickoff at today's noon, written in the events file's date format, must read "Today -
        // 12:00 PM".
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        SimpleDateFormat game = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        Path event = DATA.resolve(EPL + "events/1001.json");
        Files.writeString(event, Files.readString(event).replace("TODAY 20:00:00 +0000", game.format(noon.getTime())));
        // Another day shows day, month and 12-hour time in the default time zone, so the expected
        // text is formatted here the same way.
        String otherDay = new SimpleDateFormat("dd MMM hh:mm a", Locale.ENGLISH).format(game.parse("Sat, 12 Dec 2026 15:00:00 +0000"));

        MainScoresHolder scores = open();

        assertEquals("Today - 12:00 PM", text(grid(scores).getChildAt(0), R.id.MatchDate));
        assertEquals(otherDay, text(grid(scores).getChildAt(1), R.id.MatchDate));
    }

    @Test
    public void aScheduleWithoutEventIdsOrCurrentGroupOrThatFailsHidesTheLoadingAndAsksNoEvents() throws Exception {
        // Premier League gets a current group without event ids and the Champions League schedule
        // is empty JSON; both must end with the loading view gone and no events request.
        Files.writeString(DATA.resolve(EPL + "schedule.json"), "{\"current_group\": {\"label\": \"Matchday 16\"}}");
        Files.writeString(DATA.resolve("api.thescore.com/chlg/schedule.json"), "{}");
        int before = requests().size();

        MainScoresHolder scores = open();
        load(scores, R.id.ChampionsLeague);
        // With the schedule deleted, the next Premier League load fails, and the error is logged
        // under the ScoresNFLActivity tag.
        Files.delete(DATA.resolve(EPL + "schedule.json"));
        load(scores, R.id.PremiereLeague);

        List<String> asked = requestsSince(before);
        assertTrue(asked.contains("GET api.thescore.com /chlg/schedule?utc_offset=3600"));
        // The full request list serves as the failure message, so a failure shows everything that
        // was asked.
        assertFalse(asked.toString(), asked.toString().contains("/events"));
        assertTrue(ShadowLog.getLogsForTag("ScoresNFLActivity").stream()
                .anyMatch(l -> l.type == Log.ERROR && l.msg.startsWith("Schedule request error")));
    }

    /** Home → Scores, once the first league has loaded. */
    private static MainScoresHolder open() throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.Scores).performClick();
        MainScoresHolder scores = next(home);
        waitFor("the league", () -> scores.findViewById(R.id.LoadingScores).getVisibility() == View.GONE);
        return scores;
    }

    private static void load(MainScoresHolder scores, int button) {
        scores.findViewById(button).performClick();
        waitFor("the league", () -> scores.findViewById(R.id.LoadingScores).getVisibility() == View.GONE);
    }

    private static RecyclerView grid(MainScoresHolder scores) {
        return scores.findViewById(R.id.ScoresRecyclerView);
    }

    /** Each card as "Home h-a Away". */
    private static List<String> cards(MainScoresHolder scores) {
        // Only the rows the RecyclerView has laid out are read, so the list is what is on screen.
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < grid(scores).getChildCount(); i++) {
            View card = grid(scores).getChildAt(i);
            cards.add(text(card, R.id.HomeTeamName) + " " + text(card, R.id.HomeStatus) + "-"
                    + text(card, R.id.AwayStatus) + " " + text(card, R.id.AwayTeamName));
        }
        return cards;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
