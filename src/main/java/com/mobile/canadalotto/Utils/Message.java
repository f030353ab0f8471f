/*
 * Shows SweetAlert dialogs of four kinds (success, warning, error, loading), each built fresh from
 * the caller's context with a fixed title and the given message. Every show method stores its
 * dialog in one shared static field and overwrites the previous reference, so closeDialog can
 * dismiss only the dialog built last.
 */
package com.mobile.canadalotto.Utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Message {

    /**
     * Holds only the most recently built dialog; earlier ones are no longer reachable through it.
     */
    public static SweetAlertDialog sweetAlertDialog;


    public static void showSuccessDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);

        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showWarningDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);

        sweetAlertDialog.setTitleText("Attention");
        sweetAlertDialog.setContentText(message);

        sweetAlertDialog.show();

    }

    public static void showErrorDialog(String message, Context context) {
        // A fragment that has left its screen passes a null context: there is no screen to show on.
        if (context == null)
            return;
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);

        sweetAlertDialog.setTitleText("Erreur");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showLoadingDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);

        sweetAlertDialog.setTitleText("Chargement");
        sweetAlertDialog.setContentText(message);
        // The back button cannot dismiss the loading dialog, so it stays up until closeDialog is
        // called.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public static void closeDialog() {
        // The null check covers a call to closeDialog before any dialog has been built.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing())
            sweetAlertDialog.dismiss();
    }



}
