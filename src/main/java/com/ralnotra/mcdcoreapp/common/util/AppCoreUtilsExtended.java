package com.ralnotra.mcdcoreapp.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ralnotra.mcdcoreapp.R;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import java.util.LinkedHashMap;
import java.lang.ref.WeakReference;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.order.foundationalcheckin.model.FoundationalCheckInConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * More helpers shared by the app's screens: the keyboard, sizes on screen, dates, web views,
 * launching outside apps, and market settings read from the configuration.
 */
public final class AppCoreUtilsExtended {

    /** Two taps closer than this count as one. */
    private static final long CLICK_INTERVAL_MILLIS = 1000L;

    private static boolean buttonClick;

    private AppCoreUtilsExtended() {
    }

    // ---- keyboard

    /**
     * Starts analytics: the helper is made and set up with the providers; with none configured
     * the data layer is kept by the helper's default provider.
     */
    public static void initAnalytics() {
        AnalyticsHelper.initialize(new WeakReference<>(ApplicationContext.getContext()), new LinkedHashMap<>());
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && focused != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard even when no view has focus. */
    public static void forceHideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && focused != null) {
            manager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void forceShowKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** Focuses the field and opens the keyboard, whether or not a screen reader is on. */
    public static void showFocusWithKeyboardNoAccessibilityCheck(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setKeyboardSoftInputState(Activity activity, int softInputMode) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(softInputMode);
        }
    }

    // ---- sizes

    /** Density-independent pixels to pixels, rounded down. */
    public static int dPToPixels(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pixelsToDp(float pixels) {
        return pixels / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Context source = context != null ? context : ApplicationContext.getAppContext();
        DisplayMetrics metrics = source.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Scales the image view to fill the card's width, keeping the image's proportions; the card's
     * height is the largest it may take.
     */
    public static void setImageViewWidthHeight(int imageHeight, int imageWidth, int cardHeight, int cardWidth,
                                               ImageView imageView, float density) {
        if (imageView == null || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        int width = cardWidth;
        int height = Math.round((float) imageHeight * cardWidth / imageWidth);
        if (cardHeight > 0 && height > cardHeight) {
            height = cardHeight;
            width = Math.round((float) imageWidth * cardHeight / imageHeight);
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            imageView.setLayoutParams(params);
        }
    }

    /** Makes a list inside a scroll view as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // ---- views

    /** Shows the image dimmed and in grey, e.g. for an offer that can no longer be used. */
    public static void setGreyFilter(ImageView imageView, float alpha, float saturation) {
        if (imageView == null) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        imageView.setImageAlpha((int) (alpha * 255));
    }

    /** Outlines the input's box in the error colour. */
    public static void setErrorBackground(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.setBackgroundResource(R.drawable.mcd_input_error_background);
        }
    }

    /** Outlines the input's box in the error colour while it has an error, plainly otherwise. */
    public static void setErrorBackgroundValidations(View view, boolean hasError) {
        if (view != null) {
            view.setBackgroundResource(hasError ? R.drawable.mcd_input_error_background
                    : R.drawable.mcd_input_background);
        }
    }

    /** The logo shown in the middle of the toolbar. */
    public static int getHeaderIconBasedOnUser() {
        return R.drawable.mcd_header_logo;
    }

    /** What the header logo announces when a screen's title is hidden. */
    public static int getHeaderAccessibilityText() {
        return R.string.acs_header_logo;
    }

    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /** Web views of the app run their pages' scripts and keep their storage. */
    public static void setUpWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /** The script that hides a web page's own header and footer inside the app. */
    public static String getHeaderFooterDisableJavaScript() {
        return "javascript:(function() {"
                + "var h = document.getElementsByTagName('header'); for (var i = 0; i < h.length; i++) { h[i].style.display = 'none'; }"
                + "var f = document.getElementsByTagName('footer'); for (var j = 0; j < f.length; j++) { f[j].style.display = 'none'; }"
                + "})()";
    }

    /** The script that hands the device and app ids to the game's web page. */
    public static String getJavaScriptForMonopoly(String deviceId, String appId) {
        return "javascript:(function() {"
                + "window.deviceId = '" + escapeScriptValue(deviceId) + "';"
                + "window.appId = '" + escapeScriptValue(appId) + "';"
                + "})()";
    }

    private static String escapeScriptValue(String value) {
        return value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Adds the fragment on top of the current one, which is hidden rather than removed, so back
     * shows it again.
     */
    public static void addFragmentAndHideBelowFragment(Activity activity, Fragment fragment, Fragment belowFragment,
                                                       String tag) {
        addFragmentAndHideBelowFragment(activity, fragment, belowFragment, tag, tag);
    }

    public static void addFragmentAndHideBelowFragment(Activity activity, Fragment fragment, Fragment belowFragment,
                                                       String tag, String backStackTag) {
        if (!(activity instanceof FragmentActivity) || fragment == null) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        int containerId = belowFragment != null && belowFragment.getView() != null
                && belowFragment.getView().getParent() instanceof View
                ? ((View) belowFragment.getView().getParent()).getId() : android.R.id.content;
        transaction.add(containerId, fragment, tag);
        if (belowFragment != null) {
            transaction.hide(belowFragment);
        }
        transaction.addToBackStack(backStackTag);
        transaction.commitAllowingStateLoss();
    }

    // ---- clicks

    /** True when the tap comes within a second of the previous one. */
    public static boolean isRecentlyClicked(long clickTime, long lastClickTime) {
        return clickTime - lastClickTime < CLICK_INTERVAL_MILLIS;
    }

    /** True when the tap comes within intervalMillis of the previous one. */
    public static boolean isRecentlyClicked(long clickTime, long lastClickTime, int intervalMillis) {
        return clickTime - lastClickTime < intervalMillis;
    }

    public static void isButtonClick(boolean clicked) {
        buttonClick = clicked;
    }

    // ---- values

    public static boolean isEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    public static boolean containsIgnoreCase(Collection<String> values, String value) {
        if (values == null || value == null) {
            return false;
        }
        for (String item : values) {
            if (value.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }

    /** Metres as kilometres with one decimal, e.g. 1530 gives "1.5". */
    public static String metersToKilometers(double meters) {
        return String.format(Locale.getDefault(), "%.1f", meters / 1000d);
    }

    public static boolean isToday(Date date) {
        return isDaysAgo(date, 0);
    }

    public static boolean isYesterday(Date date) {
        return isDaysAgo(date, 1);
    }

    private static boolean isDaysAgo(Date date, int days) {
        if (date == null) {
            return false;
        }
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_YEAR, -days);
        Calendar given = Calendar.getInstance();
        given.setTime(date);
        return target.get(Calendar.YEAR) == given.get(Calendar.YEAR)
                && target.get(Calendar.DAY_OF_YEAR) == given.get(Calendar.DAY_OF_YEAR);
    }

    // ---- market settings

    /** The language the user picked, else the device's (a tag such as en-US, the key of the menus' localizations). */
    public static String getPreferredLanguage() {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString("PREF_PREFERRED_LANGUAGE", java.util.Locale.getDefault().toLanguageTag());
    }

    public static String getSelectedMarketId() {
        return ApplicationContext.getAppContext().getSharedPreferences("com.mcd", Context.MODE_PRIVATE)
                .getString("PREF_SELECTED_MARKET_ID", "");
    }

    /** Distances in kilometres unless the market uses miles. */
    public static boolean isMetricSystem() {
        return !"imperial".equalsIgnoreCase(AppConfigurationManager.getInstance().getStringForKey("user_interface.measurementSystem"));
    }

    /** The Canadian artwork of the pick-up options. */
    public static boolean useCAROAAssets() {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.roa.useCAAssets");
    }

    public static boolean isAutomationEnable() {
        return AppConfigurationManager.getInstance().getBooleanForKey("appParams.automationEnabled");
    }

    /** The game's code is entered on a separate screen instead of its web page. */
    public static boolean alternateMonopolyCodePage() {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.monopoly.alternateCodePage");
    }

    /** Analytics reports which version of the content was shown. */
    public static void setAnalyticsContentVersion(boolean isImmersive, boolean isDefault) {
        DataSourceHelper.getLocalCacheManagerDataSource().putString("ANALYTICS_CONTENT_VERSION",
                isImmersive ? "Immersive" : isDefault ? "Default" : "Campaign");
    }

    // ---- outside apps and screens

    public static void openInBrowser(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppDialogUtils.showAlert(activity, activity.getString(R.string.url_not_available));
        }
    }

    /** Opens the phone's dialler with the number filled in. */
    public static void makeCall(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replaceAll("[^0-9+]", "")));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ApplicationContext.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no dialler on this device
        }
    }

    /** Opens the app's page in the store, or in the browser when there is no store app. */
    public static void navigateToAppStore(Context context) {
        Context source = context != null ? context : ApplicationContext.getAppContext();
        String packageName = source.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            source.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                source.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // nothing can open the page
            }
        }
    }

    /** Opens an app link (such as "mcdmobileapp://loyaltyDashboard") through the deep link router. */
    public static void launchActivityViaDeepLinking(Context context, String link) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        // The router takes the link as its data (no screen of the manifest takes the app's links).
        Intent intent = new Intent(context, com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter.class);
        intent.setData(Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no screen of the app takes this link
        }
    }

    /** Opens the payment methods screen of the account. */
    public static void navigateToPaymentScreen(Activity activity, int requestCode, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        DataSourceHelper.getPaymentModuleInteractor().launch("PAYMENT_METHODS", intent, activity, requestCode, true);
    }

    public static void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) ApplicationContext.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * Whether the current ordering restaurant takes the deal: every restaurant does when the deal
     * names no participating restaurants, otherwise only those it names.
     */
    public static boolean isDealSupportedAtCurrentRestaurant(com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo offerInfo) {
        List<String> restaurants = offerInfo.getParticipatingRestaurants();
        if (restaurants == null || restaurants.isEmpty()) {
            return true;
        }
        Long restaurantId = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurantId();
        return restaurantId != null && restaurants.contains(String.valueOf(restaurantId));
    }

    /**
     * The check-in geofencing configuration used until (or when) the configured one cannot be read:
     * clusters of 5 km, arrival within 200 m announced after 30 s, watching for 2 hours after the
     * order; the location is asked for every 15 min beyond 5 km, every 5 min from 1 to 5 km and every
     * minute within 1 km.
     */
    public static FoundationalCheckInConfiguration getCheckinDefaultGeoConfigurations() {
        List<FoundationalCheckInConfiguration.FoundationalCheckInTrackingInterval> intervals = new ArrayList<>();
        intervals.add(new FoundationalCheckInConfiguration.FoundationalCheckInTrackingInterval("LOW", 900.0, -1.0, 5000.0));
        intervals.add(new FoundationalCheckInConfiguration.FoundationalCheckInTrackingInterval("BALANCED", 300.0, 5000.0, 1000.0));
        intervals.add(new FoundationalCheckInConfiguration.FoundationalCheckInTrackingInterval("HIGH", 60.0, 1000.0, 0.0));
        return new FoundationalCheckInConfiguration(5000.0, 200.0, 30.0, 120.0, intervals);
    }

    /**
     * The products really chosen in the product's choices: a choice that holds a selection stands
     * for its selected product, one without stands for itself.
     */
    public static List<com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct> getRealChoices(
            com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct product) {
        List<com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct> realChoices = new ArrayList<>();
        if (product == null || product.getChoices() == null) {
            return realChoices;
        }
        for (com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct choice : product.getChoices()) {
            List<com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct> selected = choice.getSelectedChoices();
            if (selected != null && !selected.isEmpty()) {
                realChoices.addAll(selected);
            } else {
                realChoices.add(choice);
            }
        }
        return realChoices;
    }

    /** The configuration key listing the nutrients a product's nutrition request asks to be highlighted. */
    private static final String HIGHLIGHTED_NUTRIENTS = "nutrition.highlightedNutrients";

    /**
     * The names of the nutrients that the configuration lists as highlighted, in its order; null where it
     * lists none, so that the nutrition request names none.
     */
    public static String[] getHighlightedNutrients() {
        Object value = AppConfigurationManager.getInstance().getValueForKey(HIGHLIGHTED_NUTRIENTS);
        if (!(value instanceof List) || ((List<?>) value).isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Object name : (List<?>) value) {
            names.add(String.valueOf(name));
        }
        return names.toArray(new String[0]);
    }

    /**
     * The customer's id that the marketing cloud knows the customer by: the profile's hashed DCS id
     * (the profile holds no other customer id); null without a profile or id.
     */
    public static String filterEcpId(com.ralnotra.androidsdk.account.network.model.CustomerProfile profile) {
        return profile == null ? null : profile.getHashedDcsId();
    }
}
