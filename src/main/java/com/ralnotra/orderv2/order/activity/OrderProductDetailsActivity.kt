/*
 * Hosts the product details screen and picks which detail fragment goes into its single holder. In
 * onCreate the two activity-scoped view models are fetched first. The activity then either loads a
 * deep-linked product id or copies the launching intent's extras into fragmentArguments and loads
 * that product. Each later emission of deepLinkData or productData replaces the holder's fragment:
 * deep-link data always gets an OrderPDPFragment, and regular data gets a fragment chosen from the
 * product's choices. Leaving through back with a visible PDP fragment clears the class-wide
 * customizationMap on BaseOrderPDPFragment.
 */
package com.ralnotra.orderv2.order.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.pdpredesign.BaseOrderPDPViewModel
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.presentation.ui.BaseOrderPDPFragment
import com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment
import com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment
import com.ralnotra.orderv2.ui.model.OutageInfo
import com.ralnotra.orderv2.viewmodel.BagViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderProductDetailsActivity: Hilt_OrderProductDetailsActivity() {

    /**
     * Filled by readIntentExtras and then by showProductScreen, and handed to the regular product
     * fragment. It lives as long as the activity, so keys written for one emission remain for the
     * next.
     */
    private val fragmentArguments = Bundle()

    private lateinit var bagViewModel: BagViewModel

    private lateinit var baseOrderPDPViewModel: BaseOrderPDPViewModel

    override fun getFragmentContainerId(): Int = R.id.simple_product_holder

    override fun getContentPageLayoutId(): Int = R.layout.activity_simple_product_v2

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        TODO("Not yet implemented")
    }

    override fun getNavigationActivity(): String {
        return NAVIGATION_ACTIVITY
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.simple_product_holder) as? McDBaseFragment
        // Only a visible PDP fragment clears the shared customization map, so customizations made
        // there are dropped on the way out. Any other fragment, or none, leaves the map as it is.
        if (fragment is BaseOrderPDPFragment && fragment.isVisible) {
            BaseOrderPDPFragment.customizationMap.clear()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both providers are scoped to this activity, so the same view model instances survive
        // configuration changes.
        bagViewModel = ViewModelProvider(this)[BagViewModel::class.java]
        baseOrderPDPViewModel = ViewModelProvider(this)[BaseOrderPDPViewModel::class.java]

        // A recreated activity keeps the fragment restored by the fragment manager.
        if (savedInstanceState != null &&
            supportFragmentManager.findFragmentById(R.id.simple_product_holder) != null) return

        // The deep-link path is taken only when the flag extra exists and is true. A flag present
        // but false falls through to the regular extras.
        if (intent.hasExtra(IS_PDP_DEEPLINK) && intent.getBooleanExtra(IS_PDP_DEEPLINK,false)) {
            val productIdFromDeeplink = intent.getStringExtra(PROD_ID_DEEPLINK)
            loadDeeplinkProduct(productIdFromDeeplink)
        } else {
            readIntentExtras(intent)
        }

        // Loading starts before observing, which is harmless: a LiveData observer receives the
        // latest stored value once the activity becomes active.
        observeViewModels()

    }

    /**
     * A product with choices opens the choice screen, unless its first choice has exactly one default.
     */
    private fun showProductScreen(pdpDataFacade: PDPDataFacade) {

        // Example: two choices whose first default holds three items give choiceCount 3 and open
        // the choice screen. A missing default counts as 1 and opens OrderPDPFragment. No choices
        // at all also opens OrderPDPFragment.
        val currentFragment = when {
            (pdpDataFacade.getProductLookup()?.choices?.size ?: 0) >= 1 -> {
                val choiceCount =
                    pdpDataFacade.getProductLookup()?.choices?.getOrNull(0)?.default?.size ?: 1

                if (choiceCount == 1) {
                    // Overwrites the key copied from the intent in readIntentExtras.
                    fragmentArguments.putString("key", "SPDP")
                    OrderPDPFragment()
                } else {
                    // The choice screen reads the product itself (not its id) under this key.
                    fragmentArguments.putParcelable("mcd_product", pdpDataFacade)
                    OrderPDPChoiceFragment()
                }
            }
            else -> OrderPDPFragment()
        }
        // The same bundle instance is reused, so it also carries whatever readIntentExtras stored.
        currentFragment.arguments = fragmentArguments

        replaceFragment(currentFragment, null, R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_in_left, R.anim.slide_out_right)

    }

    /**
     * Builds a fresh bundle instead of using fragmentArguments, so intent extras never reach the
     * deep-link fragment. Here "mcd_product" holds the id and outage info is always a default
     * instance.
     */
    private fun showDeeplinkProduct(pdpDataFacade: PDPDataFacade) {
        val bundle = Bundle()
        bundle.putBoolean(IS_PDP_DEEPLINK,true)
        bundle.putString("mcd_product", pdpDataFacade.getProductId())
        bundle.putParcelable("outage_info", OutageInfo())
        val currentFragment = OrderPDPFragment()
        currentFragment.arguments = bundle

        replaceFragment(currentFragment, null, R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Copies the product extras of the given intent into the fragment arguments
     * and loads the product.
     */
    private fun readIntentExtras(intent: Intent) {
        val key = intent.getStringExtra("key")
        fragmentArguments.putString("key", key)
        fragmentArguments.putString("mcd_product", intent.getStringExtra("mcd_product"))

        // A missing outage extra is replaced by a default OutageInfo, so the fragment always finds
        // one under this key.
        when(val outageInfo = intent.getParcelableExtra<OutageInfo>("outage_info")) {
            null -> fragmentArguments.putParcelable("outage_info", OutageInfo())
            else -> fragmentArguments.putParcelable("outage_info", outageInfo)
        }
        // Edit-mode keys are copied only when the extra exists. The basket index falls back to 0,
        // and the tile is stored even when it is null.
        if (intent.hasExtra("pdp_in_edit_mode")) {
            val isEditMode = intent.getBooleanExtra("pdp_in_edit_mode", false)
            fragmentArguments.putBoolean("pdp_in_edit_mode", isEditMode)
            if(isEditMode) {
                fragmentArguments.putInt("product_basket_index",
                    intent.getIntExtra("product_basket_index", 0)
                )
                fragmentArguments.putParcelable("product_tile",
                    intent.getParcelableExtra("product_tile")
                )
            }
        }

        // A missing product id is passed as an empty string rather than skipped.
        baseOrderPDPViewModel.loadRichProduct(fragmentArguments.getString("mcd_product") ?: "")
    }

    private fun loadDeeplinkProduct(productIdFromDeeplink: String?) {
        // A null or empty id loads nothing, so no fragment is ever shown for that deep link.
        if (!productIdFromDeeplink.isNullOrEmpty() && ::bagViewModel.isInitialized) {
            baseOrderPDPViewModel.loadRichProduct(productIdFromDeeplink, fromDeepLink = true)
        }
    }

    private fun observeViewModels() {

        // Every emission replaces the current fragment, so repeated values stack further
        // replacements.
        baseOrderPDPViewModel.deepLinkData.observe(this) {
            showDeeplinkProduct(it)
        }
        baseOrderPDPViewModel.productData.observe(this) {
            showProductScreen(it)
        }
    }

    companion object {
        const val NAVIGATION_ACTIVITY = "ORDER_PRODUCT_DETAILS"
        /**
         * Intent extra keys that mark a deep-link launch and carry its product id.
         */
        const val IS_PDP_DEEPLINK = "is_PDP_Deeplink"
        const val PROD_ID_DEEPLINK = "prodID"
    }
}
