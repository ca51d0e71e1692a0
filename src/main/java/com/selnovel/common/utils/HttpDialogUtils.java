/*
 * Keeps one ProgressDialog per instance, created on the first showDialog and reused after that, so
 * showDialog and dimiss can be called repeatedly.
 */
package com.selnovel.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.selnovel.common.R;

/**
 * The loading dialog shown while a request runs.
 */
public class HttpDialogUtils {
    private final Context context;
    private ProgressDialog dialog;

    public HttpDialogUtils(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // Nothing is shown once the activity is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.loading));
            dialog.setCanceledOnTouchOutside(false);
        }
        // A second showDialog while the dialog is already showing does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dimiss() {
        // Safe to call before any showDialog, because the null dialog is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
