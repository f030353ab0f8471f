/*
 * Lists every row of the getAllQuebec_Astro endpoint as a card showing tirage_du and n1 to n4,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecAstroHistoricalActivity extends DrawListActivity {

    public QuebecAstroHistoricalActivity() {
        super("Astro - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_Astro",
                numbers(4));
    }
}
