package com.ralnotra.mcdcoreapp.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended;
import com.ralnotra.mcduikit.widget.util.AlertType;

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
        trackView();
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

    /** Shows the loading indicator over the host screen. */
    public void showLoadingIndicator() {
        AppDialogUtilsExtended.startActivityIndicator(getHostActivity(), R.string.loading);
    }

    /** Takes the loading indicator away again. */
    public void hideProgress() {
        AppDialogUtilsExtended.stopActivityIndicator();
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
}
