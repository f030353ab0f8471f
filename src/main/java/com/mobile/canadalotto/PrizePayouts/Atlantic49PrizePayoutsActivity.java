/*
 * Lists every row of the Atlantic 49 prize-payout endpoint as a card: tirage_du, then categorie,
 * gagnants and lot joined by dashes.
 */
package com.mobile.canadalotto.PrizePayouts;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class Atlantic49PrizePayoutsActivity extends DrawListActivity {

    public Atlantic49PrizePayoutsActivity() {
        super("Atlantic 49 - Prize Payouts",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastAtlantic_49_PrizePayouts",
                "categorie", "gagnants", "lot");
    }
}
