/*
 * Serves as the app-level data binding mapper: it creates no bindings of its own and reports the
 * feature-module mappers through collectDependencies. Both getDataBinder overloads only run a tag
 * check and then return null. getLayoutId resolves tags through an empty map, so it yields 0.
 * convertBrIdToString turns binding variable ids into names through InnerBrLookup. VIEWS_WITH_TAGS
 * and the two nested lookup objects are shared by all instances, and each object fills its table
 * on first access.
 */
package com.ralnotra.app

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

open class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * A new instance of each listed mapper is made on every call; nothing here caches them.
     */
    override fun collectDependencies(): List<DataBinderMapper?> {
        val arrayList =  arrayListOf(

         androidx.databinding.library.baseAdapters.DataBinderMapperImpl(),
         com.ralnotra.account.DataBinderMapperImpl(),
         com.ralnotra.delivery.DataBinderMapperImpl(),
         com.ralnotra.homedashboard.DataBinderMapperImpl(),
         com.ralnotra.loyalty.dashboard.DataBinderMapperImpl(),
         com.ralnotra.mcdcoreapp.DataBinderMapperImpl(),
         com.ralnotra.mcduikit.DataBinderMapperImpl(),
         com.ralnotra.nutrition.DataBinderMapperImpl(),
         com.ralnotra.offer.DataBinderMapperImpl(),
         com.ralnotra.oneappdelivery.DataBinderMapperImpl(),
         com.ralnotra.order.DataBinderMapperImpl(),
         com.ralnotra.orderv2.DataBinderMapperImpl(),
         com.ralnotra.payments.DataBinderMapperImpl())
        
        
        return arrayList
    }

    /**
     * VIEWS_WITH_TAGS is empty, so get falls back to 0 and the tag check is skipped while it stays
     * that way. Whether or not the check runs, the result is null, meaning this mapper never
     * supplies a binding itself.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? {
        if (VIEWS_WITH_TAGS.get(layoutId) > 0) {
            // The !! means a null view with a tagged layoutId fails with a NullPointerException
            // before the tag message can be thrown.
            if (view!!.getTag() == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        
        
        return null
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? {
        // The early return for a null or empty array is what keeps views[0] below in bounds; only
        // the first view's tag is checked.
        if (views == null || views.size == 0) {
            return null
        }
        if (VIEWS_WITH_TAGS.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw RuntimeException("view must have a tag")
            }
        }
        
        
        return null
    }

    /**
     * A null tag and a tag not in layoutIds both give 0. For example, "any_tag" looks up null and
     * returns 0; while layoutIds stays empty, every tag does.
     */
    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        val tmpVal = InnerLayoutIdLookup.layoutIds.get(tag)
        return if(tmpVal == null) 0 else tmpVal

    }

    /**
     * Returns null for any id not put in InnerBrLookup, such as 122 or -1. For example, 1 gives
     * "OrderPDPModel" and 0 gives "_all".
     */
    override fun convertBrIdToString(localId: Int): String? {
        return InnerBrLookup.brNamesById.get(localId)
    }

    companion object {
        // Layout ids whose root view must carry a tag; empty for this module
        @JvmField
        val VIEWS_WITH_TAGS: SparseIntArray = SparseIntArray(0)
    }

    /**
     * A Kotlin object, so the init block runs once, on first access, for example on the first
     * convertBrIdToString call.
     */
    object InnerBrLookup {
        /**
         * Initial capacity 122 matches the 122 ids put below (0 through 121), so filling the table
         * does not force it to grow.
         */
        val brNamesById: SparseArray<String> = SparseArray(122)


        /**
         * Each key from 0 to 121 is put once. SparseArray keeps keys sorted, so the order of the
         * put calls does not change lookups.
         */
        init {
            brNamesById.put(1, "OrderPDPModel")
            brNamesById.put(2, "ProductImage")
            brNamesById.put(3, "ProductName")
            // Id 0 is put after ids 1 to 3; as noted above, this has no effect on lookups.
            brNamesById.put(0, "_all")
            brNamesById.put(4, "accesibilityAbbreviationView")
            brNamesById.put(5, "accesibilityNameView")
            brNamesById.put(6, "accesibilityView")
            brNamesById.put(7, "accessibilityView")
            brNamesById.put(8, "activeRewardsListener")
            brNamesById.put(9, "adapter")
            brNamesById.put(10, "addressCallbacks")
            brNamesById.put(11, "addressEntryVM")
            brNamesById.put(12, "availablePODItem")
            brNamesById.put(13, "bonusListener")
            brNamesById.put(14, "bonusTileDetailsViewModel")
            brNamesById.put(15, "bonusViewModel")
            brNamesById.put(16, "callback")
            brNamesById.put(17, "callbacks")
            brNamesById.put(18, "caraousalItem")
            brNamesById.put(19, "carausalClickListener")
            brNamesById.put(20, "carouselViewModel")
            brNamesById.put(21, "cartProduct")
            brNamesById.put(22, "categoryTitle")
            brNamesById.put(23, "checkEmailViewModel")
            brNamesById.put(24, "choiceIndex")
            brNamesById.put(25, "choiceType")
            brNamesById.put(26, "clickHandler")
            brNamesById.put(27, "dealLoyaltyBonus")
            brNamesById.put(28, "dealLoyaltyReward")
            brNamesById.put(29, "dealLoyaltyViewModel")
            brNamesById.put(30, "defaultResImage")
            brNamesById.put(31, "deliveryOptionListener")
            brNamesById.put(32, "deliveryTipPickupListener")
            brNamesById.put(33, "deliveryVM")
            brNamesById.put(34, "detailViewModel")
            brNamesById.put(35, "dimensionAbbreviation")
            brNamesById.put(36, "dimensionName")
            brNamesById.put(37, "dimensionNameValue")
            brNamesById.put(38, "disableClickErrorToastForCCPA")
            brNamesById.put(39, "errorDescription")
            brNamesById.put(40, "errorHeading")
            brNamesById.put(41, "errorMessage")
            brNamesById.put(42, "errorStateClickListener")
            brNamesById.put(43, "errorString")
            brNamesById.put(44, "forgotPasswordViewModel")
            brNamesById.put(45, "fragment")
            brNamesById.put(46, "fulFillmentSelectionVM")
            brNamesById.put(47, "handler")
            brNamesById.put(48, "idAtCODViewModel")
            brNamesById.put(49, "instructionCallbacks")
            brNamesById.put(50, "isBonusFlow")
            brNamesById.put(51, "isDimensionProductOutage")
            brNamesById.put(52, "isEnrollmentError")
            brNamesById.put(53, "isGuestBrowser")
            brNamesById.put(54, "isHideErrorIcon")
            brNamesById.put(55, "isItemFocused")
            brNamesById.put(56, "isOnOutage")
            brNamesById.put(57, "isProductOutage")
            brNamesById.put(58, "isRefresh")
            brNamesById.put(59, "isShowSubtitle")
            brNamesById.put(60, "isVisible")
            brNamesById.put(61, "item")
            brNamesById.put(62, "itemAnimator")
            brNamesById.put(63, "itemDecoration")
            brNamesById.put(64, "layoutManager")
            brNamesById.put(65, "listener")
            brNamesById.put(66, "listenerRetry")
            brNamesById.put(67, "logInViewModel")
            brNamesById.put(68, "loyaltyBonus")
            brNamesById.put(69, "loyaltyHistory")
            brNamesById.put(70, "loyaltyOptInViewModel")
            brNamesById.put(71, "loyaltyPoints")
            brNamesById.put(72, "model")
            brNamesById.put(73, "moduleName")
            brNamesById.put(74, "noDataString")
            brNamesById.put(75, "offerDetailViewModel")
            brNamesById.put(76, "offertype")
            brNamesById.put(77, "onClickListener")
            brNamesById.put(78, "orderCallbacks")
            brNamesById.put(79, "orderCancellationClickListener")
            brNamesById.put(80, "orderPLPViewModel")
            brNamesById.put(81, "pODSelectionMade")
            brNamesById.put(82, "pdpChoiceViewModelv2")
            brNamesById.put(83, "pdpFragment")
            brNamesById.put(84, "pdpMealFragmentv2")
            brNamesById.put(85, "pdpMealViewModel")
            brNamesById.put(86, "pdpMealViewModelv2")
            brNamesById.put(87, "pdpViewModel")
            brNamesById.put(88, "pickupVM")
            brNamesById.put(89, "placeHolder")
            brNamesById.put(90, "placeItemVM")
            brNamesById.put(91, "plpViewModel")
            brNamesById.put(92, "pointModuleViewModel")
            brNamesById.put(93, "pointsDisclaimerText")
            brNamesById.put(94, "position")
            brNamesById.put(95, "product")
            brNamesById.put(96, "quantity")
            brNamesById.put(97, "receiptDetailsEntryViewModel")
            brNamesById.put(98, "refreshString")
            brNamesById.put(99, "registrationViewModel")
            brNamesById.put(100, "resetPasswordViewModel")
            brNamesById.put(101, "retryListener")
            brNamesById.put(102, "reviewAndPayVM")
            brNamesById.put(103, "rewardModuleViewModel")
            brNamesById.put(104, "rewardsListener")
            brNamesById.put(105, "rootFragment")
            brNamesById.put(106, "rootMealFragment")
            brNamesById.put(107, "rootMealViewModel")
            brNamesById.put(108, "rootPdpViewModel")
            brNamesById.put(109, "shimmerImageView")
            brNamesById.put(110, "shimmerImageViewPDP")
            brNamesById.put(111, "showCustomize")
            brNamesById.put(112, "showErrorCard")
            brNamesById.put(113, "showPointsDisclaimer")
            brNamesById.put(114, "summaryModel")
            brNamesById.put(115, "title")
            brNamesById.put(116, "uberEtaFeeVm")
            brNamesById.put(117, "uiModel")
            brNamesById.put(118, "unavailablePODItem")
            brNamesById.put(119, "viewAllViewModel")
            brNamesById.put(120, "viewModel")
            // 121 is the highest id, the last of the 122 slots sized above.
            brNamesById.put(121, "viewOnClickListener")
        }
    }

    object InnerLayoutIdLookup {
        /**
         * Created empty with capacity 0 and never filled here, which is why getLayoutId returns 0
         * for every tag.
         */
        val layoutIds: HashMap<String, Int> = HashMap(0)
    }
}
