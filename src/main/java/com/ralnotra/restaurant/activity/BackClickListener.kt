/*
 * Handles the back or close navigation click on the store selection screen. It logs an analytics
 * beacon, sets the back-navigation flag and calls onBackPressed, then reports the interaction to
 * telemetry. The public onClick wraps the click in an AspectJ join point, and onClickAdvice runs
 * the body before calling trackInteraction. If the body throws, no telemetry is recorded.
 */
package com.ralnotra.restaurant.activity

import android.text.TextUtils
import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class BackClickListener(private val activity: StoreSelectionActivity) : View.OnClickListener {

    private companion object {

        private val onClickStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", BackClickListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$4", "android.view.View", "view", "", "void"), 520)
        }

        @JvmStatic private fun onClick(listener: BackClickListener, view: View?, joinPoint: JoinPoint) {
            // "Close" is sent only when all three hold: a back icon exists, the close icon has a
            // non-empty content description, and the navigation icon's description equals the
            // close string resource. Every other case, including a null back icon, is tracked as
            // "Back".
            if (StoreSelectionActivity.getBackIcon(listener.activity) != null
                && !TextUtils.isEmpty(StoreSelectionActivity.getCloseIcon(listener.activity).contentDescription)
                && StoreSelectionActivity.getNavigationIcon(listener.activity).contentDescription == listener.activity.getResources().getString(R.string.close)) {
                AnalyticsHelper.getInstance().trackBeacon("Close", null, "Global > Navigation", "5")
            } else {
                AnalyticsHelper.getInstance().trackBeacon("Back", null, "Global > Navigation", "4")
            }
            // The flag is set to the inverse of forwardNavigationFlag, so when forward navigation
            // is true this press records false. It is assigned before onBackPressed, so anything
            // run during back handling already sees the new value.
            AppCoreConstants.backNavigationFlag = !AppCoreConstants.forwardNavigationFlag
            listener.activity.onBackPressed()
        }

        @JvmStatic private fun onClickAdvice(listener: BackClickListener, view: View?, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
            onClick(listener, view, thisJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackInteraction(thisJoinPoint, 0L, 0L, null)
            return null
        }
    }

    override fun onClick(view: View?) {
        val jpFactory = Factory.makeJP(onClickStaticPart, this, this, view)
        onClickAdvice(this, view, jpFactory, AspectLogging.aspectOf(), jpFactory as ProceedingJoinPoint)
    }
}
