/*
 * Checks that Message's success and warning helpers each show a SweetAlertDialog of the matching
 * type. The titles are fixed as "Information" and "Attention", and the passed text becomes the
 * content.
 */
package com.mobile.canadalotto.Utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mobile.canadalotto.Served;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void successAndWarningDialogsShowWhenCalled() throws Exception {
        // This test uses no Served rule, so no server runs and GlobalVariable and
        // Message.sweetAlertDialog are not reset beforehand.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Message.showSuccessDialog("Saved", activity);
        Message.showWarningDialog("Careful", activity);
        Served.waitFor(() -> Served.showingDialogs().size() == 2);

        // Index 0 is read as the success dialog, the one shown first.
        SweetAlertDialog success = Served.showingDialogs().get(0), warning = Served.showingDialogs().get(1);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, success.getAlertType());
        assertEquals("Information Saved", success.getTitleText() + " " + success.getContentText());
        assertEquals(SweetAlertDialog.WARNING_TYPE, warning.getAlertType());
        assertEquals("Attention Careful", warning.getTitleText() + " " + warning.getContentText());
    }
}
