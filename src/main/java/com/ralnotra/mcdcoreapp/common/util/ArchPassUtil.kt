package com.ralnotra.mcdcoreapp.common.util

import android.app.Activity
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The pass (the code screen of ID at COD): whether it is labelled as the loyalty pass (the nearest
 * store supports loyalty and the user is a loyalty user) or as the plain code, and where it is
 * offered (ArchPassTabState: bottom navigation tab, More screen or nowhere). Both are stored.
 */
object ArchPassUtil {

    private const val KEY_ARCH_PASS_STRING = "ARCH_PASS_STRING"
    private const val KEY_LOYALTY_PASS_TAB_STATE = "LOYALTY_PASS_TAB_STATE"
    private const val KEY_CA_CODE_STRING_OVERRIDE = "user_interface.loyalty.useCACodeStringOverride"

    /** ID at COD and loyalty are both switched on. */
    @JvmStatic
    fun isIDCODAndLoyaltyEnabled(): Boolean {
        val loyalty = DataSourceHelper.getDealLoyaltyModuleInteractor()
        return IDAtCoDUtil.isEnabled() && loyalty != null && loyalty.isLoyaltyEnabled()
    }

    /** ID at COD and loyalty are on and the signed-in user takes part in loyalty. */
    @JvmStatic
    fun isIDCODLoyaltyAndLoyaltyUser(): Boolean =
        isIDCODAndLoyaltyEnabled() && AppCoreUtils.isLoyaltyEnabledAndLoyaltyUser()

    /** Loyalty runs in pilot mode and this user is not a loyalty user. */
    @JvmStatic
    fun isPilotModeOnAndNonLoyaltyUser(): Boolean {
        val loyalty = DataSourceHelper.getDealLoyaltyModuleInteractor() ?: return false
        return loyalty.isLoyaltyPilotModeEnabled() && !AppCoreUtils.isLoyaltyEnabledAndLoyaltyUser()
    }

    /** The pass keeps the plain code label even where the loyalty pass is shown. */
    @JvmStatic
    fun UseCACodeStringOverride(): Boolean =
        AppConfigurationManager.getInstance().getBooleanForKey(KEY_CA_CODE_STRING_OVERRIDE)

    /** The pass is labelled as the loyalty pass (set from the nearest store's loyalty support). */
    @JvmStatic
    fun shouldShowLoyaltyPass(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(KEY_ARCH_PASS_STRING, false)

    @JvmStatic
    fun setArchPassString(showLoyaltyPass: Boolean) {
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(KEY_ARCH_PASS_STRING, showLoyaltyPass)
    }

    /** ArchPassTabState's number; DEFAULT (the bottom navigation tab) until a state is stored. */
    @JvmStatic
    fun getLoyaltyPassTabState(): Int =
        DataSourceHelper.getLocalCacheManagerDataSource()
            .getInt(KEY_LOYALTY_PASS_TAB_STATE, ArchPassTabState.DEFAULT.integerValue())

    /**
     * Without ID at COD there is no pass. A loyalty user gets it as a bottom navigation tab, any
     * other user finds it in the More screen.
     */
    @JvmStatic
    fun updateArchPassTabState() {
        val state = when {
            !IDAtCoDUtil.isEnabled() -> ArchPassTabState.NONE
            isIDCODLoyaltyAndLoyaltyUser() -> ArchPassTabState.DEFAULT
            else -> ArchPassTabState.MORE
        }
        DataSourceHelper.getLocalCacheManagerDataSource().putInt(KEY_LOYALTY_PASS_TAB_STATE, state.integerValue())
    }

    /**
     * Asks whether the nearest store supports loyalty; the observer gets the answer on the main
     * thread (callers then call updateArchPassState, or setArchPassString(false) on error).
     */
    @JvmStatic
    fun updateArchPassStringBasedOnStore(observer: McDObserver<Boolean>) {
        val loyalty = DataSourceHelper.getDealLoyaltyModuleInteractor()
        if (loyalty == null || !isIDCODAndLoyaltyEnabled()) {
            observer.onResponse(false)
            return
        }
        loyalty.isNearestStoreLoyalty()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The loyalty pass label is shown when the nearest store supports loyalty and the user is a
     * loyalty user; the tab state follows. [selectedTab] is the caller's bottom navigation index.
     */
    @JvmStatic
    fun updateArchPassState(activity: Activity?, isNearestStoreSupportsLoyalty: Boolean, selectedTab: Int) {
        setArchPassString(isNearestStoreSupportsLoyalty && isIDCODLoyaltyAndLoyaltyUser())
        updateArchPassTabState()
    }
}
