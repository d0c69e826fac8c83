/*
 * Holds the hero image URL as LiveData in an Application-aware ViewModel; the LiveData is created
 * on the first getHeroImageUrl call and returned unchanged afterwards.
 */
package com.ralnotra.homedashboard.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class ImmersiveHeroViewModel extends AndroidViewModel {
    public MutableLiveData<String> heroImageUrl;

    public ImmersiveHeroViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getHeroImageUrl() {
        if (heroImageUrl == null) {
            heroImageUrl = new MutableLiveData<>();
        }
        return heroImageUrl;
    }
}
