package com.mobile.canadalotto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.mobile.canadalotto.Utils.GlobalVariable;
import com.mobile.canadalotto.Utils.Message;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.ResultsServer;

/** Test helper: the results stand-in around each test, serving what the test puts in. */
public class Served extends ExternalResource {
    private final StringBuilder json = new StringBuilder();
    private ResultsServer server;

    /** Adds a name whose rows are given as JSON objects. */
    public Served name(String name, String... rows) {
        json.append(json.length() == 0 ? "" : ",").append('"').append(name).append("\":[")
                .append(String.join(",", rows)).append(']');
        return this;
    }

    /** A row with its date and the values of n1, n2, ... in order. */
    public static String draw(String date, String... numbers) {
        StringBuilder row = new StringBuilder("{\"tirage_du\":\"" + date + "\"");
        for (int i = 0; i < numbers.length; i++)
            row.append(",\"n").append(i + 1).append("\":\"").append(numbers[i]).append('"');
        return row.append('}').toString();
    }

    @Override
    protected void before() throws Throwable {
        GlobalVariable.count = 0;
        Message.sweetAlertDialog = null;
    }

    public void start() throws Exception {
        server = new ResultsServer("{" + json + "}");
        server.start();
    }

    @Override
    protected void after() {
        if (server != null)
            server.stop();
    }

    /** Runs the main looper, its clock too, until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The live threads of Volley's request queues. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().startsWith("com.android.volley.")).count();
    }

    /** The dialogs of Message that are on screen now. */
    public static List<SweetAlertDialog> showingDialogs() {
        List<SweetAlertDialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof SweetAlertDialog && dialog.isShowing())
                showing.add((SweetAlertDialog) dialog);
        return showing;
    }

    /** Waits until the only dialog on screen is the error dialog, and returns its message. */
    public static String errorShown() throws InterruptedException {
        waitFor(() -> showingDialogs().size() == 1
                && showingDialogs().get(0).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        List<SweetAlertDialog> showing = showingDialogs();
        assertEquals(1, showing.size());
        assertEquals("Erreur", showing.get(0).getTitleText());
        return String.valueOf(showing.get(0).getContentText());
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
