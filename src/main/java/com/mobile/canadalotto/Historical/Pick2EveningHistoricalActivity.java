/*
 * Shows the full history of evening Pick 2 draws as a scrolling list of cards, each holding a
 * tirage_du value and two numbers. onCreate sets up the toolbar and the list, then callAPI fetches
 * a JSON array through Volley. Its success callback turns each element into an OntarioPick2, fills
 * OntarioPick2Historiques and attaches a new RVAdapter over that list. A loading dialog stays open
 * until one of the callbacks closes it. The static GlobalVariable.count, shared with the Keno
 * screen, decides which openings also show an interstitial ad, and a banner ad is requested on
 * every opening.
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
import com.mobile.canadalotto.Models.OntarioPick2;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick2EveningHistoricalActivity extends AppCompatActivity {
    /**
     * Reassigned to a fresh OntarioPick2 on each loop pass, so rows already added are not
     * overwritten.
     */
    private OntarioPick2 ontarioPick2;
    List<OntarioPick2> OntarioPick2Historiques;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Endpoint expected to return a JSON array of objects carrying n1, n2 and tirage_du.
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_Pick_2_Evening";

    /**
     * Built only on openings where the shared counter reaches 5; otherwise it stays null.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The counter also counts KenoDaillyMiddayHistoricalActivity openings; e.g. a Keno opening
        // taking it to 4 followed by this one taking it to 5 triggers the ad here and resets it to
        // 0.
        GlobalVariable.count++;
        if(GlobalVariable.count == 5) {
            GlobalVariable.count = 0;
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad the moment it finishes loading, interrupting the screen the
                    // user is on.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }
        setContentView(R.layout.activity_pick2_evening_historical);
        this.setTitle("Pick2 (Evening) - Historical");
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        OntarioPick2Historiques = new ArrayList<>();
        // Volley runs its callbacks on the main thread after onCreate returns, so recyclerView is
        // assigned before the response is handled.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        MobileAds.initialize(this.getApplicationContext(),getResources().getString(R.string.app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * mInterstitialAd must already have its ad unit id set before this loads it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; other items go to the default handler.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the same list object callAPI filled, so its size drives the row count.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder>{
        List<OntarioPick2> OntarioPick2HistoriqueList;
        RVAdapter(List<OntarioPick2> OntarioPick2HistoriqueList) {
            this.OntarioPick2HistoriqueList = OntarioPick2HistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ontario_pick2_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder viewHolder, int i) {
            // Each card shows one draw's tirage_du and its two numbers as the strings stored by
            // callAPI.
            viewHolder.txtTirageDu.setText(OntarioPick2HistoriqueList.get(i).getTirage_du());
            viewHolder.txtN1.setText(OntarioPick2HistoriqueList.get(i).getN1());
            viewHolder.txtN2.setText(OntarioPick2HistoriqueList.get(i).getN2());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return OntarioPick2HistoriqueList.size();
        }

        /**
         * Finds the card's three text views once per inflated card for reuse on every rebind.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
            }
        }
    }

    /**
     * Both callbacks close the loading dialog, so it never outlives the request.
     */
    private void callAPI(){
        Message.showLoadingDialog("Veuillez patienter...",this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Clearing first keeps a second response from duplicating rows.
                    OntarioPick2Historiques.clear();
                    for (int i = 0; i < response.length(); i++) {
                        ontarioPick2 = new OntarioPick2();
                        // A missing key makes getString throw, sending control to the catch with
                        // no adapter set.
                        ontarioPick2.setN1(response.getJSONObject(i).getString("n1"));
                        ontarioPick2.setN2(response.getJSONObject(i).getString("n2"));
                        ontarioPick2.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        OntarioPick2Historiques.add(ontarioPick2);
                    }
                    // Replaces any previous adapter with one over the refreshed list.
                    rva = new RVAdapter(OntarioPick2Historiques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                }catch (Exception e){
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),Pick2EveningHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the list keeps whatever it held and the error text
                // is shown.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),Pick2EveningHistoricalActivity.this);
            }
        });
        // Adds to the one request queue that the app shares.
        GlobalVariable.getRequestQueue(this).add(jsonArrayRequest);
    }
}
