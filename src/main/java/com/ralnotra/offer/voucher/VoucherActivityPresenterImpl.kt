package com.ralnotra.offer.voucher

import com.ralnotra.androidsdk.account.network.model.CustomerProfile

/**
 * The voucher screen's presenter: once the profile is loaded it asks whether the voucher policies
 * (age, terms) need accepting again; the screen shows the terms when they do.
 */
class VoucherActivityPresenterImpl(
    private val view: VoucherActivityView,
    private val interactor: VoucherInteractor = VoucherInteractorImpl()
) : VoucherActivityPresenter {

    override fun onProfileLoaded(customerProfile: CustomerProfile?) {
        if (customerProfile == null) {
            return
        }
        view.setProgressVisible(true)
        interactor.fetchPolicyStatus { isExpired ->
            view.setProgressVisible(false)
            if (isExpired) {
                view.showTermsAndConditions()
            }
        }
    }

    override fun onDestroy() {
        interactor.cancelRequests()
    }
}
