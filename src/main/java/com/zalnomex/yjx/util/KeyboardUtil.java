package com.zalnomex.yjx.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalnomex.payment.R;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtil {

    /**
     * Hides the keyboard from the activity's focused view, if any.
     */
    public static void hide(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hide((Activity) context);
        }
    }

    /**
     * Asks before a delete; the listener runs on confirm.
     */
    public static void showDeleteConfirmDialog(Context context, View.OnClickListener confirmListener) {
        DialogUtils.showConfirmDialog(context, confirmListener, R.string.dialog_delete_message);
    }
}
