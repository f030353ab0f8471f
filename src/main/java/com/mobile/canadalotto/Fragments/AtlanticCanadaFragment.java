/*
 * Shows the latest Atlantic Canada draw results. onCreateView binds the number and date text views
 * and the buttons, then starts LoadDrawsTask, whose background step enqueues one Volley JSON-array
 * request for each of five games on the queue returned by GlobalVariable. Each response listener
 * copies named fields of the returned objects into that game's text views. A parse or network
 * failure closes the loading dialog and shows an error dialog through Message. The static
 * GlobalVariable.count triggers an interstitial ad on every fifth view creation, every creation
 * loads the banner, buttons open history and prize payout screens, and the host activity must
 * implement OnFragmentInteractionListener.
 */
package com.mobile.canadalotto.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mobile.canadalotto.Details.Lotto649DetailsActivity;
import com.mobile.canadalotto.Details.LottoMaxDetailsActivity;
import com.mobile.canadalotto.Historical.AtlanticBuckoHistoricalActivity;
import com.mobile.canadalotto.Historical.AtlanticKenoHistoricalActivity;
import com.mobile.canadalotto.Historical.AtlanticSalsaHistoricalActivity;
import com.mobile.canadalotto.Historical.AtlanticTagHistoricalActivity;
import com.mobile.canadalotto.PrizePayouts.Atlantic49PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import org.json.JSONArray;

/**
 * Acts as its own click listener, so onClick tells buttons apart by view id. The text view and
 * button fields stay null until onCreateView binds them from the inflated layout.
 */
public class AtlanticCanadaFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two strings in the argument bundle and onCreate
     * reads them back. Both sides must use the same key or the value reads as null.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the strings from the argument bundle. They stay null when the fragment was created
     * without arguments, for example through the empty constructor.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The host activity, cast in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created only on the creation that brings the shared counter to five. On other creations it
     * keeps its earlier value, which is null on a fresh instance.
     */
    InterstitialAd mInterstitialAd;

    /**
     * One text view per drawn number plus one for the draw date, for each game. The number in a
     * field's suffix matches the JSON key its response listener reads, so textview_keno_n7 shows
     * key n7.
     */
    TextView
            textview_lotto_max_n1,
            textview_lotto_max_n2,
            textview_lotto_max_n3,
            textview_lotto_max_n4,
            textview_lotto_max_n5,
            textview_lotto_max_n6,
            textview_lotto_max_n7,
            textview_lotto_max_n8,
            textview_lotto_max_tirage_du,

    textview_lotto_649_n1,
            textview_lotto_649_n2,
            textview_lotto_649_n3,
            textview_lotto_649_n4,
            textview_lotto_649_n5,
            textview_lotto_649_n6,
            textview_lotto_649_n7,
            textview_lotto_649_tirage_du,

    textview_atlantic49_n1,
            textview_atlantic49_n2,
            textview_atlantic49_n3,
            textview_atlantic49_n4,
            textview_atlantic49_n5,
            textview_atlantic49_n6,
            textview_atlantic49_n7,
            textview_atlantic49_tirage_du,

    textview_bucko_n1,
            textview_bucko_n2,
            textview_bucko_n3,
            textview_bucko_n4,
            textview_bucko_n5,
            textview_bucko_tirage_du,

    textview_salsa_n1,
            textview_salsa_n2,
            textview_salsa_n3,
            textview_salsa_n4,
            textview_salsa_n5,
            textview_salsa_n6,
            textview_salsa_n7,
            textview_salsa_n8,
            textview_salsa_n9,
            textview_salsa_n10,
            textview_salsa_n11,
            textview_salsa_n12,
            textview_salsa_n13,
            textview_salsa_n14,
            textview_salsa_n15,
            textview_salsa_n16,
            textview_salsa_n17,
            textview_salsa_n18,
            textview_salsa_n19,
            textview_salsa_n20,
            textview_salsa_n21,
            textview_salsa_n22,
            textview_salsa_n23,
            textview_salsa_n24,
            textview_salsa_n25,
            textview_salsa_n26,
            textview_salsa_n27,
            textview_salsa_n28,
            textview_salsa_tirage_du,

    textview_tag_n1,
            textview_tag_tirage_du,

    textview_keno_n1,
            textview_keno_n2,
            textview_keno_n3,
            textview_keno_n4,
            textview_keno_n5,
            textview_keno_n6,
            textview_keno_n7,
            textview_keno_n8,
            textview_keno_n9,
            textview_keno_n10,
            textview_keno_n11,
            textview_keno_n12,
            textview_keno_n13,
            textview_keno_n14,
            textview_keno_n15,
            textview_keno_n16,
            textview_keno_n17,
            textview_keno_n18,
            textview_keno_n19,
            textview_keno_n20,
            textview_keno_tirage_du;

    /**
     * Buttons that lead to detail, payout, statistics or history screens. Only those bound in
     * setButtons get this fragment as click listener.
     */
    Button
            btn_lotto_max_details,
            btn_lotto_max_prize_payouts,
            btn_lotto_max_statistics,

    btn_lotto_649_details,
            btn_lotto_649_prize_payouts,
            btn_lotto_649_statistics,

    btn_atlantic49_prize_payouts,
            btn_atlantic49_statistics,

    btn_bucko_historical,
            btn_salsa_historical,
            btn_tag_historical,
            btn_keno_historical;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input must
     * travel in the argument bundle and not as constructor parameters.
     */
    public AtlanticCanadaFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the fragment's arguments, which the framework keeps across
     * recreation, unlike plain fields set after construction.
     */
    public static AtlanticCanadaFragment newInstance(String param1, String param2) {
        AtlanticCanadaFragment fragment = new AtlanticCanadaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor, so the
        // fields are read only when a bundle exists.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters here. The views must be bound by setTextviews before LoadDrawsTask starts,
     * because the response listeners write straight into those fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_atlantic_canada, container, false);
        // The static counter outlives this instance, so successive creations keep adding to the
        // same total. Example: with the counter at 3, this creation makes it 4 and skips the ad.
        // The next creation makes it 5, builds and loads an ad, and resets the counter to 0.
        GlobalVariable.count++;
        if (GlobalVariable.count == 5) {
            // The reset happens before loading starts. The next ad therefore needs five more
            // increments, even if this ad fails to load.
            GlobalVariable.count = 0;
            // Uses the hosting activity as the ad's context, which is available because
            // onCreateView runs while the fragment is attached.
            mInterstitialAd = new InterstitialAd(getActivity());
            // The ad unit id comes from a string resource, so changing the unit needs no code
            // change.
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

            // Starts an asynchronous load and returns. The ad is shown by the listener below when
            // loading completes, not here.
            requestNewInterstitial();

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the interstitial as soon as it reports loaded. The isLoaded check
                    // keeps show from being called on an ad that is not ready.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }


        setTextviews(view);
        // Binds only the five Atlantic buttons. Their ids match the first five cases of onClick.
        setButtons(view);

        // execute runs onPreExecute on the main thread, then doInBackground on a worker thread,
        // then onPostExecute back on the main thread.
        new LoadDrawsTask().execute();

        // Caps ad content at the MA rating. The setting is applied globally to the ads SDK before
        // initialization and before the banner request below.
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The completion callback does nothing, so the banner load below proceeds without waiting
        // for initialization to finish.
        MobileAds.initialize(getActivity().getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The inflated layout must contain an AdView with this id. Otherwise findViewById returns
        // null and the loadAd call fails.
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A plain request with no extras. Loading is asynchronous, and the view is returned before
        // the banner appears.
        mAdView.loadAd(adRequest);

        return view;
    }

    /**
     * Builds a request that marks one device as a test device and loads it into the current
     * interstitial. mInterstitialAd must already exist, as onCreateView ensures by creating it
     * just before this call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Binds the Atlantic 49, Bucko, Salsa, TAG and Keno views. If an id is missing, its field is
     * null, so the matching setText throws inside the listener's try block and shows up as an
     * error dialog.
     */
    private void setTextviews(View view) {
        // Atlantic 49 has seven number views, keys n1 to n7, plus the tirage_du date view.
        textview_atlantic49_n1 = view.findViewById(R.id.txt_atlantic49_n1);
        textview_atlantic49_n2 = view.findViewById(R.id.txt_atlantic49_n2);
        textview_atlantic49_n3 = view.findViewById(R.id.txt_atlantic49_n3);
        textview_atlantic49_n4 = view.findViewById(R.id.txt_atlantic49_n4);
        textview_atlantic49_n5 = view.findViewById(R.id.txt_atlantic49_n5);
        textview_atlantic49_n6 = view.findViewById(R.id.txt_atlantic49_n6);
        textview_atlantic49_n7 = view.findViewById(R.id.txt_atlantic49_n7);
        textview_atlantic49_tirage_du = view.findViewById(R.id.txt_atlantic49_tirage_du);

        // Bucko has five number views, matching keys n1 to n5 read in callBuckoAPI.
        textview_bucko_n1 = view.findViewById(R.id.txt_bucko_n1);
        textview_bucko_n2 = view.findViewById(R.id.txt_bucko_n2);
        textview_bucko_n3 = view.findViewById(R.id.txt_bucko_n3);
        textview_bucko_n4 = view.findViewById(R.id.txt_bucko_n4);
        textview_bucko_n5 = view.findViewById(R.id.txt_bucko_n5);
        textview_bucko_tirage_du = view.findViewById(R.id.txt_bucko_tirage_du);

        // Salsa has 28 number views, n1 through n28, each filled from the JSON key of the same
        // name.
        textview_salsa_n1 = view.findViewById(R.id.txt_salsa_n1);
        textview_salsa_n2 = view.findViewById(R.id.txt_salsa_n2);
        textview_salsa_n3 = view.findViewById(R.id.txt_salsa_n3);
        textview_salsa_n4 = view.findViewById(R.id.txt_salsa_n4);
        textview_salsa_n5 = view.findViewById(R.id.txt_salsa_n5);
        textview_salsa_n6 = view.findViewById(R.id.txt_salsa_n6);
        textview_salsa_n7 = view.findViewById(R.id.txt_salsa_n7);
        textview_salsa_n8 = view.findViewById(R.id.txt_salsa_n8);
        textview_salsa_n9 = view.findViewById(R.id.txt_salsa_n9);
        textview_salsa_n10 = view.findViewById(R.id.txt_salsa_n10);
        textview_salsa_n11 = view.findViewById(R.id.txt_salsa_n11);
        textview_salsa_n12 = view.findViewById(R.id.txt_salsa_n12);
        textview_salsa_n13 = view.findViewById(R.id.txt_salsa_n13);
        textview_salsa_n14 = view.findViewById(R.id.txt_salsa_n14);
        textview_salsa_n15 = view.findViewById(R.id.txt_salsa_n15);
        textview_salsa_n16 = view.findViewById(R.id.txt_salsa_n16);
        textview_salsa_n17 = view.findViewById(R.id.txt_salsa_n17);
        textview_salsa_n18 = view.findViewById(R.id.txt_salsa_n18);
        textview_salsa_n19 = view.findViewById(R.id.txt_salsa_n19);
        textview_salsa_n20 = view.findViewById(R.id.txt_salsa_n20);

        textview_salsa_n21 = view.findViewById(R.id.txt_salsa_n21);
        textview_salsa_n22 = view.findViewById(R.id.txt_salsa_n22);
        textview_salsa_n23 = view.findViewById(R.id.txt_salsa_n23);
        textview_salsa_n24 = view.findViewById(R.id.txt_salsa_n24);
        textview_salsa_n25 = view.findViewById(R.id.txt_salsa_n25);
        textview_salsa_n26 = view.findViewById(R.id.txt_salsa_n26);
        textview_salsa_n27 = view.findViewById(R.id.txt_salsa_n27);
        textview_salsa_n28 = view.findViewById(R.id.txt_salsa_n28);

        textview_salsa_tirage_du = view.findViewById(R.id.txt_salsa_tirage_du);

        // TAG shows a single value, key n1, plus its draw date.
        textview_tag_n1 = view.findViewById(R.id.txt_tag_n1);
        textview_tag_tirage_du = view.findViewById(R.id.txt_tag_tirage_du);

        // Keno has 20 number views, keys n1 to n20.
        textview_keno_n1 = view.findViewById(R.id.txt_keno_n1);
        textview_keno_n2 = view.findViewById(R.id.txt_keno_n2);
        textview_keno_n3 = view.findViewById(R.id.txt_keno_n3);
        textview_keno_n4 = view.findViewById(R.id.txt_keno_n4);
        textview_keno_n5 = view.findViewById(R.id.txt_keno_n5);

        textview_keno_n6 = view.findViewById(R.id.txt_keno_n6);
        textview_keno_n7 = view.findViewById(R.id.txt_keno_n7);
        textview_keno_n8 = view.findViewById(R.id.txt_keno_n8);
        textview_keno_n9 = view.findViewById(R.id.txt_keno_n9);
        textview_keno_n10 = view.findViewById(R.id.txt_keno_n10);

        textview_keno_n11 = view.findViewById(R.id.txt_keno_n11);
        textview_keno_n12 = view.findViewById(R.id.txt_keno_n12);
        textview_keno_n13 = view.findViewById(R.id.txt_keno_n13);
        textview_keno_n14 = view.findViewById(R.id.txt_keno_n14);
        textview_keno_n15 = view.findViewById(R.id.txt_keno_n15);

        textview_keno_n16 = view.findViewById(R.id.txt_keno_n16);
        textview_keno_n17 = view.findViewById(R.id.txt_keno_n17);
        textview_keno_n18 = view.findViewById(R.id.txt_keno_n18);
        textview_keno_n19 = view.findViewById(R.id.txt_keno_n19);
        textview_keno_n20 = view.findViewById(R.id.txt_keno_n20);

        textview_keno_tirage_du = view.findViewById(R.id.txt_keno_tirage_du);
    }

    /**
     * Each button is looked up and given this fragment as listener. A button id absent from the
     * layout would make setOnClickListener fail during onCreateView.
     */
    private void setButtons(View view) {
        btn_atlantic49_prize_payouts = view.findViewById(R.id.btnAtlantic49PrizePayouts);
        btn_atlantic49_prize_payouts.setOnClickListener(this);

        btn_bucko_historical = view.findViewById(R.id.btnBuckoHistorical);
        btn_bucko_historical.setOnClickListener(this);

        btn_salsa_historical = view.findViewById(R.id.btnSalsaHistorical);
        btn_salsa_historical.setOnClickListener(this);

        btn_tag_historical = view.findViewById(R.id.btnTagHistorical);
        btn_tag_historical.setOnClickListener(this);

        btn_keno_historical = view.findViewById(R.id.btnKenoHistorical);
        btn_keno_historical.setOnClickListener(this);
    }

    /**
     * Runs the five request builders off the main thread. The network work itself happens on the
     * Volley queue, so the task finishes as soon as the requests are enqueued.
     */
    public class LoadDrawsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Shows the loading dialog on the main thread before any request is queued. It needs
            // the fragment's context, which is present while the view is being created.
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each call only builds and enqueues a request, then returns at once. Responses arrive
            // later, independently and in no fixed order, so one game's failure does not stop the
            // others.
            callAtlantic49API();
            callBuckoAPI();
            callSalsaAPI();
            callTagAPI();
            callKenoAPI();
            // Returns no result, because the data reaches the screen through the Volley listeners
            // and not through onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs once all five requests are enqueued, so the dialog can close before any
            // response arrives. The listeners' error paths also call closeDialog, so it may be
            // called more than once.
            Message.closeDialog();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Fetches the latest Lotto Max draw and writes keys n1 to n8 and tirage_du into the Lotto Max
     * views, following the same request-and-fill pattern as the other callers.
     */
    private void callLottoMaxAPI() {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                ("http://lotto-results.example/loto_canada_api_V2/Api/getLastLottoMax", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Each array element overwrites the same views, so with several
                            // objects the last one wins. An empty array leaves the views unchanged
                            // and raises no error.
                            for (int i=0; i<response.length(); i++) {
                                textview_lotto_max_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_lotto_max_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_lotto_max_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_lotto_max_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_lotto_max_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_lotto_max_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_lotto_max_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_lotto_max_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_lotto_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            // A missing key makes getString throw JSONException, which lands here.
                            // The dialog is closed and the exception's message is shown.
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures arrive here instead of onResponse. The loading
                        // dialog is closed first so that only the error dialog remains.
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });
        // Every call adds to the one request queue that the app shares.
        GlobalVariable.getRequestQueue(getContext()).add(jsArrRequest);
    }

    /**
     * Same pattern for Lotto 6/49: seven numbers under keys n1 to n7 plus tirage_du, written into
     * the Lotto 6/49 views.
     */
    private void callLotto649API() {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                ("http://lotto-results.example/loto_canada_api_V2/Api/getLastLotto649", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Views are filled field by field, so a failure midway leaves the
                            // earlier views of this game already updated.
                            for (int i=0; i<response.length(); i++) {
                                textview_lotto_649_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_lotto_649_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_lotto_649_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_lotto_649_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_lotto_649_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_lotto_649_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_lotto_649_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_lotto_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));

                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });
        GlobalVariable.getRequestQueue(getContext()).add(jsArrRequest);
    }

    /**
     * Fetches the latest Atlantic 49 draw and fills its seven number views and date view.
     */
    private void callAtlantic49API() {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                ("http://lotto-results.example/loto_canada_api_V2/Api/getLastAtlantic_49", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Example: a response of one object holding n1 to n7 and tirage_du
                            // fills each of the seven Atlantic 49 views and the date view from
                            // that object, then the loop ends.
                            for (int i=0; i<response.length(); i++) {
                                textview_atlantic49_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_atlantic49_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_atlantic49_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_atlantic49_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_atlantic49_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_atlantic49_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_atlantic49_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_atlantic49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));

                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });
        // Enqueueing returns immediately. Volley delivers onResponse and onErrorResponse on the
        // main thread, which is why the listeners can touch views directly.
        GlobalVariable.getRequestQueue(getContext()).add(jsArrRequest);
    }

    /**
     * Fetches the latest Bucko draw, five numbers plus its date.
     */
    private void callBuckoAPI() {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                ("http://lotto-results.example/loto_canada_api_V2/Api/getLastAtlantic_Bucko", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Keys n1 to n5 go to the five Bucko views in order. A sixth key in
                            // the response, if present, is ignored.
                            for (int i=0; i<response.length(); i++) {
                                textview_bucko_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_bucko_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_bucko_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_bucko_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_bucko_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_bucko_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });
        GlobalVariable.getRequestQueue(getContext()).add(jsArrRequest);
    }

    /**
     * Fetches the latest Salsa draw, 28 numbers plus its date, the largest payload handled here.
     */
    private void callSalsaAPI() {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                ("http://lotto-results.example/loto_canada_api_V2/Api/getLastAtlantic_Salsa_Bing", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // getJSONObject(i) is read again for every field, and each read
                            // returns the same element of the array.
                            for (int i=0; i<response.length(); i++) {
                                textview_salsa_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_salsa_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_salsa_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_salsa_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_salsa_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_salsa_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_salsa_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_salsa_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_salsa_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_salsa_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_salsa_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_salsa_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_salsa_n13.setText(response.getJSONObject(i).getString("n13"));
                                textview_salsa_n14.setText(response.getJSONObject(i).getString("n14"));
                                textview_salsa_n15.setText(response.getJSONObject(i).getString("n15"));
                                textview_salsa_n16.setText(response.getJSONObject(i).getString("n16"));
                                textview_salsa_n17.setText(response.getJSONObject(i).getString("n17"));
                                textview_salsa_n18.setText(response.getJSONObject(i).getString("n18"));
                                textview_salsa_n19.setText(response.getJSONObject(i).getString("n19"));
                                textview_salsa_n20.setText(response.getJSONObject(i).getString("n20"));
                                textview_salsa_n21.setText(response.getJSONObject(i).getString("n21"));
                                textview_salsa_n22.setText(response.getJSONObject(i).getString("n22"));
                                textview_salsa_n23.setText(response.getJSONObject(i).getString("n23"));
                                textview_salsa_n24.setText(response.getJSONObject(i).getString("n24"));
                                textview_salsa_n25.setText(response.getJSONObject(i).getString("n25"));
                                textview_salsa_n26.setText(response.getJSONObject(i).getString("n26"));
                                textview_salsa_n27.setText(response.getJSONObject(i).getString("n27"));
                                textview_salsa_n28.setText(response.getJSONObject(i).getString("n28"));
                                // The date is written last, so if any of the 28 number keys is
                                // missing, the date view keeps its old text.
                                textview_salsa_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });
        GlobalVariable.getRequestQueue(getContext()).add(jsArrRequest);
    }

    /**
     * Fetches the latest TAG result, a single value plus its date.
     */
    private void callTagAPI() {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                ("http://lotto-results.example/loto_canada_api_V2/Api/getLastAtlantic_TAG", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Two reads per element. A missing tirage_du still leaves n1 written,
                            // because n1 is set first.
                            for (int i=0; i<response.length(); i++) {
                                textview_tag_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_tag_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });
        GlobalVariable.getRequestQueue(getContext()).add(jsArrRequest);
    }

    /**
     * Fetches the latest Keno draw, 20 numbers plus its date.
     */
    private void callKenoAPI() {
        JsonArrayRequest jsArrRequest = new JsonArrayRequest
                ("http://lotto-results.example/loto_canada_api_V2/Api/getLastAtlantic_KENO", new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // The 20 Keno keys map one to one onto the 20 views. A response
                            // lacking one of them stops at that key, leaving earlier views updated
                            // and later ones unchanged.
                            for (int i=0; i<response.length(); i++) {
                                textview_keno_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_keno_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_keno_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_keno_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_keno_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_keno_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_keno_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_keno_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_keno_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_keno_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_keno_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_keno_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_keno_n13.setText(response.getJSONObject(i).getString("n13"));
                                textview_keno_n14.setText(response.getJSONObject(i).getString("n14"));
                                textview_keno_n15.setText(response.getJSONObject(i).getString("n15"));
                                textview_keno_n16.setText(response.getJSONObject(i).getString("n16"));
                                textview_keno_n17.setText(response.getJSONObject(i).getString("n17"));
                                textview_keno_n18.setText(response.getJSONObject(i).getString("n18"));
                                textview_keno_n19.setText(response.getJSONObject(i).getString("n19"));
                                textview_keno_n20.setText(response.getJSONObject(i).getString("n20"));
                                textview_keno_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception ex) {
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(), getContext());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), getContext());
                    }
                });
        GlobalVariable.getRequestQueue(getContext()).add(jsArrRequest);
    }

    /**
     * Dispatches on the clicked view's id. Each case opens one activity with an explicit intent,
     * and an id with no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // The first five cases match the buttons bound in setButtons.
            case R.id.btnAtlantic49PrizePayouts:
                startActivity(new Intent(getActivity(), Atlantic49PrizePayoutsActivity.class));
                break;

            case R.id.btnBuckoHistorical:
                startActivity(new Intent(getActivity(), AtlanticBuckoHistoricalActivity.class));
                break;

            case R.id.btnSalsaHistorical:
                startActivity(new Intent(getActivity(), AtlanticSalsaHistoricalActivity.class));
                break;

            case R.id.btnTagHistorical:
                startActivity(new Intent(getActivity(), AtlanticTagHistoricalActivity.class));
                break;

            case R.id.btnKenoHistorical:
                startActivity(new Intent(getActivity(), AtlanticKenoHistoricalActivity.class));
                break;

            // These cases open the Lotto 6/49 and Lotto Max detail and payout screens when a view
            // with one of these ids reports its click to this fragment.
            case R.id.btnLotto649Details:
                startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                break;

            case R.id.btnLotto649PrizePayouts:
                startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                break;

            case R.id.btnLottoMaxDetails:
                startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
                break;

            case R.id.btnLottoMaxPrizePayouts:
                startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                break;
        }
    }

    /**
     * Sets the activity title on every resume, so returning from a screen opened by onClick
     * restores this fragment's title.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getResources().getString(R.string.atlantic_canada));
    }

    /**
     * Callback the host activity must implement. onAttach enforces this at attach time.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Forwards a Uri to the host. The null check turns calls made after onDetach into no-ops.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs before onCreate and onCreateView, so the listener and the request queue are set up
     * before any request is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the shared request queue now, so the task still has it if the fragment is detached.
        GlobalVariable.getRequestQueue(context);
        // Only a host implementing the interface is accepted. The cast is safe because of this
        // check.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Attaching to any other host fails at once with a message naming that host, instead
            // of failing later at the first callback.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets the detached activity be released and makes onButtonPressed
        // do nothing until the next attach.
        mListener = null;
    }
}
