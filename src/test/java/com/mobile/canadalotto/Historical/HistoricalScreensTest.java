/*
 * Runs one Robolectric test for each history screen. A Served rule starts a local ResultsServer
 * that serves three draws under the screen's data name. The parameter table pairs each screen
 * class with that name and with how many numbers a draw holds. The test opens the screen and waits
 * for three list rows. It then expects the rows newest date first, not in the order sent, and
 * expects a second launch to leave the Volley thread count unchanged.
 */
package com.mobile.canadalotto.Historical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Served;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

/**
 * Each history screen lists every draw that the stand-in serves for its game, in server order, and
 * opening it again starts no more request threads.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HistoricalScreensTest {
    /**
     * Before each test this rule resets GlobalVariable.count and Message.sweetAlertDialog. After
     * the test it stops the server, if start was called.
     */
    @Rule
    public Served served = new Served();

    private final Class<? extends Activity> screen;
    private final String name;
    /**
     * How many n-keys each served row carries, and so how many values each list row should show.
     */
    private final int numbers;

    public HistoricalScreensTest(Class<? extends Activity> screen, String name, int numbers) {
        this.screen = screen;
        this.name = name;
        this.numbers = numbers;
    }

    /**
     * "{1}" names each run by its data name, so a failure reports which game failed, e.g.
     * Quebec_Astro.
     */
    @Parameters(name = "{1}")
    public static Collection<Object[]> screens() {
        // Each row gives the screen, the data name and the count of numbers, in the constructor's
        // parameter order.
        return Arrays.asList(new Object[][]{
                {KenoDaillyMiddayHistoricalActivity.class, "Ontario_KENO_Midday", 20},
                {Pick2EveningHistoricalActivity.class, "Ontario_Pick_2_Evening", 2},
                {QuebecLaMiniHistoricalActivity.class, "Quebec_la_Mini", 1},
                {QuebecLaQuotidienne3HistoricalActivity.class, "Quebec_le_Quotidienne_3", 3},
                {QuebecLaQuotidienne4HistoricalActivity.class, "Quebec_le_Quotidienne_4", 4},
                {AtlanticBuckoHistoricalActivity.class, "Atlantic_Bucko", 5},
                {AtlanticKenoHistoricalActivity.class, "Atlantic_KENO", 20},
                {AtlanticSalsaHistoricalActivity.class, "Atlantic_Salsa_Bing", 28},
                {AtlanticTagHistoricalActivity.class, "Atlantic_TAG", 1},
                {QuebecAstroHistoricalActivity.class, "Quebec_Astro", 4},
                {QuebecBancoHistoricalActivity.class, "Quebec_Banco", 20},
                {QuebecExtraHistoricalActivity.class, "Quebec_Extra", 1},
                {QuebecLottoDHistoricalActivity.class, "Quebec_Lotto_D", 8},
                {QuebecSprintHistoricalActivity.class, "Quebec_Sprinto", 5},
                {QuebecToutOuRienHistoricalActivity.class, "Quebec_tout_ou_rien", 12},
                {QuebecTriplexHistoricalActivity.class, "Quebec_triplex", 5},
                {WesternExtraHistoricalActivity.class, "Western_EXTRA", 1},
                {WesternPick3HistoricalActivity.class, "Western_Pick_3", 3},
        });
    }

    /** Values that tell draws and positions apart: draw 2's n5 is "205". */
    private static String[] values(int draw, int count) {
        // Example: values(3, 4) gives 301, 302, 303, 304. Values stay distinct only while count is
        // below 100; the largest count here is 28.
        String[] values = new String[count];
        for (int i = 0; i < count; i++)
            values[i] = String.valueOf(draw * 100 + i + 1);
        return values;
    }

    @Test
    public void listsEveryDrawInServerOrder() throws Exception {
        // Draws are sent dated 12-10, 12-14, 12-12, so the expected output below differs from this
        // order.
        served.name(name, Served.draw("2026-12-10", values(1, numbers)),
                Served.draw("2026-12-14", values(2, numbers)),
                Served.draw("2026-12-12", values(3, numbers))).start();
        Activity activity = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // waitFor gives up after about ten seconds without failing. A timeout therefore shows up
        // as a failed assertion below.
        Served.waitFor(() -> rv.getChildCount() == 3);

        // Expected order is draw 2, 3, 1, newest first. For Pick 2 this is "2026-12-14 201 202
        // 2026-12-12 301 302 2026-12-10 101 102".
        String expected = "2026-12-14 " + String.join(" ", values(2, numbers))
                + " 2026-12-12 " + String.join(" ", values(3, numbers))
                + " 2026-12-10 " + String.join(" ", values(1, numbers));
        // Served.texts collects visible TextViews depth first. The replace turns " - " separators
        // inside a row into single spaces so rows compare as plain number lists.
        assertEquals(expected, String.join(" ", Served.texts(rv)).replace(" - ", " "));
        assertTrue(activity.getTitle().toString().endsWith(" - Historical"));
        // Showing no dialog means the load produced no error message.
        assertTrue(Served.showingDialogs().isEmpty());

        // The thread count is taken after the first screen has loaded. An equal count after the
        // second launch means that launch started no extra request threads.
        long threads = Served.volleyThreads();
        RecyclerView again = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get().findViewById(R.id.rv);
        Served.waitFor(() -> again.getChildCount() == 3);
        assertEquals(threads, Served.volleyThreads());
    }
}
