package com.ralnotra.oneappdelivery

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.ralnotra.oneappdelivery.databinding.CustomTipDialogBindingImpl
import com.ralnotra.oneappdelivery.databinding.FlexActivityDataConsentBindingImpl
import com.ralnotra.oneappdelivery.databinding.FlexAddressEntryBindingImpl
import com.ralnotra.oneappdelivery.databinding.FlexConsentTryDialogBindingImpl
import com.ralnotra.oneappdelivery.databinding.FlexErrorDialogBindingImpl
import com.ralnotra.oneappdelivery.databinding.FlexExistingOrderPopoverBindingImpl
import com.ralnotra.oneappdelivery.databinding.FragmentDealsNotAvailableBindingImpl

/**
 * Maps this module's binding layouts to their generated binding classes. Layouts from other
 * modules are resolved by the mappers returned from collectDependencies.
 */
open class DataBinderMapperImpl : DataBinderMapper() {

    override fun collectDependencies(): List<DataBinderMapper> {
        return mutableListOf(
                androidx.databinding.library.baseAdapters.DataBinderMapperImpl()
                ,com.ralnotra.delivery.DataBinderMapperImpl()
                ,com.ralnotra.mcduikit.DataBinderMapperImpl()
        )
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val localizedLayoutId = layoutIds.get(layoutId)
        // An unknown layout gives 0, and then null is returned.
        if (localizedLayoutId > 0) {
            // The root view's tag must be exactly the "_0" layout tag.
            val tag = view.tag ?: throw RuntimeException("view must have a tag")
            when (localizedLayoutId) {
                LAYOUT_FLEXACTIVITYDATACONSENT -> {
                    if ("layout/flex_activity_data_consent_0" == tag) {
                        return FlexActivityDataConsentBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for flex_activity_data_consent is invalid. Received: $tag")
                }
                LAYOUT_FLEXEXISTINGORDERPOPOVER -> {
                    if ("layout/flex_existing_order_popover_0" == tag) {
                        return FlexExistingOrderPopoverBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for flex_existing_order_popover is invalid. Received: $tag")
                }
                LAYOUT_FLEXADDRESSENTRY -> {
                    if ("layout/flex_address_entry_0" == tag) {
                        return FlexAddressEntryBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for flex_address_entry is invalid. Received: $tag")
                }
                LAYOUT_FLEXERRORDIALOG -> {
                    if ("layout/flex_error_dialog_0" == tag) {
                        return FlexErrorDialogBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for flex_error_dialog is invalid. Received: $tag")
                }
                LAYOUT_FLEXCONSENTTRYDIALOG -> {
                    if ("layout/flex_consent_try_dialog_0" == tag) {
                        return FlexConsentTryDialogBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for flex_consent_try_dialog is invalid. Received: $tag")
                }
                LAYOUT_CUSTOMTIPDIALOG -> {
                    if ("layout/custom_tip_dialog_0" == tag) {
                        return CustomTipDialogBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for custom_tip_dialog is invalid. Received: $tag")
                }
                LAYOUT_FRAGMENTDEALSNOTAVAILABLE -> {
                    if ("layout/fragment_deals_not_available_0" == tag) {
                        return FragmentDealsNotAvailableBindingImpl(component, view)
                    }
                    throw IllegalArgumentException("The tag for fragment_deals_not_available is invalid. Received: $tag")
                }
            }
        }
        return null
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding? {
        if (views == null || views.isEmpty()) {
            return null
        }
        val localizedLayoutId = layoutIds.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = views[0].tag ?: throw RuntimeException("view must have a tag")
        }
        return null
    }

    override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        return InnerLayoutIdLookup.sKeys[tag] ?: 0
    }

    override fun convertBrIdToString(localId: Int): String? {
        return InnerBrLookup.sKeys.get(localId)
    }

    companion object {
        /** Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. */
        private const val LAYOUT_FLEXEXISTINGORDERPOPOVER = 1
        private const val LAYOUT_FLEXACTIVITYDATACONSENT = 2
        private const val LAYOUT_FRAGMENTDEALSNOTAVAILABLE = 3
        private const val LAYOUT_FLEXADDRESSENTRY = 4
        private const val LAYOUT_FLEXERRORDIALOG = 5
        private const val LAYOUT_FLEXCONSENTTRYDIALOG = 6
        private const val LAYOUT_CUSTOMTIPDIALOG = 7

        /** The key is the R.layout resource id, and the value is one of the local ids above. */
        private val layoutIds = SparseIntArray(7)

        init {
            layoutIds.put(R.layout.flex_activity_data_consent, LAYOUT_FLEXACTIVITYDATACONSENT)
            layoutIds.put(R.layout.flex_existing_order_popover, LAYOUT_FLEXEXISTINGORDERPOPOVER)
            layoutIds.put(R.layout.fragment_deals_not_available, LAYOUT_FRAGMENTDEALSNOTAVAILABLE)
            layoutIds.put(R.layout.flex_address_entry, LAYOUT_FLEXADDRESSENTRY)
            layoutIds.put(R.layout.flex_error_dialog, LAYOUT_FLEXERRORDIALOG)
            layoutIds.put(R.layout.flex_consent_try_dialog, LAYOUT_FLEXCONSENTTRYDIALOG)
            layoutIds.put(R.layout.custom_tip_dialog, LAYOUT_CUSTOMTIPDIALOG)
        }
    }

    class InnerLayoutIdLookup {
        companion object {
            /** The reverse of layoutIds: a view tag to its R.layout id. */
            val sKeys = HashMap<String, Int>(7)

            init {
                sKeys["layout/flex_activity_data_consent_0"] = R.layout.flex_activity_data_consent
                sKeys["layout/flex_existing_order_popover_0"] = R.layout.flex_existing_order_popover
                sKeys["layout/fragment_deals_not_available_0"] = R.layout.fragment_deals_not_available
                sKeys["layout/flex_address_entry_0"] = R.layout.flex_address_entry
                sKeys["layout/flex_error_dialog_0"] = R.layout.flex_error_dialog
                sKeys["layout/flex_consent_try_dialog_0"] = R.layout.flex_consent_try_dialog
                sKeys["layout/custom_tip_dialog_0"] = R.layout.custom_tip_dialog
            }
        }
    }

    class InnerBrLookup {
        companion object {
            /** The names of the binding variable ids in BR, index 0 being "_all". */
            val sKeys = SparseArray<String>(9)

            init {
                sKeys.put(0, "_all")
                sKeys.put(1, "callbacks")
                sKeys.put(2, "deliveryOptionListener")
                sKeys.put(3, "deliveryTipPickupListener")
                sKeys.put(4, "reviewAndPayVM")
                sKeys.put(5, "clickHandler")
                sKeys.put(6, "handlers")
                sKeys.put(7, "viewModel")
                sKeys.put(8, "handler")
            }
        }
    }
}
