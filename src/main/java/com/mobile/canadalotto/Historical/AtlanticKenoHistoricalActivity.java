/*
 * Lists every row of the getAllAtlantic_KENO endpoint as a card showing tirage_du and n1 to n20,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class AtlanticKenoHistoricalActivity extends DrawListActivity {

    public AtlanticKenoHistoricalActivity() {
        super("Keno - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllAtlantic_KENO",
                numbers(20));
    }
}
