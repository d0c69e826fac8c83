package com.ralnotra.offer.voucher

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.offer.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The voucher screen (scan or enter voucher codes). The deal module starts it by name ("VOUCHER_ACTIVITY");
 * it shows its title and the vouchers' count, and the vouchers' terms when the policy check
 * (VoucherActivityPresenterImpl) finds they need accepting again.
 */
@AndroidEntryPoint
open class VoucherActivity : Hilt_VoucherActivity(), VoucherActivityView {

    private var presenter: VoucherActivityPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setVoucherCount(0)
        presenter = VoucherActivityPresenterImpl(this).also {
            it.onProfileLoaded(DataSourceHelper.getAccountProfileInteractor().profile)
        }
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_voucher

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "VOUCHER_ACTIVITY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.voucherProgress).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showTermsAndConditions() {
        findViewById<View>(R.id.voucherTerms).visibility = View.VISIBLE
    }

    override fun setVoucherCount(voucherCount: Int) {
        findViewById<TextView>(R.id.voucherCount).text =
            resources.getQuantityString(R.plurals.voucher_count, voucherCount, voucherCount)
    }

    override fun showAlert(message: String, isSuccess: Boolean, isRedemption: Boolean, error: AlertType) {
        showErrorNotification(message, false, !isSuccess, error)
    }
}
