/*
 * Builds AlertDialogs on the given CallActivity and acts on it only from the success button. That
 * button shows the activity's loader, then calls refresh with the activity's position.
 */
package com.ixvoro.videocall;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * CallActivity's dialogs for a payment's result. After a payment the call starts through
 * CallActivity.refresh.
 */
public class Pay_done {
    /**
     * loader and position are read from this activity when Call is tapped, not when the dialog is
     * built.
     */
    CallActivity activity;

    public Pay_done(CallActivity activity) {
        this.activity = activity;
    }

    public void success() {
        // setCancelable is applied to the dialog that show() returns, so Back cannot dismiss it
        // and Call is the only way out.
        new AlertDialog.Builder(activity).setMessage("Payment done. Start your video call.")
                .setPositiveButton("Call", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.loader.show();
                        activity.refresh(activity.position);
                    }
                }).show().setCancelable(false);
    }

    public void fail() {
        // The OK button has no listener; it only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage("Payment failed. Please try again.")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
