/*
 * Lists every row of the getAllQuebec_tout_ou_rien endpoint as a card showing tirage_du and n1 to
 * n12, joined by dashes.
 */
package com.mobile.canadalotto.Historical;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class QuebecToutOuRienHistoricalActivity extends DrawListActivity {

    public QuebecToutOuRienHistoricalActivity() {
        super("Tout ou Rien - Historical",
                "http://lotto-api.example/loto_canada_api_V2/Api/getAllQuebec_tout_ou_rien",
                numbers(12));
    }
}
