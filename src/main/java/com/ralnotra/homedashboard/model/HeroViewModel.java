/*
 * Holds the home hero state in an AndroidViewModel, so it outlives configuration changes: the
 * parsed HeroItems, the hero currently shown, and three Boolean signals named for caching
 * services. Each getter creates its MutableLiveData on first call and returns that same instance
 * afterwards, so producers and observers that call the getter share one channel. Values stay unset
 * until some caller sets or posts them.
 */
package com.ralnotra.homedashboard.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class HeroViewModel extends AndroidViewModel {
    private MutableLiveData<HeroItems> mHeroItems;
    /**
     * The three Boolean fields are only channels; nothing in this class sets or reads their
     * values.
     */
    private MutableLiveData<Boolean> mTrigegrCachingService;
    private MutableLiveData<Boolean> mTriggerEvergreenCachingService;
    private MutableLiveData<Boolean> mTrigegrCurrentHeroCachingService;
    private MutableLiveData<HeroItems.HeroData> mCurrentHero;

    public HeroViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<HeroItems.HeroData> getCurrentHero() {
        if (mCurrentHero == null) {
            mCurrentHero = new MutableLiveData<>();
        }
        return mCurrentHero;
    }

    public MutableLiveData<HeroItems> getHeroItems() {
        if (mHeroItems == null) {
            mHeroItems = new MutableLiveData<>();
        }
        return mHeroItems;
    }

    public MutableLiveData<Boolean> getTrigegrCachingService() {
        if (mTrigegrCachingService == null) {
            mTrigegrCachingService = new MutableLiveData<>();
        }
        return mTrigegrCachingService;
    }

    public MutableLiveData<Boolean> getTrigegrCurrentHeroCachingService() {
        if (mTrigegrCurrentHeroCachingService == null) {
            mTrigegrCurrentHeroCachingService = new MutableLiveData<>();
        }
        return mTrigegrCurrentHeroCachingService;
    }

    public MutableLiveData<Boolean> getTriggerEvergreenCachingService() {
        if (mTriggerEvergreenCachingService == null) {
            mTriggerEvergreenCachingService = new MutableLiveData<>();
        }
        return mTriggerEvergreenCachingService;
    }
}
