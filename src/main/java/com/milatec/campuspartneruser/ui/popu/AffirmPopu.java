/*
 * Shows a confirm/cancel alert dialog with a caller-supplied message and confirm action. One
 * builder is kept between calls, and hide drops it.
 */
package com.milatec.campuspartneruser.ui.popu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AffirmPopu {
    private AlertDialog.Builder builder;

    public void show(Context c, String message, DialogInterface.OnClickListener listener) {
        // The builder is created once with the first context. Later calls reuse it even if they
        // pass a different context, until hide clears it.
        if (builder == null) {
            builder = new AlertDialog.Builder(c, AlertDialog.THEME_HOLO_LIGHT);
        }
        // Each call overwrites the previous message and confirm listener on the shared builder.
        builder.setMessage(message);
        builder.setPositiveButton("确定", listener);
        // The cancel handler is empty because an AlertDialog button click already dismisses the
        // dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // Each show builds and displays a new dialog from the builder.
        builder.show();
    }

    public void hide() {
        if (builder != null) {
            // Clearing the reference makes the next show create a fresh builder bound to the
            // context passed then.
            builder = null;
        }
        System.gc();
    }
}
