/*
 * Tests MainActivity against data from Served. The start screen should fill its Atlantic Canada
 * fields from the latest draw, and two menu items should start the Ontario history screens. A
 * fragment callback should open its URI in a view Intent, and ToAppCompatActivity.Open should
 * throw for a context that reports another package name.
 */
package com.mobile.canadalotto;

import static com.mobile.canadalotto.Served.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.mobile.canadalotto.Historical.KenoDaillyMiddayHistoricalActivity;
import com.mobile.canadalotto.Historical.Pick2EveningHistoricalActivity;
import com.mobile.canadalotto.Utils.ToAppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Served served = new Served();

    @Test
    public void startsOnAtlanticCanadaWithItsLatestDraws() throws Exception {
        // The later draw, dated 2026-12-12, is also the last row sent, so both rules point to it.
        served.name("Atlantic_49", draw("2026-12-09", "1", "2", "3", "4", "5", "6", "7"),
                        draw("2026-12-12", "8", "14", "21", "30", "38", "45", "11"))
                .name("Atlantic_TAG", draw("2026-12-12", "482913"))
                .start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView date = activity.findViewById(R.id.txt_atlantic49_tirage_du);
        // Both fields are waited on, so the test does not depend on which name's data fills first.
        Served.waitFor(() -> date.getText().length() > 0
                && ((TextView) activity.findViewById(R.id.txt_tag_n1)).getText().length() > 0);

        assertEquals("Atlantic Canada", activity.getTitle().toString());
        assertEquals("2026-12-12", date.getText().toString());
        // n6 of the 2026-12-12 draw is its sixth value: 8, 14, 21, 30, 38, 45.
        assertEquals("45", ((TextView) activity.findViewById(R.id.txt_atlantic49_n6)).getText().toString());
        assertEquals("482913", ((TextView) activity.findViewById(R.id.txt_tag_n1)).getText().toString());
    }

    @Test
    public void menuOpensTheOntarioHistoryScreens() throws Exception {
        // No names were added, so the server serves "{}".
        served.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity returns the recorded Intent and removes it, so the second check
        // sees only the second click's Intent.
        shadowOf(activity).clickMenuItem(R.id.menu_keno_midday);
        assertEquals(KenoDaillyMiddayHistoricalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_pick2_evening);
        assertEquals(Pick2EveningHistoricalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fragmentInteractionViewsTheUri() throws Exception {
        served.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onFragmentInteraction(Uri.parse("http://lotto-api.example/"));
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals("http://lotto-api.example/", viewed.getDataString());
    }

    @Test
    public void packageCheckRefusesAnotherPackage() {
        // getApplicationContext is overridden to return this wrapper, so "com.example.copy" is
        // reported whether Open reads the name from the context or from its application context.
        Context other = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return "com.example.copy";
            }
        };
        assertThrows(RuntimeException.class, () -> ToAppCompatActivity.Open(other));
        // The real application's package must pass; any exception here fails the test.
        ToAppCompatActivity.Open(RuntimeEnvironment.getApplication());
    }
}
