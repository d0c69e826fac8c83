package com.ralnotra.mcdcoreapp.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnotra.androidsdk.SDKManager;
import com.ralnotra.androidsdk.account.network.model.CustomerProfile;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.common.factory.CoreObserver;
import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss;
import com.ralnotra.mcdcoreapp.common.interfaces.ToastClosedListener;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended;
import com.ralnotra.mcdcoreapp.core.NotificationCenter;
import com.ralnotra.mcdcoreapp.helper.interfaces.McdModuleInteractor;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;
import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.mcduikit.widget.McDToolBarView;
import com.ralnotra.mcduikit.widget.util.AlertType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The base of every screen of the app. It lays out the page (setPageLayout, then setPageView, then
 * initPageListeners), owns the toolbar, the bottom navigation and the in-app notification shown at
 * the top of the page, launches other screens with their transition, and reacts to the session
 * broadcasts (expired session, locked account, logout after an API error).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BaseActivity";

    /** How long an in-app notification stays when the configuration gives no time. */
    private static final int DEFAULT_NOTIFICATION_CLOSING_TIME = 7000;

    public McDToolBarView mToolBar;
    public BottomNavigationView mNavigationView;
    public ViewGroup mPageContentHolder;
    public ImageView mToolBarBack;
    public ImageView mArchusView;
    public ViewGroup mBottomBagView;

    /** Holds the in-app notification; created on first use over the page content. */
    public RelativeLayout mNotificationContainer;
    /** The notification shown now, or null. */
    public View mInAppNotification;
    /** Hides the notification when its time is up. */
    public Runnable mAppNotificationRunnable;
    public boolean mNotificationStatus;
    public boolean mNotificationClosing;
    /** The view that accessibility returns to when the notification closes. */
    public View mViewBehindNotification;
    /** The notification shown over a bottom sheet, or null. */
    public View mBottomSheetInAppNotification;
    public ToastClosedListener toastClosedListener;

    private View.OnClickListener mNotificationClickListener;
    private IBottomSheetNotificationDismiss mBottomSheetDismissListener;
    private View mNotificationBackground;
    private boolean mBottomSheetNotificationAlive;
    private boolean mBottomSheetNotificationVisible;
    private int mErrorNotificationState;
    private boolean mAnnounceForErrorNotification = true;
    private boolean mShouldTrackPage = true;
    private LoginListener mLoginListener;
    private boolean mActivityForeground;
    /** A message handed on by setMessageNotification, shown by the next screen that resumes. */
    private static String sPendingMessage;
    private boolean mNavigationFinished;
    private AppCoreConstants.AnimationType mPendingAnimation = AppCoreConstants.AnimationType.NONE;
    private Handler mAnimationHandler;

    private BroadcastReceiver mSessionExpiredReceiver;
    private BroadcastReceiver mAccountLockedReceiver;
    private BroadcastReceiver mLogoutReceiver;

    /** Hears whether the in-app notification is on the page (a screen hides what it covers). */
    public interface LoginListener {
        void onNotificationVisibilityChanged(boolean isNotificationVisible);
    }

    /** The layout put into the page. */
    protected abstract int getContentPageLayoutId();

    /** The view that fragments of this screen are placed in. */
    protected abstract int getFragmentContainerId();

    /** The name of this screen in navigation and analytics, such as "SPLASH" or "HOME". */
    public abstract String getNavigationActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationHandler = new Handler(Looper.getMainLooper());
        setPageLayout();
        setPageView();
        initPageListeners();
        registerSessionReceivers();
        getOnBackPressedDispatcher().addCallback(this, new BaseActivityBackPressedCallback(this, true));
        if (!(this instanceof SplashActivity)) {
            mAnimationHandler.post(new BaseActivityUpgradeCheckRunnable(this));
        }
    }

    /** Sets the screen's layout; the base screen uses its page layout as the whole content. */
    protected void setPageLayout() {
        setContentView(getContentPageLayoutId());
    }

    /** Finds the views of the page (the toolbar, the back arrow); screens with the common page frame fill in the toolbar. */
    protected void setPageView() {
        mToolBar = findViewById(R.id.toolbar);
        mToolBarBack = findViewById(R.id.mcdBackNavigationButton);
        if (mToolBarBack != null) {
            mToolBarBack.setOnClickListener(this);
        }
    }

    /** Attaches the listeners of the page's views. */
    protected void initPageListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityForeground = true;
        if (sPendingMessage != null) {
            String message = sPendingMessage;
            sPendingMessage = null;
            showErrorNotification(message, false, true, AlertType.ERROR);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityForeground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppCoreUtilsExtended.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        NotificationCenter center = NotificationCenter.getSharedInstance();
        center.unregisterReceiver(mSessionExpiredReceiver);
        center.unregisterReceiver(mAccountLockedReceiver);
        center.unregisterReceiver(mLogoutReceiver);
        if (mAnimationHandler != null) {
            mAnimationHandler.removeCallbacksAndMessages(null);
        }
        if (mInAppNotification != null && mAppNotificationRunnable != null) {
            mInAppNotification.removeCallbacks(mAppNotificationRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Screens handle their own views; the base has the back arrow: it goes back as back does.
        if (view.getId() == R.id.mcdBackNavigationButton) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private void registerSessionReceivers() {
        NotificationCenter center = NotificationCenter.getSharedInstance();
        mSessionExpiredReceiver = new BaseActivitySessionExpiredReceiver(this);
        mAccountLockedReceiver = new BaseActivityAccountLockedReceiver(this);
        mLogoutReceiver = new BaseActivityLogoutReceiver(this);
        center.registerReceiver("INVALID_CREDENTIALS_1004", mSessionExpiredReceiver);
        center.registerReceiver("ACCOUNT_LOCKED", mAccountLockedReceiver);
        center.registerReceiver("API ERROR LOGOUT USER", mLogoutReceiver);
    }

    // ---- screen state

    public Context getActivityContext() {
        return this;
    }

    public boolean isActivityForeground() {
        return mActivityForeground;
    }

    /** Keeps the screen upright. */
    public void setOrientationToPortrait() {
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static Handler getAnimationHandler(BaseActivity activity) {
        if (activity.mAnimationHandler == null) {
            activity.mAnimationHandler = new Handler(Looper.getMainLooper());
        }
        return activity.mAnimationHandler;
    }

    public static void setNavigationFinished(BaseActivity activity, boolean finished) {
        activity.mNavigationFinished = finished;
    }

    // ---- toolbar and navigation

    public McDToolBarView getMcdToolBar() {
        return mToolBar;
    }

    public View getToolBarBackBtn() {
        return mToolBarBack != null ? mToolBarBack : findViewById(R.id.mcdBackNavigationButton);
    }

    public View getToolBarCloseBtn() {
        return findViewById(R.id.close);
    }

    public void showToolBar() {
        if (mToolBar != null) {
            mToolBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolBar() {
        if (mToolBar != null) {
            mToolBar.setVisibility(View.GONE);
        }
    }

    /** Hides the toolbar but keeps its space on the page. */
    public void invisibleToolBar() {
        if (mToolBar != null) {
            mToolBar.setVisibility(View.INVISIBLE);
        }
    }

    /** Shows or hides the line under the toolbar. */
    public void showToolbarSeperator(boolean show) {
        View separator = findViewById(R.id.toolbar_separator);
        if (separator != null) {
            separator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showToolBarBackBtn() {
        View back = getToolBarBackBtn();
        if (back != null) {
            back.setVisibility(View.VISIBLE);
        }
    }

    /** Accessibility services skip the toolbar's back button (the screen offers its own way back). */
    public void removeAccessibilityImportanceFromActionbarBackButton() {
        View back = getToolBarBackBtn();
        if (back != null) {
            back.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    public void hideToolBarBackBtn() {
        View back = getToolBarBackBtn();
        if (back != null) {
            back.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Outlines the field's box (the input layout around it) in the error colour and shows the message
     * (which may hold a link) in the field's error row.
     */
    public void showError(McDEditText view, LinearLayout errorView, CharSequence message) {
        ((ViewGroup) view.getParent().getParent()).setBackgroundResource(R.drawable.input_signup_error);
        errorView.removeAllViews();
        McDTextView text = new McDTextView(this);
        text.setTextColor(ContextCompat.getColor(this, R.color.mcd_input_error_border));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(message);
        errorView.addView(text);
        errorView.setVisibility(View.VISIBLE);
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            AccessibilityUtil.requestFocusAndShowErrorMessage(view, message.toString());
        }
    }

    public void hideCloseButton() {
        View close = getToolBarCloseBtn();
        if (close != null) {
            close.setVisibility(View.GONE);
        }
    }

    public void showCloseButton() {
        View close = getToolBarCloseBtn();
        if (close != null) {
            close.setVisibility(View.VISIBLE);
        }
    }

    /** The fragment shown now in the screen's fragment container, or null. */
    public Fragment getTopFragment() {
        return getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    /** False while a screen reports its page views itself (e.g. per tab). */
    public boolean isShouldTrackPage() {
        return mShouldTrackPage;
    }

    public void setShouldTrackPage(boolean shouldTrackPage) {
        mShouldTrackPage = shouldTrackPage;
    }

    /** Told when the in-app notification at the top of the page shows and when it goes. */
    public void setLoginListener(LoginListener loginListener) {
        mLoginListener = loginListener;
    }

    /** Shows or hides the logo in the middle of the toolbar. */
    public void showHideArchusIcon(boolean show) {
        ImageView archus = mArchusView != null ? mArchusView : findViewById(R.id.toolbarCenterImageIcon);
        if (archus != null) {
            archus.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showBottomNavigation(boolean show) {
        if (mNavigationView != null) {
            mNavigationView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Sets the left icon of the toolbar. */
    public void setToolBarLeftIcon(int iconRes) {
        View back = getToolBarBackBtn();
        if (back instanceof ImageView) {
            ((ImageView) back).setImageResource(iconRes);
        }
    }

    /** A pop-over screen: the given left icon, no bottom navigation, the logo as asked. */
    public void setPopOverProperty(int icon, boolean showArchus) {
        setToolBarLeftIcon(icon);
        showBottomNavigation(false);
        showHideArchusIcon(showArchus);
    }

    /** Sets whether accessibility services read the screen's fragments (e.g. under a sheet). */
    public void setAccessibilityModeForFragments(int importantForAccessibility) {
        View container = findViewById(getFragmentContainerId());
        if (container != null) {
            container.setImportantForAccessibility(importantForAccessibility);
        }
    }

    // ---- launching screens

    public void setPendingAnimation(AppCoreConstants.AnimationType animationType) {
        mPendingAnimation = animationType == null ? AppCoreConstants.AnimationType.NONE : animationType;
    }

    /** Adds the flags that start the screen as a new task on top of a cleared one. */
    public void addActivityNewTask(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Keeps the extras of this screen's intent on the intent of the next one. */
    public Intent modifyIntentForFragment(Intent intent) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        return intent;
    }

    public void launchActivityWithAnimation(Intent intent) {
        launchActivityWithAnimation(intent, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT);
    }

    public void launchActivityWithAnimation(Intent intent, int requestCode) {
        launchActivityWithAnimation(intent, requestCode, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT);
    }

    /**
     * Starts the screen (for a result when the request code is not -1) and plays the given
     * transition.
     */
    public void launchActivityWithAnimation(Intent intent, int requestCode, AppCoreConstants.AnimationType animationType) {
        if (intent == null) {
            return;
        }
        if (requestCode == -1) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        applyTransition(this, animationType);
    }

    /**
     * Starts another module's screen (the intent names it) from the given screen, for a result when
     * the request code is not -1, with the transition.
     */
    public void launchModuleActivity(Context context, Intent intent, int requestCode, AppCoreConstants.AnimationType animationType) {
        BaseActivity activity = context instanceof BaseActivity ? (BaseActivity) context : this;
        activity.launchActivityWithAnimation(intent, requestCode, animationType);
    }

    /** Opens the privacy statement, or the California privacy notice, over this screen. */
    public void onPrivacyLinkClick(boolean shouldShowCaliforniaNotice) {
        Bundle bundle = new Bundle();
        bundle.putString("loyalty.tnc.privacy.event", shouldShowCaliforniaNotice ? "ccpa" : "privacy");
        launchActivityWithAnimation(DataSourceHelper.getDealLoyaltyModuleInteractor().openLoyaltyTncPrivacyActivity(this, bundle),
                7005, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT);
    }

    /** Plays the enter and exit animations of the type. */
    private static void applyTransition(Activity activity, AppCoreConstants.AnimationType animationType) {
        int[] transition = McdModuleInteractor.getTransition(animationType);
        if (transition != null) {
            activity.overridePendingTransition(transition[0], transition[1]);
        }
    }

    /** The pending animation, when one was set, is played as this screen closes. */
    @Override
    public void finish() {
        super.finish();
        if (mPendingAnimation != AppCoreConstants.AnimationType.NONE) {
            applyTransition(this, mPendingAnimation);
        }
    }

    /**
     * Opens the screen that asks to share the location (location is off), telling it where the
     * user came from: home, the "not here yet" card or the More menu.
     */
    public void navigateToShareLocationActivity(Context context, boolean fromHome, boolean fromNotHere, boolean fromMore) {
        Intent intent = new Intent();
        intent.putExtra("NAVIGATION_FROM_HOME", fromHome);
        intent.putExtra("NAVIGATION_FROM_NOT_HERE", fromNotHere);
        intent.putExtra("NAVIGATION_FROM_MORE", fromMore);
        // The order module routes SHARE_LOCATION in its Boolean launch only.
        DataSourceHelper.getOrderModuleInteractor().launch("SHARE_LOCATION", intent, context, -1, true);
    }

    /** Opens the system's location settings; the result comes back under the request code. */
    public void startSettingsActivityForLocationServices(int requestCode) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    /** Opens the home screen over a cleared task. */
    public void launchHomeScreenActivity() {
        launchHomeScreenActivity(true);
    }

    public void launchHomeScreenActivity(boolean finishCurrent) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        DataSourceHelper.getHomeHelper().launch("HOME", intent, this, -1, true);
        if (finishCurrent) {
            finish();
        }
    }

    /** Opens the home screen on top of this one without waiting for a result. */
    public void launchHomeScreenActivityWithoutResult() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DataSourceHelper.getHomeHelper().launch("HOME", intent, this, -1, true);
    }

    /** Brings the home screen that is already open back to the front, with the given transition. */
    public void resumeHomeScreenActivityForSplash(AppCoreConstants.AnimationType animationType) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        DataSourceHelper.getHomeHelper().launch("HOME", intent, this, -1, animationType);
    }

    /** Goes back to the home screen from a sheet opened over it; the sheet slides down as it goes. */
    public void launchHomeScreenFromPopOvers(boolean finishCurrent) {
        launchHomeScreenActivityWithoutResult();
        if (finishCurrent) {
            finish();
        }
        applyTransition(this, AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM);
    }

    /**
     * Opens the sign-up and login landing screen; a gated page asked for a signed-in user first.
     */
    public void launchRegistrationLandingPage(int flags, boolean isGatedPage) {
        Intent intent = new Intent();
        intent.addFlags(flags);
        intent.putExtra("IS_GATED_PAGE", isGatedPage);
        AppCoreConstants.setIsFromLoginFlow(false);
        AppCoreConstants.setIsFromRegistrationFlow(false);
        DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", intent, this, -1,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT);
    }

    /** A screen with a login and a sign-up tab opens the login tab; others ignore it. */
    public void navigateToLoginFragment(String message) {
    }

    /** A screen with a login and a sign-up tab opens the sign-up tab; others ignore it. */
    public void navigateToSignUpFragment(String message) {
    }

    // ---- fragments

    public void replaceFragment(Fragment fragment, String backStackTag, int enter, int exit, int popEnter, int popExit) {
        replaceFragment(fragment, backStackTag, null, enter, exit, popEnter, popExit);
    }

    public void replaceFragmentWithoutAnimation(Fragment fragment, String backStackTag) {
        replaceFragment(fragment, backStackTag, 0, 0, 0, 0);
    }

    public void replaceFragment(Fragment fragment, int enter, int exit, int popEnter, int popExit) {
        replaceFragment(fragment, null, null, enter, exit, popEnter, popExit);
    }

    /**
     * Puts the fragment in the screen's container; with a back stack tag the change can be undone
     * with back.
     */
    public void replaceFragment(Fragment fragment, String backStackTag, String fragmentTag, int enter, int exit,
                                int popEnter, int popExit) {
        if (fragment == null || isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.replace(getFragmentContainerId(), fragment, fragmentTag);
        if (!TextUtils.isEmpty(backStackTag)) {
            transaction.addToBackStack(backStackTag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the fragment that the routing rule names: the routing rules (routing_rules.json, loaded
     * into the configuration at start) map a rule to a fragment class under "routing_rules". The
     * rule is the back stack tag. A rule with no fragment opens nothing.
     */
    public void replaceFragment(String routingRule, int enter, int exit, int popEnter, int popExit) {
        String fragmentClass = AppConfigurationManager.getInstance().getStringForKey("routing_rules." + routingRule);
        if (TextUtils.isEmpty(fragmentClass)) {
            McDLog.warn(TAG, "No fragment for the routing rule " + routingRule);
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        replaceFragment(fragment, routingRule, enter, exit, popEnter, popExit);
    }

    /**
     * Adds the fragment over the one below it, which is hidden rather than removed; back shows it
     * again.
     */
    public void addFragment(Fragment fragment, Fragment belowFragment, String tag, int enter, int exit, int popEnter,
                            int popExit) {
        if (fragment == null || isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.add(getFragmentContainerId(), fragment, tag);
        if (belowFragment != null) {
            transaction.hide(belowFragment);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /** Screens with the basket bag reload it; others have no cart to show. */
    public void reloadBasketBag() {
    }

    /** Redraws the cart shown on the screen. */
    public static void refreshCartUi(BaseActivity activity) {
        activity.reloadBasketBag();
    }

    /**
     * Opens the home screen over a cleared task; a route is the request code the home screen is
     * started for, none starts it without one.
     */
    public static void routeToScreen(BaseActivity activity, Integer route) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        DataSourceHelper.getHomeHelper().launch("HOME", intent, activity, route == null ? -1 : route, true);
    }

    /**
     * Goes on past the login: the result code is handed to the screen that asked for the login,
     * and a logged-in user's data is fetched ahead.
     */
    public static void continueAfterLogin(BaseActivity activity, Boolean loggedIn, int resultCode) {
        activity.setResult(resultCode);
        if (Boolean.TRUE.equals(loggedIn)) {
            DataSourceHelper.getAccountProfileInteractor().preFetchAfterLogin(activity);
        }
    }

    /** Opens the sign-up and login landing screen. */
    public static void navigateToLogin(BaseActivity activity) {
        activity.launchRegistrationLandingPage(0, false);
    }

    /** Keeps the subscription states of the updated profile. */
    public static void saveProfileSubscription(BaseActivity activity, CustomerProfile profile) {
        DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(profile);
    }

    public void navigateToFragmentWithAnimation(Fragment fragment, String tag) {
        replaceFragment(fragment, tag, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    public void navigateToFragmentWithPopOverAnimation(Fragment fragment, String tag) {
        replaceFragment(fragment, tag, R.anim.slide_up_bottom, R.anim.fade_out, R.anim.fade_in,
                R.anim.slide_down_bottom);
    }

    // ---- in-app notification

    public View getNotificationContainer() {
        return mNotificationContainer;
    }

    /** The notification's click goes to the listener, which receives the notification's layout. */
    public void setNotificationClickListener(INotificationClickListener listener) {
        setNotificationClickListener(listener == null ? null : (View.OnClickListener) listener::onClick);
    }

    public void setNotificationClickListener(View.OnClickListener listener) {
        mNotificationClickListener = listener;
    }

    /**
     * Hands the message on from a screen that is about to finish: the screen that resumes next
     * shows it.
     */
    public void setMessageNotification(Activity activity, String message) {
        sPendingMessage = message;
    }

    public void setAnnounceForErrorNotification(boolean announce) {
        mAnnounceForErrorNotification = announce;
    }

    public void showErrorNotification(int messageId, boolean rightArrowVisible, boolean errorIconVisible, AlertType alertType) {
        showErrorNotification(getString(messageId), rightArrowVisible, errorIconVisible, alertType);
    }

    public void showErrorNotification(int messageId, boolean rightArrowVisible, boolean errorIconVisible, Object errorDetails,
                                      AlertType alertType) {
        showErrorNotification(getString(messageId), rightArrowVisible, errorIconVisible, errorDetails, alertType);
    }

    /** The error details (an exception or an HTTP error) are recorded for performance analytics. */
    public void showErrorNotification(String message, boolean rightArrowVisible, boolean errorIconVisible, Object errorDetails,
                                      AlertType alertType) {
        if (errorDetails instanceof Throwable) {
            PerfAnalyticsInteractor.getInstance().recordError((Throwable) errorDetails, message);
        }
        showErrorNotification(message, rightArrowVisible, errorIconVisible, alertType);
    }


    /** As the four-argument form; announce says whether this notification is read out to accessibility users. */
    public void showErrorNotification(String message, boolean rightArrowVisible, boolean errorIconVisible, AlertType alertType,
                                      boolean announce) {
        boolean announceBefore = mAnnounceForErrorNotification;
        mAnnounceForErrorNotification = announce;
        showErrorNotification(message, rightArrowVisible, errorIconVisible, alertType);
        mAnnounceForErrorNotification = announceBefore;
    }

    /**
     * As the four-argument form, keeping the message's spans, drawn in the given background colour
     * (0: the alert type's), with the given icon (0: the default one); anchor is the view behind
     * the notification, which accessibility returns to when it closes.
     */
    public void showErrorNotification(CharSequence message, boolean rightArrowVisible, boolean errorIconVisible, int iconRes,
                                      int backgroundColorRes, View anchor, AlertType alertType) {
        if (anchor != null) {
            mViewBehindNotification = anchor;
        }
        showErrorNotification(message == null ? null : message.toString(), rightArrowVisible, errorIconVisible, alertType);
        if (mInAppNotification == null) {
            return;
        }
        ((TextView) mInAppNotification.findViewById(R.id.notification_text)).setText(message);
        if (backgroundColorRes != 0) {
            mInAppNotification.setBackgroundColor(ContextCompat.getColor(this, backgroundColorRes));
        }
        View icon = mInAppNotification.findViewById(R.id.notification_icon);
        if (iconRes != 0 && icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(iconRes);
        }
    }

    /** A notice with its icon, drawn in the given background colour (0: the alert type's). */
    public void showCommonNotification(String message, boolean rightArrowVisible, int backgroundColorRes, int iconRes,
                                       AlertType alertType) {
        showErrorNotification(message, rightArrowVisible, true, iconRes, backgroundColorRes, null, alertType);
    }

    /** As the five-argument form, without the arrow, in the alert type's colour. */
    public void showCommonNotification(String message, int iconRes, AlertType alertType) {
        showCommonNotification(message, false, 0, iconRes, alertType);
    }

    /**
     * Shows the message at the top of the page, styled by its alert type, with an arrow when a tap
     * leads somewhere. It closes by itself after the configured time, or when tapped.
     */
    public void showErrorNotification(String message, boolean rightArrowVisible, boolean errorIconVisible, AlertType alertType) {
        if (TextUtils.isEmpty(message) || !AppCoreUtils.isActivityAlive(this)) {
            return;
        }
        RelativeLayout container = getOrCreateNotificationContainer();
        if (container == null) {
            return;
        }
        removeInAppNotificationView();
        View notification = getLayoutInflater().inflate(R.layout.in_app_notification, container, false);
        TextView text = notification.findViewById(R.id.notification_text);
        text.setText(message);
        notification.findViewById(R.id.notification_icon).setVisibility(errorIconVisible ? View.VISIBLE : View.GONE);
        notification.findViewById(R.id.notification_arrow).setVisibility(rightArrowVisible ? View.VISIBLE : View.GONE);
        notification.setBackgroundColor(ContextCompat.getColor(this, notificationColor(alertType)));
        notification.setContentDescription(message);
        notification.setOnClickListener(view -> {
            View.OnClickListener listener = mNotificationClickListener;
            mNotificationClickListener = null;
            hideInAppNotification();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        container.addView(notification);
        container.setVisibility(View.VISIBLE);
        mInAppNotification = notification;
        mNotificationStatus = true;
        if (mLoginListener != null) {
            mLoginListener.onNotificationVisibilityChanged(true);
        }
        mNotificationClosing = false;
        Animation enter = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        notification.startAnimation(enter);
        if (mAnnounceForErrorNotification) {
            AccessibilityUtil.sayPolite(message);
        }
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            AccessibilityUtil.setImportantForAccessibilityNo(mViewBehindNotification);
            AccessibilityUtil.sendFocusChangeEvent(container);
        }
        int closingTime = AppConfigurationManager.getInstance().getIntValue("user_interface.notificationClosingTime");
        if (closingTime <= 0) {
            closingTime = DEFAULT_NOTIFICATION_CLOSING_TIME;
        }
        mAppNotificationRunnable = () -> {
            mNotificationClickListener = null;
            hideInAppNotification();
        };
        notification.postDelayed(mAppNotificationRunnable, closingTime);
    }

    /**
     * Shows the location message with an arrow; a tap on it runs the action (as opening the
     * device's location settings).
     */
    public void showLocationErrorNotification(String message, Runnable action, AlertType alertType) {
        setNotificationClickListener((View.OnClickListener) view -> action.run());
        showErrorNotification(message, true, false, alertType);
    }

    private int notificationColor(AlertType alertType) {
        if (alertType == AlertType.SUCCESS) {
            return R.color.mcd_notification_success;
        } else if (alertType == AlertType.INFO) {
            return R.color.mcd_notification_info;
        } else if (alertType == AlertType.WARNING) {
            return R.color.mcd_notification_warning;
        }
        return R.color.mcd_notification_error;
    }

    private RelativeLayout getOrCreateNotificationContainer() {
        if (mNotificationContainer == null) {
            ViewGroup parent = mPageContentHolder;
            if (parent == null) {
                parent = findViewById(android.R.id.content);
            }
            if (parent == null) {
                return null;
            }
            mNotificationContainer = new RelativeLayout(this);
            mNotificationContainer.setId(R.id.notification_container);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            parent.addView(mNotificationContainer, params);
        }
        mNotificationContainer.bringToFront();
        return mNotificationContainer;
    }

    /** Hides the in-app notification that is showing, if any. */
    public void hideNotification() {
        hideInAppNotification();
    }

    /** Fades the notification out; the view is removed when the fade ends. */
    private void hideInAppNotification() {
        View notification = mInAppNotification;
        if (notification == null || mNotificationClosing) {
            return;
        }
        mNotificationClosing = true;
        notification.removeCallbacks(mAppNotificationRunnable);
        AlphaAnimation exit = new AlphaAnimation(1.0f, 0.0f);
        exit.setDuration(300);
        exit.setAnimationListener(new BaseActivityNotificationAnimationListener(this));
        notification.startAnimation(exit);
    }

    public void removeInAppNotificationView() {
        View notification = mInAppNotification;
        if (notification != null) {
            notification.removeCallbacks(mAppNotificationRunnable);
            notification.clearAnimation();
            ViewGroup parent = (ViewGroup) notification.getParent();
            if (parent != null) {
                parent.removeView(notification);
            }
            if (mLoginListener != null) {
                mLoginListener.onNotificationVisibilityChanged(false);
            }
        }
        mInAppNotification = null;
        mNotificationStatus = false;
        mNotificationClosing = false;
    }

    public static View getNotificationBackground(BaseActivity activity) {
        return activity.mNotificationBackground;
    }

    public static void setErrorNotificationState(BaseActivity activity, int errorCode) {
        activity.mErrorNotificationState = errorCode;
    }

    public static View getBottomSheetNotification(BaseActivity activity) {
        return activity.mBottomSheetInAppNotification;
    }

    public static void setBottomSheetNotificationVisible(BaseActivity activity, boolean visible) {
        activity.mBottomSheetNotificationVisible = visible;
        if (activity.mBottomSheetInAppNotification != null) {
            activity.mBottomSheetInAppNotification.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void resetBottomSheetNotification(BaseActivity activity) {
        IBottomSheetNotificationDismiss listener = activity.mBottomSheetDismissListener;
        activity.mBottomSheetDismissListener = null;
        if (listener != null) {
            listener.onNotificationDismiss();
        }
        activity.mBottomSheetInAppNotification = null;
        activity.mBottomSheetNotificationVisible = false;
        activity.mErrorNotificationState = 0;
    }

    public void setBottomSheetNotificationAlive(boolean alive) {
        mBottomSheetNotificationAlive = alive;
    }

    public boolean isBottomSheetNotificationAlive() {
        return mBottomSheetNotificationAlive;
    }

    /**
     * Shows the message at the top of a bottom sheet's layout, styled by its alert type; it
     * dismisses itself after its time (BaseActivityDismissAnimationListener) and then tells the
     * listener.
     */
    public void showBottomsheetErrorNotifiation(String message, Context context, RelativeLayout layout,
                                                IBottomSheetNotificationDismiss listener, AlertType alertType) {
        if (layout == null || TextUtils.isEmpty(message) || !AppCoreUtils.isActivityAlive(this)) {
            return;
        }
        if (mBottomSheetInAppNotification != null) {
            layout.removeView(mBottomSheetInAppNotification);
        }
        View notification = getLayoutInflater().inflate(R.layout.in_app_notification, layout, false);
        ((TextView) notification.findViewById(R.id.notification_text)).setText(message);
        notification.findViewById(R.id.notification_arrow).setVisibility(View.GONE);
        notification.setBackgroundColor(ContextCompat.getColor(this, notificationColor(alertType)));
        layout.addView(notification);
        mBottomSheetInAppNotification = notification;
        mBottomSheetDismissListener = listener;
        setBottomSheetNotificationAlive(true);
        Animation enter = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        enter.setAnimationListener(new BaseActivityDismissAnimationListener(this, context != null ? context : this, layout));
        notification.startAnimation(enter);
    }

    /** Fades out the bottom sheet's notification and removes it. */
    public void dismissBottomsheetErrorNotification(Context context, RelativeLayout layout) {
        View notification = mBottomSheetInAppNotification;
        if (notification == null) {
            return;
        }
        Animation exit = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        exit.setAnimationListener(new BaseActivityRemoveNotificationAnimationListener(this, layout));
        notification.startAnimation(exit);
    }

    /**
     * Shows the pending error notification under the target view once its own animation has ended.
     */
    public void showErrorNotificationExtend(View targetView, int offset, boolean isAnimated, boolean isCancelable) {
        if (mInAppNotification == null || targetView == null) {
            return;
        }
        mInAppNotification.setTranslationY(offset);
        mViewBehindNotification = targetView;
        if (isAnimated) {
            mInAppNotification.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        }
        if (!isCancelable) {
            mInAppNotification.removeCallbacks(mAppNotificationRunnable);
        }
    }

    // ---- session

    /**
     * The session expired or the account is locked: the user is told, and signed out when the alert
     * is closed.
     */
    public void showInvalidCredentialsAndLockedUserAlert(String message, String alertType, Intent intent) {
        if (!AppCoreUtils.isActivityAlive(this)) {
            return;
        }
        AppDialogUtilsExtended.stopAllActivityIndicators();
        AppDialogUtils.showAlert(this, null, message, (dialog, which) -> {
            dialog.dismiss();
            logoutUser(this, alertType, message, intent);
        });
    }

    /** Signs the user out; the home screen opens once the sign-out is done. */
    public static void logoutUser(BaseActivity activity, String reason, String message, Intent intent) {
        McDLog.debug(TAG, "Logging out: " + reason);
        AppDialogUtilsExtended.startActivityIndicator(activity, "");
        DataSourceHelper.getAccountProfileInteractor().logoutUser()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(AppDialogUtilsExtended::stopAllActivityIndicators)
                .subscribe(done -> activity.launchHomeScreenActivity(true),
                        error -> PerfAnalyticsInteractor.getInstance().recordError(error, message));
    }

    /** Shows the server's message for the error code of a failed token refresh. */
    public static void showServerError(BaseActivity activity, int errorCode) {
        String message = AppCoreUtils.getLocalizedErrorMessage(activity.getString(R.string.generic_error_msg), errorCode);
        activity.showErrorNotification(message, false, true, AlertType.ERROR);
    }

    // ---- analytics of the screen

    /** The beacon id reported with this screen's events; null when the screen has none. */
    public String getBeaconId() {
        return null;
    }

    /** The event label reported with this screen's events; null when the screen has none. */
    public String getEventLabel() {
        return null;
    }

    /** The data layer's page name of this screen; null leaves the page data as it is. */
    public String getDataLayerPage() {
        return null;
    }

    /** The data layer's page type of this screen; null leaves the page data as it is. */
    public String getDataLayerPageType() {
        return null;
    }

    /** The page name reported for this screen; null reports nothing. */
    public String getAnalyticTitle() {
        return null;
    }

    /** The page type reported with the page name. */
    public String getAnalyticPageType() {
        return null;
    }

    // ---- SDK start

    /**
     * Starts the SDK's core; the observer hears when it is ready.
     */
    public void initializeSdk(CoreObserver<Pair<Boolean, McDException>> observer) {
        SDKManager.initialize().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Starts the SDK and, once it is ready, goes on through doAfterSDKInitializeSuccess. */
    public void initializeSdk() {
        initializeSdk(new BaseActivitySdkInitObserver(this));
    }

    /** Called once the SDK has started; screens go on with what needed it. */
    public void doAfterSDKInitializeSuccess(Pair<Boolean, McDException> response) {
        McDLog.debug(TAG, "SDK ready for " + getNavigationActivity());
    }

    /**
     * Checks, once the app is past its launcher, whether the configuration asks for a newer
     * version, and then offers the store.
     */
    public void checkForAppUpgrade() {
        if (DataSourceHelper.getHomeHelper() == null || !DataSourceHelper.getHomeHelper().isShouldCheckAppUpgrade()) {
            return;
        }
        DataSourceHelper.getHomeHelper().setShouldCheckAppUpgrade(false);
        String minimumVersion = AppConfigurationManager.getInstance().getStringForKey("appParams.minimumAppVersion");
        if (TextUtils.isEmpty(minimumVersion) || !AppCoreUtils.isActivityAlive(this)) {
            return;
        }
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        if (compareVersions(versionName, minimumVersion) < 0) {
            AppDialogUtils.showDialog(this, getString(R.string.app_upgrade_title), getString(R.string.app_upgrade_message),
                    getString(R.string.app_upgrade_update), (dialog, which) -> {
                        dialog.dismiss();
                        AppCoreUtilsExtended.navigateToAppStore(this);
                    }, getString(R.string.app_upgrade_later), (dialog, which) -> dialog.dismiss());
        }
    }

    /**
     * Compares dotted version numbers part by part; "5.10" is newer than "5.9". Parts that are not
     * numbers count as 0.
     */
    private static int compareVersions(String version, String other) {
        String[] left = version.split("\\.");
        String[] right = other.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int a = i < left.length ? parseVersionPart(left[i]) : 0;
            int b = i < right.length ? parseVersionPart(right[i]) : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }

    private static int parseVersionPart(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * As the seven-argument form; the listener is told when the notice closes, and accessibility
     * traverses the notice before / after the views with the given ids (0: none).
     */
    public void showErrorNotification(String message, boolean rightArrowVisible, boolean errorIconVisible, int iconRes,
                                      int backgroundColorRes, View anchor, AlertType alertType, boolean announce,
                                      ToastClosedListener listener, int traversalBeforeId, int traversalAfterId) {
        toastClosedListener = listener;
        boolean announceBefore = mAnnounceForErrorNotification;
        mAnnounceForErrorNotification = announce;
        showErrorNotification(message, rightArrowVisible, errorIconVisible, iconRes, backgroundColorRes, anchor, alertType);
        mAnnounceForErrorNotification = announceBefore;
        if (mInAppNotification == null) {
            return;
        }
        if (traversalBeforeId != 0) {
            mInAppNotification.setAccessibilityTraversalBefore(traversalBeforeId);
        }
        if (traversalAfterId != 0) {
            mInAppNotification.setAccessibilityTraversalAfter(traversalAfterId);
        }
    }
}
