package com.ralnotra.loyalty.dashboard.util

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.detail.BonusToBagNavigations

/**
 * Takes a bonus's call to action to the order: without a selected restaurant to restaurant
 * selection first, else to the bonus's featured product, its featured category, or the order
 * itself. It reports through the screen's live data: the navigation intent (with
 * "navigationEventType"), the order start and the loading flag.
 */
class BonusToBagNavigator private constructor(builder: Builder) {
    private val application: Application? = builder.application
    private val bonus: LoyaltyBonus? = builder.bonus
    private val errorNotification: MutableLiveData<String>? = builder.errorNotification
    private val isLoading: MutableLiveData<Boolean>? = builder.isLoading
    private val navigateToOrderEvent: MutableLiveData<String>? = builder.navigateToOrderEvent
    private val navigationEvent: MutableLiveData<Intent>? = builder.navigationEvent

    fun navigate() {
        isLoading?.value = false
        if (DataSourceHelper.getOrderModuleInteractor().currentRestaurant == null) {
            navigateToRestaurantSelection()
            return
        }
        val productId = bonus?.featuredProductId
        val categoryId = bonus?.featuredCategoryId
        when {
            productId != null -> post(BonusToBagNavigations.PDP, KEY_PRODUCT_ID, productId.toString())
            categoryId != null -> post(BonusToBagNavigations.CATEGORY_PAGE, KEY_CATEGORY_ID, categoryId.toString())
            else -> navigateToOrderEvent?.value = null
        }
    }

    fun navigateToRestaurantSelection() {
        post(BonusToBagNavigations.RESTAURANT_SELECTION)
    }

    /** The extras go on before the event is posted: its observer opens the screen at once. */
    private fun post(type: BonusToBagNavigations, key: String? = null, value: String? = null) {
        val intent = Intent()
        intent.putExtra("navigationEventType", type)
        if (key != null) intent.putExtra(key, value)
        navigationEvent?.value = intent
    }

    class Builder private constructor() {
        internal var application: Application? = null
        internal var bonus: LoyaltyBonus? = null
        internal var errorNotification: MutableLiveData<String>? = null
        internal var isLoading: MutableLiveData<Boolean>? = null
        internal var navigateToOrderEvent: MutableLiveData<String>? = null
        internal var navigationEvent: MutableLiveData<Intent>? = null

        fun setApplication(application: Application?) = apply { this.application = application }
        fun setBonus(bonus: LoyaltyBonus?) = apply { this.bonus = bonus }
        fun setErrorNotification(errorNotification: MutableLiveData<String>?) = apply { this.errorNotification = errorNotification }
        fun setIsLoading(isLoading: MutableLiveData<Boolean>?) = apply { this.isLoading = isLoading }
        fun setNavigateToOrderEvent(navigateToOrderEvent: MutableLiveData<String>?) = apply { this.navigateToOrderEvent = navigateToOrderEvent }
        fun setNavigationEvent(navigationEvent: MutableLiveData<Intent>?) = apply { this.navigationEvent = navigationEvent }
        fun build() = BonusToBagNavigator(this)

        companion object {
            @JvmStatic
            fun newInstance() = Builder()
        }
    }

    companion object {
        /** Read as strings: the product details screens' "mcd_product", the order wall's "catId". */
        const val KEY_PRODUCT_ID = "mcd_product"
        const val KEY_CATEGORY_ID = "catId"
    }
}
