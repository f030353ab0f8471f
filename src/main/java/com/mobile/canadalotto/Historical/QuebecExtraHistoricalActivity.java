/*
 * Lists every row of the getAllQuebec_Extra endpoint as a card showing tirage_du and its single n1
 * value, with no dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecExtraHistoricalActivity extends DrawListActivity {

    public QuebecExtraHistoricalActivity() {
        super("Extra - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_Extra",
                "n1");
    }
}
