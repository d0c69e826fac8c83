/*
 * Connects the core module's interactor calls to this order module's screens. launchOrderWall
 * points the given intent at NavHostActivity with a route extra and starts it. checkFragmentType
 * tells whether a request code goes with the fragment now shown. Both launch overloads map an
 * activity-type string to a target activity and hand off to the inherited launchActivity; they
 * differ only in how the animation is given. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.ralnotra.orderv2.datasource

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.helper.interfaces.McdModuleInteractor
import com.ralnotra.mcdcoreapp.helper.interfaces.Order2ManagerDataSourceInteractor
import com.ralnotra.orderv2.navigation.entry_points.NavHostActivity
import com.ralnotra.orderv2.navigation.graphs.OrderWallRoutes
import com.ralnotra.orderv2.recentAndFav.ui.RecentAndFavActivity
import com.ralnotra.orderv2.summary.OrderSummaryFragment

class Order2ManagerDataSourceInteractorImpl : McdModuleInteractor(), Order2ManagerDataSourceInteractor {

    override fun launchOrderWall(context: Context, intent: Intent) {
        // setClass changes the caller's intent and returns that same object, so i is intent and
        // its existing extras are kept.
        val i = intent.setClass(context, NavHostActivity::class.java)
        i.putExtra("ROUTE", OrderWallRoutes.Graph.route)
        context.startActivity(i)
    }

    /**
     * Only request code 4 can match, and only when the current fragment is an
     * OrderSummaryFragment. For example, (OrderSummaryFragment, 4) gives true, while (null, 4) or
     * any other code gives false.
     */
    override fun checkFragmentType(currentFragment: Fragment?, requestCode: Int): Boolean {
        return when (requestCode) {
            4 -> {
                if (currentFragment is OrderSummaryFragment) {
                    return true
                }
                false
            }
            else -> false
        }
    }

    /**
     * RECENTFAVES opens RecentAndFavActivity and ORDER_PRODUCT_DETAILS opens NavHostActivity; a
     * null or unknown type matches no branch, so nothing is launched.
     */
    override fun launch(activityType: String?, intent: Intent?, context: Context?, requestCode: Int, isAnimationRequired: Boolean) {
        when (activityType) {
            "RECENTFAVES" -> launchActivity(context, intent, isAnimationRequired, requestCode, RecentAndFavActivity::class.java)
            "ORDER_PRODUCT_DETAILS" -> launchActivity(context, intent, isAnimationRequired, requestCode, NavHostActivity::class.java)
        }
    }

    /**
     * Uses the same type-to-activity mapping as the Boolean overload, but passes the animation
     * type, which may be null, to the other launchActivity overload.
     */
    override fun launch(activityType: String?, intent: Intent?, context: Context?, requestCode: Int, animType: AppCoreConstants.AnimationType?) {
        when (activityType) {
            "RECENTFAVES" -> launchActivity(context, intent, requestCode, RecentAndFavActivity::class.java, animType)
            "ORDER_PRODUCT_DETAILS" -> launchActivity(context, intent, requestCode, NavHostActivity::class.java, animType)
        }
    }
}
