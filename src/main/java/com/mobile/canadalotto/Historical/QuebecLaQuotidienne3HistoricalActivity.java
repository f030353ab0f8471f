/*
 * Downloads the full Quotidienne 3 draw history with Volley and lists each draw as a card showing
 * its date and three numbers. On each opening, onCreate steps a static counter shared with the La
 * Mini and Quotidienne 4 history screens and loads a full-screen ad when it reaches five. It then
 * wires the toolbar and list and fires the request. The success callback parses every array
 * element into a row, fills the activity's list, and attaches a new adapter that reads from that
 * list. A banner ad is requested on every opening.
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
import com.mobile.canadalotto.Models.QuebecLaQuotidienne3;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuebecLaQuotidienne3HistoricalActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Parsed draws in the order the server sends them. Refilled by each successful response and
     * shared by reference with the adapter.
     */
    List<QuebecLaQuotidienne3> QuebecLaQuotidienne3Historiques;
    RVAdapter rva;
    /**
     * Reused loop variable. Each iteration points it at a new row before setting fields, so every
     * list entry is a distinct object.
     */
    private QuebecLaQuotidienne3 quebecLaQuotidienne3;
    /**
     * Must return a top-level JSON array, which is what JsonArrayRequest parses.
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_le_Quotidienne_3";
    /**
     * Null except on the opening that triggers the interstitial.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This counter is shared with the other two history screens. Opening La Mini, then
        // Quotidienne 3 four times, brings it to 5 on the last opening. That opening resets it to
        // 0 and loads the ad.
        GlobalVariable.count = GlobalVariable.count+1;

        if(GlobalVariable.count==5){
            // Resetting before the load means the next four openings only count.
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // The unit id is set first because loadAd needs it.
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Displays the ad right when it loads, over this screen.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }

        setContentView(R.layout.activity_quebec_la_quotidienne3_historical);
        setTitle("la Quotidienne 3 - Historical");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Shows the Up arrow, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuebecLaQuotidienne3Historiques = new ArrayList<QuebecLaQuotidienne3>();
        // Safe to start before recyclerView is assigned: Volley posts the response to the main
        // thread, so it runs only after onCreate returns.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Init Ad Mob
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        // The banner request registers no test device, unlike the interstitial's.
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);

    }

    /**
     * Loads the interstitial with a request that registers a single test device. Valid only after
     * onCreate has created the ad and set its unit id.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen. Other items fall through to the default handler, which
        // returns its own result.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a loading dialog, queues a GET for all draws, and closes the dialog on each of the
     * three exits: success, a parsing exception, or a network or HTTP error.
     */
    private void callAPI(){

        Message.showLoadingDialog("Veuillez patienter...",this);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray array) {
                try {

                    // Clearing avoids duplicate rows if the list already holds data.
                    QuebecLaQuotidienne3Historiques.clear();

                    for (int i=0;i<array.length();i++){


                        quebecLaQuotidienne3 = new QuebecLaQuotidienne3();
                        // An element like {"n1":"4","n2":"0","n3":"7","tirage_du":"..."} becomes
                        // one row. Any missing key makes getString throw, so no adapter is
                        // attached and nothing is shown.
                        quebecLaQuotidienne3.setN1(array.getJSONObject(i).getString("n1"));
                        quebecLaQuotidienne3.setN2(array.getJSONObject(i).getString("n2"));
                        quebecLaQuotidienne3.setN3(array.getJSONObject(i).getString("n3"));
                        quebecLaQuotidienne3.setTirage_du(array.getJSONObject(i).getString("tirage_du"));
                        QuebecLaQuotidienne3Historiques.add(quebecLaQuotidienne3);

                    }

                    // A new adapter over the same list is attached per response. It reads rows
                    // straight from the activity's list.
                    rva = new RVAdapter(QuebecLaQuotidienne3Historiques);
                    recyclerView.setAdapter(rva);

                    Message.closeDialog();

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),QuebecLaQuotidienne3HistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),QuebecLaQuotidienne3HistoricalActivity.this);
            }
        });

        // Adding request to request queue
        GlobalVariable.getRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * Keeps the list it receives by reference. Later list changes show only after the adapter is
     * notified or replaced.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecLaQuotidienne3> QuebecLaQuotidienne3HistoriqueList;


        RVAdapter(List<QuebecLaQuotidienne3> QuebecLaQuotidienne3HistoriqueList){
            this.QuebecLaQuotidienne3HistoriqueList = QuebecLaQuotidienne3HistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent supplies layout params, and false leaves attaching to RecyclerView.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_laquotidienne3_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int position) {
            // Each bind writes the date and all three numbers for that position, overwriting
            // whatever the recycled card last showed.
            adapterViewHolder.txtTirageDu.setText(QuebecLaQuotidienne3HistoriqueList.get(position).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecLaQuotidienne3HistoriqueList.get(position).getN1());
            adapterViewHolder.txtN2.setText(QuebecLaQuotidienne3HistoriqueList.get(position).getN2());
            adapterViewHolder.txtN3.setText(QuebecLaQuotidienne3HistoriqueList.get(position).getN3());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // An empty response array gives zero cards and no message.
            return QuebecLaQuotidienne3HistoriqueList.size();
        }

        /**
         * Looks up the card's views once, so binding does no further searches.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView  txtTirageDu,txtN1,txtN2,txtN3;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                // Each id must exist in the item layout, or the field stays null and setText
                // throws during bind.
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);
            }
        }
    }
}
