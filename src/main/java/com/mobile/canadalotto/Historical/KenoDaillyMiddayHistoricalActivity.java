/*
 * Shows the full history of midday Keno draws as a scrolling list of cards, each holding a
 * tirage_du value and twenty numbers. onCreate sets up the toolbar and the list, then callAPI
 * fetches a JSON array through Volley. Its success callback turns each element into an
 * OntarioKeno, collects them in OntarioKenoHistoriques and attaches a new RVAdapter, which
 * inflates one card per entry. A loading dialog stays open from the request until one of the
 * callbacks closes it. The static GlobalVariable.count decides which openings also load and show a
 * full-screen interstitial ad, and a banner ad is requested on every opening.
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
import com.mobile.canadalotto.Models.OntarioKeno;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class KenoDaillyMiddayHistoricalActivity extends AppCompatActivity {
    /**
     * Scratch reference reused by the parse loop; each iteration points it at a fresh OntarioKeno,
     * so rows already added to the list are not overwritten.
     */
    private OntarioKeno ontarioKeno;
    /**
     * Created empty in onCreate before callAPI runs, so the response callback always has a list to
     * clear and fill.
     */
    List<OntarioKeno> OntarioKenoHistoriques;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Endpoint expected to return a JSON array whose objects carry the fields n1 to n20 and
     * tirage_du read in callAPI.
     */
    private String API_URL = "http://lotto-api.example/loto_canada_api_V2/Api/getAllOntario_KENO_Midday";

    /**
     * Assigned only on openings where the counter reaches 5; on every other opening it stays null
     * and nothing reads it.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The counter is static and Pick2EveningHistoricalActivity increments it too, so the ad
        // fires on every fifth opening counted across both screens, not per screen; e.g. a count
        // of 4 becomes 5 here, which resets it to 0 and builds the ad.
        GlobalVariable.count++;
        if(GlobalVariable.count == 5) {
            GlobalVariable.count = 0;
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                requestNewInterstitial();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // onAdLoaded shows the interstitial as soon as loading finishes; the
                        // isLoaded check keeps show from being called on an ad that is not ready.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                });
        }
        setContentView(R.layout.activity_keno_dailly_midday);
        this.setTitle("KENO (Midday) - Historical");
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar returns the toolbar installed on the line above; the up arrow it
        // enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        OntarioKenoHistoriques = new ArrayList<>();
        // The request is asynchronous and Volley delivers its callbacks on the main thread, so
        // they cannot run until onCreate returns, by which time recyclerView below has been
        // assigned.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that adapter changes do not alter its own dimensions.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Initializes the Mobile Ads SDK with the app id before the banner request is made.
        MobileAds.initialize(this.getApplicationContext(),getResources().getString(R.string.app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds a request that registers one device as a test device, then starts loading into
     * mInterstitialAd, which must already have its ad unit id set.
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
        // The toolbar up arrow finishes this screen; any other item falls through to the default
        // handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over the list it is given, which in callAPI is OntarioKenoHistoriques itself rather
     * than a copy, so the row count follows that list's current size.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.AdapterViewHolder>{
        List<OntarioKeno> OntarioKenoHistoriqueList;
        RVAdapter(List<OntarioKeno> OntarioKenoHistoriqueList) {
            this.OntarioKenoHistoriqueList = OntarioKenoHistoriqueList;
        }

        @Override
        public AdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the inflated card to the list
            // itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ontario_keno_cardview_item, viewGroup, false);
            return new AdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdapterViewHolder viewHolder, int i) {
            // Position i indexes the list in the order the server returned it, and each value is
            // shown exactly as the string stored by callAPI.
            viewHolder.txtTirageDu.setText(OntarioKenoHistoriqueList.get(i).getTirage_du());
            viewHolder.txtN1.setText(OntarioKenoHistoriqueList.get(i).getN1());
            viewHolder.txtN2.setText(OntarioKenoHistoriqueList.get(i).getN2());
            viewHolder.txtN3.setText(OntarioKenoHistoriqueList.get(i).getN3());
            viewHolder.txtN4.setText(OntarioKenoHistoriqueList.get(i).getN4());
            viewHolder.txtN5.setText(OntarioKenoHistoriqueList.get(i).getN5());
            viewHolder.txtN6.setText(OntarioKenoHistoriqueList.get(i).getN6());
            viewHolder.txtN7.setText(OntarioKenoHistoriqueList.get(i).getN7());
            viewHolder.txtN8.setText(OntarioKenoHistoriqueList.get(i).getN8());
            viewHolder.txtN9.setText(OntarioKenoHistoriqueList.get(i).getN9());
            viewHolder.txtN10.setText(OntarioKenoHistoriqueList.get(i).getN10());
            viewHolder.txtN11.setText(OntarioKenoHistoriqueList.get(i).getN11());
            viewHolder.txtN12.setText(OntarioKenoHistoriqueList.get(i).getN12());
            viewHolder.txtN13.setText(OntarioKenoHistoriqueList.get(i).getN13());
            viewHolder.txtN14.setText(OntarioKenoHistoriqueList.get(i).getN14());
            viewHolder.txtN15.setText(OntarioKenoHistoriqueList.get(i).getN15());
            viewHolder.txtN16.setText(OntarioKenoHistoriqueList.get(i).getN16());
            viewHolder.txtN17.setText(OntarioKenoHistoriqueList.get(i).getN17());
            viewHolder.txtN18.setText(OntarioKenoHistoriqueList.get(i).getN18());
            viewHolder.txtN19.setText(OntarioKenoHistoriqueList.get(i).getN19());
            viewHolder.txtN20.setText(OntarioKenoHistoriqueList.get(i).getN20());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return OntarioKenoHistoriqueList.size();
        }

        /**
         * Looks up the card and its 21 text views once per inflated card, so rebinding a recycled
         * card does not repeat findViewById.
         */
        public class AdapterViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7, txtN8, txtN9, txtN10, txtN11, txtN12, txtN13, txtN14, txtN15, txtN16, txtN17, txtN18, txtN19, txtN20;

            AdapterViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_n1);
                txtN2 = itemView.findViewById(R.id.txt_n2);
                txtN3 = itemView.findViewById(R.id.txt_n3);
                txtN4 = itemView.findViewById(R.id.txt_n4);
                txtN5 = itemView.findViewById(R.id.txt_n5);
                txtN6 = itemView.findViewById(R.id.txt_n6);
                txtN7 = itemView.findViewById(R.id.txt_n7);
                txtN8 = itemView.findViewById(R.id.txt_n8);
                txtN9 = itemView.findViewById(R.id.txt_n9);
                txtN10 = itemView.findViewById(R.id.txt_n10);
                txtN11 = itemView.findViewById(R.id.txt_n11);
                txtN12 = itemView.findViewById(R.id.txt_n12);
                txtN13 = itemView.findViewById(R.id.txt_n13);
                txtN14 = itemView.findViewById(R.id.txt_n14);
                txtN15 = itemView.findViewById(R.id.txt_n15);
                txtN16 = itemView.findViewById(R.id.txt_n16);
                txtN17 = itemView.findViewById(R.id.txt_n17);
                txtN18 = itemView.findViewById(R.id.txt_n18);
                txtN19 = itemView.findViewById(R.id.txt_n19);
                txtN20 = itemView.findViewById(R.id.txt_n20);
            }
        }
    }

    /**
     * Shows a loading dialog, then queues a GET for the JSON array; both callbacks close the
     * dialog, so it is dismissed whether parsing succeeds, parsing throws or the request fails.
     */
    private void callAPI(){
        Message.showLoadingDialog("Veuillez patienter...",this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Cleared first so a repeated response replaces the rows instead of appending
                    // to them.
                    OntarioKenoHistoriques.clear();
                    for (int i = 0; i < response.length(); i++) {
                        ontarioKeno = new OntarioKeno();
                        // getString throws if a key is missing, jumping to the catch with the rows
                        // parsed so far left in the list and no adapter set; a numeric value comes
                        // back as its text, e.g. 7 becomes "7".
                        ontarioKeno.setN1(response.getJSONObject(i).getString("n1"));
                        ontarioKeno.setN2(response.getJSONObject(i).getString("n2"));
                        ontarioKeno.setN3(response.getJSONObject(i).getString("n3"));
                        ontarioKeno.setN4(response.getJSONObject(i).getString("n4"));
                        ontarioKeno.setN5(response.getJSONObject(i).getString("n5"));
                        ontarioKeno.setN6(response.getJSONObject(i).getString("n6"));
                        ontarioKeno.setN7(response.getJSONObject(i).getString("n7"));
                        ontarioKeno.setN8(response.getJSONObject(i).getString("n8"));
                        ontarioKeno.setN9(response.getJSONObject(i).getString("n9"));
                        ontarioKeno.setN10(response.getJSONObject(i).getString("n10"));
                        ontarioKeno.setN11(response.getJSONObject(i).getString("n11"));
                        ontarioKeno.setN12(response.getJSONObject(i).getString("n12"));
                        ontarioKeno.setN13(response.getJSONObject(i).getString("n13"));
                        ontarioKeno.setN14(response.getJSONObject(i).getString("n14"));
                        ontarioKeno.setN15(response.getJSONObject(i).getString("n15"));
                        ontarioKeno.setN16(response.getJSONObject(i).getString("n16"));
                        ontarioKeno.setN17(response.getJSONObject(i).getString("n17"));
                        ontarioKeno.setN18(response.getJSONObject(i).getString("n18"));
                        ontarioKeno.setN19(response.getJSONObject(i).getString("n19"));
                        ontarioKeno.setN20(response.getJSONObject(i).getString("n20"));
                        ontarioKeno.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                        OntarioKenoHistoriques.add(ontarioKeno);
                    }
                    // A new adapter is built on each successful response and replaces any earlier
                    // one.
                    rva = new RVAdapter(OntarioKenoHistoriques);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();
                }catch (Exception e){
                    // Any exception during parsing or binding lands here, not only JSON errors,
                    // and its message is shown to the user.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),KenoDaillyMiddayHistoricalActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures arrive here; the list keeps whatever it held before.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),KenoDaillyMiddayHistoricalActivity.this);
            }
        });
        // Adds to the one request queue that the app shares.
        GlobalVariable.getRequestQueue(this).add(jsonArrayRequest);
    }
}
