/*
 * Lists every row of the Lotto Max prize-payout endpoint as a card: tirage_du, then categorie,
 * gagnants and lot joined by dashes.
 */
package com.mobile.canadalotto.PrizePayouts;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class LottoMaxPrizePayoutsActivity extends DrawListActivity {

    public LottoMaxPrizePayoutsActivity() {
        super("Lotto Max - Prize Payouts",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax_PrizePayouts",
                "categorie", "gagnants", "lot");
    }
}
