package com.ixvoro.videocall;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class Controller {

    Context context;
    AlertDialog dialog;
    public Controller(Context context) {

        this.context=context;

    }


    public void show()
    {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialogbox, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder
                .setView(view);

        dialog = alertDialogBuilder.create();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        dialog.setCancelable(false);

    }

    public void dismiss()
    {
        if (dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
