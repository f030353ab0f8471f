/*
 * Lists every row of the getAllWestern_Pick_3 endpoint as a card showing tirage_du and n1 to n3,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class WesternPick3HistoricalActivity extends DrawListActivity {

    public WesternPick3HistoricalActivity() {
        super("Pick 3 - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllWestern_Pick_3",
                numbers(3));
    }
}
