/*
 * Holds the home promotion list as LiveData, created on the first getPromotions call and shared by
 * every later caller.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.homedashboard.model.Promotion;

import java.util.List;

public class HomePromotionViewModel extends ViewModel {
    public MutableLiveData<List<Promotion>> promotions;
    public MutableLiveData<List<Promotion>> getPromotions() {
        if (promotions == null) {
            promotions = new MutableLiveData<List<Promotion>>();
        }
        return promotions;
    }
}
