/*
 * Shows the latest Western Canada draw results (649, Extra, Max and Pick 3) for the app's "Western
 * Canada" screen, with buttons that open payout and history screens and a banner ad. Once the view
 * is inflated and its text views bound, onCreateView starts a LoadDrawsTask, which queues one
 * Volley request per game on the request queue from GlobalVariable. Each request's listener writes
 * the returned JSON fields into that game's text views on arrival. A shared loading dialog from
 * Message is opened before the requests and closed by the task and by each error path. The host
 * activity must implement OnFragmentInteractionListener, which onAttach checks.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mobile.canadalotto.Details.Lotto649DetailsActivity;
import com.mobile.canadalotto.Details.LottoMaxDetailsActivity;
import com.mobile.canadalotto.Historical.WesternExtraHistoricalActivity;
import com.mobile.canadalotto.Historical.WesternPick3HistoricalActivity;
import com.mobile.canadalotto.PrizePayouts.Lotto649PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.LottoMaxPrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.Western649PrizePayoutsActivity;
import com.mobile.canadalotto.PrizePayouts.WesternMaxPrizePayoutsActivity;
import com.mobile.canadalotto.R;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import org.json.JSONArray;

/**
 * Also serves as the click listener for its own buttons, so every registered button reaches
 * onClick below.
 */
public class WesternCanadaFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys used by newInstance to store the two factory arguments and by onCreate to read
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The host activity, cast in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Western 649 result slots: seven number views filled from the "n1" to "n7" JSON fields, plus
     * the view filled from "tirage_du".
     */
    TextView textview_western_649_n1,
            textview_western_649_n2,
            textview_western_649_n3,
            textview_western_649_n4,
            textview_western_649_n5,
            textview_western_649_n6,
            textview_western_649_n7,
            textview_western_649_tirage_du;

    /**
     * Western Extra has a single number view, "n1", plus its "tirage_du" view.
     */
    TextView textview_western_extra_n1,
            textview_western_extra_tirage_du;

    /**
     * Western Max result slots: eight number views for "n1" to "n8", plus the "tirage_du" view.
     */
    TextView textview_western_max_n1,
            textview_western_max_n2,
            textview_western_max_n3,
            textview_western_max_n4,
            textview_western_max_n5,
            textview_western_max_n6,
            textview_western_max_n7,
            textview_western_max_n8,
            textview_western_max_tirage_du;

    TextView textview_western_pick3_n1,
            textview_western_pick3_n2,
            textview_western_pick3_n3,
            textview_western_pick3_n4,
            textview_western_pick3_tirage_du;

    TextView textview_lotto_649_n1,
            textview_lotto_649_n2,
            textview_lotto_649_n3,
            textview_lotto_649_n4,
            textview_lotto_649_n5,
            textview_lotto_649_n6,
            textview_lotto_649_n7,
            textview_lotto_649_tirage_du;

    TextView textview_lotto_max_n1,
            textview_lotto_max_n2,
            textview_lotto_max_n3,
            textview_lotto_max_n4,
            textview_lotto_max_n5,
            textview_lotto_max_n6,
            textview_lotto_max_n7,
            textview_lotto_max_n8,
            textview_lotto_max_tirage_du;

    /**
     * setButtons looks up four of these, the Western payout and history buttons, and registers
     * this fragment as their click listener.
     */
    Button btn_lotto_649_details,
            btn_lotto_649_prize_payouts,
            btn_lotto_649_statistics,
            btn_lotto_max_details,
            btn_lotto_max_prize_payouts,
            btn_lotto_max_statistics,
            btn_western649_prize_payouts,
            btn_western_extra_historical,
            btn_western_max_prize_payouts,
            btn_western_pick3_historical,
            btn_western649_statistics,
            btn_western_max_statistics;

    /**
     * Because the framework rebuilds the fragment through this no-argument constructor, values
     * must travel through newInstance's argument bundle rather than through constructor
     * parameters.
     */
    public WesternCanadaFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WesternCanadaFragment.
     */
    public static WesternCanadaFragment newInstance(String param1, String param2) {
        // Arguments go into the fragment's Bundle, which is saved and handed back when the system
        // recreates the fragment, so mParam1 and mParam2 are restored in onCreate after such a
        // rebuild.
        WesternCanadaFragment fragment = new WesternCanadaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made with the plain constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_western_canada, container, false);
        // Views must be bound before LoadDrawsTask starts, because the response listeners write
        // straight into these fields and would hit null otherwise.
        setTextviews(view);
        setButtons(view);

        // Starts the fetch on every view creation, so returning to this fragment from the back
        // stack queues a fresh set of requests.
        new LoadDrawsTask().execute();

        // The request configuration is set before initialize and before loadAd, so it caps the
        // content rating, at MA, of the ad requested below.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build());
        // The completion callback is empty, so nothing waits for initialization; loadAd is called
        // right away on the next lines.
        MobileAds.initialize(getActivity().getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        return view;
    }

    /**
     * Binds the Western game text views from the inflated layout; the response listeners use these
     * references later, after the view exists.
     */
    private void setTextviews(View view) {
        textview_western_649_n1 = view.findViewById(R.id.txt_western_649_n1);
        textview_western_649_n2 = view.findViewById(R.id.txt_western_649_n2);
        textview_western_649_n3 = view.findViewById(R.id.txt_western_649_n3);
        textview_western_649_n4 = view.findViewById(R.id.txt_western_649_n4);
        textview_western_649_n5 = view.findViewById(R.id.txt_western_649_n5);
        textview_western_649_n6 = view.findViewById(R.id.txt_western_649_n6);
        textview_western_649_n7 = view.findViewById(R.id.txt_western_649_n7);
        textview_western_649_tirage_du = view.findViewById(R.id.txt_western649_tirage_du);

        textview_western_extra_n1 = view.findViewById(R.id.txt_western_extra_n1);
        textview_western_extra_tirage_du = view.findViewById(R.id.txt_western_extra_tirage_du);

        textview_western_max_n1 = view.findViewById(R.id.txt_western_max_n1);
        textview_western_max_n2 = view.findViewById(R.id.txt_western_max_n2);
        textview_western_max_n3 = view.findViewById(R.id.txt_western_max_n3);
        textview_western_max_n4 = view.findViewById(R.id.txt_western_max_n4);
        textview_western_max_n5 = view.findViewById(R.id.txt_western_max_n5);
        textview_western_max_n6 = view.findViewById(R.id.txt_western_max_n6);
        textview_western_max_n7 = view.findViewById(R.id.txt_western_max_n7);
        textview_western_max_n8 = view.findViewById(R.id.txt_western_max_n8);
        textview_western_max_tirage_du = view.findViewById(R.id.txt_western_max_tirage_du);

        textview_western_pick3_n1 = view.findViewById(R.id.txt_western_pick_3_n1);
        textview_western_pick3_n2 = view.findViewById(R.id.txt_western_pick_3_n2);
        textview_western_pick3_n3 = view.findViewById(R.id.txt_western_pick_3_n3);
        textview_western_pick3_tirage_du = view.findViewById(R.id.txt_western_pick3_tirage_du);
    }

    /**
     * Each button gets this fragment as listener, so a tap is routed by view id in onClick.
     */
    private void setButtons(View view) {
        btn_western649_prize_payouts = view.findViewById(R.id.btnWestern649PrizePayouts);
        btn_western649_prize_payouts.setOnClickListener(this);

        btn_western_extra_historical = view.findViewById(R.id.btnWesternExtraHistorical);
        btn_western_extra_historical.setOnClickListener(this);

        btn_western_max_prize_payouts = view.findViewById(R.id.btnWesternMaxPrizePayouts);
        btn_western_max_prize_payouts.setOnClickListener(this);

        btn_western_pick3_historical = view.findViewById(R.id.btnWesternPick3Historical);
        btn_western_pick3_historical.setOnClickListener(this);
    }

    private void callLottoMaxAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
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
        // Every call adds to the one request queue that the app shares; onAttach has built it, so
        // getContext() may be null here.
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);
    }

    private void callLotto649API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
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
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);
    }

    /**
     * Fetches the latest Western 649 draw as a JSON array and, once Volley delivers it, copies
     * fields n1 to n7 and "tirage_du" of each element into the Western 649 views.
     */
    private void callWestern649API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_649", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Each element overwrites the same views, so the last one is what the user
                    // sees: for an array of two draw objects, the second one's numbers remain on
                    // screen. An empty array leaves the views as they were and raises no error.
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_649_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_western_649_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_western_649_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_western_649_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_western_649_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_western_649_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_western_649_n7.setText(response.getJSONObject(i).getString("n7"));

                        textview_western_649_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
                    }
                } catch (Exception ex) {
                    Message.closeDialog();
                    Message.showErrorDialog(ex.getMessage(), getContext());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures come here; the loading dialog is closed so the error
                // dialog is not left behind it.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), getContext());
            }
        });
        // Adding to the queue returns at once; the listener above runs later, when the response
        // arrives.
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);
    }

    /**
     * Same flow as callWestern649API, but the response only fills the single Extra number and its
     * "tirage_du" view.
     */
    private void callWesternExtraAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_EXTRA", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_extra_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_western_extra_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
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
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);
    }

    /**
     * Same flow as callWestern649API, with eight number fields, "n1" to "n8", for Western Max.
     */
    private void callWesternMaxAPI() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_Max", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_max_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_western_max_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_western_max_n3.setText(response.getJSONObject(i).getString("n3"));
                        textview_western_max_n4.setText(response.getJSONObject(i).getString("n4"));
                        textview_western_max_n5.setText(response.getJSONObject(i).getString("n5"));
                        textview_western_max_n6.setText(response.getJSONObject(i).getString("n6"));
                        textview_western_max_n7.setText(response.getJSONObject(i).getString("n7"));
                        textview_western_max_n8.setText(response.getJSONObject(i).getString("n8"));

                        textview_western_max_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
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
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);
    }

    /**
     * Same flow as callWestern649API for Western Pick 3, filling three number views and the
     * "tirage_du" view.
     */
    private void callWesternPick3API() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_Pick_3", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Pick 3 reads only "n1" to "n3". Its n4 field is never looked up or
                    // written.
                    for (int i = 0; i < response.length(); i++) {
                        textview_western_pick3_n1.setText(response.getJSONObject(i).getString("n1"));
                        textview_western_pick3_n2.setText(response.getJSONObject(i).getString("n2"));
                        textview_western_pick3_n3.setText(response.getJSONObject(i).getString("n3"));

                        textview_western_pick3_tirage_du.setText(response.getJSONObject(i).getString("tirage_du"));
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
        GlobalVariable.getRequestQueue(getContext()).add(jsonArrayRequest);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by the id of the tapped view; each matching case opens the matching screen as
        // a new activity on top of the host. An id with no case does nothing.
        switch (view.getId()) {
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

            // Reached from the Western 649 payouts button that setButtons registers.
            case R.id.btnWestern649PrizePayouts:
                startActivity(new Intent(getActivity(), Western649PrizePayoutsActivity.class));
                break;

            // Opens the Western Extra history screen.
            case R.id.btnWesternExtraHistorical:
                startActivity(new Intent(getActivity(), WesternExtraHistoricalActivity.class));
                break;

            // Opens the Western Max payouts screen.
            case R.id.btnWesternMaxPrizePayouts:
                startActivity(new Intent(getActivity(), WesternMaxPrizePayoutsActivity.class));
                break;

            // Opens the Western Pick 3 history screen.
            case R.id.btnWesternPick3Historical:
                startActivity(new Intent(getActivity(), WesternPick3HistoricalActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, not only on creation, so the title is restored after the host shows
        // another screen or fragment that changes it.
        getActivity().setTitle(getResources().getString(R.string.western_canada));
    }

    public void onButtonPressed(Uri uri) {
        // The null check makes the call a no-op between onDetach and the next onAttach, when there
        // is no host to notify.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the shared request queue now, so the task still has it if the fragment is detached.
        GlobalVariable.getRequestQueue(context);
        // A host that does not implement the interface fails fast here with a RuntimeException
        // naming the host, instead of failing later on the first callback.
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
        // Dropping the reference stops the fragment from calling into a host it has left.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Non-static inner class: it calls the fragment's private request methods and getContext(), so
     * it holds a reference to the fragment while it runs.
     */
    public class LoadDrawsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the dialog is already up when the
            // first request is queued.
            Message.showLoadingDialog("Veuillez patienter...", getContext());
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The four requests are only queued here, in this order; Volley may deliver their
            // responses in any order, and each listener touches only its own game's views.
            callWestern649API();
            callWesternExtraAPI();
            callWesternMaxAPI();
            callWesternPick3API();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs once the four requests are queued, which can be before any response has
            // arrived; the dialog it closes is the one opened in onPreExecute.
            Message.closeDialog();
            super.onPostExecute(aVoid);
        }
    }
}
