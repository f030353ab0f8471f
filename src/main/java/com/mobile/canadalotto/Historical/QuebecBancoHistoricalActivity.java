/*
 * Lists every row of the getAllQuebec_Banco endpoint as a card showing tirage_du and n1 to n20,
 * joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecBancoHistoricalActivity extends DrawListActivity {

    public QuebecBancoHistoricalActivity() {
        super("Banco - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_Banco",
                numbers(20));
    }
}
