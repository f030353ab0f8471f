/*
 * Lists every row of the Lotto Max getLast endpoint as a card showing tirage_du and n1 to n8.
 */
package com.mobile.canadalotto.Details;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class LottoMaxDetailsActivity extends DrawListActivity {

    public LottoMaxDetailsActivity() {
        super("Lotto Max - Details",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastLottoMax",
                numbers(8));
    }
}
