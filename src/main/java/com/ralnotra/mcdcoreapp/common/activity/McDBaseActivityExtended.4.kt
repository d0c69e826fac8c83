package com.ralnotra.mcdcoreapp.common.activity

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.contracts.BasicQRCodeContract
import com.ralnotra.mcdcoreapp.model.OfferRedemptionQRModel
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import io.reactivex.SingleEmitter
import java.lang.ref.Reference
import java.lang.ref.WeakReference

public abstract class McDBaseActivityExtended : BaseActivity() {

    /**
     * Cash payment selection flag.
     */
    @JvmField
    var mCashSelected: Boolean = false

    /**
     * Flag to indicate add new card success.
     */
    private var mCardAddedSuccess: Boolean = false

    /**
     * Holds the emitter waiting for the result of the storage permission request.
     */
    private var mPermissionsEmitter: SingleEmitter<Boolean>? = null

    /**
     * Flag telling whether scrolling should stop.
     */
    @JvmField
    var shouldStopScroll: Boolean = false

    /**
     * This method will be used to initialized components.
     */
    protected open fun initPageListeners() {
        // A tap anywhere on the content view hides the keyboard and any in-app notification.
        findViewById<View>(R.id.content_view).setOnClickListener(ContentViewClickListener(this))
    }

    /**
     * This method will handle the exception where product out of stock.
     */
    public open fun handleProductUnavailability(navigateToMenu: Boolean, deliveryState: Int) {
        AppDialogUtils.showDialog(
                this,
                getString(R.string.check_in_product_unavailable_header),
                getString(R.string.check_in_product_unavailable_message),
                getString(R.string.common_ok),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> onProductUnavailabilityDialogClick(navigateToMenu, deliveryState, dialog, which) },
                null,
                null)
    }

    /**
     * Opens the collect points screen once the QR code has been fetched.
     */
    private fun handleSuccessQRCodeResponse(contract: BasicQRCodeContract, identifier: String?) {
        // The indicator is stopped before the alive check, so it is dismissed even when the
        // activity is finishing and no screen is opened.
        AppDialogUtilsExtended.stopActivityIndicator()
        if (!AppCoreUtils.isActivityAlive(this)) {
            return
        }
        // The last flag is true only when mobile ordering is supported and the market is
        // pickup-only.
        DataSourceHelper.getDealLoyaltyModuleInteractor()
                .showCollectPointsActivity(this, contract,
                        AppCoreUtils.isMobileOrderingSupported()
                                && DataSourceHelper.getDealModuleInteractor().isPickupOnlyMarket())
    }

    /**
     * This method will hide the keyboard and the in-app notification.
     */
    protected open fun hideKeyboardAndAppNotification() {
        AppCoreUtilsExtended.hideKeyboard(this)
        // Copied to a local so the null check holds for the rest of the block.
        val notificationToRemove = mInAppNotification
        if (notificationToRemove != null) {
            notificationToRemove.removeCallbacks(mAppNotificationRunnable)
            // Any running animation is cancelled before the view is removed. Both flags are then
            // cleared to match the removed notification.
            if (notificationToRemove.animation != null) {
                notificationToRemove.animation.cancel()
            }
            mPageContentHolder.removeView(notificationToRemove)
            mNotificationStatus = false
            mNotificationClosing = false
        }
    }

    /**
     * This method is used to check that cash payment method is selected or not.
     *
     * @return Whether cash payment is selected or not.
     */
    public open val isCashPaymentSelected: Boolean get() = mCashSelected

    /**
     * This method is used to check that Add new card service call is successfully complete or not.
     *
     * @return Whether Add new card service is successfully complete or not.
     */
    public open fun isAddNewCardSuccess(): Boolean {
        return mCardAddedSuccess
    }

    /**
     * This method will hide the ROA tool bar title.
     */

    public open fun hideRoaToolBarTitle() {
        mToolBar.hideTitle()
    }

    private val isLoyaltyEnrolled: Boolean
        get() {
            // Enrolled means the profile has not marked loyalty as not opted.
            return !DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted
        }


    /**
     * This method will hide the ROA tool bar left button.
     */

    public open fun hideToolBarLeftButton() {
        mToolBar.hideLeftButton()
    }

    /**
     * This method will hide the ROA tool bar right button.
     */

    public open fun hideToolBarRightButton() {
        mToolBar.hideRightButton()
    }

    /**
     * Hide Toolbar right icon indicator
     */
    public open fun hideToolBarRightIconIndicator() {
        mToolBar.setBackgroundColor(Color.WHITE)
    }

    /**
     * This method will return the current state of stop scroll flag.
     */
    public open fun isShouldStopScroll(): Boolean {
        return shouldStopScroll
    }

    /**
     * Called when the IDCOD offer redemption succeeds.
     */
    private fun onIDCODRedemptionSuccess(model: IDAtCODComponentViewModel, identifier: String?, redemption: OfferRedemption?) {
        // Observers are removed first, so later emissions from the model no longer reach this
        // activity after the result is handled.
        removeAllIDCODObservers(model)
        handleSuccessQRCodeResponse(OfferRedemptionQRModel(redemption), identifier)
    }

    /**
     * Called when the IDCOD offer redemption fails.
     */
    private fun onIDCODRedemptionFailure(model: IDAtCODComponentViewModel, exception: McDException) {
        // Observers are removed before the failure is handled, as on success.
        removeAllIDCODObservers(model)
        handleFailureQRCode(exception)
    }

    private fun onIDCODNoStoreFound(model: IDAtCODComponentViewModel, flag: Boolean?) {
        handleExceptionFlow(model, getString(R.string.sl_no_stores_found))
    }

    private fun onIDCODNoStoreAvailable(model: IDAtCODComponentViewModel, flag: Boolean?) {
        handleExceptionFlow(model, getString(R.string.sl_no_stores_found))
    }

    private fun onIDCODError(model: IDAtCODComponentViewModel, exception: Exception?) {
        // The fallback text is used only when the exception is null. A non-null exception with a
        // null message passes null on.
        handleExceptionFlow(model,
                if (exception != null) exception.message else getString(R.string.sl_no_stores_found))
    }

    /**
     * Emits at once when no check is needed or the permission is already granted,
     * otherwise keeps the emitter and requests the storage permission.
     */
    @Throws(Exception::class)
    private fun requestStoragePermission(checkRequired: Boolean, emitter: SingleEmitter<Boolean>) {
        val permissionGranted: Boolean
        // PackageManager.PERMISSION_GRANTED is 0, so any other value means not granted. With
        // checkRequired false the check is skipped and true is emitted at once.
        if (checkRequired && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            permissionGranted = false
        } else {
            permissionGranted = true
        }
        if (permissionGranted) {
            emitter.onSuccess(permissionGranted)
        } else {
            // The emitter is kept so the permission result, which comes back later under request
            // code 2, can complete it. A second request before then replaces the stored emitter.
            mPermissionsEmitter = emitter
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Shown only when the system says a rationale is due. The 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, "Map Requires Storage Permission.", 0).show()
            }
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 2)
        }
    }

    /**
     * Holds the activity through a WeakReference, so this listener does not keep a strong
     * reference to it. If the activity has been collected, a click does nothing.
     */
    private class ContentViewClickListener(activity: McDBaseActivityExtended) : View.OnClickListener {

        private val mWeakActivity: Reference<McDBaseActivityExtended>

        init {
            mWeakActivity = WeakReference(activity)
        }

        public override fun onClick(view: View) {
            val activity = mWeakActivity.get()
            if (activity != null) {
                activity.hideKeyboardAndAppNotification()
            }
        }
    }

}
