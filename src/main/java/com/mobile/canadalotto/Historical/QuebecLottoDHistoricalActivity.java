/*
 * Lists every row of the getAllQuebec_Lotto_D endpoint as a card showing tirage_du and n1 to n8,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecLottoDHistoricalActivity extends DrawListActivity {

    public QuebecLottoDHistoricalActivity() {
        super("Lotto D - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_Lotto_D",
                numbers(8));
    }
}
