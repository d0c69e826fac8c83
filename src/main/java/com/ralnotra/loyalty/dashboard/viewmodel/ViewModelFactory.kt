package com.ralnotra.loyalty.dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyRewardDataSourceImpl
import com.ralnotra.loyalty.dashboard.model.LoyaltyDeal
import io.reactivex.disposables.CompositeDisposable

/**
 * Makes the loyalty view models, which take the application: one factory for the app.
 */
class ViewModelFactory private constructor(private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    /** The deal the next QR code view model is made for (its screen sets it before asking). */
    private var loyaltyDeal: LoyaltyDeal? = null

    fun setLoyaltyDeal(loyaltyDeal: LoyaltyDeal?) {
        this.loyaltyDeal = loyaltyDeal
    }

    /** The view models that take more than the application get their data sources here. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(QRCodeViewModel::class.java) ->
            QRCodeViewModel(application, loyaltyDeal ?: LoyaltyDeal()) as T
        modelClass.isAssignableFrom(LoyaltyRewardDetailViewModel::class.java) ->
            LoyaltyRewardDetailViewModel(application, LoyaltyRewardDataSourceImpl(CompositeDisposable())) as T
        modelClass.isAssignableFrom(LoyaltyHistoryViewModel::class.java) ->
            LoyaltyHistoryViewModel(LoyaltyRewardDataSourceImpl(CompositeDisposable())) as T
        else -> super.create(modelClass)
    }

    companion object {
        @Volatile
        private var instance: ViewModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): ViewModelFactory =
            instance ?: synchronized(this) { instance ?: ViewModelFactory(application).also { instance = it } }
    }
}
