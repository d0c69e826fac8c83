/*
 * Declares how configured bottom-navigation entries, each a Gson LinkedTreeMap of string keys to
 * values, are adjusted as a list, placed into a BottomNavigationView under an item id, given
 * selected icons by int index, and handled when a MenuItem is clicked.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

/**
 * The bottom navigation entries that the configuration adds.
 */
public interface DynamicMenuInterface {

    void adjustMenuEntries(List<LinkedTreeMap<String, Object>> menuList);

    void checkAndAddBottomMenu(boolean isFromHome, boolean isMenuIdsAlreadyAvailable, LinkedTreeMap<String, Object> menuItem,
                               int navigationItemId, BottomNavigationView navigationView);

    void addSelectedIconToMap(int index, LinkedTreeMap<String, Object> menuItem);

    void clickOn(Activity activity, MenuItem item);

    /**
     * Takes the same kind of int index that addSelectedIconToMap takes.
     */
    Drawable getSelectedIconAt(int index);
}
