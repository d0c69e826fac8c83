/*
 * Turns CategoryResolver results into LiveData updates on the LoyaltyBonusDetailViewModel passed
 * to the constructor. Each callback first builds an AspectJ join point from a static part prepared
 * once in the companion. It then calls a WithTelemetry wrapper, which runs the plain handler and
 * afterwards logs the join point through GTManager when one is available. The static parts are
 * lateinit and are filled by the companion's init block, so they are set before any instance
 * receives a callback. All handler logic lives in companion functions that take the listener
 * explicitly and reach the view model through its model property.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.core.util.Pair
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.model.BonusProduct
import com.ralnotra.loyalty.dashboard.util.CategoryResolver
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class LoyaltyBonusCategoryListener(val model: LoyaltyBonusDetailViewModel) :
    CategoryResolver.CategoryListener {
    companion object {
        lateinit var successJoinPoint: JoinPoint.StaticPart
        lateinit var errorJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun showNoProducts(
            listener: LoyaltyBonusCategoryListener,
            mcDException: McDException?,
            aspectJoinPoint: JoinPoint
        ) {
            listener.model.getIsLoading().setValue(false)
            // The pair holds false first and the no-products string resource id second. The
            // exception is not read, so every error produces this same empty state.
            listener.model.getEmptyStateLiveData().setValue(Pair.create(false, R.string.loyalty_no_products_description))
        }

        @JvmStatic
        fun showNoProductsWithTelemetry(
            listener: LoyaltyBonusCategoryListener,
            mcDException: McDException?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            showNoProducts(listener, mcDException, proceedingJoinPoint)
            // When no GTManager is available, logging is skipped, but the handler has already
            // updated the UI, so the screen does not depend on telemetry being set up.
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            // onError and onSuccess ignore this return value.
            return null
        }

        @JvmStatic
        fun handleCategoryItems(
            listener: LoyaltyBonusCategoryListener,
            list: List<BonusProduct>?,
            itemType: CategoryResolver.ItemType?,
            menuCategory: MenuCategory?,
            aspectJoinPoint: JoinPoint
        ) {
            // A null or empty list leaves bonusProductsLiveData at its previous value; for
            // example, an empty result after an earlier three-item result still shows those three
            // items. Loading is cleared in either case.
            if (list != null && !list.isEmpty()) {
                listener.model.bonusProductsLiveData.setValue(list)
            }
            listener.model.getIsLoading().setValue(false)
        }

        @JvmStatic
        fun handleCategoryItemsWithTelemetry(
            listener: LoyaltyBonusCategoryListener,
            list: List<BonusProduct>?,
            itemType: CategoryResolver.ItemType?,
            menuCategory: MenuCategory?,
            aspectJoinPoint: JoinPoint,
            aspectLogging: AspectLogging,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            handleCategoryItems(listener, list, itemType, menuCategory, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // Logging runs only after handleCategoryItems returns, so an exception thrown there
            // means no telemetry entry for the call.
            gtManager?.logExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        // Builds the AspectJ static parts for the woven callbacks.
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoyaltyBonusDetailViewModel.java", LoyaltyBonusCategoryListener::class.java)
            successJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSuccess", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$5", "java.util.List:com.ralnotra.loyalty.dashboard.util.CategoryResolver\$ItemType:com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory", "itemsList:type:menuCategory", "", "void"), 571)
            errorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.viewmodel.LoyaltyBonusDetailViewModel\$5", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 579)
        }

        /**
         * Runs during companion initialization, which happens with the class's static
         * initialization, so the lateinit static parts are set before any instance method reads
         * them.
         */
        init {
            initJoinPoints()
        }
    }

    override fun onError(mcDException: McDException?) {
        // The lone exception becomes the join point's single argument. The cast throws
        // ClassCastException if the runtime returns a JoinPoint that is not a ProceedingJoinPoint.
        val aspectJoinPoint = Factory.makeJP(errorJoinPoint, this, this, mcDException)
        showNoProductsWithTelemetry(this, mcDException, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }

    override fun onSuccess(
        list: List<BonusProduct>?,
        itemType: CategoryResolver.ItemType?,
        menuCategory: MenuCategory?
    ) {
        // The three arguments are packed in parameter order, so the join point's args match the
        // callback signature.
        val aspectJoinPoint = Factory.makeJP(successJoinPoint, this, this, arrayOf<Any?>(list, itemType, menuCategory))
        handleCategoryItemsWithTelemetry(this, list, itemType, menuCategory, aspectJoinPoint, AspectLogging.aspectOf(), aspectJoinPoint as ProceedingJoinPoint)
    }
}
