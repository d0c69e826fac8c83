/*
 * Decides whether the loyalty bonus tile is shown and publishes the answer as Boolean LiveData.
 * initBonusTileVisibility must run before refreshBonusTile or getBonusVisibility, because the
 * lateinit field throws until it is assigned.
 */
package com.ralnotra.homedashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

class BonusTileViewModel : ViewModel() {

    lateinit var mBonusTileVisibility: MutableLiveData<Boolean>

    fun getBonusVisibility(): MutableLiveData<Boolean> {
        return mBonusTileVisibility
    }

    fun initBonusTileVisibility() {
        mBonusTileVisibility = MutableLiveData<Boolean>()
    }

    /**
     * The account's consent settings decide whether the bonus is checked at all. In the
     * CCPA-loyalty branch it is checked only when isLoyaltySubscriptionId30Enable is true;
     * otherwise only when isLoyaltyNotOpted is false. Every path that skips the check sets false
     * directly.
     */
    fun refreshBonusTile() {
        val accountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()
        if (accountProfileInteractor.isCCPALoyaltyEnabledAndGdprOff) {
            if (accountProfileInteractor.isLoyaltySubscriptionId30Enable) {
                DataSourceHelper.getDealLoyaltyModuleInteractor().checkLoyaltyBonus(bonusObserver)
            } else {
                getBonusVisibility().value = false
            }
        } else {
            if (!accountProfileInteractor.isLoyaltyNotOpted) {
                DataSourceHelper.getDealLoyaltyModuleInteractor().checkLoyaltyBonus(bonusObserver)
            } else {
                getBonusVisibility().value = false
            }
        }
    }

    /**
     * A failure hides the tile instead of keeping the last value. Assigning value requires the
     * main thread, so the interactor must call back on it.
     */
    private val bonusObserver = object : McDObserver<Boolean>() {
        override fun onError(ex: McDException) {
            getBonusVisibility().value = false
        }

        override fun onResponse(bonus: Boolean) {
            getBonusVisibility().value = bonus
        }
    }
}
