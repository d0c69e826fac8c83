/*
 * Hosts the order wall screen and a bottom bag bar that mirrors the BagViewModel's view states.
 * onCreate gets the view model, wires the bar's click to analytics, clears any earlier order wall
 * back stack entry and then picks the first fragment in initFragment. Each observed state changes
 * the bar's count, text or visibility, and then bagVisible is recomputed from the bar. The added
 * and removed states post delayed calls that ask the view model for checkout. A result for
 * requestCode either shows the order wall or goes to the home screen.
 */
package com.ralnotra.orderv2.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.ui.fragment.OrderWallFragment
import com.ralnotra.orderv2.viewmodel.BagViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderWallActivity : Hilt_OrderWallActivity(), FragmentManager.OnBackStackChangedListener {

    /**
     * Only results carrying this code are handled in onActivityResult; any other code gets just
     * the super call.
     */
    val requestCode = 1999

    lateinit var bagViewModel: BagViewModel
    lateinit var bottomBagBar: View
    lateinit var orderWallFragment: OrderWallFragment

    /**
     * Holds the last state the observer delivered, stored before the bar is changed.
     */
    var bagViewState: BagViewModel.BagViewState? = null
    /**
     * Set only at the end of each view-state callback, from the bar's real visibility.
     */
    var bagVisible = false
        private set
    /**
     * launchNavigation stores a null here as 0L under STORE_ID.
     */
    var storeId: Long? = null
    /**
     * Becomes true only after a RESULT_OK for requestCode, so a later initFragment shows the order
     * wall even when the intent has prodID.
     */
    var activityResultOk = false

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_order_v2
    }

    override fun getFragmentContainerId(): Int {
        return R.id.orderFragment_v2
    }

    override fun getNavigationActivity(): String {
        return "ORDER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bagViewModel = ViewModelProvider(this)[BagViewModel::class.java]

        // Must be assigned before observeBagViewState, because every state callback reads this
        // view.
        bottomBagBar = findViewById(R.id.bottom_bag_bar_layout)
        bottomBagBar.setOnClickListener {
            trackCheckoutNowClick()
            onBagBarClicked()
        }

        orderWallFragment = OrderWallFragment()
        initBaseViews()
        hideToolBar()
        observeBagViewState()
        // Pops the entry named ORDER_WALL_FRAGMENT and all entries above it, so no earlier copy is
        // left when initFragment adds it again under the same name; with no such entry nothing is
        // popped.
        supportFragmentManager.popBackStack(
            "ORDER_WALL_FRAGMENT",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )

        bagViewModel.setBagVisible(true, 0)
        initFragment()
    }

    fun initFragment(){
        // With prodID present and no prior RESULT_OK this takes the product detail branch; once
        // activityResultOk is true, or without the extra, the order wall is shown.
        if(intent.hasExtra("prodID") && !activityResultOk) {
            openProductDetail()
        } else {
            showOrderWallFragment()
        }
    }

    fun openProductDetail(){
    }

    fun launchNavigation(navigationType: String = "RESTAURANT_SEARCH") {
        val bundle = Bundle()
        // A missing store id is cached as 0 before the restaurant module is launched.
        DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", storeId ?: 0L)
        bundle.putBoolean("ORDER_FLOW_FROM_ORDER_WALL", true)
        val intent = Intent()
        intent.putExtras(bundle)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        DataSourceHelper.getRestaurantModuleInteractor()
            .launch(
                navigationType,
                intent,
                applicationContext,
                -1,
                true
            )
    }

    /**
     * The super call is made through superOnBackPressed, and only when no child fragment reports
     * that it handled back.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (!isChildFragmentHandledBack()) {
            superOnBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        showSelector(3)
        // Refreshes the bar each time the screen comes back, so a bag changed elsewhere shows
        // correctly.
        bagViewModel.updateBagVisibility()
        // Added here and removed in onPause, so the listener is registered only while resumed and
        // never twice.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    fun showOrderWallFragment() {
        val bundle = Bundle()
        // Without prodID the fragment's arguments are left untouched; with it the fragment also
        // gets is_PDP_Deeplink = true.
        val hasExtra = intent.hasExtra("prodID")
        if(hasExtra){
            bundle.putString("prodID", intent.getStringExtra("prodID"))
            bundle.putBoolean("is_PDP_Deeplink", true)
            orderWallFragment.arguments = bundle
        }

        replaceFragment(
            AppCoreUtils.setRetainInstance(orderWallFragment),
            "ORDER_WALL_FRAGMENT",
            "ORDER_WALL_FRAGMENT",
            0,
            0,
            0,
            0
        )

    }

    fun observeBagViewState() {
        // Uses this activity as lifecycle owner, so updates arrive only while the activity is
        // active.
        bagViewModel.viewState.observe(this) { bagbarViewState ->
            this.onBagViewStateChanged(
                bagbarViewState
            )
        }
    }

    private fun onBagViewStateChanged(bagViewState: BagViewModel.BagViewState) {
        this.bagViewState = bagViewState

        // An add shows the new count and the added text, forces the bar visible and asks for
        // checkout 5000 ms later; two adds within 5 s post two separate checkout requests.
        if (bagViewState is BagViewModel.BagViewState.SetBagItemAdded) {
            val orderCount = bagViewState.newValue.toString()
            bottomBagBar.findViewById<McDTextView>(R.id.bagQuantityTextView).text = orderCount
            val bagCheckoutNowTextView: TextView =
                bottomBagBar.findViewById<McDTextView>(R.id.bagCheckoutNowTextView)
            bagCheckoutNowTextView.text = getString(R.string.bag_bar_added_to_your_bag)
            bagCheckoutNowTextView.postDelayed({
                onAddedToBagTimeout()
            }, 5000)
            this.bottomBagBar.visibility = View.VISIBLE
        } else if (bagViewState is BagViewModel.BagViewState.SetBagItemRemoved) {
            val orderCount = bagViewState.newValue.toString()
            bottomBagBar.findViewById<McDTextView>(R.id.bagQuantityTextView).text = orderCount
            bottomBagBar.findViewById<McDTextView>(R.id.bagCheckoutNowTextView)
                .postDelayed({
                    onRemovedFromBagTimeout()
                }, 1500)
        } else if (bagViewState is BagViewModel.BagViewState.SetBagCheckoutNow) {
            bottomBagBar.findViewById<McDTextView>(R.id.bagCheckoutNowTextView).text =
                getString(R.string.bag_bar_checkout_now)
        } else if (bagViewState is BagViewModel.BagViewState.SetBagReopenOrder) {
            bottomBagBar.findViewById<McDTextView>(R.id.bagCheckoutNowTextView).text =
                getString(R.string.bag_bar_reopen_your_order)
        } else if (bagViewState is BagViewModel.BagViewState.VisibleErrorIcon) {
            if ((bagViewState).isVisible) bottomBagBar.findViewById<View>(R.id.bagErrorIcon).visibility =
                View.VISIBLE
            else bottomBagBar.findViewById<View>(R.id.bagErrorIcon).visibility = View.GONE
        } else if (bagViewState is BagViewModel.BagViewState.SetClearBag) {
            // Clearing reads the count back from the view model instead of the state, then hides
            // the bar.
            val orderCount = bagViewModel.getBagItemCount().toString()
            bottomBagBar.findViewById<McDTextView>(R.id.bagQuantityTextView).text = orderCount
            this.bottomBagBar.visibility = View.GONE
        } else if (bagViewState is BagViewModel.BagViewState.Visible) {
            // When visible, the count is read from the view model, so the bar shows the current
            // total and not a stale one.
            if ((bagViewState).isVisible) {
                this.bottomBagBar.visibility = View.VISIBLE
                val orderCount = bagViewModel.getBagItemCount().toString()
                bottomBagBar.findViewById<McDTextView>(R.id.bagQuantityTextView).text = orderCount
            } else {
                this.bottomBagBar.visibility = View.GONE
            }
        }
        // The product list reads whether the bar shows.
        bagVisible = bottomBagBar.visibility == View.VISIBLE
    }

    private fun onAddedToBagTimeout() {
        bagViewModel.requestCheckout()
    }

    private fun onRemovedFromBagTimeout() {
        bagViewModel.requestCheckout()
    }

    override fun onBackStackChanged() {

    }

    fun onBagBarClicked() {
    }

    /**
     * Lets back fall through to the default handling that onBackPressed bypasses.
     */
    fun superOnBackPressed() {
        super.onBackPressed()
    }

    fun trackCheckoutNowClick() {
        val page = dataLayerPage
        val pageType = dataLayerPageType
        // The page is tracked only when both data layer values exist; the beacon below is always
        // sent.
        if (page != null && pageType != null) {
            AnalyticsHelper.getInstance().trackPageName(page, pageType)
        }
        AnalyticsHelper.getInstance().trackBeacon("Checkout Now > Basket Bar", "Ordering", "Global > Navigation", "198")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, a RESULT_OK with code 1999 shows the order wall and sets activityResultOk,
        // while RESULT_CANCELED sends the user home.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK){
                showOrderWallFragment()
                activityResultOk = true
            }else {
                launchHomeScreenActivityWithoutResult()
            }

        }
    }

    override fun setAccessibilityModeForFragments(mode: Int) {
        val fragments = supportFragmentManager.fragments
        // Covers only the top-level fragments of supportFragmentManager, not their child
        // fragments.
        for (fragment in fragments) {
            setFragmentAccessibility(mode, fragment)
        }
    }

    fun setFragmentAccessibility(mode: Int, fragment: Fragment?) {
        // Checking the view first means requireView does not throw for fragments whose view is not
        // created or was destroyed.
        if (fragment != null && fragment.view != null) {
            fragment.requireView().importantForAccessibility = mode
        }
    }
}
