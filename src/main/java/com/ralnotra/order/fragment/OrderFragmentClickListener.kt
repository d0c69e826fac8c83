/*
 * Handles a tap on the order screen's deals entry by sending a signed-out user to registration and
 * a signed-in user to a deals screen. onClick builds an AspectJ join point from the static part
 * prepared in the companion initializer. It passes that join point to openDealsWithTelemetry,
 * which runs openDeals and then logs a click event through the telemetry manager. The only shared
 * state is that companion static part, which is set once and read on every click.
 */
package com.ralnotra.order.fragment

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.AccountProfileInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.R
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The held fragment supplies the activity, the strings, the title update and the launch context
 * that openDeals uses.
 */
internal class OrderFragmentClickListener(val fragment: OrderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each click gets a new join point that wraps this listener and the tapped view, so
        // telemetry can see which view was clicked.
        val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
        openDealsWithTelemetry(this, v, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        /**
         * Assigned in the companion init block, which runs when the class is loaded, so it is set
         * before any onClick can read it.
         */
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        fun initJoinPoints() {
            val factory = Factory("OrderFragment.java", OrderFragmentClickListener::class.java)
            // The signature describes onClick(View v) returning void, declared on OrderFragment$3,
            // so telemetry reports that type name rather than this class's name.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.order.fragment.OrderFragment\$3", "android.view.View", "v", "", "void"), 1360)
        }

        fun openDeals(clickListener: OrderFragmentClickListener, view: View, joinPoint: JoinPoint) {
            // Signed-out path: records ORDER as the screen to return to after login, then opens
            // registration. No deals intent is built on this path.
            if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
                DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.ORDER)
                // The !! throws NullPointerException if accessOrderActivity returns null.
                OrderFragment.accessOrderActivity(clickListener.fragment)!!.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
            } else {
                val intent = Intent()
                // NEW_TASK together with CLEAR_TOP is set on every intent that either deals module
                // receives.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("NAVIGATION_FROM_ORDER_WALL", true)
                // The store location and id extras are added only when a current restaurant
                // exists; otherwise the intent carries just the order-wall navigation flag.
                if (StoreHelper.getCurrentRestaurant() != null) {
                    intent.putExtra("STORE_LAT_LNG", LatLng(StoreHelper.getCurrentRestaurant()!!.getLocation().getLatitude(), StoreHelper.getCurrentRestaurant()!!.getLocation().getLongitude()))
                    intent.putExtra("STORE_ID", StoreHelper.getCurrentRestaurant()!!.getId())
                }
                clickListener.fragment.updateTitle(clickListener.fragment.getString(R.string.order_deals_label))
                val accountProfileInteractor: AccountProfileInteractor = DataSourceHelper.getAccountProfileInteractor()

                // The rewards view-all screen opens only when loyalty is enabled, subscriptions
                // are present, and the user is not (GDPR disabled and loyalty not opted). Example:
                // loyalty enabled, subscriptions present and GDPR enabled opens rewards even if
                // the user has not opted in. Every other case opens the deals module.
                if (DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyEnabled() && accountProfileInteractor.isLoyaltySubscriptionsPresent()) {
                    if (!DataSourceHelper.getAccountProfileInteractor().isGDPREnabled() && DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) {
                        // Loyalty not opted in: launch the deals module
                        DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, clickListener.fragment.A4(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
                    } else {
                        // Otherwise launch the rewards deals view-all screen
                        intent.putExtra("NAVIGATION_FROM_VIEWALL_TYPE", "VIEWALL_DEALS")
                        // Only this path adds the view-all type extra and uses the loyalty
                        // interactor instead of the deal interactor.
                        DataSourceHelper.getDealLoyaltyModuleInteractor().launch("REWARDS_DEALS_VIEW_ALL_ACTIVITY", intent, clickListener.fragment.A4(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
                    }
                } else {
                    // Loyalty is off or there are no subscriptions, so the plain deals module
                    // opens with the same intent and animation as the not-opted branch.
                    DataSourceHelper.getDealModuleInteractor().launch("DEALS", intent, clickListener.fragment.A4(), -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
                }
            }
        }

        // Runs the click callback and reports the click to telemetry
        fun openDealsWithTelemetry(clickListener: OrderFragmentClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            // The click is handled first, so an exception in openDeals means the click event is
            // never logged.
            openDeals(clickListener, view, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // If no telemetry manager is available, logging is skipped but the click has already
            // been handled.
            manager?.logClickEvent(proceedingJoinPoint, 0L, 0L, null)
            // onClick ignores this value, so null is returned on every path.
            return null
        }
    }
}
