/*
 * Downloads the full La Mini draw history as a JSON array with Volley and shows each draw's date
 * and single number as a card in a vertical list. onCreate steps a counter it shares with the
 * Quotidienne 3 and 4 history screens to decide whether to load a full-screen ad, sets up the
 * toolbar and list, then starts the request. The response callback refills the row list and
 * attaches a new adapter over it. A banner ad is also requested on every opening.
 */
package com.mobile.canadalotto.Historical;

import android.os.Bundle;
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
import com.mobile.canadalotto.Models.QuebecLaMini;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuebecLaMiniHistoricalActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Holds the parsed draws in server order. Created in onCreate, cleared and refilled by each
     * successful response, then handed to the adapter by reference.
     */
    List<QuebecLaMini> QuebecLaMiniHistoriques;
    RVAdapter rva;
    /**
     * Scratch slot for the row being built in the response loop. Each pass replaces it with a new
     * object before filling it, so rows in the list never share an instance.
     */
    private QuebecLaMini quebecLaMini;
    /**
     * The response must be a top-level JSON array, because it is parsed by a JsonArrayRequest.
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_la_Mini";
    /**
     * Assigned only on the opening where the counter reaches five, so it stays null on other
     * openings.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Quotidienne 3 and 4 history screens step this static counter the same way, so the ad
        // fires on every fifth opening across these screens. For example, openings 1 to 4 only
        // count up, opening 5 resets it to 0 and loads the ad, and opening 10 does it again.
        GlobalVariable.count = GlobalVariable.count+1;

        if(GlobalVariable.count==5){
            // Resetting here makes the next four openings skip the ad.
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // The unit id has to be set before requestNewInterstitial calls loadAd.
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad as soon as it has loaded, over this screen, instead of waiting
                    // for a later user action.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }

        setContentView(R.layout.activity_quebec_la_mini_historical);
        setTitle("La Mini - Historical");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Turns the toolbar's home icon into an Up arrow, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuebecLaMiniHistoriques = new ArrayList<QuebecLaMini>();
        // The request starts before recyclerView is looked up. This works because Volley delivers
        // the response later on the main thread, after onCreate has returned and the field is set.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Init Ad Mob
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        // The banner uses a plain request, unlike the interstitial request, which registers a test
        // device.
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);

    }

    /**
     * Loads the interstitial with a request that registers one test device. Call it only after
     * onCreate has created mInterstitialAd and set its unit id.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here: it finishes this screen and returns to the activity
        // beneath it. Every other item gets the default handling.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a loading dialog, queues a GET for the draw array, and closes the dialog on every
     * outcome: after the list is built, after a parsing exception, or on a network or HTTP error.
     */
    private void callAPI(){

        Message.showLoadingDialog("Veuillez patienter...",this);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray array) {
                try {

                    // Clearing first means a repeated response replaces the rows instead of
                    // appending duplicates.
                    QuebecLaMiniHistoriques.clear();

                    for (int i=0;i<array.length();i++){


                        quebecLaMini = new QuebecLaMini();
                        // getString throws if a key is missing, which jumps to the catch. No
                        // adapter is then attached, so the rows parsed so far are not shown.
                        quebecLaMini.setN1(array.getJSONObject(i).getString("n1"));
                        quebecLaMini.setTirage_du(array.getJSONObject(i).getString("tirage_du"));
                        QuebecLaMiniHistoriques.add(quebecLaMini);

                    }

                    // A fresh adapter is built for each response over this same list instance, so
                    // it reads the rows straight from the activity's list.
                    rva = new RVAdapter(QuebecLaMiniHistoriques);
                    recyclerView.setAdapter(rva);

                    Message.closeDialog();

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),QuebecLaMiniHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),QuebecLaMiniHistoricalActivity.this);
            }
        });

        // Adding request to request queue
        GlobalVariable.getRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * Binds the list it is given to card views. It keeps a reference, not a copy, so later list
     * changes appear only once the adapter is notified or replaced.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecLaMini> QuebecLaMiniHistoriqueList;


        RVAdapter(List<QuebecLaMini> QuebecLaMiniHistoriqueList){
            this.QuebecLaMiniHistoriqueList = QuebecLaMiniHistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated against the parent without attaching it (false), since RecyclerView adds
            // item views itself. Passing the parent keeps the card's layout params.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_la_mini_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int position) {
            // Each bind reads one row by position and overwrites the recycled card's text with
            // that row's date and number.
            adapterViewHolder.txtTirageDu.setText(QuebecLaMiniHistoriqueList.get(position).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecLaMiniHistoriqueList.get(position).getN1());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Zero when the server returns an empty array, which leaves the list blank with no
            // message.
            return QuebecLaMiniHistoriqueList.size();
        }

        /**
         * Caches the card's views once at creation, so binding needs no further lookups.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView  txtTirageDu,txtN1;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                // These ids must exist in the item layout. Otherwise findViewById returns null and
                // setText fails on bind.
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);

            }
        }
    }
}
