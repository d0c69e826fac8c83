/*
 * Hosts the nutrition screens in a navigation host and uses the launching intent's extras to pick
 * which screen opens first. onCreate inflates the nutrition graph, lets one launch helper set the
 * graph's start destination and build the start arguments, and then installs the graph with those
 * arguments. The helpers must run before setGraph, because setting the graph navigates to its
 * start destination. The back-pressed callback pops the fragment manager's back stack first, falls
 * back to the nav controller, and finishes the activity when neither has anything left. The flags
 * read from the intent also decide whether the toolbar shows its back button.
 */
package com.ralnotra.nutrition.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.fragment.NutritionDetailsFragment

class NutritionLandingActivity : McDBaseActivity() {

    /**
     * Only assigned from the restored bundle, so it holds what the previous instance saved, or
     * null on a fresh start.
     */
    private var recyclerState: Parcelable? = null
    private var container: LinearLayout? = null
    /**
     * Set only on the category or web landing route, from the NAVIGATION_FROM_MORE extra. It stays
     * false on the other routes, which hides the toolbar back button unless the deep-link flag is
     * set.
     */
    private var navigationFromMore: Boolean = false
    private var mNavigationFromDeepLink: Boolean = false
    /**
     * Assigned in onCreate before the back callback is registered, so the callback never reads it
     * uninitialized.
     */
    private lateinit var navController: NavController
    private var mFragmentManager: FragmentManager? = null
    /**
     * Inflated in onCreate, and each launch helper sets its start destination before the graph is
     * handed to the nav controller.
     */
    private var navGraph: NavGraph? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()

        mFragmentManager = supportFragmentManager
        mNavigationFromDeepLink = intent.getBooleanExtra("NAVIGATION_FROM_DEEPLINK", false)

        // The cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navGraph = navController.navInflater.inflate(R.xml.nutrition_navigation_graph)

        // The first matching extra wins, checked in this order: category id, recipe id, external
        // id, order product bundle, and otherwise the category or web landing. For example, an
        // intent carrying both categoryID and recipeID opens the product list with only
        // CATEGORY_ID.
        val bundle = when {
            intent != null -> {
                when {
                    intent.getStringExtra("categoryID") != null -> {
                        launchProductListFragment(intent.getStringExtra("categoryID") as String)
                    }

                    intent.getStringExtra("recipeID") != null -> {
                        launchNutritionDetailsFragment(intent.getStringExtra("recipeID") as String).also {
                            showToolBarBackBtn()
                        }
                    }

                    intent.getStringExtra("external_id") != null -> {
                        // This passes the key, not the value, because showNutritionDetails reads
                        // the extra itself. The result is null when a NumberFormatException is
                        // caught, after finish() has been called.
                        showNutritionDetails("external_id")
                    }

                    // An ordered product's nutrition (the "ORDER_PRODUCT_NUTRITION" route): its
                    // bundle holds the product's id for the fragment.
                    intent.getBundleExtra("ORDER_PRODUCT_NUTRITION_DATA") != null -> {
                        navGraph?.setStartDestination(R.id.orderProductNutritionFragment)
                        // The extra bundle is passed on unchanged as the start destination's
                        // arguments.
                        intent.getBundleExtra("ORDER_PRODUCT_NUTRITION_DATA")
                    }

                    else -> {
                        navigationFromMore = intent.getBooleanExtra("NAVIGATION_FROM_MORE", false)
                        launchNutritionCategoryFragment(navigationFromMore).also {
                            showHideArchusView(true)
                        }
                    }
                }
            }

            else -> null
        }

        // setGraph navigates to the start destination chosen above and gives it the bundle as
        // arguments; a null bundle leaves it without arguments.
        navGraph?.let {
            navController.setGraph(it, bundle)
        }
        showHideBottomBagBar(false)

        // Registered with this activity as lifecycle owner, so it is only active while the
        // activity is at least started and is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppCoreUtilsExtended.hideKeyboard(this@NutritionLandingActivity)
                // When closeBasketIfOpened() returns false, the activity simply finishes.
                if (closeBasketIfOpened()) {
                    // Fragment-manager back stack entries come first, and the nav controller is
                    // consulted only when that stack is empty.
                    val backStackCount = mFragmentManager?.backStackEntryCount ?: 0
                    if (backStackCount > 0) {
                        onBackPressed(backStackCount)
                    } else {
                        val destinationId = navController.currentDestination?.id
                        var navigatedUp = false
                        // Back on the categories screen closes the activity instead of navigating
                        // up, which leaves navigatedUp false.
                        if (destinationId == R.id.nutritionCategories) {
                            finish()
                        } else {
                            navigatedUp = navController.navigateUp()
                        }
                        val currentFragment = supportFragmentManager.findFragmentById(fragmentContainerId)

                        // A deep-linked details screen leaves with the pop-over animation.
                        // Otherwise a navigateUp that returned false, or the categories case,
                        // finishes the activity.
                        if (mNavigationFromDeepLink && currentFragment is NutritionDetailsFragment) {
                            dismissActivityWithPopOverAnimation()
                        } else if (!navigatedUp) {
                            finish()
                        }
                        // With the web UI enabled, the pop-over dismissal runs whatever the
                        // destination, including after an earlier finish().
                        if (AppCoreUtils.isNutritionWebUIEnabled()) {
                            // closing the activity when navigating back from webfragment
                            if (destinationId == R.id.webFragment) {
                                finish()
                            }
                            dismissActivityWithPopOverAnimation()
                        }
                    }
                } else {
                    finish()
                }
            }
        })
    }

    override fun onStop() {
        // Hides any alert dialog before the activity stops.
        AppDialogUtils.hideAlertDialog()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under RECYCLER_STATE, and a null state round-trips as null.
        outState.putParcelable("RECYCLER_STATE", recyclerState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Read before super restores the view hierarchy.
        recyclerState = savedInstanceState.getParcelable("RECYCLER_STATE")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_browse_category
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container
    }

    override fun getNavigationActivity(): String {
        return "NUTRITION"
    }

    /**
     * Makes the web fragment the start destination of the navigation graph.
     *
     * @param urlConstant not used here
     */
    override fun launchWebFragment(urlConstant: String?) {
        navGraph?.setStartDestination(R.id.webFragment)
    }

    override fun onClick(view: View) {
        val id = view.id
        // The toolbar's left icon description is compared with the close string. A match sends the
        // Close beacon, and anything else counts as Back, which also records the page name and the
        // sign-in status.
        if (id != null && id == com.ralnotra.mcdcoreapp.R.id.mcdBackNavigationButton) {
            if (mToolBar.getLeftIconContentDescription() != null && mToolBar.getLeftIconContentDescription().equals(resources.getString(com.ralnotra.mcdcoreapp.R.string.close))) {
                AnalyticsHelper.getInstance().trackBeacon("Close", null,"Global > Navigation", "5");
            } else {
                AnalyticsHelper.getInstance().trackPageName("Food", "Food");
                AnalyticsHelper.getInstance().setTrackingData("user.authStatus", if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) "Signed-In" else "Anonymous");
                AnalyticsHelper.getInstance().trackBeacon("Back", null,"Global > Navigation", "4");
            }
        }
        // Runs for every clicked view, not only the back button.
        isFromCloseBtn = true
        setChildFragmentHardwareBackPressed()
        slideBackClicked()
    }

    private fun initViews() {
        container = findViewById(R.id.container)
        showBottomNavigation(true)

    }

    private fun launchProductListFragment(categoryId: String): Bundle {
        // Starts a performance trace for the product list screen before its start destination is
        // set.
        PerfAnalyticsInteractor.startScreenTrace("Nutrition Product List Screen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        navGraph?.setStartDestination(R.id.nutritionProductList)
        return Bundle().apply {
            putString("CATEGORY_ID", categoryId)
        }
    }

    override fun reloadBasketBag() {
        super.reloadBasketBag()
        // Re-applies the flag rules to the toolbar back button after the basket reloads.
        showToolBarBackBtn()
    }

    /**
     * Builds the nutrition details arguments for the given intent extra key,
     * finishing the activity when the id can't be parsed.
     * @param key will be String
     */
    private fun showNutritionDetails(key: String): Bundle? {
        try {
            return launchNutritionDetailsFragment(intent.getStringExtra(key) as String)
        } catch (exception: NumberFormatException) {
            McDLog.d(exception)
            finish()
        }
        return null
    }

    override fun showToolBarBackBtn() {
        when {
            // For example, a launch from More (navigationFromMore true) shows the back button,
            // while a plain launch with neither flag hides it.
            navigationFromMore || mNavigationFromDeepLink -> {
                super.showToolBarBackBtn()
            }

            else -> {
                super.hideToolBarBackBtn()
            }
        }
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        container?.importantForAccessibility = importantForAccessibility
    }

    /**
     * Called only by the back callback when the fragment manager stack is non-empty, so
     * backStackCount is the count before popping.
     */
    private fun onBackPressed(backStackCount: Int) {
        val fragment = supportFragmentManager.findFragmentById(fragmentContainerId)

        if (fragment is McDWebFragment) {
            // A web fragment that has history and is not on an error page steps back inside its
            // web view, and nothing is popped.
            if (fragment.canGoBackInWebView() && !fragment.onErrorPage()) {
                fragment.goBack()
                return
            }
        }
        supportFragmentManager.popBackStack()
        // With one entry, the pop empties the stack, so the button is hidden. A count of 2, for
        // example, leaves one entry, and the button follows showToolBarBackBtn.
        if (backStackCount == 1) {
             hideToolBarBackBtn()
        } else {
            showToolBarBackBtn()
        }
    }

    private fun launchNutritionCategoryFragment(navigationFromMore: Boolean): Bundle {
        PerfAnalyticsInteractor.startScreenTrace("Nutrition Landing Screen", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")

        // With the web UI flag on, the landing becomes the web fragment loaded from the URL
        // argument, and navigationFromMore is not passed on.
        return when {
            AppCoreUtils.isNutritionWebUIEnabled() -> {
                navGraph?.setStartDestination(R.id.webFragment)
                Bundle().apply {
                    putString("URL", AppCoreUtils.getNutritionWebUrl())
                }
            }

            else -> {
                navGraph?.setStartDestination(R.id.nutritionCategories)
                Bundle().apply {
                    putBoolean("NAVIGATION_FROM_MORE", navigationFromMore)
                }
            }
        }
    }

    /**
     * Both the recipeID and external_id routes use this, so the stored key depends only on the
     * flag and not on which extra the id came from.
     */
    private fun launchNutritionDetailsFragment(recipeID: String): Bundle {
        navGraph?.setStartDestination(R.id.nutritionDetailsFragment)
        return Bundle().apply {
            when {
                // With this flag on, the argument is stored under the external id key.
                AppCoreUtils.isNutritionalInfoChoiceEnabled() -> {
                    putString("external_id", recipeID)
                }
                else -> {
                    putString("recipeID", recipeID)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showSelector(5)
    }

    companion object
}
