/*
 * Lists every row of the getAllAtlantic_TAG endpoint as a card showing tirage_du and its single n1
 * value, with no dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class AtlanticTagHistoricalActivity extends DrawListActivity {

    public AtlanticTagHistoricalActivity() {
        super("TAG - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllAtlantic_TAG",
                "n1");
    }
}
