/*
 * Lists every row of the Quebec Max prize-payout endpoint as a card: tirage_du, then categorie,
 * gagnants and lot joined by dashes.
 */
package com.mobile.canadalotto.PrizePayouts;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecMaxPrizePayoutsActivity extends DrawListActivity {

    public QuebecMaxPrizePayoutsActivity() {
        super("Quebec Max - Prize Payouts",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastQuebec_max_PrizePayouts",
                "categorie", "gagnants", "lot");
    }
}
