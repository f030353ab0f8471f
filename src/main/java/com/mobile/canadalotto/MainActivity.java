/*
 * Each region entry builds a fresh fragment through newInstance(null, null) and swaps it into
 * R.id.container, so only one region fragment is attached at a time. The two Ontario entries
 * instead start separate activities on top of the launcher. A region fragment can hand a link back
 * through onFragmentInteraction, and the launcher opens it with an ACTION_VIEW intent.
 */
package com.mobile.canadalotto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mobile.canadalotto.Fragments.AtlanticCanadaFragment;
import com.mobile.canadalotto.Fragments.QuebecFragment;
import com.mobile.canadalotto.Fragments.WesternCanadaFragment;
import com.mobile.canadalotto.Historical.KenoDaillyMiddayHistoricalActivity;
import com.mobile.canadalotto.Historical.Pick2EveningHistoricalActivity;
import com.mobile.canadalotto.Utils.ToAppCompatActivity;

/**
 * The launcher: shows one region screen at a time, Atlantic Canada first, and reaches the others
 * and the two Ontario history screens through the options menu.
 */
public class MainActivity extends AppCompatActivity implements AtlanticCanadaFragment.OnFragmentInteractionListener,
        QuebecFragment.OnFragmentInteractionListener, WesternCanadaFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ToAppCompatActivity.Open(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // This runs only on a fresh start. After a recreation, the FragmentManager restores
        // whichever region was showing, and replacing it here would drop the user back to
        // Atlantic.
        if (savedInstanceState == null)
            showFragment(AtlanticCanadaFragment.newInstance(null, null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what lets the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_atlantic_canada:
                showFragment(AtlanticCanadaFragment.newInstance(null, null));
                return true;
            case R.id.menu_quebec:
                showFragment(QuebecFragment.newInstance(null, null));
                return true;
            case R.id.menu_western_canada:
                showFragment(WesternCanadaFragment.newInstance(null, null));
                return true;
            case R.id.menu_keno_midday:
                startActivity(new Intent(this, KenoDaillyMiddayHistoricalActivity.class));
                return true;
            case R.id.menu_pick2_evening:
                startActivity(new Intent(this, Pick2EveningHistoricalActivity.class));
                return true;
            default:
                // Ids this switch does not know, such as Home, go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * No back stack entry is added, so Back leaves the launcher instead of stepping through
     * earlier regions. The commit runs later on the main loop, which is why the tests idle the
     * looper after choosing a region.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // If no installed app can handle the link, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
