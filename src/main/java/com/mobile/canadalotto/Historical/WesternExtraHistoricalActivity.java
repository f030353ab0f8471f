/*
 * Lists every row of the getAllWestern_EXTRA endpoint as a card showing tirage_du and its single
 * n1 value, with no dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class WesternExtraHistoricalActivity extends DrawListActivity {

    public WesternExtraHistoricalActivity() {
        super("Western Extra - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllWestern_EXTRA",
                "n1");
    }
}
