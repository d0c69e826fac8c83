/*
 * Shows and closes a blocking spinner dialog, with an optional message, over a live activity. Each
 * indicator shown is pushed onto the static indicators list. It leaves the list when it is
 * dismissed, when stopActivityIndicator pops the newest, or when prune finds its activity gone.
 * The delayed forms post the start to the main thread after half a second and record it in
 * delayedStarts, so a stop call made within that time can cancel it before anything appears.
 * stopAllActivityIndicators clears both the waiting starts and every shown indicator.
 */
package com.ralnotra.mcdcoreapp.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocking activity indicator: a spinner with an optional message over the current screen.
 * Indicators stack; stopActivityIndicator closes the newest, stopAllActivityIndicators every one.
 * The delayed forms show the indicator only when it has not been stopped within the delay.
 */
public final class AppDialogUtilsExtended {

    /**
     * A stopDelayActivityIndicator or stopAllActivityIndicators call made within this time cancels
     * a delayed start before the spinner appears.
     */
    private static final long START_DELAY_MILLIS = 500L;

    /**
     * Shown indicators, oldest first; the end of the list is the one stopActivityIndicator closes.
     */
    private static final List<Dialog> indicators = new ArrayList<>();

    /**
     * Starts posted but not yet run. Each removes itself when it runs, so the list holds only
     * those that can still be cancelled.
     */
    private static final List<Runnable> delayedStarts = new ArrayList<>();

    private static Handler handler;

    private AppDialogUtilsExtended() {
    }

    /**
     * Made on first use and bound to the main looper, so delayed starts run on the UI thread
     * whatever thread scheduled them.
     */
    private static Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Returns null without showing anything when the context is not an activity, or when the
     * activity is finishing or destroyed.
     */
    private static Dialog show(Context context, String message, boolean cancelable) {
        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp in pixels, e.g. 48 px at a density of 2.0.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner and the white text visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // prune reads the owner later to drop indicators whose activity is gone.
        dialog.setOwnerActivity(activity);
        // Closing the dialog any way, including a back press on a cancelable one, takes it off the
        // stack.
        dialog.setOnDismissListener(d -> indicators.remove(d));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Pruning before the push keeps indicators of destroyed activities from staying on the
        // stack.
        prune();
        indicators.add(dialog);
        return dialog;
    }

    /**
     * Walks a copy because entries are removed during the walk. A dialog whose owner is null or
     * destroyed is dropped from the list without being dismissed.
     */
    private static void prune() {
        for (Dialog dialog : new ArrayList<>(indicators)) {
            Activity owner = dialog.getOwnerActivity();
            if (owner == null || owner.isDestroyed()) {
                indicators.remove(dialog);
            }
        }
    }

    public static void startActivityIndicator(Context context, String message) {
        show(context, message, false);
    }

    public static void startActivityIndicator(Context context, int messageId) {
        if (context != null) {
            // Id 0 gives empty text, which show treats as no message line.
            show(context, messageId == 0 ? "" : context.getString(messageId), false);
        }
    }

    public static void startActivityIndicator(Context context, String message, boolean cancelable) {
        show(context, message, cancelable);
    }

    /**
     * The form used while an order is checked in: a tag naming the step, a title and a message.
     */
    public static void startActivityIndicator(Context context, String tag, boolean cancelable, String title,
                                              String message, boolean showMessage) {
        // E.g. title "Checking in" and message "Please wait" appear on two lines; with showMessage
        // false the spinner is shown alone.
        String text;
        if (!showMessage) {
            text = "";
        } else if (TextUtils.isEmpty(title)) {
            text = message;
        } else if (TextUtils.isEmpty(message)) {
            text = title;
        } else {
            text = title + "\n" + message;
        }
        show(context, text, cancelable);
    }

    public static void startActivitySpinnerIndicator(Context context, String message, boolean cancelable) {
        show(context, message, cancelable);
    }

    public static void delayStartActivityIndicator(final Context context, final String message) {
        schedule(() -> show(context, message, false));
    }

    public static void delayStartActivityIndicator(final Context context, final int messageId) {
        schedule(() -> startActivityIndicator(context, messageId));
    }

    public static void delayStartActivitySpinnerIndicator(final Context context, final String message,
                                                          final boolean cancelable) {
        schedule(() -> show(context, message, cancelable));
    }

    /**
     * Wraps the start so it removes itself from delayedStarts before running. removeCallbacks must
     * be given this wrapper, not start.
     */
    private static void schedule(final Runnable start) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                delayedStarts.remove(this);
                start.run();
            }
        };
        delayedStarts.add(runnable);
        handler().postDelayed(runnable, START_DELAY_MILLIS);
    }

    /**
     * Cancels the indicators that are still waiting for their delay.
     */
    public static void stopAllDelayComponents() {
        for (Runnable runnable : new ArrayList<>(delayedStarts)) {
            handler().removeCallbacks(runnable);
        }
        // After removeCallbacks none of these runnables will run, so the list is emptied.
        delayedStarts.clear();
    }

    /**
     * Cancels any waiting delayed indicator and closes the newest one shown.
     */
    public static void stopDelayActivityIndicator() {
        // Waiting starts are cancelled first, so a start due shortly cannot show a new indicator
        // after this stop.
        stopAllDelayComponents();
        stopActivityIndicator();
    }

    public static void stopActivityIndicator() {
        // Dropping indicators of destroyed activities first makes the popped entry the newest one
        // that may still be on screen.
        prune();
        if (!indicators.isEmpty()) {
            // Removed from the list before dismissing, so the dismiss listener's own remove then
            // finds nothing.
            dismiss(indicators.remove(indicators.size() - 1));
        }
    }

    public static void stopAllActivityIndicators() {
        stopAllDelayComponents();
        // A copy is walked because each dismissal can remove entries through the dismiss listener.
        for (Dialog dialog : new ArrayList<>(indicators)) {
            dismiss(dialog);
        }
        // Emptied even of dialogs that were not showing and so were not dismissed.
        indicators.clear();
    }

    /**
     * Only a dialog still on screen is dismissed, so dialogs already closed are skipped.
     */
    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
        }
    }
}
