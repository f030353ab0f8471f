/*
 * Lists every row of the getAllAtlantic_Bucko endpoint as a card showing tirage_du and n1 to n5,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class AtlanticBuckoHistoricalActivity extends DrawListActivity {

    public AtlanticBuckoHistoricalActivity() {
        super("Bucko - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllAtlantic_Bucko",
                numbers(5));
    }
}
