/*
 * Lists every row of the getAllAtlantic_Salsa_Bing endpoint as a card showing tirage_du and n1 to
 * n28, joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class AtlanticSalsaHistoricalActivity extends DrawListActivity {

    public AtlanticSalsaHistoricalActivity() {
        super("Salsa Bingo - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllAtlantic_Salsa_Bing",
                numbers(28));
    }
}
