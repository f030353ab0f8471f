/*
 * Shows the latest Quebec lottery draws on one screen, runs banner and interstitial ads, and opens
 * history and prize-payout screens from buttons. When the view is created, onCreateView inflates
 * the layout and binds the text views and buttons into fields. It then starts LoadDrawsTask, which
 * queues one Volley JSON-array request per game on the request queue kept by GlobalVariable. Each
 * request's listener writes the draw numbers and the draw date straight into the bound text views,
 * so binding has to happen before the task starts. A static counter in GlobalVariable decides when
 * an interstitial is loaded, and onAttach requires the host activity to implement
 * OnFragmentInteractionListener.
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
import com.mobile.canadalotto.Historical.QuebecAstroHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecBancoHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecExtraHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLaMiniHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLaQuotidienne3HistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLaQuotidienne4HistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecLottoDHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecSprintHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecToutOuRienHistoricalActivity;
import com.mobile.canadalotto.Historical.QuebecTriplexHistoricalActivity;
import com.mobile.canadalotto.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Quebec49PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.QuebecMaxPrizePayoutsActivity;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import org.json.JSONArray;

/**
 * Acts as its own click listener: setButtons registers this instance on the buttons it looks up,
 * and onClick chooses the activity to open from the clicked view's id.
 */
public class QuebecFragment extends Fragment implements View.OnClickListener {

    /**
     * setButtons fills twelve of these from the inflated layout: the Quebec 49 and Quebec Max
     * payout buttons and ten historical buttons. A button only reaches onClick once it has been
     * looked up and registered there.
     */
    Button btn_quebec49_prize_payouts, btn_quebec_astro_historical, btn_quebec_banco_historical, btn_quebec_extra_historical,
            btn_quebec_laMini_historical, btn_quebec_laQuotidienne3_historical, btn_quebec_laQuotidienne4_historical,
            btn_quebec_lottoD_historical, btn_quebec_max_prize_payouts, btn_quebec_triplex_historical,
            btn_quebec_sprint_historical, btn_quebec_toutOuRien_historical,
    btn_lotto_max_statistics, btn_quebec49_statistics, btn_quebec_max_statistics, btn_lotto_649_statistics,
            btn_lotto_max_prize_payouts, btn_lotto_649_prize_payouts, btn_lotto_max_details, btn_lotto_649_details;

    /**
     * One view per drawn number plus one per draw date ("tirage_du") for each game. setTextviews
     * binds them, and the response listeners write into them. Because the listeners write straight
     * into these fields, they must be bound before any request is queued.
     */
    TextView textview_quebec_49_n1, textview_quebec_49_n2, textview_quebec_49_n3, textview_quebec_49_n4,
            textview_quebec_49_n5, textview_quebec_49_n6, textview_quebec_49_n7, textview_quebec_49_tirage_du,
            textview_quebec_astro_n1, textview_quebec_astro_n2, textview_quebec_astro_n3, textview_quebec_astro_n4,
            textview_quebec_astro_tirage_du, textview_banco_n1, textview_banco_n2, textview_banco_n3,
            textview_banco_n4, textview_banco_n5, textview_banco_n6, textview_banco_n7, textview_banco_n8, textview_banco_n9,
            textview_banco_n10, textview_banco_n11, textview_banco_n12, textview_banco_n13,
            textview_banco_n14, textview_banco_n15, textview_banco_n16, textview_banco_n17,
            textview_banco_n18, textview_banco_n19, textview_banco_n20, textview_banco_tirage_du,
            textview_quebec_extra_n1, textview_quebec_extra_tirage_du, textview_quebec_la_mini_n1,
            textview_quebec_la_mini_tirage_du, textview_quebec_la_quotidienne3_n1,
            textview_quebec_la_quotidienne3_n2, textview_quebec_la_quotidienne3_n3, textview_quebec_la_quotidienne3_tirage_du,
            textview_quebec_la_quotidienne4_n1, textview_quebec_la_quotidienne4_n2,
            textview_quebec_la_quotidienne4_n3, textview_quebec_la_quotidienne4_n4, textview_quebec_la_quotidienne4_n5,
            textview_quebec_la_quotidienne4_tirage_du, textview_lotto_d_n1, textview_lotto_d_n2,
            textview_lotto_d_n3, textview_lotto_d_n4, textview_lotto_d_n5, textview_lotto_d_n6, textview_lotto_d_n7,
            textview_lotto_d_n8, textview_lotto_d_tirage_du, textview_quebec_max_n1, textview_quebec_max_n2,
            textview_quebec_max_n3, textview_quebec_max_n4, textview_quebec_max_n5, textview_quebec_max_n6,
            textview_quebec_max_n7, textview_quebec_max_n8, textview_quebec_max_tirage_du, textview_quebec_triplex_n1,
            textview_quebec_triplex_n2, textview_quebec_triplex_n3, textview_quebec_triplex_n4,
            textview_quebec_triplex_n5, textview_quebec_triplex_n6, textview_quebec_triplex_tirage_du, textview_quebec_sprinto_n1,
            textview_quebec_sprinto_n2, textview_quebec_sprinto_n3, textview_quebec_sprinto_n4, textview_quebec_sprinto_n5,
            textview_quebec_sprinto_tirage_du, textview_quebec_toutourien_n1, textview_quebec_toutourien_n2,
            textview_quebec_toutourien_n3, textview_quebec_toutourien_n4, textview_quebec_toutourien_n5,
            textview_quebec_toutourien_n6, textview_quebec_toutourien_n7, textview_quebec_toutourien_n8,
            textview_quebec_toutourien_n9, textview_quebec_toutourien_n10, textview_quebec_toutourien_n11,
            textview_quebec_toutourien_n12, textview_quebec_toutourien_tirage_du,
    textview_lotto_max_n1, textview_lotto_max_n2, textview_lotto_max_n3, textview_lotto_max_n4, textview_lotto_max_n5, textview_lotto_max_n6,
            textview_lotto_max_n7, textview_lotto_max_n8, textview_lotto_max_tirage_du,
    textview_lotto_649_n1, textview_lotto_649_n2, textview_lotto_649_n3, textview_lotto_649_n4, textview_lotto_649_n5, textview_lotto_649_n6,
            textview_lotto_649_n7, textview_lotto_649_tirage_du;

    /**
     * Assigned in onCreateView only on the creation that brings GlobalVariable.count to 5. Until
     * then it stays null, and requestNewInterstitial must not be called.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     * Both sides must use the same key, or onCreate reads null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, cast in onAttach and cleared in onDetach. onButtonPressed forwards to it only
     * while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Public no-argument constructor that the fragment framework uses when it recreates the
     * fragment. Values therefore travel in the arguments Bundle set by newInstance, not in
     * constructor parameters.
     */
    public QuebecFragment() {
    }
    /**
     * Factory that packs both strings into the arguments Bundle so they survive recreation. For
     * example, newInstance("a", "b") leads onCreate to set mParam1 to "a" and mParam2 to "b".
     */
    public static QuebecFragment newInstance(String param1, String param2) {
        QuebecFragment fragment = new QuebecFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was built with the bare constructor
        // instead of newInstance. In that case both fields keep their default null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the framework
        // attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_quebec, container, false);

        // Show an interstitial on every fifth view creation
        GlobalVariable.count++;
        // Trace: if the counter is 4 before this creation, the increment makes it 5, the branch
        // runs and the counter is reset to 0. The next four creations take it to 1, 2, 3 and 4
        // without loading an ad. The counter lives on GlobalVariable, not on this instance, so it
        // carries over across fragment instances.
        if (GlobalVariable.count == 5) {
            GlobalVariable.count = 0;
            // The ad is tied to the host activity, and its unit id comes from string resources, so
            // changing the unit means editing the resource rather than this code.
            mInterstitialAd = new InterstitialAd(getActivity());
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            // Loading starts here, and the listener below is attached right after loadAd is
            // called. Any code placed between them runs while the load is already in progress.
            requestNewInterstitial();
            // Shows the interstitial as soon as it finishes loading, so it appears over this
            // screen when loading completes, not on a user action. The isLoaded check guards the
            // show call.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            });
        }


        // Both binding steps must come before LoadDrawsTask is started, because the response
        // listeners write into the text view fields and onClick expects the buttons to be
        // registered.
        setTextviews(v);
        setButtons(v);

        // Each onCreateView starts a fresh task. Its onPreExecute shows the loading dialog on the
        // main thread before any request is queued.
        new LoadDrawsTask().execute();

        // Caps the maximum ad content rating at MA for requests made after this call. It is set
        // before the banner load below so the cap applies to that request.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration()
                        .toBuilder()
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                        .build());
        // Initializes the Mobile Ads SDK with the application context rather than the activity.
        // The completion callback is empty, so nothing here waits for initialization before the
        // banner request is made.
        MobileAds.initialize(getActivity().getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loads a banner into the layout's adView using a default request with no extra targeting.
        AdView adView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return v;
    }

    /**
     * Builds a request that registers one device id as a test device and starts loading it into
     * mInterstitialAd. It relies on mInterstitialAd already being assigned, which onCreateView
     * does just before calling it.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Looks up each draw text view in the given inflated view by id and stores it in its field.
     * onCreateView calls this on every view creation, so the fields follow the current view
     * hierarchy.
     */
    private void setTextviews(View v) {
        // Quebec 49 group: seven number views and the draw date. callQuebec49API fills them from
        // keys n1 to n7 and tirage_du.
        textview_quebec_49_n1 = v.findViewById(R.id.txt_quebec49_n1);
        textview_quebec_49_n2 = v.findViewById(R.id.txt_quebec49_n2);
        textview_quebec_49_n3 = v.findViewById(R.id.txt_quebec49_n3);
        textview_quebec_49_n4 = v.findViewById(R.id.txt_quebec49_n4);
        textview_quebec_49_n5 = v.findViewById(R.id.txt_quebec49_n5);
        textview_quebec_49_n6 = v.findViewById(R.id.txt_quebec49_n6);
        textview_quebec_49_n7 = v.findViewById(R.id.txt_quebec49_n7);
        textview_quebec_49_tirage_du = v.findViewById(R.id.txt_quebec_49_tirage_du);

        // Astro group: four number views and the draw date, filled by callQuebecAstroAPI from keys
        // n1 to n4.
        textview_quebec_astro_n1 = v.findViewById(R.id.txt_quebec_astro_n1);
        textview_quebec_astro_n2 = v.findViewById(R.id.txt_quebec_astro_n2);
        textview_quebec_astro_n3 = v.findViewById(R.id.txt_quebec_astro_n3);
        textview_quebec_astro_n4 = v.findViewById(R.id.txt_quebec_astro_n4);
        textview_quebec_astro_tirage_du = v.findViewById(R.id.txt_quebec_astro_tirage_du);

        // Banco group: twenty number views and the draw date. callBancoAPI fills them from keys n1
        // to n20 in the same order.
        textview_banco_n1 = v.findViewById(R.id.txt_quebec_banco_n1);
        textview_banco_n2 = v.findViewById(R.id.txt_quebec_banco_n2);
        textview_banco_n3 = v.findViewById(R.id.txt_quebec_banco_n3);
        textview_banco_n4 = v.findViewById(R.id.txt_quebec_banco_n4);
        textview_banco_n5 = v.findViewById(R.id.txt_quebec_banco_n5);
        textview_banco_n6 = v.findViewById(R.id.txt_quebec_banco_n6);
        textview_banco_n7 = v.findViewById(R.id.txt_quebec_banco_n7);
        textview_banco_n8 = v.findViewById(R.id.txt_quebec_banco_n8);
        textview_banco_n9 = v.findViewById(R.id.txt_quebec_banco_n9);
        textview_banco_n10 = v.findViewById(R.id.txt_quebec_banco_n10);
        textview_banco_n11 = v.findViewById(R.id.txt_quebec_banco_n11);
        textview_banco_n12 = v.findViewById(R.id.txt_quebec_banco_n12);
        textview_banco_n13 = v.findViewById(R.id.txt_quebec_banco_n13);
        textview_banco_n14 = v.findViewById(R.id.txt_quebec_banco_n14);
        textview_banco_n15 = v.findViewById(R.id.txt_quebec_banco_n15);
        textview_banco_n16 = v.findViewById(R.id.txt_quebec_banco_n16);
        textview_banco_n17 = v.findViewById(R.id.txt_quebec_banco_n17);
        textview_banco_n18 = v.findViewById(R.id.txt_quebec_banco_n18);
        textview_banco_n19 = v.findViewById(R.id.txt_quebec_banco_n19);
        textview_banco_n20 = v.findViewById(R.id.txt_quebec_banco_n20);
        textview_banco_tirage_du = v.findViewById(R.id.txt_quebec_banco_tirage_du);

        // Extra and La Mini each show a single number plus the draw date, filled from key n1 by
        // their own request methods.
        textview_quebec_extra_n1 = v.findViewById(R.id.txt_quebec_extra_n1);
        textview_quebec_extra_tirage_du = v.findViewById(R.id.txt_quebec_extra_tirage_du);

        textview_quebec_la_mini_n1 = v.findViewById(R.id.txt_quebec_la_mini_n1);
        textview_quebec_la_mini_tirage_du = v.findViewById(R.id.txt_quebec_la_mini_tirage_du);

        // La Quotidienne 3 group: three digit views and the draw date, filled by
        // callQuebecLaQuotidienne3API.
        textview_quebec_la_quotidienne3_n1 = v.findViewById(R.id.txt_quebec_la_quotidienne_3_n1);
        textview_quebec_la_quotidienne3_n2 = v.findViewById(R.id.txt_quebec_la_quotidienne_3_n2);
        textview_quebec_la_quotidienne3_n3 = v.findViewById(R.id.txt_quebec_la_quotidienne_3_n3);
        textview_quebec_la_quotidienne3_tirage_du = v.findViewById(R.id.txt_quebec_la_quotidienne_3_tirage_du);

        // La Quotidienne 4 group: four number views and the draw date, matching the four keys n1
        // to n4 that callQuebecLaQuotidienne4API reads.
        textview_quebec_la_quotidienne4_n1 = v.findViewById(R.id.txt_quebec_la_quotidienne_4_n1);
        textview_quebec_la_quotidienne4_n2 = v.findViewById(R.id.txt_quebec_la_quotidienne_4_n2);
        textview_quebec_la_quotidienne4_n3 = v.findViewById(R.id.txt_quebec_la_quotidienne_4_n3);
        textview_quebec_la_quotidienne4_n4 = v.findViewById(R.id.txt_quebec_la_quotidienne_4_n4);
        textview_quebec_la_quotidienne4_tirage_du = v.findViewById(R.id.txt_quebec_la_quotidienne_4_tirage_du);

        // Lotto D group: eight number views and the draw date. The field names say lotto_d, while
        // the layout ids say lottod.
        textview_lotto_d_n1 = v.findViewById(R.id.txt_quebec_lottod_n1);
        textview_lotto_d_n2 = v.findViewById(R.id.txt_quebec_lottod_n2);
        textview_lotto_d_n3 = v.findViewById(R.id.txt_quebec_lottod_n3);
        textview_lotto_d_n4 = v.findViewById(R.id.txt_quebec_lottod_n4);
        textview_lotto_d_n5 = v.findViewById(R.id.txt_quebec_lottod_n5);
        textview_lotto_d_n6 = v.findViewById(R.id.txt_quebec_lottod_n6);
        textview_lotto_d_n7 = v.findViewById(R.id.txt_quebec_lottod_n7);
        textview_lotto_d_n8 = v.findViewById(R.id.txt_quebec_lottod_n8);
        textview_lotto_d_tirage_du = v.findViewById(R.id.txt_quebec_lottod_tirage_du);

        // Quebec Max group: eight number views and the draw date, filled by callQuebecMaxAPI from
        // keys n1 to n8.
        textview_quebec_max_n1 = v.findViewById(R.id.txt_quebec_max_n1);
        textview_quebec_max_n2 = v.findViewById(R.id.txt_quebec_max_n2);
        textview_quebec_max_n3 = v.findViewById(R.id.txt_quebec_max_n3);
        textview_quebec_max_n4 = v.findViewById(R.id.txt_quebec_max_n4);
        textview_quebec_max_n5 = v.findViewById(R.id.txt_quebec_max_n5);
        textview_quebec_max_n6 = v.findViewById(R.id.txt_quebec_max_n6);
        textview_quebec_max_n7 = v.findViewById(R.id.txt_quebec_max_n7);
        textview_quebec_max_n8 = v.findViewById(R.id.txt_quebec_max_n8);
        textview_quebec_max_tirage_du = v.findViewById(R.id.txt_quebec_max_tirage_du);

        // Triplex group: five number views and the draw date, filled by callQuebecTriplexAPI.
        textview_quebec_triplex_n1 = v.findViewById(R.id.txt_quebec_triplex_n1);
        textview_quebec_triplex_n2 = v.findViewById(R.id.txt_quebec_triplex_n2);
        textview_quebec_triplex_n3 = v.findViewById(R.id.txt_quebec_triplex_n3);
        textview_quebec_triplex_n4 = v.findViewById(R.id.txt_quebec_triplex_n4);
        textview_quebec_triplex_n5 = v.findViewById(R.id.txt_quebec_triplex_n5);
        textview_quebec_triplex_tirage_du = v.findViewById(R.id.txt_quebec_triplex_tirage_du);

        // Sprinto group: five number views and the draw date, filled by callQuebecSprintoAPI.
        textview_quebec_sprinto_n1 = v.findViewById(R.id.txt_quebec_sprinto_n1);
        textview_quebec_sprinto_n2 = v.findViewById(R.id.txt_quebec_sprinto_n2);
        textview_quebec_sprinto_n3 = v.findViewById(R.id.txt_quebec_sprinto_n3);
        textview_quebec_sprinto_n4 = v.findViewById(R.id.txt_quebec_sprinto_n4);
        textview_quebec_sprinto_n5 = v.findViewById(R.id.txt_quebec_sprinto_n5);
        textview_quebec_sprinto_tirage_du = v.findViewById(R.id.txt_quebec_sprinto_tirage_du);


        // Tout ou Rien group: twelve number views and the draw date. The field names drop the
        // underscores that the layout ids use.
        textview_quebec_toutourien_n1 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n1);
        textview_quebec_toutourien_n2 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n2);
        textview_quebec_toutourien_n3 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n3);
        textview_quebec_toutourien_n4 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n4);
        textview_quebec_toutourien_n5 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n5);
        textview_quebec_toutourien_n6 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n6);
        textview_quebec_toutourien_n7 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n7);
        textview_quebec_toutourien_n8 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n8);
        textview_quebec_toutourien_n9 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n9);
        textview_quebec_toutourien_n10 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n10);
        textview_quebec_toutourien_n11 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n11);
        textview_quebec_toutourien_n12 = v.findViewById(R.id.txt_quebec_tout_ou_rien_n12);
        textview_quebec_toutourien_tirage_du = v.findViewById(R.id.txt_quebec_tout_ou_rien_tirage_du);
    }


    /**
     * Finds each Quebec button in the inflated view and makes this fragment its click listener.
     * Adding a new button takes both a registration here and a matching case in onClick, or its
     * clicks do nothing.
     */
    private void setButtons(View v) {
        btn_quebec49_prize_payouts = v.findViewById(R.id.btnQuebec49PrizePayouts);
        btn_quebec49_prize_payouts.setOnClickListener(this);

        btn_quebec_astro_historical = v.findViewById(R.id.btnQuebecAstroHistorical);
        btn_quebec_astro_historical.setOnClickListener(this);

        btn_quebec_banco_historical = v.findViewById(R.id.btnQuebecBancoHistorical);
        btn_quebec_banco_historical.setOnClickListener(this);

        btn_quebec_extra_historical = v.findViewById(R.id.btnQuebecExtraHistorical);
        btn_quebec_extra_historical.setOnClickListener(this);

        btn_quebec_laMini_historical = v.findViewById(R.id.btnQuebecLaMiniHistorical);
        btn_quebec_laMini_historical.setOnClickListener(this);

        btn_quebec_laQuotidienne3_historical = v.findViewById(R.id.btnQuebecLaQuotidienne3Historical);
        btn_quebec_laQuotidienne3_historical.setOnClickListener(this);

        btn_quebec_laQuotidienne4_historical = v.findViewById(R.id.btnQuebecLaQuotidienne4Historical);
        btn_quebec_laQuotidienne4_historical.setOnClickListener(this);

        btn_quebec_lottoD_historical = v.findViewById(R.id.btnQuebecLottoDHistorical);
        btn_quebec_lottoD_historical.setOnClickListener(this);

        btn_quebec_max_prize_payouts = v.findViewById(R.id.btnQuebecMaxPrizePayouts);
        btn_quebec_max_prize_payouts.setOnClickListener(this);

        btn_quebec_triplex_historical = v.findViewById(R.id.btnQuebecTriplexHistorical);
        btn_quebec_triplex_historical.setOnClickListener(this);

        btn_quebec_sprint_historical = v.findViewById(R.id.btnQuebecSprintHistorical);
        btn_quebec_sprint_historical.setOnClickListener(this);

        btn_quebec_toutOuRien_historical = v.findViewById(R.id.btnQuebecToutOuRienHistorical);
        btn_quebec_toutOuRien_historical.setOnClickListener(this);
    }


    private void callLottoMaxAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastLottoMax",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            for (int i = 0; i < response.length(); ++i) {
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
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("1 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // Volley delivers the listener callbacks on the main thread, which is why the listeners
        // can set text directly. Each call adds to the request queue that the app shares.
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    private void callLotto649API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastLotto649",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_lotto_649_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_lotto_649_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_lotto_649_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_lotto_649_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_lotto_649_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_lotto_649_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_lotto_649_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_lotto_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("2 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);
    }
    /**
     * Queues a GET for the latest Quebec 49 draw. The body must be a JSON array, and the loop
     * writes every element into the same eight views, so the last element wins. With two objects
     * in the array, the second object's n1 to n7 and tirage_du stay on screen. An empty array runs
     * no iterations and leaves the views unchanged.
     */
    private void callQuebec49API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_49",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // getString throws when a key is missing and returns numeric values in
                            // their string form. An exception stops the loop partway, so views set
                            // before it show new values while later views keep their old text.
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_49_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_49_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_49_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_49_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_49_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_49_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_quebec_49_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_quebec_49_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            // A parse failure closes the loading dialog and shows the exception
                            // message prefixed with "3 ". Each request method uses its own prefix,
                            // from 3 to 14, so the dialog tells which game's response could not be
                            // read.
                            Message.closeDialog();
                            Message.showErrorDialog("3 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // Adding to the queue returns at once: the request runs and its listener fires later. This
        // method therefore finishes before any draw data has arrived.
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Astro draw and writes keys n1 to n4 and tirage_du into the Astro views. As
     * with every request method here, the last array element wins. Read errors are prefixed "4 ".
     */
    private void callQuebecAstroAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_Astro",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_astro_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_astro_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_astro_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_astro_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_astro_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("4 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Banco draw and copies keys n1 to n20 and tirage_du into the twenty-one
     * Banco views. A missing key anywhere, for example n20, throws after the first nineteen views
     * have been updated. Read errors are prefixed "5 ".
     */
    private void callBancoAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_Banco",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                // Each view re-reads element i with getJSONObject(i), so all
                                // twenty-one values come from the same element of the array.
                                textview_banco_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_banco_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_banco_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_banco_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_banco_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_banco_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_banco_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_banco_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_banco_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_banco_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_banco_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_banco_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_banco_n13.setText(response.getJSONObject(i).getString("n13"));
                                textview_banco_n14.setText(response.getJSONObject(i).getString("n14"));
                                textview_banco_n15.setText(response.getJSONObject(i).getString("n15"));
                                textview_banco_n16.setText(response.getJSONObject(i).getString("n16"));
                                textview_banco_n17.setText(response.getJSONObject(i).getString("n17"));
                                textview_banco_n18.setText(response.getJSONObject(i).getString("n18"));
                                textview_banco_n19.setText(response.getJSONObject(i).getString("n19"));
                                textview_banco_n20.setText(response.getJSONObject(i).getString("n20"));
                                textview_banco_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("5 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Extra draw, which has a single number: only n1 and tirage_du are read.
     * Read errors are prefixed "6 ".
     */
    private void callQuebecExtraAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_Extra",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_extra_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_extra_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("6 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest La Mini draw, again a single n1 plus tirage_du. Read errors are prefixed
     * "7 ".
     */
    private void callQuebecLaMiniAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_la_Mini",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_la_mini_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_la_mini_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("7 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest La Quotidienne 3 draw. The endpoint path spells the game
     * "le_Quotidienne_3", and the listener reads keys n1 to n3 and tirage_du. Read errors are
     * prefixed "8 ".
     */
    private void callQuebecLaQuotidienne3API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_le_Quotidienne_3",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_la_quotidienne3_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_la_quotidienne3_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_la_quotidienne3_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_la_quotidienne3_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("8 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest La Quotidienne 4 draw from the "le_Quotidienne_4" endpoint and writes keys
     * n1 to n4 and tirage_du. Read errors are prefixed "9 ".
     */
    private void callQuebecLaQuotidienne4API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_le_Quotidienne_4",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_la_quotidienne4_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_la_quotidienne4_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_la_quotidienne4_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_la_quotidienne4_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_la_quotidienne4_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("9 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Lotto D draw and copies eight numbers, n1 to n8, plus tirage_du into the
     * Lotto D views. Read errors are prefixed "10 ".
     */
    private void callLottoDAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_Lotto_D",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_lotto_d_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_lotto_d_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_lotto_d_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_lotto_d_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_lotto_d_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_lotto_d_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_lotto_d_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_lotto_d_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_lotto_d_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("10 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Quebec Max draw. The endpoint path uses lowercase "max", and the listener
     * reads n1 to n8 and tirage_du. Read errors are prefixed "11 ".
     */
    private void callQuebecMaxAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_max",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_max_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_max_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_max_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_max_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_max_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_max_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_quebec_max_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_quebec_max_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_quebec_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("11 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Triplex draw and writes keys n1 to n5 and tirage_du. Read errors are
     * prefixed "12 ".
     */
    private void callQuebecTriplexAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_triplex",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_triplex_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_triplex_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_triplex_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_triplex_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_triplex_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_triplex_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("12 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Sprinto draw and writes keys n1 to n5 and tirage_du. Read errors are
     * prefixed "13 ".
     */
    private void callQuebecSprintoAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_Sprinto",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_sprinto_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_sprinto_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_sprinto_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_sprinto_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_sprinto_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_sprinto_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("13 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }
    /**
     * Queues the latest Tout ou Rien draw and copies twelve numbers, n1 to n12, plus tirage_du
     * into its views. Read errors are prefixed "14 ", the highest prefix used by the twelve
     * requests the task queues.
     */
    private void callQuebecToutOuRienAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://api.lottodata.example/loto_canada_api_V2/Api/getLastQuebec_tout_ou_rien",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); ++i) {
                                textview_quebec_toutourien_n1.setText(response.getJSONObject(i).getString("n1"));
                                textview_quebec_toutourien_n2.setText(response.getJSONObject(i).getString("n2"));
                                textview_quebec_toutourien_n3.setText(response.getJSONObject(i).getString("n3"));
                                textview_quebec_toutourien_n4.setText(response.getJSONObject(i).getString("n4"));
                                textview_quebec_toutourien_n5.setText(response.getJSONObject(i).getString("n5"));
                                textview_quebec_toutourien_n6.setText(response.getJSONObject(i).getString("n6"));
                                textview_quebec_toutourien_n7.setText(response.getJSONObject(i).getString("n7"));
                                textview_quebec_toutourien_n8.setText(response.getJSONObject(i).getString("n8"));
                                textview_quebec_toutourien_n9.setText(response.getJSONObject(i).getString("n9"));
                                textview_quebec_toutourien_n10.setText(response.getJSONObject(i).getString("n10"));
                                textview_quebec_toutourien_n11.setText(response.getJSONObject(i).getString("n11"));
                                textview_quebec_toutourien_n12.setText(response.getJSONObject(i).getString("n12"));
                                textview_quebec_toutourien_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                            }
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog("14 " + e.getMessage(), getContext());
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);


    }


    @Override
    public void onClick(View v) {

        // Starts the activity that matches the clicked view's id, using the host activity as the
        // context. An id with no case falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btnLottoMaxDetails:
            startActivity(new Intent(getActivity(), LottoMaxDetailsActivity.class));
            break;
            case R.id.btnLottoMaxPrizePayouts:
                startActivity(new Intent(getActivity(), LottoMaxPrizePayoutsActivity.class));
                break;
            case R.id.btnLotto649Details:
                startActivity(new Intent(getActivity(), Lotto649DetailsActivity.class));
                break;
            case R.id.btnLotto649PrizePayouts:
                startActivity(new Intent(getActivity(), Lotto649PrizePayoutsActivity.class));
                break;
            // Quebec 49 and Quebec Max open prize-payout screens; each of the other ten registered
            // Quebec buttons opens that game's historical screen.
            case R.id.btnQuebec49PrizePayouts:
                startActivity(new Intent(getActivity(), Quebec49PrizePayoutsActivity.class));
                break;

            case R.id.btnQuebecAstroHistorical:
                startActivity(new Intent(getActivity(), QuebecAstroHistoricalActivity.class));
                break;

            case R.id.btnQuebecBancoHistorical:
                startActivity(new Intent(getActivity(), QuebecBancoHistoricalActivity.class));
                break;

            case R.id.btnQuebecExtraHistorical:
                startActivity(new Intent(getActivity(), QuebecExtraHistoricalActivity.class));
                break;

            case R.id.btnQuebecLaMiniHistorical:
                startActivity(new Intent(getActivity(), QuebecLaMiniHistoricalActivity.class));
                break;

            case R.id.btnQuebecLaQuotidienne3Historical:
                startActivity(new Intent(getActivity(), QuebecLaQuotidienne3HistoricalActivity.class));
                break;

            case R.id.btnQuebecLaQuotidienne4Historical:
                startActivity(new Intent(getActivity(), QuebecLaQuotidienne4HistoricalActivity.class));
                break;

            case R.id.btnQuebecLottoDHistorical:
                startActivity(new Intent(getActivity(), QuebecLottoDHistoricalActivity.class));
                break;

            case R.id.btnQuebecMaxPrizePayouts:
                startActivity(new Intent(getActivity(), QuebecMaxPrizePayoutsActivity.class));
                break;

            // The button id says Sprint, while the draw views and request method say Sprinto; both
            // refer to the same section of the layout.
            case R.id.btnQuebecSprintHistorical:
                startActivity(new Intent(getActivity(), QuebecSprintHistoricalActivity.class));
                break;

            case R.id.btnQuebecToutOuRienHistorical:
                startActivity(new Intent(getActivity(), QuebecToutOuRienHistoricalActivity.class));
                break;

            case R.id.btnQuebecTriplexHistorical:
                startActivity(new Intent(getActivity(), QuebecTriplexHistoricalActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the activity title from the quebec string each time the fragment resumes, including
        // when the user returns from an activity started by onClick.
        getActivity().setTitle(getResources().getString(R.string.quebec));
    }


    /**
     * Passes a Uri to the host activity. After onDetach has cleared mListener, this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Non-static inner class, so it can call the enclosing fragment's request methods and use its
     * context. onCreateView creates a new instance for each execute, since an AsyncTask runs only
     * once.
     */
    public class LoadDrawsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Runs on the main thread before doInBackground and shows the "Veuillez patienter..."
         * loading dialog that the listeners and onPostExecute later close.
         */
        @Override
        protected void onPreExecute() {
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            callQuebec49API();
            callQuebecAstroAPI();
            callBancoAPI();
            callQuebecExtraAPI();
            callQuebecLaMiniAPI();
            callQuebecLaQuotidienne3API();
            callQuebecLaQuotidienne4API();
            callLottoDAPI();
            callQuebecMaxAPI();
            callQuebecTriplexAPI();
            callQuebecSprintoAPI();
            callQuebecToutOuRienAPI();

             return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            Message.closeDialog();
            super.onPostExecute(result);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the shared request queue now, so the task still has it if the fragment is detached.
        GlobalVariable.getRequestQueue(context);
        // The host activity must implement the interaction interface; any other host makes attach
        // fail with a RuntimeException that names the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback that the host activity implements; it receives the Uri given to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
