/*
 * Lists every row of the Lotto 6/49 getLast endpoint as a card showing tirage_du and n1 to n7.
 */
package com.mobile.canadalotto.Details;

import com.mobile.canadalotto.Utils.DrawListActivity;

public class Lotto649DetailsActivity extends DrawListActivity {

    public Lotto649DetailsActivity() {
        super("Lotto 6/49 - Details",
                "http://lotto-api.example/loto_canada_api_V2/Api/getLastLotto649",
                numbers(7));
    }
}
