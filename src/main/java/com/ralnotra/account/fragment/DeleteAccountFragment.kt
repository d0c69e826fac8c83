/*
 * Runs the account deletion screen. Tapping the delete button shows a confirmation dialog, unless
 * an open order exists, in which case it shows an error alert instead. Confirming resets the promo
 * register flags and calls the data source's deleteUser while an activity indicator is shown. On
 * success the fragment clears the basket, tracks a logout breadcrumb, logs out of any stored
 * social channel, removes user data and relaunches home with the task cleared. Both observers join
 * compositeDisposable and run on the main thread, and failures stop the indicator and show an
 * alert or an error notification.
 */
package com.ralnotra.account.fragment

import android.widget.ScrollView
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.ralnotra.account.R
import com.ralnotra.account.cache.AccountCacheManager
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.social.SocialLoginAuthenticatorInterface
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHeaderCallback
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ClearCache
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountLogoutBreadcrumb
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteAccountFragment : AccountBaseFragment(), ScreenWithHeaderCallback {

    private lateinit var mDelete: McDTextView
    private var mHeader: McDTextView? = null
    private var scrollView: ScrollView? = null
    /**
     * Read once when the fragment is constructed; enableDelete dereferences it with !!, so a null
     * context would throw there.
     */
    var appContext: Context? = ApplicationContext.getAppContext()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The casts assume the host activity is both a McDBaseActivity and a BaseActivity; any
        // other host throws ClassCastException.
        val v: View = inflater.inflate(R.layout.fragment_delete_account, container, false)
        (activity as McDBaseActivity).mcdToolBar.setToolbarVisible(true)
        (activity as BaseActivity).showToolBarBackBtn()
        (activity as BaseActivity).showHideArchusIcon(true)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHeader = view.findViewById(R.id.header)
        scrollView = view.findViewById(R.id.scroll_view)
        // mDelete is lateinit and first assigned here, so enableDelete and the click listener must
        // come after this line.
        mDelete = view.findViewById(R.id.deleteAccountDeleteButton)
        enableDelete()
        mDelete.setOnClickListener { view1: View? -> performDelete() }
        (activity as McDBaseActivity).showBottomNavigation(false)
    }

    /**
     * Cancelling only closes the dialog; no request is sent and the button stays enabled.
     */
    private fun onDeleteCancelled(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, id: Int) {
        // The dialog is dismissed before the flag reset and the delete request, so the activity
        // indicator started in deleteUser is not shown behind it.
        dialog.dismiss()
        DataSourceHelper.getPromoHelper().resetRegisterEventFlagsForcefully()
        deleteUser()
    }

    fun navigateToHomePage() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        val intent = Intent()
        intent.putExtra("MENU_NAME", getString(R.string.home_str))
        intent.putExtra("NOTIFICATION_TYPE", AppCoreConstants.NotificationType.DELETE)
        // Clearing the task drops the back stack, so the user cannot navigate back to this screen
        // after deletion.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        DataSourceHelper.getHomeHelper()
            .launch("HOME", intent, appContext, -1, true)
    }

    private fun performDelete() {
        showDeleteConfirmationDialog()
    }

    private fun showDeleteConfirmationDialog() {
        // An account with an open order cannot be deleted
        if (DataSourceHelper.getOrderModuleInteractor().openOrderExists()) {
            AppDialogUtils.showAlert(activity, R.string.delete_account_error_alert)
            return
        }
        // The positive button routes to onDeleteConfirmed and the negative one to
        // onDeleteCancelled.
        AppDialogUtils.showDialog(activity,
            null,
            getString(R.string.delete_confirmation_msg),
            getString(R.string.common_ok),
            { dialog, id -> onDeleteConfirmed(dialog, id) },
            getString(R.string.common_cancel)
        ) { dialog, id -> onDeleteCancelled(dialog, id) }
    }

    private fun deleteUser() {
        // This indicator is stopped in navigateToHomePage on success or in handleError on failure.
        AppDialogUtilsExtended.startActivityIndicator(activity, R.string.deleting_user)
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                handleResponse(response)
            }

            override fun onError(e: McDException) {
                handleError(e)
            }
        }
        // Registering the observer lets it be disposed together with the fragment's other
        // subscriptions.
        compositeDisposable.add(observer)
        AccountDataSourceConnector.getInstance().deleteUser("")
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    private fun enableDelete() {
        // For example, a button text of "Delete" becomes "Delete" followed by a space and the
        // acs_button string, which screen readers announce.
        mDelete.contentDescription = mDelete.text.toString() + " " + resources.getString(
            R.string.acs_button
        )
        mDelete.isEnabled = true
        mDelete.setBackgroundResource(R.drawable.gradient_red_button_enabled)
        mDelete.setTextColor(ContextCompat.getColor(appContext!!, R.color.mcd_white))
        // The same large padding value is applied to all four sides.
        val padding =
            resources.getDimension(R.dimen.mcd_button_large_padding).toInt()
        mDelete.setPadding(padding, padding, padding, padding)
    }

    private fun handleError(e: McDException) {
        // Error 41468 has its own dedicated message
        if (e.errorCode == 41468) {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            // Unlike the other branch, this uses requireActivity, which throws if the fragment is
            // no longer attached.
            AppDialogUtils.showAlert(requireActivity(),
                R.string.account_delete_error_41468,
                { dialog: DialogInterface, which: Int -> dialog.dismiss() })
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            (activity as McDBaseActivity).showErrorNotification(
                AccountDataSourceConnector.getInstance().getLocalizedMessage(e),
                false,
                true,
                e,
                AlertType.ERROR
            )
        }
    }

    private fun handleResponse(response: HashMapResponse) {
        (DataSourceHelper.getOrderingManagerHelper().clearBasket())
        // activity!! throws if the fragment has been detached by the time the response arrives.
        AccountAnalyticsWrapper().trackLogout(
            AccountLogoutBreadcrumb(
                AccountLogoutBreadcrumb.UserFlow.UserActionDeleteAccount,
                activity!!.javaClass, null
            )
        )
        handleDeleteAccountSuccess()
    }

    private fun handleDeleteAccountSuccess() {
        val userId = AccountCacheManager.getInstance().prefSocialNetworkId
        // Only a positive stored social network id leads to a social logout attempt.
        if (userId > 0) {
            val socialChannel: SocialLoginAuthenticatorInterface? =
                (AppCoreUtils.getClassInstance(
                    AppCoreUtils.getSocialChannel(userId)
                ) as? SocialLoginAuthenticatorInterface)
            if (socialChannel != null) {
                socialChannel.logoutUser(activity)
            }
        }
        val observer = object : CoreObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                // Navigation is skipped if the activity is no longer alive, so nothing further
                // happens in that case.
                if (isActivityAlive()) {
                    navigateToHomePage()
                }
            }

            override fun onError(e: McDException) {
                PerfAnalyticsInteractor.getInstance().recordException(e, "")
                // A failure is recorded and then handled like a response, so the user reaches home
                // whether or not clearing the user data succeeded.
                onResponse(false)
            }
        }
        compositeDisposable.add(observer)
        ClearCache.removeUserData(false).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }
}
