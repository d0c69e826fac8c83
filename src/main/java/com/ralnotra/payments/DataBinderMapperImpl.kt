/*
 * Maps this module's two onboarding layouts to their generated binding classes and answers the
 * data binding runtime's lookups by layout id, by tag and by binding variable id. Each public
 * override forwards to a static helper in the companion object, which in turn calls a private
 * function there that holds the real logic. Two tables work together: layoutIds turns a resource
 * layout id into a small local constant that picks the binding class, while InnerLayoutIdLookup
 * turns a tag string back into the resource id. collectDependencies lists the mappers of other
 * modules alongside this one.
 */
package com.ralnotra.payments

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.ralnotra.payments.databinding.ActivityLinkPaymentOnBoardingBindingImpl
import com.ralnotra.payments.databinding.FragmentLinkPaymentOnBoardingBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {

    override fun collectDependencies(): List<DataBinderMapper> {
        return traceCollectDependencies()
    }

    /**
     * Binds a single root view; the array overload below takes several root views.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        return traceGetDataBinder(component, view, layoutId)
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? {
        return traceGetDataBinderArray(component, views, layoutId)
    }

    override fun getLayoutId(tag: String?): Int {
        return traceGetLayoutId(tag)
    }

    override fun convertBrIdToString(localId: Int): String? {
        // Ids with no entry give null, as SparseArray.get does for absent keys.
        return InnerBrLookup.sKeys.get(localId)
    }

    companion object {

        /**
         * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so
         * createDataBinder can treat 0 as an unknown layout.
         */
        private val LAYOUT_ACTIVITYLINKPAYMENTONBOARDING = 1

        private val LAYOUT_FRAGMENTLINKPAYMENTONBOARDING = 2

        /**
         * Keys are resource layout ids and values are the local constants above; the init block
         * fills it once, when the companion is first used.
         */
        private val layoutIds = SparseIntArray(2)

        init {
            layoutIds.put(R.layout.activity_link_payment_on_boarding, LAYOUT_ACTIVITYLINKPAYMENTONBOARDING)
            layoutIds.put(R.layout.fragment_link_payment_on_boarding, LAYOUT_FRAGMENTLINKPAYMENTONBOARDING)
        }

        /**
         * The trace helpers only forward. Inside the companion, the unqualified calls resolve to
         * its own no-argument collectDependencies and single-argument getLayoutId, not to the
         * instance overrides.
         */
        @JvmStatic
        private fun traceCollectDependencies(): List<DataBinderMapper> {
            return collectDependencies()
        }

        @JvmStatic
        private fun traceGetDataBinder(component: DataBindingComponent?,
                                       view: View, layoutId: Int): ViewDataBinding? {

            return createDataBinder(component, view, layoutId)
        }

        @JvmStatic
        private fun traceGetDataBinderArray(component: DataBindingComponent?,
                                            views: Array<View>?, layoutId: Int): ViewDataBinding? {

            return createDataBinder(component, views, layoutId)
        }

        @JvmStatic
        private fun traceGetLayoutId(tag: String?): Int {
            return getLayoutId(tag)
        }

        /**
         * Builds a new list with fresh mapper instances on every call: the data binding library's
         * base adapters plus five other modules.
         */
        private fun collectDependencies(): List<DataBinderMapper> {
            return mutableListOf(
                    androidx.databinding.library.baseAdapters.DataBinderMapperImpl()
                    ,com.ralnotra.account.DataBinderMapperImpl()
                    ,com.ralnotra.homedashboard.DataBinderMapperImpl()
                    ,com.ralnotra.mcdcoreapp.DataBinderMapperImpl()
                    ,com.ralnotra.mcduikit.DataBinderMapperImpl()
                    ,com.ralnotra.order.DataBinderMapperImpl()
            )
        }

        /**
         * For a known layout the view's tag must equal that layout's tag with the _0 suffix, or an
         * IllegalArgumentException is thrown instead of binding the wrong class. Example: the
         * resource id of fragment_link_payment_on_boarding maps to 2, and a view tagged
         * "layout/fragment_link_payment_on_boarding_0" gets a
         * FragmentLinkPaymentOnBoardingBindingImpl.
         */
        private fun createDataBinder(component: DataBindingComponent?,
                                     view: View, layoutId: Int): ViewDataBinding? {
            val localizedLayoutId = layoutIds.get(layoutId)
            // Layout ids not in the table fall through to the null result.
            if (localizedLayoutId > 0) {

                // A known layout whose view has no tag throws rather than returning null.
                val tag = view.tag ?: throw RuntimeException("view must have a tag")
                when(localizedLayoutId) {

                    LAYOUT_ACTIVITYLINKPAYMENTONBOARDING -> {
                        if ("layout/activity_link_payment_on_boarding_0" == tag) {
                            return ActivityLinkPaymentOnBoardingBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for activity_link_payment_on_boarding is invalid. Received: $tag")
                    }
                    LAYOUT_FRAGMENTLINKPAYMENTONBOARDING -> {
                        if ("layout/fragment_link_payment_on_boarding_0" == tag) {
                            return FragmentLinkPaymentOnBoardingBindingImpl(component, view)
                        }
                        throw IllegalArgumentException("The tag for fragment_link_payment_on_boarding is invalid. Received: $tag")
                    }
                }
            }
            return null
        }

        private fun createDataBinder(component: DataBindingComponent?,
                                     views: Array<View>?, layoutId: Int): ViewDataBinding? {
            // A null or empty array returns null before any lookup.
            if (views == null || views.isEmpty()) {
                return null
            }
            val localizedLayoutId = layoutIds.get(layoutId)
            if (localizedLayoutId > 0) {
                // Only the first view's tag is checked.
                val tag = views[0].tag
                if (tag == null) throw RuntimeException("view must have a tag")
            }
            return null
        }

        /**
         * Both a null tag and a tag missing from InnerLayoutIdLookup give 0. For example,
         * "layout/activity_link_payment_on_boarding_0" gives
         * R.layout.activity_link_payment_on_boarding, and any other string gives 0.
         */
        private fun getLayoutId(tag: String?): Int {
            if (tag == null) {
                return 0
            }
            val tmpVal = InnerLayoutIdLookup.sKeys[tag]
            return tmpVal ?: 0
        }
    }

    /**
     * Reverse table for getLayoutId: each of the two onboarding tag strings points to its resource
     * layout id.
     */
    class InnerLayoutIdLookup {

        companion object {

            val sKeys = HashMap<String, Int>(2)

            init {
                sKeys["layout/activity_link_payment_on_boarding_0"] = R.layout.activity_link_payment_on_boarding
                sKeys["layout/fragment_link_payment_on_boarding_0"] = R.layout.fragment_link_payment_on_boarding
            }
        }
    }

    /**
     * Binding variable id to name table, read by convertBrIdToString.
     */
    class InnerBrLookup {

        companion object {

            /**
             * It holds 63 names for the binding variable ids 0 through 62, and index 0 is "_all".
             */
            val sKeys = SparseArray<String>(63)

            init {
                sKeys.put(0, "_all")
                sKeys.put(1, "OrderPDPModel")
                sKeys.put(2, "accesibilityAbbreviationView")
                sKeys.put(3, "accesibilityNameView")
                sKeys.put(4, "accesibilityView")
                sKeys.put(5, "accessibilityView")
                sKeys.put(6, "adapter")
                sKeys.put(7, "availablePODItem")
                sKeys.put(8, "bonusTileDetailsViewModel")
                sKeys.put(9, "callback")
                sKeys.put(10, "callbacks")
                sKeys.put(11, "carouselViewModel")
                sKeys.put(12, "cartProduct")
                sKeys.put(13, "categoryTitle")
                sKeys.put(14, "checkEmailViewModel")
                sKeys.put(15, "choiceIndex")
                sKeys.put(16, "choiceType")
                sKeys.put(17, "deliveryVM")
                sKeys.put(18, "dimensionAbbreviation")
                sKeys.put(19, "dimensionName")
                sKeys.put(20, "dimensionNameValue")
                sKeys.put(21, "forgotPasswordViewModel")
                sKeys.put(22, "fulFillmentSelectionVM")
                sKeys.put(23, "handler")
                sKeys.put(24, "isDimensionProductOutage")
                sKeys.put(25, "isItemFocused")
                sKeys.put(26, "isOnOutage")
                sKeys.put(27, "isProductOutage")
                sKeys.put(28, "itemAnimator")
                sKeys.put(29, "itemDecoration")
                sKeys.put(30, "layoutManager")
                sKeys.put(31, "listener")
                sKeys.put(32, "logInViewModel")
                sKeys.put(33, "loyaltyOptInViewModel")
                sKeys.put(34, "orderCancellationClickListener")
                sKeys.put(35, "orderPLPViewModel")
                sKeys.put(36, "pODSelectionMade")
                sKeys.put(37, "pdpChoiceViewModelv2")
                sKeys.put(38, "pdpFragment")
                sKeys.put(39, "pdpMealFragmentv2")
                sKeys.put(40, "pdpMealViewModel")
                sKeys.put(41, "pdpMealViewModelv2")
                sKeys.put(42, "pdpViewModel")
                sKeys.put(43, "pickupVM")
                sKeys.put(44, "placeItemVM")
                sKeys.put(45, "plpViewModel")
                sKeys.put(46, "position")
                sKeys.put(47, "product")
                sKeys.put(48, "quantity")
                sKeys.put(49, "registrationViewModel")
                sKeys.put(50, "resetPasswordViewModel")
                sKeys.put(51, "rootFragment")
                sKeys.put(52, "rootMealFragment")
                sKeys.put(53, "rootMealViewModel")
                sKeys.put(54, "rootPdpViewModel")
                sKeys.put(55, "shimmerImageView")
                sKeys.put(56, "shimmerImageViewPDP")
                sKeys.put(57, "showCustomize")
                sKeys.put(58, "summaryModel")
                sKeys.put(59, "uberEtaFeeVm")
                sKeys.put(60, "unavailablePODItem")
                sKeys.put(61, "viewModel")
                sKeys.put(62, "handlers")
            }
        }
    }
}
