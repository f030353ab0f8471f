/*
 * Lists every row of the getAllQuebec_Sprinto endpoint as a card showing tirage_du and n1 to n5,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecSprintHistoricalActivity extends DrawListActivity {

    public QuebecSprintHistoricalActivity() {
        super("Sprinto - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_Sprinto",
                numbers(5));
    }
}
