package com.mobile.canadalotto.Utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class GlobalVariable {

    /**
     * Shared mutable counter with no synchronization, so it should only be changed from one
     * thread.
     */
    public static int count=0;

    private static RequestQueue requestQueue;

    /**
     * The one request queue of the app, built on the application context the first time, so its
     * threads start once. Once it exists the context is not used.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }
}
