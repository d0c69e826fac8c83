package com.ralnotra.account.util

import android.content.Context
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.request.login.LoginInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.ACSWrapper
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

class CustomerProfileObserver constructor(private val channelId: Int, private val loginInfo: LoginInfo, private val context: Context) : CoreObserver<CustomerProfile>() {
    override fun onResponse(customerProfile: CustomerProfile?) {
        SubscriptionHelper.createAndSaveSubscriptionStatusMap(customerProfile)
        // A channel id of zero or below saves no login channel and reports the login as not
        // channel-based.
        if (channelId > 0) {
            AccountHelper.saveLoginChannel(loginInfo, channelId)
        }
        // The profile may be null, so the hashed id is set only when one arrived; the later steps
        // still run.
        customerProfile?.also {
            ACSWrapper.setHashedDcsId(customerProfile.hashedDcsId)
        }
        AccountHelper.preFetchAfterLogin(context)
        AccountHelper.handlePostLogin(context)
        BreadcrumbUtils.reportLogin(channelId > 0, true,loginInfo,null,customerProfile)
    }

    override fun onError(exception: McDException?) {
        // A failed fetch drops the cached deals items, then reports the failed login to the
        // listener if one is set.
        DataSourceHelper.getLocalCacheManagerDataSource().remove ( "DEALS_ITEMS_FOR_UI_CACHE" )
        PerfAnalyticsInteractor.getInstance().trackException(exception,"")
        BreadcrumbUtils.reportLogin(channelId > 0, false,loginInfo,exception,null)
        if (AccountHelper.getLoginListener() != null) {
            AccountHelper.getLoginListener().onResponse(null,exception,null)
        }
    }

}
