/*
 * Drives the launcher under Robolectric and checks the region screens. It covers the draws they
 * show and the screens their buttons start. It also covers how they handle a server error, a row
 * missing a key, a detached fragment, repeated region switches and the interstitial counter. Each
 * test registers endpoint names, with or without draws, on the served rule, then calls start. It
 * opens the launcher on a menu entry and polls with Served.waitFor until views or dialogs reach
 * the expected state.
 */
package com.mobile.canadalotto.Fragments;

import static com.mobile.canadalotto.Served.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.mobile.canadalotto.Details.LottoMaxDetailsActivity;
import com.mobile.canadalotto.Historical.AtlanticBuckoHistoricalActivity;
import com.mobile.canadalotto.Historical.AtlanticKenoHistoricalActivity;
import com.mobile.canadalotto.Historical.AtlanticSalsaHistoricalActivity;
import com.mobile.canadalotto.Historical.AtlanticTagHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecAstroHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecBancoHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecExtraHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLaMiniHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLaQuotidienne3HistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLaQuotidienne4HistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLottoDHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecSprintHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecToutOuRienHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecTriplexHistoricalActivity;
import com.mobile.canadalotto.Historical.WesternExtraHistoricalActivity;
import com.mobile.canadalotto.Historical.WesternPick3HistoricalActivity;
import com.mobile.canadalotto.MainActivity;
import com.mobile.canadalotto.PrizePayouts.Atlantic49PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Quebec49PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.QuebecMaxPrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Western649PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.WesternMaxPrizePayoutsActivity;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Served;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The three region screens as the launcher shows them, against the results stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegionScreensTest {
    /**
     * JUnit applies the rule around each test method, on a fresh test instance, so every test
     * starts with its own Served.
     */
    @Rule
    public Served served = new Served();

    /**
     * The controller is kept so a test can drive the launcher's lifecycle after opening it, as the
     * title test does with pause and resume.
     */
    private ActivityController<MainActivity> controller;

    /** Starts the launcher and chooses a menu entry (0: stays on the first screen). */
    private MainActivity open(int menuItem) {
        // setup() takes the activity through create, start and resume before any menu choice is
        // made.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // 0 is never a resource id, so it can stand for no menu choice.
        if (menuItem != 0)
            shadowOf(activity).clickMenuItem(menuItem);
        // Idling runs the posted fragment commit and other queued main-thread work before the test
        // reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Starts the launcher with no Atlantic draw to show, so that no dialog of its first screen is
     * left, and then chooses a menu entry.
     */
    private MainActivity openAfterQuietAtlantic(int menuItem) throws Exception {
        for (String name : new String[]{"Atlantic_49", "Atlantic_Bucko", "Atlantic_Salsa_Bing", "Atlantic_TAG", "Atlantic_KENO"})
            served.name(name);
        served.start();
        MainActivity activity = open(0);
        Served.waitFor(() -> Served.showingDialogs().isEmpty());
        // The click is not followed by an idle, so callers idle or wait themselves before reading
        // the new screen.
        shadowOf(activity).clickMenuItem(menuItem);
        return activity;
    }

    private static String text(Activity activity, int id) {
        // An id that is missing from the layout gives a NullPointerException here, and a view that
        // is not a TextView gives a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void quebecShowsTheLatestDrawsAndKeepsItsTitle() throws Exception {
        // Two Banco draws are served. The assertions below require the second one, whose n1 is 3
        // and n20 is 70, to fill the card.
        served.name("Quebec_Banco", draw("2026-12-16", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                        "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"),
                        draw("2026-12-17", "3", "6", "9", "12", "15", "18", "21", "24", "27", "30",
                                "33", "36", "39", "42", "45", "48", "51", "54", "57", "70"))
                .name("Quebec_le_Quotidienne_4", draw("2026-12-17", "9", "0", "4", "1"))
                .start();
        MainActivity activity = open(R.id.menu_quebec);
        // The two requests finish in no fixed order, so the wait covers the last field of each
        // game.
        Served.waitFor(() -> text(activity, R.id.txt_quebec_la_quotidienne_4_n4).length() > 0
                && text(activity, R.id.txt_quebec_banco_n20).length() > 0);

        assertEquals("2026-12-17", text(activity, R.id.txt_quebec_banco_tirage_du));
        assertEquals("3", text(activity, R.id.txt_quebec_banco_n1));
        assertEquals("70", text(activity, R.id.txt_quebec_banco_n20));
        assertEquals("0", text(activity, R.id.txt_quebec_la_quotidienne_4_n2));
        assertEquals("1", text(activity, R.id.txt_quebec_la_quotidienne_4_n4));

        // A foreign title is set, and after pause and resume the title must read "Quebec" again.
        // The Quebec screen therefore has to set its title on resume.
        activity.setTitle("Lotto Max - Details");
        controller.pause().resume();
        assertEquals("Quebec", activity.getTitle().toString());
    }

    @Test
    public void westernShowsTheLatestDraws() throws Exception {
        // Pick_3 gets two draws, and the assertions expect the second one. Its n1, n2 and n3 read
        // 7, 0 and 3, which concatenate to "703".
        served.name("Western_Max", draw("2026-12-11", "4", "9", "16", "25", "36", "41", "47", "2"))
                .name("Western_Pick_3", draw("2026-12-16", "1", "1", "1"), draw("2026-12-17", "7", "0", "3"))
                .start();
        MainActivity activity = open(R.id.menu_western_canada);
        Served.waitFor(() -> text(activity, R.id.txt_western_max_n8).length() > 0
                && text(activity, R.id.txt_western_pick_3_n3).length() > 0);

        assertEquals("Western Canada", activity.getTitle().toString());
        assertEquals("2026-12-11", text(activity, R.id.txt_western_max_tirage_du));
        assertEquals("2", text(activity, R.id.txt_western_max_n8));
        assertEquals("2026-12-17", text(activity, R.id.txt_western_pick3_tirage_du));
        assertEquals("703", text(activity, R.id.txt_western_pick_3_n1) + text(activity, R.id.txt_western_pick_3_n2)
                + text(activity, R.id.txt_western_pick_3_n3));
    }

    /**
     * getNextStartedActivity takes the next recorded intent off Robolectric's list, so each call
     * checks the launch from its own click. A button that starts nothing returns null, and the
     * test then fails with a NullPointerException.
     */
    private static void assertOpens(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atlanticButtonsOpenTheirScreens() throws Exception {
        // No names are registered because the test only needs the buttons, not any draw.
        served.start();
        MainActivity activity = open(0);
        assertOpens(activity, R.id.btnAtlantic49PrizePayouts, Atlantic49PrizePayoutsActivity.class);
        assertOpens(activity, R.id.btnBuckoHistorical, AtlanticBuckoHistoricalActivity.class);
        assertOpens(activity, R.id.btnSalsaHistorical, AtlanticSalsaHistoricalActivity.class);
        assertOpens(activity, R.id.btnTagHistorical, AtlanticTagHistoricalActivity.class);
        assertOpens(activity, R.id.btnKenoHistorical, AtlanticKenoHistoricalActivity.class);
    }

    @Test
    public void quebecButtonsOpenTheirScreens() throws Exception {
        served.start();
        MainActivity activity = open(R.id.menu_quebec);
        assertOpens(activity, R.id.btnQuebec49PrizePayouts, Quebec49PrizePayoutsActivity.class);
        assertOpens(activity, R.id.btnQuebecAstroHistorical, QuebecAstroHistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecBancoHistorical, QuebecBancoHistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecExtraHistorical, QuebecExtraHistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecLaMiniHistorical, QuebecLaMiniHistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecLaQuotidienne3Historical, QuebecLaQuotidienne3HistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecLaQuotidienne4Historical, QuebecLaQuotidienne4HistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecLottoDHistorical, QuebecLottoDHistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecMaxPrizePayouts, QuebecMaxPrizePayoutsActivity.class);
        assertOpens(activity, R.id.btnQuebecTriplexHistorical, QuebecTriplexHistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecSprintHistorical, QuebecSprintHistoricalActivity.class);
        assertOpens(activity, R.id.btnQuebecToutOuRienHistorical, QuebecToutOuRienHistoricalActivity.class);
    }

    @Test
    public void westernButtonsOpenTheirScreens() throws Exception {
        served.start();
        MainActivity activity = open(R.id.menu_western_canada);
        assertOpens(activity, R.id.btnWestern649PrizePayouts, Western649PrizePayoutsActivity.class);
        assertOpens(activity, R.id.btnWesternExtraHistorical, WesternExtraHistoricalActivity.class);
        assertOpens(activity, R.id.btnWesternMaxPrizePayouts, WesternMaxPrizePayoutsActivity.class);
        assertOpens(activity, R.id.btnWesternPick3Historical, WesternPick3HistoricalActivity.class);
    }

    @Test
    public void serverErrorEndsInTheErrorDialog() throws Exception {
        // Of the four Western names used elsewhere in these tests, only Western_Pick_3 is not
        // registered here. The test's one check, Served.errorShown(), expects the region's load to
        // end in the error dialog.
        served.name("Western_649", draw("2026-12-16", "1", "2", "3", "4", "5", "6", "7"))
                .name("Western_EXTRA", draw("2026-12-15", "123456"))
                .name("Western_Max", draw("2026-12-15", "1", "2", "3", "4", "5", "6", "7", "8"));
        openAfterQuietAtlantic(R.id.menu_western_canada);
        Served.errorShown();
    }

    @Test
    public void quebecRowMissingAKeyShowsItsEndpointNumber() throws Exception {
        String[][] games = {{"Quebec_49", "7"}, {"Quebec_Astro", "4"}, {"Quebec_Banco", "20"}, {"Quebec_Extra", "1"},
                {"Quebec_la_Mini", "1"}, {"Quebec_le_Quotidienne_3", "3"}, {"Quebec_le_Quotidienne_4", "4"},
                {"Quebec_Lotto_D", "8"}, {"Quebec_max", "8"}, {"Quebec_triplex", "5"}, {"Quebec_Sprinto", "5"}};
        // Each game gets exactly its listed count of "5" values. Taking 2 * count - 1 characters
        // keeps count fives and the commas between them: 4 gives "5,5,5,5", 1 gives "5", and 20
        // takes the whole string.
        for (String[] game : games)
            served.name(game[0], draw("2026-12-17", "5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5"
                    .substring(0, 2 * Integer.parseInt(game[1]) - 1).split(",")));
        // tout_ou_rien gets eleven values, and the test expects the error text to begin with "14
        // ".
        served.name("Quebec_tout_ou_rien", draw("2026-12-17", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"));
        openAfterQuietAtlantic(R.id.menu_quebec);
        assertTrue(Served.errorShown().startsWith("14 "));
    }

    /** Chooses a menu entry and waits until its screen's loading dialog has closed. */
    private static void choose(MainActivity activity, int menuItem) throws InterruptedException {
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        Served.waitFor(() -> Served.showingDialogs().isEmpty());
    }

    @Test
    public void switchingRegionsStartsNoMoreRequestThreads() throws Exception {
        // Every Quebec and Western name is registered before openAfterQuietAtlantic, because that
        // is where served.start() runs.
        for (String name : new String[]{"Quebec_49", "Quebec_Astro", "Quebec_Banco", "Quebec_Extra", "Quebec_la_Mini",
                "Quebec_le_Quotidienne_3", "Quebec_le_Quotidienne_4", "Quebec_Lotto_D", "Quebec_max", "Quebec_triplex",
                "Quebec_Sprinto", "Quebec_tout_ou_rien", "Western_649", "Western_EXTRA", "Western_Max", "Western_Pick_3"})
            served.name(name);
        MainActivity activity = openAfterQuietAtlantic(R.id.menu_quebec);
        // The Quebec click is idled and waited out here, since openAfterQuietAtlantic does neither
        // after clicking.
        shadowOf(Looper.getMainLooper()).idle();
        Served.waitFor(() -> Served.showingDialogs().isEmpty());
        // The thread count after Quebec's first load is the baseline. A full round of Western,
        // Atlantic and Quebec must leave it unchanged.
        long threads = Served.volleyThreads();
        choose(activity, R.id.menu_western_canada);
        choose(activity, R.id.menu_atlantic_canada);
        choose(activity, R.id.menu_quebec);
        assertEquals(threads, Served.volleyThreads());
    }

    /** The user leaves Atlantic while its task runs: its draws still arrive, its failed fetch shows nothing. */
    @Test
    public void taskOfADetachedFragmentStillFetches() throws Exception {
        // Atlantic_Bucko is left unregistered, while Atlantic_49 gets one draw whose first value
        // is 3. The first load's error dialog is awaited and closed before the test switches away.
        served.name("Atlantic_Salsa_Bing").name("Atlantic_TAG").name("Atlantic_KENO")
                .name("Atlantic_49", draw("2026-12-16", "3", "8", "15", "22", "30", "41", "9"))
                .name("Western_649").name("Western_EXTRA").name("Western_Max").name("Western_Pick_3").start();
        MainActivity activity = open(0);
        Served.errorShown();
        Message.closeDialog();
        AtlanticCanadaFragment atlantic = (AtlanticCanadaFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        choose(activity, R.id.menu_western_canada);
        // getContext returning null confirms that the Atlantic fragment was detached by the switch
        // to Western.
        assertNull(atlantic.getContext());

        // Clearing n1 lets the wait below tell a fresh fill apart from the one the first load
        // left.
        atlantic.textview_atlantic49_n1.setText("");
        // The task is built through the detached fragment and its doInBackground is called
        // directly on the test thread, so the fetch runs while the fragment stays detached.
        atlantic.new LoadDrawsTask().doInBackground();
        Served.waitFor(() -> atlantic.textview_atlantic49_n1.length() > 0);
        assertEquals("3", atlantic.textview_atlantic49_n1.getText().toString());
        assertTrue(Served.showingDialogs().isEmpty());
    }

    @Test
    public void everyFifthCreationCreatesTheInterstitial() {
        // count is static and may hold a value left by another test, so it is set here. The
        // Atlantic fragment brings it to 4 with no ad; the Quebec fragment brings it to 5, which
        // resets it to 0 and builds the interstitial.
        GlobalVariable.count = 3;
        MainActivity activity = open(0);
        assertNull(((AtlanticCanadaFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).mInterstitialAd);
        assertEquals(4, GlobalVariable.count);

        shadowOf(activity).clickMenuItem(R.id.menu_quebec);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((QuebecFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).mInterstitialAd);
        assertEquals(0, GlobalVariable.count);
    }
}
