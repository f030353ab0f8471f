/*
 * Lists every row of the Lotto 6/49 prize-payout endpoint as a card: tirage_du, then categorie,
 * gagnants and lot joined by dashes.
 */
package com.mobile.canadalotto.PrizePayouts;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class Lotto649PrizePayoutsActivity extends DrawListActivity {

    public Lotto649PrizePayoutsActivity() {
        super("Lotto 6/49 - Prize Payouts",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649_PrizePayouts",
                "categorie", "gagnants", "lot");
    }
}
