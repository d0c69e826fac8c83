/*
 * Builds and shows the app's alert dialogs from text or from string resource ids, and keeps the
 * one shown last in a single static field. Each public form checks the context, turns resource ids
 * into text where needed and passes everything to the private show. That method builds an
 * AlertDialog that only its buttons can close, closes the kept dialog through hideAlertDialog,
 * then stores and shows the new one. Every form returns the dialog shown, or null when the context
 * is not a live activity. Two helpers sit beside them: one hides the soft keyboard, the other
 * enables a positive button by its text.
 */
package com.ralnotra.mcdcoreapp.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralnotra.mcduikit.widget.McDTextView;

/**
 * The app's alert dialogs. The dialog shown last is kept, so a screen that stops can close it
 * (hideAlertDialog) and the dialog's own buttons can dismiss it (getDialog). A dialog is shown only
 * over an activity that is alive; otherwise nothing happens.
 */
public final class AppDialogUtils {

    /**
     * Only one dialog is kept. show replaces it, hideAlertDialog clears it, and getDialog hands it
     * to callers such as button listeners that close it themselves.
     */
    private static Dialog dialog;

    private AppDialogUtils() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    /**
     * Closes the kept dialog if it is on screen; with nothing kept, the call only sets the field
     * to null.
     */
    public static void hideAlertDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
        }
        // Cleared even when the dialog was not showing, so getDialog returns null until the next
        // show.
        dialog = null;
    }

    /**
     * Only a live Activity can host the dialog window. Null, a context that is not an Activity, or
     * a finishing or destroyed activity gives false, and every show form then returns null without
     * showing anything.
     */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return false;
    }

    /**
     * Resource id 0 stands for no text. As a title or message it leaves that part off; as the
     * negative text it leaves out the second button.
     */
    private static String text(Context context, int resId) {
        return resId == 0 ? null : context.getString(resId);
    }

    /**
     * Every public form ends here; a null or empty title or message is left off the dialog.
     */
    private static Dialog show(Context context, String title, String message, String positiveText,
                               DialogInterface.OnClickListener positiveListener, String negativeText,
                               DialogInterface.OnClickListener negativeListener) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // Not cancelable, so the back key and taps outside do not close it; only a button press
        // does.
        builder.setCancelable(false);
        // A missing listener is replaced by a DismissClickListener, so each button shown always
        // has a handler.
        builder.setPositiveButton(positiveText,
                positiveListener != null ? positiveListener : new DismissClickListener());
        // A null negative text gives a one-button dialog.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText,
                    negativeListener != null ? negativeListener : new DismissClickListener());
        }
        // The earlier dialog is closed before the field is overwritten, so it is not left on
        // screen with no reference to close it by.
        hideAlertDialog();
        dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Context context, String title, String message, String positiveText,
                                    DialogInterface.OnClickListener positiveListener, String negativeText,
                                    DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    public static Dialog showDialog(Context context, String title, String message, String positiveText,
                                    DialogInterface.OnClickListener positiveListener) {
        return show(context, title, message, positiveText, positiveListener, null, null);
    }

    public static Dialog showDialog(Context context, int title, int message, int positiveText,
                                    DialogInterface.OnClickListener positiveListener, int negativeText,
                                    DialogInterface.OnClickListener negativeListener) {
        // The activity is checked before the ids are resolved, because resolving needs the
        // context; show checks it again.
        if (!canShow(context)) {
            return null;
        }
        return show(context, text(context, title), text(context, message), text(context, positiveText),
                positiveListener, text(context, negativeText), negativeListener);
    }

    public static Dialog showDialog(Context context, int title, int message, int positiveText,
                                    DialogInterface.OnClickListener positiveListener) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, text(context, title), text(context, message), text(context, positiveText),
                positiveListener, null, null);
    }

    /**
     * Mixed form: the title and button texts are resource ids, and the message is ready text, such
     * as one built at runtime.
     */
    public static Dialog showDialog(Context context, int title, String message, int positiveText,
                                    DialogInterface.OnClickListener positiveListener, int negativeText,
                                    DialogInterface.OnClickListener negativeListener) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, text(context, title), message, text(context, positiveText),
                positiveListener, text(context, negativeText), negativeListener);
    }

    /**
     * The order-in-progress prompt: track the order or cancel it.
     */
    public static Dialog showRoaDialog(Context context, String title, String message, String positiveText,
                                       DialogInterface.OnClickListener positiveListener, String negativeText,
                                       DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * The prompt shown on the product details screen before a new customisation replaces the
     * current one.
     */
    public static Dialog showNewCustomizationDialogOnPDP(Context context, int title, int message, int positiveText,
                                                         DialogInterface.OnClickListener positiveListener,
                                                         int negativeText,
                                                         DialogInterface.OnClickListener negativeListener) {
        return showDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * The platform's own OK string, used as the only button of every showAlert form.
     */
    private static String okText(Context context) {
        return context.getString(android.R.string.ok);
    }

    public static Dialog showAlert(Context context, String message) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, null, message, okText(context), null, null, null);
    }

    public static Dialog showAlert(Context context, String message, DialogInterface.OnClickListener listener) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, null, message, okText(context), listener, null, null);
    }

    public static Dialog showAlert(Context context, String title, String message) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, title, message, okText(context), null, null, null);
    }

    public static Dialog showAlert(Context context, String title, String message,
                                   DialogInterface.OnClickListener listener) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, title, message, okText(context), listener, null, null);
    }

    /**
     * Unlike the other int forms, the id goes straight to getString, so 0 is not read as "no
     * message" and the id must name a real string.
     */
    public static Dialog showAlert(Context context, int message) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, null, context.getString(message), okText(context), null, null, null);
    }

    public static Dialog showAlert(Context context, int message, DialogInterface.OnClickListener listener) {
        if (!canShow(context)) {
            return null;
        }
        return show(context, null, context.getString(message), okText(context), listener, null, null);
    }

    /**
     * The message is a format string that takes the one argument, e.g. an amount still due.
     */
    public static Dialog showAlert(Context context, int title, int message, String formatArgument,
                                   DialogInterface.OnClickListener listener) {
        if (!canShow(context)) {
            return null;
        }
        // With a null or empty argument the message is read without formatting. Otherwise the
        // argument fills the format, e.g. "%1$s still due" with "2.50" reads "2.50 still due".
        String text = TextUtils.isEmpty(formatArgument) ? context.getString(message)
                : context.getString(message, formatArgument);
        // The title also goes straight to getString, so it must be a real id here.
        return show(context, context.getString(title), text, okText(context), listener, null, null);
    }

    /**
     * Nothing happens when either argument is null. The view's window token tells the input method
     * which window's keyboard to hide; no flags are passed.
     */
    public static void hideKeyboard(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The positive button is enabled only while some text has been entered.
     */
    public static void updatePositiveButton(CharSequence text, McDTextView positiveButton, Context context) {
        if (positiveButton == null) {
            return;
        }
        // Whitespace does not count: "  " disables the button, while " a " enables it.
        boolean enabled = text != null && text.toString().trim().length() > 0;
        positiveButton.setEnabled(enabled);
        // Half opacity marks the disabled state on the custom text view.
        positiveButton.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
