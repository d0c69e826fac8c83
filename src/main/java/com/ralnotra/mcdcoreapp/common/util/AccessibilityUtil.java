package com.ralnotra.mcdcoreapp.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ralnotra.mcdcoreapp.common.ApplicationContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Accessibility helpers: what a screen reader focuses, announces and reads, and whether one is on.
 * Every method accepts a null view and then does nothing.
 */
public final class AccessibilityUtil {

    private static final String TAG = "AccessibilityUtil";

    /**
     * The one pending delayed announcement; a new one replaces it.
     */
    private static AccessibilityCountDownTimer talkBackTimer;

    private AccessibilityUtil() {
    }

    public static String getTag() {
        return TAG;
    }

    private static AccessibilityManager getManager() {
        Context context = ApplicationContext.getAppContext();
        if (context == null) {
            return null;
        }
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * True when any accessibility service is on.
     */
    public static boolean isAccessibilityEnabled() {
        AccessibilityManager manager = getManager();
        return manager != null && manager.isEnabled();
    }

    /**
     * True when a screen reader is on: accessibility with touch exploration.
     */
    public static boolean isAccessibilitySettingsEnabled() {
        AccessibilityManager manager = getManager();
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /**
     * True when the view is shown to accessibility services.
     */
    public static boolean isAccessibilityForThisViewEnabled(View view) {
        return view != null
                && view.getImportantForAccessibility() != View.IMPORTANT_FOR_ACCESSIBILITY_NO
                && view.getImportantForAccessibility() != View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
    }

    public static void setImportantForAccessibilityYes(View view) {
        if (view != null) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public static void setImportantForAccessibilityNo(View view) {
        if (view != null) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    public static void setImportantForAccessibility(boolean important, View view) {
        if (important) {
            setImportantForAccessibilityYes(view);
        } else {
            setImportantForAccessibilityNo(view);
        }
    }

    /**
     * The view becomes important for accessibility again after a short delay.
     */
    public static void setOptInButtonAccessibilityYesAfterDelay(final View view) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> setImportantForAccessibilityYes(view), 1000);
    }

    /**
     * With a screen reader on, moves its focus to the view and, when a message is given, reads it.
     */
    public static void requestFocusIfAccessibilitySettingEnabled(View view, String message) {
        if (view == null || !isAccessibilitySettingsEnabled()) {
            return;
        }
        sendFocusChangeEvent(view);
        if (!TextUtils.isEmpty(message)) {
            say(message);
        }
    }

    /**
     * Moves focus to the view and reads the message as an error.
     */
    public static void requestFocusAndShowErrorMessage(View view, String errorMessage) {
        sendFocusChangeEvent(view);
        if (!TextUtils.isEmpty(errorMessage)) {
            say(errorMessage);
        }
    }

    public static void setDelayedFocus(final View view, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> sendFocusChangeEvent(view), delayMillis);
    }

    public static void sendFocusChangeEvent(View view) {
        if (view != null) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public static void setAccessibilityTraversalBefore(View view, View beforeView) {
        if (view != null && beforeView != null) {
            view.setAccessibilityTraversalBefore(beforeView.getId());
        }
    }

    public static void setAccessibilityTraversalAfter(View view, View afterView) {
        if (view != null && afterView != null) {
            view.setAccessibilityTraversalAfter(afterView.getId());
        }
    }

    /**
     * Marks the view as a heading and moves the screen reader to it.
     */
    public static void setAccessibilityForHeader(Activity activity, View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setAccessibilityHeading(view, true);
        if (activity != null && !activity.isFinishing()) {
            requestFocusIfAccessibilitySettingEnabled(view, null);
        }
    }

    /**
     * Replaces the label the screen reader gives to a double tap on the view.
     */
    public static void changeAccessibilityDoubleTapAction(View view, final String label) {
        if (view == null) {
            return;
        }
        ViewCompat.replaceAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                label, null);
    }

    public static void addDoubleTabToActivate(View view) {
        if (view != null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityClickableDelegate());
        }
    }

    public static void removeDoubleTabToActivate(View view) {
        if (view != null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityNotClickableDelegate());
        }
    }

    public static void removeDoubleTabToActivateSpeak(View view) {
        removeDoubleTapToActivate(view);
    }

    /**
     * The screen reader no longer offers "double tap to activate" on the view.
     */
    public static void removeDoubleTapToActivate(View view) {
        if (view != null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    info.setClickable(false);
                }
            });
        }
    }

    public static void addDoubleTapToActivateForClickAction(View view) {
        if (view != null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityNodeInfoDelegate());
        }
    }

    public static void removeDoubleTapToActivateForClickAction(View view) {
        if (view != null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityNodeInfoActionDelegate());
        }
    }

    /**
     * The view's events read their content description; the view itself reads nothing.
     */
    public static void setAccessibilityDelegateOnPopulateEvent(View view) {
        if (view != null) {
            view.setAccessibilityDelegate(new AccessibilityContentDescriptionDelegate(view));
        }
    }

    /**
     * Gives the view's node the label for the given action.
     */
    public static void setAccessibilityNodeInfo(View view, final String label, final int action) {
        if (view == null) {
            return;
        }
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(action, label));
            }
        });
    }

    /**
     * A toggle row: read as a switch with its description, the action labelled.
     */
    public static void setAccessibilityDelegateForToggle(View view, final String actionDescription, final String description) {
        if (view == null) {
            return;
        }
        view.setContentDescription(description);
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(android.widget.Switch.class.getName());
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK, actionDescription));
            }
        });
    }

    public static void setViewAccessibilityDelegate(View view) {
        if (view != null) {
            ViewCompat.setAccessibilityHeading(view, true);
        }
    }

    /**
     * An edit text reads the message when it takes accessibility focus.
     */
    public static void setAccessibilityDelegateForEditText(Context context, View view, String message) {
        if (context != null && view != null) {
            view.setAccessibilityDelegate(new AccessibilityWindowStateDelegate(context, message));
        }
    }

    /**
     * An edit text reads the message when it is selected.
     */
    public static void setAccessibilityDelegateForEditTextWithEventTypeViewSelected(Context context, View view, String message) {
        if (context != null && view != null) {
            view.setAccessibilityDelegate(new AccessibilityEventAnnounceDelegate(context, message));
        }
    }

    /**
     * The input field and the view that holds it both read the message when focused.
     */
    public static void setAccessibilityDelegateForEditTextInputField(Context context, View view, View inputField, String message) {
        setAccessibilityDelegateForEditText(context, view, message);
        setAccessibilityDelegateForEditText(context, inputField, message);
    }

    public static void say(String message) {
        sayWithQueueMode(message, 0);
    }

    public static void sayPolite(String message) {
        sayWithQueueMode(message, 1);
    }

    /**
     * Reads the message aloud when a screen reader is on. The queue mode is kept for the caller's
     * order of announcements; every mode sends one announcement.
     */
    public static void sayWithQueueMode(String message, int queueMode) {
        AccessibilityManager manager = getManager();
        if (manager == null || !manager.isEnabled() || TextUtils.isEmpty(message)) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(message);
        manager.sendAccessibilityEvent(event);
    }

    /**
     * Reads the message after the delay; a later call replaces a pending one.
     */
    public static void announceAccessibilityText(String message, long delayMillis) {
        cancelTalkBackTimer();
        talkBackTimer = new AccessibilityCountDownTimer(delayMillis, delayMillis, message == null ? "" : message);
        talkBackTimer.start();
    }

    public static void cancelTalkBackTimer() {
        if (talkBackTimer != null) {
            talkBackTimer.cancel();
            talkBackTimer = null;
        }
    }

    public static void announceErrorMsg(View view, String errorMessage) {
        if (view != null && !TextUtils.isEmpty(errorMessage)) {
            view.announceForAccessibility(errorMessage);
        }
    }

    /**
     * The text as it should be read: symbols a screen reader would skip are spelt out.
     */
    public static String getContentDescriptionForSpecialSymbols(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", " and ").replace("%", " percent ").replace("+", " plus ")
                .replace("#", " number ").replaceAll("\\s+", " ").trim();
    }

    /**
     * Measurements read in words, e.g. "250 kcal" or "12 cm".
     */
    public static String getContentDescriptionForDimensions(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(?i)\\bkcal\\b", "kilocalories").replaceAll("(?i)\\bkj\\b", "kilojoules")
                .replaceAll("(?i)\\bcal\\b", "calories").replaceAll("(?i)\\bcm\\b", "centimetres")
                .replaceAll("(?i)\\bml\\b", "millilitres").replaceAll("(?i)\\bg\\b", "grams");
    }

    /**
     * Text for a screen reader with line breaks and separators read as pauses.
     */
    public static String getFormattedContentDescription(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\n", ", ").replace("|", ",");
    }

    public static String getMyMcdAccessibilityString(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /**
     * Replaces a delimiter in the text with the words to read; when wholeWord is set only
     * occurrences standing alone are replaced.
     */
    public static String replaceDelimiter(String text, String delimiter, String replacement, boolean wholeWord) {
        if (text == null || TextUtils.isEmpty(delimiter)) {
            return text;
        }
        String spoken = replacement == null ? "" : replacement;
        if (wholeWord) {
            return text.replaceAll("(?<![\\p{L}\\p{N}])" + java.util.regex.Pattern.quote(delimiter) + "(?![\\p{L}\\p{N}])",
                    java.util.regex.Matcher.quoteReplacement(" " + spoken + " ")).replaceAll("\\s+", " ").trim();
        }
        return text.replace(delimiter, spoken);
    }

    /**
     * Converts a "yyyy-MM-dd" date (optionally with a time) to a spoken date such as
     * "March 5, 2024". Text in another form is returned as it is.
     */
    public static String convertTimetoString(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
                if (parsed != null) {
                    return new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(parsed);
                }
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return date;
    }
}
