/*
 * Small helpers for reading and writing TextView and EditText text.
 */
package com.selnovel.common.utils;

import android.widget.EditText;
import android.widget.TextView;

public class RxTool {

    public static void setEditTextContent(EditText edittext, CharSequence content) {
        edittext.setText(content);
        // Moves the cursor to the end of the new text; for "hello" the selection index is 5.
        edittext.setSelection(edittext.getText().length());
    }

    public static String getEditTextContent(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static void setTextBold(TextView tv) {
        if (tv != null) {
            tv.getPaint().setFakeBoldText(true);
            tv.invalidate();
        }
    }
}
