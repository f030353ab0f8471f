/*
 * Tests list screens such as LottoMaxDetailsActivity, which the cast below shows to be a
 * DrawListActivity, fed by Served. Payout screens should keep only the tiers of the newest date,
 * and detail screens one card for the newest draw. An empty array should give no rows and no
 * dialog, while a row missing n1 or an unserved name should end in the error dialog. The fifth
 * creation should create an interstitial and reset the counter, and the home item should finish
 * the screen.
 */
package com.mobile.canadalotto.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.canadalotto.Details.Lotto649DetailsActivity;
import com.mobile.canadalotto.Details.LottoMaxDetailsActivity;
import com.mobile.canadalotto.Historical.AtlanticTagHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecExtraHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLaMiniHistoricalActivity;
import com.mobile.canadalotto.Historical.WesternPick3HistoricalActivity;
import com.mobile.canadalotto.PrizePayouts.Atlantic49PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Quebec49PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.QuebecMaxPrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Western649PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.WesternMaxPrizePayoutsActivity;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Served;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

/** The prize payouts and details screens, and the rules that the list screens follow. */
@RunWith(RobolectricTestRunner.class)
public class DrawListActivityTest {
    @Rule
    public Served served = new Served();

    /**
     * Builds one payout row whose four values are all JSON strings.
     */
    private static String tier(String date, String categorie, String gagnants, String lot) {
        return "{\"tirage_du\":\"" + date + "\",\"categorie\":\"" + categorie + "\",\"gagnants\":\""
                + gagnants + "\",\"lot\":\"" + lot + "\"}";
    }

    private static Activity start(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Also waiting for a set adapter keeps a count of 0 from passing before any data arrives. The
     * result holds the texts of the list's visible TextViews, depth first.
     */
    private static List<String> cards(Activity activity, int count) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.rv);
        Served.waitFor(() -> rv.getChildCount() == count && rv.getAdapter() != null);
        return Served.texts(rv);
    }

    @Test
    public void payoutsScreensShowTheTiersOfTheLatestDrawOnly() throws Exception {
        String[] names = {"Atlantic_49", "Quebec_49", "Quebec_max", "Western_649", "Western_Max", "Lotto649", "LottoMax"};
        // Every game gets the same three tiers under "<name>_PrizePayouts": one dated 12-12 and
        // two dated 12-16.
        for (String name : names)
            served.name(name + "_PrizePayouts", tier("2026-12-12", "6/6", "0", "1 000 000,00 $"),
                    tier("2026-12-16", "6/6", "1", "2 000 000,00 $"), tier("2026-12-16", "5/6", "12", "1 500,00 $"));
        served.start();
        Class<?>[] screens = {Atlantic49PrizePayoutsActivity.class, Quebec49PrizePayoutsActivity.class,
                QuebecMaxPrizePayoutsActivity.class, Western649PrizePayoutsActivity.class,
                WesternMaxPrizePayoutsActivity.class, Lotto649PrizePayoutsActivity.class, LottoMaxPrizePayoutsActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = start(screen.asSubclass(Activity.class));
            // Only the two 12-16 tiers are expected, in served order. Each card shows the date,
            // then "categorie - gagnants - lot".
            assertEquals(List.of("2026-12-16", "6/6 - 1 - 2 000 000,00 $", "2026-12-16", "5/6 - 12 - 1 500,00 $"),
                    cards(activity, 2));
            assertTrue(activity.getTitle().toString().endsWith(" - Prize Payouts"));
        }
    }

    @Test
    public void detailsScreensShowTheLatestDraw() throws Exception {
        served.name("Lotto649", Served.draw("2026-12-12", "1", "2", "3", "4", "5", "6", "7"),
                        Served.draw("2026-12-16", "5", "9", "17", "28", "33", "41", "12"))
                .name("LottoMax", Served.draw("2026-12-15", "2", "8", "19", "23", "37", "44", "50", "6"))
                .start();
        // The 2026-12-16 draw is both the later date and the last row; LottoMax has a single draw,
        // so its card is that row.
        assertEquals(List.of("2026-12-16", "5 - 9 - 17 - 28 - 33 - 41 - 12"), cards(start(Lotto649DetailsActivity.class), 1));
        assertEquals(List.of("2026-12-15", "2 - 8 - 19 - 23 - 37 - 44 - 50 - 6"), cards(start(LottoMaxDetailsActivity.class), 1));
    }

    @Test
    public void emptyArrayShowsNoCardAndNoDialog() throws Exception {
        // A name with no rows is served as "Atlantic_TAG":[].
        served.name("Atlantic_TAG").start();
        Activity activity = start(AtlanticTagHistoricalActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Waiting on the adapter rather than the child count matters here, since a count of 0
        // already holds before the response arrives.
        Served.waitFor(() -> rv.getAdapter() != null);

        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(Served.showingDialogs().isEmpty());
    }

    @Test
    public void serverErrorOrMissingKeyEndsInTheErrorDialog() throws Exception {
        // The row has a date but no n1, and the error message is expected to name the missing key.
        served.name("Quebec_Extra", "{\"tirage_du\":\"2026-12-17\"}").start();
        start(QuebecExtraHistoricalActivity.class);
        assertTrue(Served.errorShown().contains("n1"));

        // errorShown asserts exactly one showing dialog, so the first error dialog must be closed
        // before the second check.
        Message.closeDialog();
        // No Western_Pick_3 key is in the served JSON, and this case is expected to end in the
        // error dialog as well.
        start(WesternPick3HistoricalActivity.class);
        Served.errorShown();
    }

    @Test
    public void fifthCreationCreatesTheInterstitial() throws Exception {
        served.start();
        // Starting from 3, the next two creations are the fourth and fifth. The test expects no
        // interstitial on the fourth, one on the fifth, and the counter back at 0.
        GlobalVariable.count = 3;
        assertNull(((DrawListActivity) start(LottoMaxDetailsActivity.class)).mInterstitialAd);
        assertNotNull(((DrawListActivity) start(LottoMaxDetailsActivity.class)).mInterstitialAd);
        assertEquals(0, GlobalVariable.count);
    }

    @Test
    public void upArrowClosesTheScreen() throws Exception {
        served.start();
        for (Class<? extends Activity> screen : List.of(LottoMaxDetailsActivity.class, QuebecLaMiniHistoricalActivity.class)) {
            Activity activity = start(screen);
            // A RoboMenuItem with android.R.id.home stands for pressing the up arrow.
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(activity.isFinishing());
        }
    }
}
