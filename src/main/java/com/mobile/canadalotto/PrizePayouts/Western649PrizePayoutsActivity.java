/*
 * Lists every row of the Western 649 prize-payout endpoint as a card: tirage_du, then categorie,
 * gagnants and lot joined by dashes. The title still reads "Western 649".
 */
package com.mobile.canadalotto.PrizePayouts;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class Western649PrizePayoutsActivity extends DrawListActivity {

    public Western649PrizePayoutsActivity() {
        super("Western 649 - Prize Payouts",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastWestern_649_PrizePayouts",
                "categorie", "gagnants", "lot");
    }
}
