package com.ralnotra.mcdcoreapp.common.util;

import android.app.Activity;
import android.content.Intent;

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom navigation's items (which menu ids were added, how many tabs fit) and a few screens
 * opened from several places.
 */
public final class NavigationUtil {

    private static final int DEFAULT_TAB_COUNT = 5;

    private static final List<Integer> bottomNavigationMenuItemIds = new ArrayList<>();

    private static boolean navigationFromGatedScreen;

    private NavigationUtil() {
    }

    /** How many tabs the bottom navigation holds (the configuration's value, 5 by default). */
    public static int getBottomNavigationTabCount() {
        int count = AppConfigurationManager.getInstance().getIntValue("user_interface.bottomNavigationTabCount");
        return count > 0 ? count : DEFAULT_TAB_COUNT;
    }

    public static void addBottomNavigationMenuItemId(int id) {
        if (!bottomNavigationMenuItemIds.contains(id)) {
            bottomNavigationMenuItemIds.add(id);
        }
    }

    public static boolean isBottomMenuAdded(int id) {
        return bottomNavigationMenuItemIds.contains(id);
    }

    public static List<Integer> getBottomNavigationMenuItemIds() {
        return new ArrayList<>(bottomNavigationMenuItemIds);
    }

    public static void clearBottomNavigationMenuItemIds() {
        bottomNavigationMenuItemIds.clear();
    }

    public static void setIsNavigationFromGatedScreen(boolean fromGatedScreen) {
        navigationFromGatedScreen = fromGatedScreen;
    }

    /** The screen that tells the user they are not at the restaurant yet. */
    public static void launchNotHereActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        DataSourceHelper.getOrderModuleInteractor().launch("NOT_HERE_YET", new Intent(), activity, -1, true);
    }

    /**
     * The list of restaurants to pick one from; the list is handed over by its DataPassUtils key.
     */
    public static void launchMultipleStoreSelectionActivity(Activity activity, int restaurantsKey, int selectedStoreId,
                                                            String selectedStoreName, boolean fromHomeScreen,
                                                            boolean animate) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DataSourceHelper.getActivityFactory().getActivityClass("ORDER_MULTI_STORE_SELECTION"));
        intent.putExtra("MULTIPLE_STORE_LIST_KEY", restaurantsKey);
        intent.putExtra("SELECTED_STORE_ID", selectedStoreId);
        intent.putExtra("SELECTED_STORE_NAME", selectedStoreName);
        intent.putExtra("FROM_HOME_SCREEN", fromHomeScreen);
        activity.startActivity(intent);
        if (animate) {
            activity.overridePendingTransition(com.ralnotra.mcdcoreapp.R.anim.slide_up_bottom,
                    com.ralnotra.mcdcoreapp.R.anim.fade_out);
        }
    }
}
