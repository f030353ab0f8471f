/*
 * Downloads the full Quotidienne 4 draw history with Volley and lists each draw as a card showing
 * its date and four numbers. onCreate steps a static counter shared with the La Mini and
 * Quotidienne 3 history screens; when it reaches five, it resets the counter and loads a
 * full-screen ad that shows itself once loaded. onCreate then sets up the toolbar and list, starts
 * the request, and loads a banner. When the JSON array arrives, each element becomes a row in the
 * activity's list, and a new adapter bound to that list is attached to the view.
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
import com.mobile.canadalotto.Models.QuebecLaQuotidienne4;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuebecLaQuotidienne4HistoricalActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Draw rows in server order. Emptied and rebuilt by each successful response and passed by
     * reference to the adapter.
     */
    List<QuebecLaQuotidienne4> QuebecLaQuotidienne4Historiques;
    RVAdapter rva;
    /**
     * Temporary holder for the row being parsed. It gets a new object every loop pass, so list
     * entries never share state.
     */
    private QuebecLaQuotidienne4 quebecLaQuotidienne4;
    /**
     * The response must be a JSON array at the top level, which is the shape JsonArrayRequest
     * expects.
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_le_Quotidienne_4";
    /**
     * Set only on the opening where the counter hits five; null otherwise.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shared with the La Mini and Quotidienne 3 screens. With the counter at 3, opening this
        // screen twice makes it 4, then 5. The second opening resets it to 0 and loads the ad.
        GlobalVariable.count = GlobalVariable.count+1;

        if(GlobalVariable.count==5){
            // Resetting first means the following four openings skip the ad.
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // loadAd inside requestNewInterstitial needs the unit id already set, which the
            // previous line does.
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad immediately once it has loaded, over this screen.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }

        setContentView(R.layout.activity_quebec_la_quotidienne4_historical);
        setTitle("la Quotidienne 4 - Historical");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Enables the Up arrow, which onOptionsItemSelected answers with finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        QuebecLaQuotidienne4Historiques = new ArrayList<QuebecLaQuotidienne4>();
        // The request is queued before recyclerView is found. Volley delivers the result on the
        // main thread after onCreate has returned, so the field is set by then.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //Init Ad Mob
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        // Unlike the interstitial, the banner request adds no test device.
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);

    }

    /**
     * Loads the interstitial with a request that registers one test device. It assumes onCreate
     * has already created mInterstitialAd and set its unit id.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes this screen. Every other item defers to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Puts up a loading dialog and queues a GET for every draw. The dialog closes on success, on a
     * parsing exception, and on a network or HTTP error.
     */
    private void callAPI(){

        Message.showLoadingDialog("Veuillez patienter...",this);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray array) {
                try {

                    // Prevents duplicates when the list is refilled.
                    QuebecLaQuotidienne4Historiques.clear();

                    for (int i=0;i<array.length();i++){


                        quebecLaQuotidienne4 = new QuebecLaQuotidienne4();
                        // A row needs all of n1 to n4 and tirage_du. If, say, n4 is missing,
                        // getString throws, the catch runs, and no adapter is attached, so no rows
                        // appear.
                        quebecLaQuotidienne4.setN1(array.getJSONObject(i).getString("n1"));
                        quebecLaQuotidienne4.setN2(array.getJSONObject(i).getString("n2"));
                        quebecLaQuotidienne4.setN3(array.getJSONObject(i).getString("n3"));
                        quebecLaQuotidienne4.setN4(array.getJSONObject(i).getString("n4"));
                        quebecLaQuotidienne4.setTirage_du(array.getJSONObject(i).getString("tirage_du"));
                        QuebecLaQuotidienne4Historiques.add(quebecLaQuotidienne4);

                    }

                    // Each response attaches a fresh adapter over the same list, so the adapter
                    // reads the activity's rows directly.
                    rva = new RVAdapter(QuebecLaQuotidienne4Historiques);
                    recyclerView.setAdapter(rva);

                    Message.closeDialog();

                } catch (Exception e) {
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),QuebecLaQuotidienne4HistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),QuebecLaQuotidienne4HistoricalActivity.this);
            }
        });

        // Adding request to request queue
        GlobalVariable.getRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * Turns each row of the list it holds into a card. It keeps a reference, so list edits show
     * only after notifying or replacing the adapter.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder> {

        List<QuebecLaQuotidienne4> QuebecLaQuotidienne4HistoriqueList;


        RVAdapter(List<QuebecLaQuotidienne4> QuebecLaQuotidienne4HistoriqueList){
            this.QuebecLaQuotidienne4HistoriqueList = QuebecLaQuotidienne4HistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent gives the card its layout params, and false leaves attaching to
            // RecyclerView.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quebec_laquotidienne4_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder adapterViewHolder, int position) {
            // Each bind fills the date and all four numbers for the position, replacing what the
            // recycled card showed before.
            adapterViewHolder.txtTirageDu.setText(QuebecLaQuotidienne4HistoriqueList.get(position).getTirage_du());
            adapterViewHolder.txtN1.setText(QuebecLaQuotidienne4HistoriqueList.get(position).getN1());
            adapterViewHolder.txtN2.setText(QuebecLaQuotidienne4HistoriqueList.get(position).getN2());
            adapterViewHolder.txtN3.setText(QuebecLaQuotidienne4HistoriqueList.get(position).getN3());
            adapterViewHolder.txtN4.setText(QuebecLaQuotidienne4HistoriqueList.get(position).getN4());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // An empty array from the server yields zero cards and no message.
            return QuebecLaQuotidienne4HistoriqueList.size();
        }

        /**
         * Resolves the card's five text views once, so later binds reuse them.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView  txtTirageDu,txtN1,txtN2,txtN3,txtN4;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                // These ids must be present in the item layout. A missing one stays null and makes
                // setText throw during bind.
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);
                txtN4 = itemView.findViewById(R.id.txt_n4);
            }
        }
    }
}
