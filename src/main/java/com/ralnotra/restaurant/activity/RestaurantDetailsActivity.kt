/*
 * Shows restaurant details by hosting one RestaurantDetailsFragment in the base activity's
 * fragment container and copying the launch intent's extras into that fragment's arguments. The
 * activity listens to the fragment for "Order here" clicks and favourite changes, and reports any
 * favourite change to its caller through the activity result when the user leaves. Back presses
 * from the system, the close button and the fragment's web pages all go through one onBackPressed
 * override. While accessibility settings are on, left and right D-pad keys are turned into
 * carousel scrolls in the fragment. A performance trace is started in onCreate and stopped in
 * onPause.
 */
package com.ralnotra.restaurant.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.interfaces.IRetryListener
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.fragment.RestaurantDetailsFragment
import com.ralnotra.restaurant.listener.FavoriteUpdateListener
import com.ralnotra.restaurant.listener.OrderHereClickListener
import com.ralnotra.restaurant.util.RestaurantHelper

class RestaurantDetailsActivity : RestaurantBaseActivity(), OrderHereClickListener,
    FavoriteUpdateListener, IRetryListener {

    /**
     * Kept so that key events can be passed to the fragment's carousel after onCreate has built
     * it.
     */
    private var restaurantDetailsFragment: RestaurantDetailsFragment? = null
    /**
     * Set only by onFavoriteUpdated and never cleared, so one favourite change anywhere on the
     * screen makes every later back press return RESULT_OK.
     */
    private var favouriteUpdated = false


    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_restaurant_details
    }

    override fun getFragmentContainerId(): Int {
        return R.id.restaurantFragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stopped under the same trace name in onPause, so the trace covers the time from creation
        // to the first pause.
        PerfAnalyticsInteractor.startTrace("restaurantDetailsScreen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(toolBarBackBtn)) {
            setToolbarBackCloseImportantForAccessibility(false)
        }
        val startIntent = intent
        val restaurant = RestaurantHelper.getRestaurantFromIntent(startIntent)

        // The restaurant id falls back to 0 when the intent has no "RESTAURANT_ID" extra.
        RestaurantHelper.setRestaurantForAnalytics(startIntent.getLongExtra("RESTAURANT_ID", 0), restaurant)

        val isOrderGatePickupNavigation = intent.getBooleanExtra("ORDER_GATE_PICKUP_FRAGMENT", false)
        val isFromDealDetails = intent.getBooleanExtra("ORDER_FLOW_FROM_DEAL", false)
        val isParticipatingRestaurant = intent.getBooleanExtra("IS_PARTICIPATING_RESTAURANT", false)

        val restaurantDetailsFragment = RestaurantDetailsFragment()
        this.restaurantDetailsFragment = restaurantDetailsFragment
        restaurantDetailsFragment.setOrderHereClickListener(this)
        restaurantDetailsFragment.setFavoriteUpdateListener(this)

        val bundle = Bundle()
        // The fragment gets the int that DataPassUtils.putData returns, stored under "STORE",
        // instead of the restaurant object. Without a restaurant the key is left out.
        if (null != restaurant) {
            bundle.putInt(
                "STORE",
                DataPassUtils.getInstance().putData(restaurant)
            )
        }
        val restaurantIndex = startIntent.getIntExtra("RESTAURANT_INDEX", 0)
        // An index of 0 counts as absent. A restaurant at index 0 therefore gets no favourite id
        // or name in the fragment's arguments.
        if (restaurantIndex != 0) {
            bundle.putInt("RESTAURANT_INDEX", restaurantIndex)
            bundle.putString("FAVOURITE_RESTAURANT_ID", startIntent.getStringExtra("FAVOURITE_RESTAURANT_ID"))
            bundle.putString("FAVOURITE_RESTAURANT_NAME", startIntent.getStringExtra("FAVOURITE_RESTAURANT_NAME"))
        }
        // The pickup flag wins. When both flags are true, the deal flags and the participating
        // flag are not passed on.
        if (isOrderGatePickupNavigation) {
            bundle.putBoolean("ORDER_GATE_PICKUP_FRAGMENT", true)
        } else if (isFromDealDetails) {
            bundle.putBoolean("ORDER_FLOW_FROM_DEAL", true)
            bundle.putBoolean("IS_PARTICIPATING_RESTAURANT", isParticipatingRestaurant)
        }
        bundle.putBoolean("IS_NAVIGATE_FULFILLMENT_SELECTOR_FLOW", isNavigationFromFulfilmentSelectorFlow())
        bundle.putBoolean("isFromDeliveryDeal2Bag", startIntent.getBooleanExtra("isFromDeliveryDeal2Bag", false))
        // The arguments are set before replaceFragment so that the fragment can read them when it
        // is created.
        this.restaurantDetailsFragment?.arguments = bundle
        replaceFragment(AppCoreUtils.setRetainInstance(this.restaurantDetailsFragment), localClassName,
             0, 0, 0, 0)

        setPopOverProperty(R.drawable.close, true)
        // The close icon logs its analytics beacon and then takes the same path as a system back
        // press, so it sets the same activity result.
        mToolBarBack.setOnClickListener {
            AnalyticsHelper
                .getInstance()
                .trackBeacon("Close",
                        null,
                        "Global > Navigation",
                    "5")
            onBackPressed()
        }
        showHideArchusView(true)
        setAccessibilityOrder()

        // Sends dispatcher back events to the overridden onBackPressed, so the result and the
        // web-view history checks run for the system back gesture as well.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@RestaurantDetailsActivity.onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }

    /**
     * The result is set first, so every exit path reports it. For example, with 2 back-stack
     * entries and a McDWebFragment on top whose page can go back, only the web view goes back and
     * the method returns. Otherwise one entry is popped.
     */
    override fun onBackPressed() {
        if (favouriteUpdated) {
            setResult(RESULT_OK)
        } else {
            setResult(RESULT_CANCELED)
        }
        val fragmentManager = supportFragmentManager
        val count = fragmentManager.backStackEntryCount
        if (count > 0) {
            val currentFragment = fragmentManager.findFragmentById(fragmentContainerId)
            if (currentFragment is McDWebFragment) {
                val fragment = currentFragment as McDWebFragment
                if (fragment.canGoBackInWebView()) {
                    fragment.goBack()
                    return
                }
            }
            // Pop the backstack and exit the activity if there is only 1 fragment
            if (count == 1) {
                finish()
            } else {
                fragmentManager.popBackStackImmediate()
            }
        }
        // This runs on every path that does not return early: with an empty back stack, after
        // finish, and after a pop.
        dismissActivityWithPopOverAnimation()
    }


    override fun getNavigationActivity(): String {
        return "RESTAURANT_DETAIL"
    }

    override fun onPostResume() {
        super.onPostResume()
        setBackCloseButtonAccessibilityYesAfterDelay()
    }

    override fun onPause() {
        super.onPause()

        // This reverses the change made in onCreate. When the back button is not yet accessible,
        // it is made important for accessibility again before the screen goes away.
        if (!AccessibilityUtil.isAccessibilityForThisViewEnabled(toolBarBackBtn)) {
            setToolbarBackCloseImportantForAccessibility(true)
        }
        PerfAnalyticsInteractor.getInstance().stopTrace("restaurantDetailsScreen")

    }

    // This function sets accessibility property for detail fragment
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        // Only a RestaurantDetailsFragment whose view has been created is changed. Any other
        // fragment keeps its current setting.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.view != null) {
                if (fragment is RestaurantDetailsFragment) {
                    fragment.view!!.importantForAccessibility = importantForAccessibility
                }
            }
        }
    }


    /**
     * While accessibility settings are on, left and right D-pad key-down events are consumed here
     * and never reach the superclass. All other events, including those keys' key-up events, go to
     * setKeyEventCarousal and then to the superclass.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if(AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            if (event.action == KeyEvent.ACTION_DOWN && (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                return true
            } else
                setKeyEventCarousal(event)
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Only key-up events take effect. Right maps to scrollCarousel(1) and left to
     * scrollCarousel(2), each with the event's timestamp, and nothing happens before the fragment
     * exists.
     */
    fun setKeyEventCarousal(event : KeyEvent){
        if (event.action == KeyEvent.ACTION_UP) {
            when {
                event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    restaurantDetailsFragment?.scrollCarousel(1, event.eventTime)
                }
                event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                    restaurantDetailsFragment?.scrollCarousel(2, event.eventTime)
                }
            }
        }
    }

    /**
     * Hides the toolbar from accessibility and sets the traversal order: the left icon first, then
     * the notification container, then the details title.
     */
    fun setAccessibilityOrder(){
        AccessibilityUtil.setImportantForAccessibilityNo(mToolBar)
        AccessibilityUtil.setAccessibilityTraversalBefore(mToolBarLeftIcon, mNotificationContainer)
        AccessibilityUtil.setAccessibilityTraversalBefore(mNotificationContainer, findViewById<View>(R.id.restaurant_details_title))
        setToolbarAccessibilityYesAfterDelay()
    }

    /**
     * Navigation is left to the base activity's navigateLoggedInUser with the clicked restaurant.
     */
    override fun onOrderHereClick(restaurant: Restaurant) {
        navigateLoggedInUser(restaurant)
    }

    // Nothing on this screen selects a restaurant without ordering; "Order here" comes through
    // onOrderHereClick.
    override fun onOrderHereSelected(restaurant: Restaurant) {
    }

    override fun onFavoriteUpdated() {
        favouriteUpdated = true
    }

    /**
     * Pops the top fragment off the back stack, without waiting, only when the network is
     * available. Without a network the retry does nothing.
     */
    override fun onRetry() {
        if (AppCoreUtils.isNetworkAvailable()) {
            supportFragmentManager.popBackStack()
        }
    }
}
