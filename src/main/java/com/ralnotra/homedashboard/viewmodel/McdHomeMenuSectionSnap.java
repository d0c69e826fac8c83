/*
 * Holds the home menu section's MenuViewModel list as LiveData, created on the first getMenus call
 * and shared afterwards.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class McdHomeMenuSectionSnap extends ViewModel {
    public MutableLiveData<List<MenuViewModel>> menus;

    public MutableLiveData<List<MenuViewModel>> getMenus() {
        if (menus == null) {
            menus = new MutableLiveData<>();
        }
        return menus;
    }
}
