package com.zalnomex.yjx.util;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.dialog.DialogBuilder;

/**
 * The app's ready-made dialogs, all built by DialogBuilder. A confirm listener runs when the
 * positive button is tapped; the negative button only closes the dialog unless a listener is
 * given.
 */
public class DialogUtils {

    /**
     * The first-run consent dialog. The protocol name in the message carries linkSpan, and the
     * accept button runs acceptListener. The dialog can't be dismissed by back or outside taps;
     * it is returned unshown.
     */
    public static Dialog showPrivacyDialog(Context context, View.OnClickListener acceptListener,
                                           ClickableSpan linkSpan) {
        SpannableStringBuilder message = new SpannableStringBuilder(context.getText(R.string.privacy_dialog_message));
        String link = context.getString(R.string.privacy_dialog_link);
        int start = message.length();
        message.append(link);
        message.setSpan(linkSpan, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.append(context.getText(R.string.privacy_dialog_message_end));
        return new DialogBuilder(context)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(message)
                .setPositiveText(R.string.privacy_dialog_accept)
                .setPositiveListener(acceptListener)
                .setCancelable(false)
                .create();
    }

    public static Dialog showConfirmDialog(Context context, View.OnClickListener confirmListener, int messageRes) {
        return showConfirmDialog(context, context.getText(messageRes), confirmListener, null);
    }

    public static Dialog showConfirmDialog(Context context, View.OnClickListener confirmListener) {
        return showConfirmDialog(context, confirmListener, R.string.dialog_confirm_message);
    }

    /**
     * Asks for the driver's licence certification; cancelListener runs on the negative button.
     */
    public static Dialog showConfirmDialog(Context context, View.OnClickListener confirmListener,
                                           View.OnClickListener cancelListener) {
        return showConfirmDialog(context, context.getText(R.string.dialog_certify_license_message),
                confirmListener, cancelListener);
    }

    private static Dialog showConfirmDialog(Context context, CharSequence message,
                                            View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        return new DialogBuilder(context)
                .setMessage(message)
                .setPositiveText(R.string.dialog_ok)
                .setPositiveListener(confirmListener)
                .setNegativeText(R.string.cancel)
                .setNegativeListener(cancelListener)
                .show();
    }

    public static Dialog showConfirm(Context context, View.OnClickListener confirmListener) {
        return showConfirmDialog(context, confirmListener, R.string.dialog_cancel_order_message);
    }

    public static Dialog showCancelConfirmDialog(Context context, View.OnClickListener confirmListener) {
        return showConfirmDialog(context, confirmListener, R.string.dialog_cancel_order_message);
    }

    public static Dialog showMessage(Context context, String message, View.OnClickListener okListener) {
        return new DialogBuilder(context)
                .setMessage(message)
                .setPositiveText(R.string.dialog_ok)
                .setPositiveListener(okListener)
                .setCancelable(false)
                .show();
    }

    public static Dialog showAlertDialog(Context context, int messageRes, View.OnClickListener okListener) {
        return showMessage(context, context.getString(messageRes), okListener);
    }

    public static Dialog showCertificateDialog(Context context, int messageRes, View.OnClickListener okListener) {
        return new DialogBuilder(context)
                .setMessage(messageRes)
                .setPositiveText(R.string.dialog_ok)
                .setPositiveListener(okListener)
                .show();
    }

    public static Dialog showCarBoundByOther(Context context) {
        return showMessage(context, context.getString(R.string.dialog_car_bound_by_other), null);
    }

    public static Dialog showDriverLicenseBound(Context context) {
        return showMessage(context, context.getString(R.string.dialog_driver_license_bound), null);
    }

    public static Dialog showOilCardUsed(Context context, String message) {
        return showMessage(context, message, null);
    }

    public static Dialog showDriverLicenseUnbound(Context context, View.OnClickListener bindListener) {
        return new DialogBuilder(context)
                .setMessage(R.string.dialog_driver_license_unbound)
                .setPositiveText(R.string.dialog_to_bind)
                .setPositiveListener(bindListener)
                .setNegativeText(R.string.cancel)
                .show();
    }

    public static Dialog showEmptyDetails(Context context) {
        return showMessage(context, context.getString(R.string.dialog_empty_details), null);
    }

    public static Dialog showNoteDialog(Context context) {
        return new DialogBuilder(context)
                .setTitle(R.string.dialog_note_title)
                .setMessage(R.string.dialog_note_message)
                .setPositiveText(R.string.dialog_ok)
                .show();
    }

    public static Dialog showDetailDialog(Context context, String detail) {
        return new DialogBuilder(context)
                .setTitle(R.string.dialog_detail_title)
                .setMessage(detail)
                .setPositiveText(R.string.dialog_ok)
                .show();
    }

    /**
     * Confirms that a report was sent.
     */
    public static Dialog showDialog(Context context) {
        return showMessage(context, context.getString(R.string.dialog_report_done), null);
    }
}
