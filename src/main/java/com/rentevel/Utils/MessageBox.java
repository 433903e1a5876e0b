/*
 * Builds and shows the alert in one call without returning it, so callers cannot close it; the
 * Context must be an activity's for the alert to show.
 */
package com.rentevel.Utils;

import android.app.AlertDialog;
import android.content.Context;

public class MessageBox {

    /**
     * Shows a dialog with the given title and message and an OK button that closes it.
     */
    public static void getmessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
