/*
 * Builds and shows a two-button confirmation dialog through AlertDialog.Builder.
 */
package com.zaldania.marykay.skinsight.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class UXCommon {


    public static void simpleConfirmationDialog(Context context, String title, String question,
                                                String dialogAnswerPositive, String dialogAnswerNegative,
                                                DialogInterface.OnClickListener onAnswerPositive,
                                                DialogInterface.OnClickListener onAnswerNegative) {

        // The context must be able to host a window, such as an Activity; an Application context
        // cannot show a dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder
                .setTitle(title);

        // Non-cancelable, so Back and outside taps do nothing and the dialog is closed only
        // through its two buttons.
        alertDialogBuilder
                .setMessage(question)
                .setCancelable(false)
                .setPositiveButton(dialogAnswerPositive, onAnswerPositive)
                .setNegativeButton(dialogAnswerNegative, onAnswerNegative);

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

}
