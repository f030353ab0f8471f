/*
 * Lists every row of the getAllQuebec_triplex endpoint as a card showing tirage_du and n1 to n5,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecTriplexHistoricalActivity extends DrawListActivity {

    public QuebecTriplexHistoricalActivity() {
        super("Triplex - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_triplex",
                numbers(5));
    }
}
