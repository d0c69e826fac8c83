package com.ralnotra.mcdcoreapp.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;

/**
 * Turns middleware and SDK errors into the text shown to the user. A code has its own text when a
 * string resource is named after it: the prefix (mw_error_ unless another is given) followed by the
 * code without its sign, e.g. mw_error_50064 or dcs_error_14001. Other errors show the generic
 * error text.
 */
public final class McDMiddlewareError {

    private static final String DEFAULT_PREFIX = "mw_error_";

    /** The code of an error raised because a request could not be made at all. */
    private static final int REQUEST_FAILED_CODE = -19999;

    private McDMiddlewareError() {
    }

    public static String getLocalizedMessage(Throwable error) {
        return getLocalizedMessage(error, DEFAULT_PREFIX);
    }

    public static String getLocalizedMessage(Throwable error, String prefix) {
        if (error instanceof McDException) {
            McDException exception = (McDException) error;
            int resId = getLocalizedMessageID(exception, prefix);
            if (resId != 0) {
                return formatErrorMessage(getMessageString(resId), exception.getGenericErrorCode());
            }
        }
        return getMessageString(R.string.generic_error_msg);
    }

    /** The string resource of the error's code, or 0 when the code has none. */
    public static int getLocalizedMessageID(McDException exception) {
        return getLocalizedMessageID(exception, DEFAULT_PREFIX);
    }

    private static int getLocalizedMessageID(McDException exception, String prefix) {
        if (exception == null) {
            return 0;
        }
        Context context = ApplicationContext.getAppContext();
        String name = (TextUtils.isEmpty(prefix) ? DEFAULT_PREFIX : prefix) + Math.abs(exception.getErrorCode());
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static String getMessageString(int resId) {
        return ApplicationContext.getAppContext().getString(resId);
    }

    /** Fills the code into a message that has a place for it (%d or %s); others stay as they are. */
    public static String formatErrorMessage(String message, int errorCode) {
        if (message == null) {
            return null;
        }
        if (message.contains("%d")) {
            return message.replace("%d", String.valueOf(errorCode));
        }
        if (message.contains("%s")) {
            return message.replace("%s", String.valueOf(errorCode));
        }
        return message;
    }

    /** The error handed back when a request object could not be made. */
    public static McDException getRequestFailedException() {
        return new McDException(REQUEST_FAILED_CODE, R.string.generic_error_msg);
    }
}
