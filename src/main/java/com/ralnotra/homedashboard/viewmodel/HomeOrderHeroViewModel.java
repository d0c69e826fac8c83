/*
 * Exposes the order hero card model through one holder that its getter creates on first call.
 */
package com.ralnotra.homedashboard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotra.homedashboard.model.HomeOrderHeroCardModel;

public class HomeOrderHeroViewModel extends ViewModel {

    public MutableLiveData<HomeOrderHeroCardModel> heroCardLiveData;

    /**
     * Later calls return the same instance, so observers and writers share one LiveData.
     */
    public MutableLiveData<HomeOrderHeroCardModel> getHeroCardLiveData() {
        if (heroCardLiveData == null) {
            heroCardLiveData = new MutableLiveData<>();
        }

        return heroCardLiveData;
    }

}
