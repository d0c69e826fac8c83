package com.ralnotra.account.fragment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the account's own screens (profile edits, registration, opt-ins, terms): the context
 * that they read their texts from, the host activity in the forms that they hand it on, and the
 * subscriptions of the requests that they start, disposed with the fragment.
 */
open class AccountBaseFragment : McDBaseFragment() {

    /** The host's context, set in onAttach. */
    lateinit var mContext: Context

    /** The requests of this screen; cleared when the fragment is destroyed. */
    val compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /** The host, for the fragment transactions that open the next screen. */
    fun getFragmentActivity(): FragmentActivity? = activity

    /** The host, for the activity indicator. */
    fun getIndicatorActivity(): Activity? = activity

    /** The sign-in or registration screen that hosts this step. */
    fun getLoginActivity(): Activity? = activity

    /** A profile update may go ahead only with a connection; without one the screen shows the error. */
    fun isReadyForUpdate(): Boolean {
        if (AppCoreUtils.isNetworkAvailable()) {
            return true
        }
        showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.ERROR)
        return false
    }

    /**
     * Saves the edited profile (with the given filters). On success the message is shown and the
     * screen goes back; a failure shows the request's error. The activity indicator stops either way.
     */
    fun updateProfile(customerProfile: CustomerProfile, successMessage: String, filters: Array<String>?) {
        val observer = object : CoreObserver<CustomerProfile>() {
            override fun onResponse(response: CustomerProfile) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                showErrorNotification(successMessage, false, false, AlertType.SUCCESS)
                if (isFragmentAlive()) {
                    parentFragmentManager.popBackStack()
                }
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception), false, true, AlertType.ERROR)
            }
        }
        compositeDisposable.add(observer)
        AccountDataSourceConnector.getInstance().updateProfile(customerProfile, filters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /** The host screen is in the foreground (resumed), so it may open another page now. */
    fun isActivityForeground(): Boolean {
        val host = activity
        return host is BaseActivity && host.isActivityForeground()
    }
}
