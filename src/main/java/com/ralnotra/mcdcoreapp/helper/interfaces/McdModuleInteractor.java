package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;

/**
 * Base of the module interactors: each module maps the screen names it owns ("HOME", "ORDER", ...)
 * to its activities in launch, and starts them through launchActivity.
 */
public abstract class McdModuleInteractor {

    public abstract void launch(String activityType, Intent intent, Context context, int requestCode, boolean isAnimationRequired);

    public abstract void launch(String activityType, Intent intent, Context context, int requestCode, AppCoreConstants.AnimationType animationType);

    /**
     * With the animation flag set the new screen slides in from the right.
     */
    public void launchActivity(Context context, Intent intent, boolean isAnimationRequired, int requestCode, Class<?> activityClass) {
        launchActivity(context, intent, requestCode, activityClass,
                isAnimationRequired ? AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT : AppCoreConstants.AnimationType.NONE);
    }

    /**
     * Starts activityClass with the intent (a new one when null). From an activity, a request code
     * other than -1 starts it for a result; from any other context it starts in a new task.
     */
    public void launchActivity(Context context, Intent intent, int requestCode, Class<?> activityClass, AppCoreConstants.AnimationType animationType) {
        Intent launchIntent = intent != null ? intent : new Intent();
        launchIntent.setClass(context, activityClass);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode != -1) {
                activity.startActivityForResult(launchIntent, requestCode);
            } else {
                activity.startActivity(launchIntent);
            }
            int[] transition = getTransition(animationType);
            if (transition != null) {
                activity.overridePendingTransition(transition[0], transition[1]);
            }
        } else {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }

    /**
     * The enter and exit animations of an animation type, or null for none.
     */
    public static int[] getTransition(AppCoreConstants.AnimationType animationType) {
        if (animationType == null) {
            return null;
        }
        switch (animationType) {
            case ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT:
                return new int[]{R.anim.slide_in_right, R.anim.slide_out_left};
            case ENTER_SLIDE_IN_LEFT_EXIT_SLIDE_OUT_RIGHT:
                return new int[]{R.anim.slide_in_left, R.anim.slide_out_right};
            case ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN:
                return new int[]{R.anim.slide_up_bottom, R.anim.slide_down_bottom};
            case ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT:
                return new int[]{R.anim.slide_up_bottom, R.anim.fade_out};
            case ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM:
                return new int[]{R.anim.fade_in, R.anim.slide_down_bottom};
            default:
                return null;
        }
    }
}
