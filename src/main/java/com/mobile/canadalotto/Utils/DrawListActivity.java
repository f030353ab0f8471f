/*
 * Subclasses only pass a title, an endpoint and the keys to read; all the behaviour lives here.
 * onCreate bumps a shared ad counter, builds the toolbar and the RecyclerView, and queues a Volley
 * request through callAPI. Volley later calls the response listener on the main thread, which
 * fills rows and installs a new RVAdapter over them. A static counter in GlobalVariable, which
 * other screens also advance, decides when a creation also loads an interstitial ad.
 */
package com.mobile.canadalotto.Utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mobile.canadalotto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The flow of the history screens, for the screens that differ only in endpoint, title and the
 * keys of a row: every row of the endpoint's JSON array becomes a card, in server order, showing
 * its tirage_du and its values for those keys.
 */
public abstract class DrawListActivity extends AppCompatActivity {
    private final String title;
    private final String API_URL;
    /**
     * These are the JSON keys read from each element after tirage_du, and their order is the order
     * of the values on a card.
     */
    private final String[] keys;
    /**
     * onCreate creates this list before callAPI because the response listener clears it and
     * appends to it.
     */
    List<String[]> rows;
    RecyclerView recyclerView;
    RVAdapter rva;

    InterstitialAd mInterstitialAd;

    /**
     * keys may be empty. Each card then shows tirage_du alone and an empty value line.
     */
    protected DrawListActivity(String title, String API_URL, String... keys) {
        this.title = title;
        this.API_URL = API_URL;
        this.keys = keys;
    }

    /** The keys n1 to nCount of a draw's numbers. */
    protected static String[] numbers(int count) {
        // For example, numbers(3) gives {"n1", "n2", "n3"}. A count of 0 gives an empty array, and
        // a negative count throws NegativeArraySizeException.
        String[] numbers = new String[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = "n" + (i + 1);
        }
        return numbers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The counter is static, so creations of every screen that bumps it add up. From 3, one
        // creation makes 4 with no ad; the next makes 5, which resets the counter to 0 and builds
        // the interstitial.
        GlobalVariable.count++;
        if (GlobalVariable.count == 5) {
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it finishes loading, over whatever this screen
                    // shows at that moment.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
        setContentView(R.layout.activity_historical);
        setTitle(title);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is not null here because the toolbar was just installed. The Up
        // arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rows = new ArrayList<>();
        // callAPI only queues the request. Volley delivers the response on the main thread after
        // onCreate has returned, so recyclerView is already set when the listener uses it.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to whichever screen started this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Each row holds its tirage_du first, then its values in the order of the keys. */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {
        /**
         * The adapter holds the same list object that rows refers to, not a copy.
         */
        List<String[]> rowList;

        RVAdapter(List<String[]> rowList) {
            this.rowList = rowList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.draw_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder viewHolder, int i) {
            // For example, with keys numbers(3), the row {t, "7", "0", "3"} puts t in txtTirageDu
            // and "7 - 0 - 3" in txtValues. With a single key such as "n1", the value shows alone
            // with no dash.
            String[] row = rowList.get(i);
            viewHolder.txtTirageDu.setText(row[0]);
            viewHolder.txtValues.setText(TextUtils.join(" - ", Arrays.copyOfRange(row, 1, row.length)));
        }

        @Override
        public int getItemCount() {
            return rowList.size();
        }

        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtValues;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtValues = itemView.findViewById(R.id.txt_values);
            }
        }
    }

    /**
     * Shows the loading dialog, then fetches the rows; success, a row missing a key and a network
     * or HTTP error each close it.
     */
    private void callAPI() {
        Message.showLoadingDialog("Veuillez patienter...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Clearing first makes each response rebuild rows from scratch instead of
                    // appending to an earlier result.
                    rows.clear();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject object = response.getJSONObject(i);
                        // With numbers(5) a row has 6 slots. onBindViewHolder skips slot 0 when it
                        // joins the values.
                        String[] row = new String[keys.length + 1];
                        row[0] = object.getString("tirage_du");
                        for (int k = 0; k < keys.length; k++) {
                            // getString throws JSONException when a key is absent, which jumps to
                            // the catch. No adapter is set then, so rows already added in this
                            // pass are never shown.
                            row[k + 1] = object.getString(keys[k]);
                        }
                        rows.add(row);
                    }
                    rva = new RVAdapter(rows);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(), DrawListActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), DrawListActivity.this);
            }
        });
        // The request goes onto the queue that GlobalVariable.getRequestQueue returns for this
        // context, and nothing is sent until Volley picks it up.
        GlobalVariable.getRequestQueue(this).add(jsonArrayRequest);
    }
}
