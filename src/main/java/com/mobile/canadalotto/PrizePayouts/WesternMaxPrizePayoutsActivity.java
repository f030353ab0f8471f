/*
 * Lists every row of the Western Max prize-payout endpoint as a card: tirage_du, then categorie,
 * gagnants and lot joined by dashes.
 */
package com.mobile.canadalotto.PrizePayouts;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class WesternMaxPrizePayoutsActivity extends DrawListActivity {

    public WesternMaxPrizePayoutsActivity() {
        super("Western Max - Prize Payouts",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_Max_PrizePayouts",
                "categorie", "gagnants", "lot");
    }
}
