package com.ralnotra.payments

import android.content.Context
import android.content.Intent
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.helper.interfaces.PaymentModuleInteractor

/**
 * The payments module as the other modules reach it through DataSourceHelper.
 */
class PaymentModuleImplementation : PaymentModuleInteractor() {

    override fun resetPaymentState() {
        PaymentUtils.resetPaymentState()
    }

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, isAnimationRequired: Boolean) {
    }

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType?) {
    }
}
