package com.ralnotra.mcdcoreapp.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity;
import com.ralnotra.mcdcoreapp.common.interfaces.TransitionAnimationListener;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.mcduikit.widget.util.AlertType;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The base of the app's fragments. It reaches the host screen (its notifications, its fragment
 * container), tracks the page view when the fragment is shown, and lets the host ask whether the
 * fragment handles a back press itself.
 */
public class McDBaseFragment extends Fragment {

    /** False when the page is opened without reporting its view (a screen that reports it itself). */
    protected boolean shouldTrackAnalyticsView = true;

    @Override
    public void onResume() {
        super.onResume();
        if (mDefaultBehaviorEnabled) {
            trackView();
        }
    }

    /** The page title analytics report for screens whose title follows their content; none by default. */
    public String getDynamicTitle() {
        return null;
    }

    /** The screen that hosts this fragment. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * The host screen as the app's base screen, set when the fragment is attached; null for another
     * host and once the fragment has left it.
     */
    protected BaseActivity baseActivity;

    /** The context the fragment was attached with. */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        Activity activity = getActivity();
        baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        baseActivity = null;
    }

    public Context getHostContext() {
        return getContext();
    }

    /** Whether the device has a network connection. */
    public boolean isConnected() {
        return com.ralnotra.mcdcoreapp.common.util.AppCoreUtils.isNetworkAvailable();
    }

    public boolean isActivityAlive() {
        return AppCoreUtils.isActivityAlive(getActivity());
    }

    /** Attached to a living screen and not being removed. */
    public boolean isFragmentAlive() {
        return isAdded() && !isRemoving() && isActivityAlive();
    }

    /** Attached to a living screen: its views and resources may be used. */
    public boolean isFragmentReady() {
        return isAdded() && isActivityAlive();
    }

    /** Attached, visible to the user, and its screen alive. */
    public boolean isFragmentActive() {
        return isFragmentAlive() && isVisible();
    }

    /** The string, or "" once the fragment has left its screen. */
    public String getStringResource(int resId) {
        return isAdded() ? getString(resId) : "";
    }

    public String getStringSafely(int resId) {
        return getStringResource(resId);
    }

    // ---- notifications on the host screen

    public void showErrorNotification(int messageId, boolean rightArrowVisible, boolean errorIconVisible, AlertType alertType) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity && isActivityAlive()) {
            ((BaseActivity) activity).showErrorNotification(messageId, rightArrowVisible, errorIconVisible, alertType);
        }
    }

    public void showErrorNotification(String message, boolean rightArrowVisible, boolean errorIconVisible, AlertType alertType) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity && isActivityAlive()) {
            ((BaseActivity) activity).showErrorNotification(message, rightArrowVisible, errorIconVisible, alertType);
        }
    }

    // ---- navigation inside the host screen

    public void replaceFragment(Fragment fragment, String backStackTag, int enter, int exit, int popEnter, int popExit) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity && isActivityAlive()) {
            ((BaseActivity) activity).replaceFragment(fragment, backStackTag, enter, exit, popEnter, popExit);
        }
    }

    /** Puts the fragment into one of this fragment's own containers (a child fragment). */
    public void replaceFragment(Fragment fragment, int containerId) {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        }
    }

    /** Set when the fragment's page goes to a child page it will come back from. */
    protected boolean mReturningFromChild;

    /** Set for a page shown without the user's profile; a page that always has it clears it. */
    protected boolean mNoProfile;

    public void setReturningFromChild(boolean returningFromChild) {
        mReturningFromChild = returningFromChild;
    }

    /** Shows the loading indicator over the host screen. */
    public void showLoadingIndicator() {
        AppDialogUtilsExtended.startActivityIndicator(getHostActivity(), R.string.loading);
    }

    /** Takes the loading indicator away again. */
    public void hideProgress() {
        AppDialogUtilsExtended.stopActivityIndicator();
    }

    // ---- signing out from an account screen

    /** Set by a screen when it is shown again after a back press. */
    protected boolean onBackPressed;

    /** Signs the user out; handleLogoutResponse runs once the sign-out is done, an error is shown. */
    public void logoutUserApi(boolean isFromDialog) {
        DataSourceHelper.getAccountProfileInteractor().logoutUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> handleLogoutResponse(), error -> {
                    AppDialogUtilsExtended.stopAllActivityIndicators();
                    showErrorNotification(R.string.generic_error_msg, false, true, AlertType.ERROR);
                });
    }

    /** The sign-out is done; the screen decides where to go. */
    public void handleLogoutResponse() {
        AppDialogUtilsExtended.stopAllActivityIndicators();
    }

    /** The first view of the type inside the group (depth first), or null. */
    public static <T extends View> T findViewByType(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = findViewByType((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- inline errors of a form's input fields (the account's sign-in, registration and profile forms)

    /** The message line that showError puts into the error row of the field in error. */
    protected McDTextView errorLayout;

    /** Marks the message line that showError put into a field's error row. */
    private static final Object ERROR_MESSAGE_TAG = new Object();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorLayout = new McDTextView(requireContext());
        errorLayout.setTextColor(ContextCompat.getColor(requireContext(), R.color.mcd_input_error_border));
    }

    /**
     * Outlines the field's box (the input layout around it) in the error colour and shows the message
     * in the field's error row; with moveFocus, accessibility focus moves to the field and the
     * message is read out.
     */
    public void showError(McDEditText view, LinearLayout errorView, String message, boolean moveFocus) {
        ((ViewGroup) view.getParent().getParent()).setBackgroundResource(R.drawable.input_signup_error);
        McDTextView messageView = (McDTextView) errorView.findViewWithTag(ERROR_MESSAGE_TAG);
        if (messageView == null) {
            messageView = errorLayout.getParent() == null ? errorLayout : new McDTextView(errorView.getContext());
            messageView.setTextColor(ContextCompat.getColor(errorView.getContext(), R.color.mcd_input_error_border));
            messageView.setTag(ERROR_MESSAGE_TAG);
            errorView.addView(messageView);
        }
        messageView.setText(message);
        errorLayout = messageView;
        errorView.setVisibility(View.VISIBLE);
        if (moveFocus && AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            AccessibilityUtil.requestFocusAndShowErrorMessage(view, message);
        }
    }

    /**
     * Shows a field's error row; the frame that holds the field (errorFrame) keeps the error outline
     * that the caller gave it.
     */
    public void showErrorView(ViewGroup errorFrame, View errorView) {
        errorView.setVisibility(View.VISIBLE);
    }

    /** The field with the error takes the input focus. */
    public void highlightErrorField(View field) {
        if (field != null) {
            field.requestFocus();
        }
    }

    /** Accessibility focus goes back to the screen's content (after an announcement moved it away). */
    public void restoreAccessibilityFocus() {
        View content = getView();
        if (isAdded() && content != null) {
            AccessibilityUtil.sendFocusChangeEvent(content);
        }
    }

    /** A field without an error row: its box outlined in the error colour, the message on the field. */
    public void showError(McDEditText view, int messageId) {
        ((ViewGroup) view.getParent().getParent()).setBackgroundResource(R.drawable.input_signup_error);
        view.setError(getString(messageId));
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            AccessibilityUtil.requestFocusAndShowErrorMessage(view, getString(messageId));
        }
    }

    /** A field without an error row back to its plain outline, its message cleared. */
    protected void resetErrorLayout(McDEditText inputField) {
        inputField.setError(null);
        resetErrorLayout(inputField, null);
    }

    /** The field's box back to its plain outline, its error row hidden. */
    protected void resetErrorLayout(McDEditText view, LinearLayout errorView) {
        if (view != null) {
            ((ViewGroup) view.getParent().getParent()).setBackgroundResource(R.drawable.input_bg_login);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * The fragment handles the back press itself (e.g. steps back in its own content) and returns
     * true; false lets the screen go back.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean handleBackPress() {
        return onBackPressed();
    }

    /** Asks the host screen to check whether the app needs an upgrade. */
    public void checkAppUpgrade() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).checkForAppUpgrade();
        }
    }

    // ---- analytics

    /** The page name reported when the fragment is shown; null reports nothing. */
    public String getAnalyticTitle() {
        return null;
    }

    /** The page type reported with the page name. */
    public String getAnalyticPageType() {
        return null;
    }

    /** The beacon id reported with this page's events; null when the page has none. */
    public String getBeaconId() {
        return null;
    }

    /** The event label reported with this page's events; null when the page has none. */
    public String getEventLabel() {
        return null;
    }

    /** The data layer's page name of this page; null leaves the page data as it is. */
    public String getDataLayerPage() {
        return null;
    }

    /** The data layer's page type of this page; null leaves the page data as it is. */
    public String getDataLayerPageType() {
        return null;
    }

    /** Reports the page view of this fragment, unless the page was opened without it. */
    public void trackView() {
        if (!shouldTrackAnalyticsView) {
            return;
        }
        String title = getAnalyticTitle();
        if (!TextUtils.isEmpty(title)) {
            AnalyticsHelper.getInstance().trackView(title, getAnalyticPageType(), "Standard");
        }
    }

    // ---- the page's transitions and the host's bottom navigation

    private TransitionAnimationListener transitionAnimationListener;

    public void setTransitionAnimationListener(TransitionAnimationListener listener) {
        transitionAnimationListener = listener;
    }

    /** The listener hears when this page's enter or exit animation has run (at once without one). */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        TransitionAnimationListener transitionListener = transitionAnimationListener;
        if (transitionListener == null) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        if (nextAnim == 0 || !"anim".equals(getResources().getResourceTypeName(nextAnim))) {
            if (enter) {
                transitionListener.onPageEnterAnimation();
            } else {
                transitionListener.onPageExitAnimation();
            }
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        Animation animation = AnimationUtils.loadAnimation(requireContext(), nextAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (enter) {
                    transitionListener.onPageEnterAnimation();
                } else {
                    transitionListener.onPageExitAnimation();
                }
            }
        });
        return animation;
    }

    /** Shows or hides the host screen's bottom navigation. */
    public void setBottomNavigationVisible(boolean visible) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity && isActivityAlive()) {
            ((BaseActivity) activity).showBottomNavigation(visible);
        }
    }

    // ---- the host's toolbar

    /**
     * False when the fragment does without the base's default work on resume (the page-view
     * report) because it sets up its page itself.
     */
    protected boolean mDefaultBehaviorEnabled = true;

    /** Shows or hides the back button of the host screen's toolbar. */
    public void showBackButton(boolean show) {
        if (baseActivity != null) {
            if (show) {
                baseActivity.showToolBarBackBtn();
            } else {
                baseActivity.hideToolBarBackBtn();
            }
        }
    }

    /** Shows or hides the close button of the host screen's toolbar. */
    public void showCloseButton(boolean show) {
        if (baseActivity != null) {
            if (show) {
                baseActivity.showCloseButton();
            } else {
                baseActivity.hideCloseButton();
            }
        }
    }

    /** The analytics section of this page; null when the page has none. */
    public String getAnalyticsSection() {
        return null;
    }

    /** The analytics page type of this page; null when the page has none. */
    public String getAnalyticsPageType() {
        return null;
    }

    /** The analytics page id of this page; null when the page has none. */
    public String getAnalyticsPageId() {
        return null;
    }

    /** The analytics screen name of this page; null when the page has none. */
    public String getAnalyticsScreenName() {
        return null;
    }

    /** The fragment shown now in the host screen's fragment container, or null. */
    public Fragment getCurrentFragment() {
        return baseActivity != null ? baseActivity.getTopFragment() : null;
    }
}
