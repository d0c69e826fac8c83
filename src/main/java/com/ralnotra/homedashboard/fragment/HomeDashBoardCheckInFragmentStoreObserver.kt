/*
 * Keeps the check-in fragment's current store in step with the observed restaurant and passes the
 * store's id to analytics. Each emission becomes a join point and goes to the around method, which
 * runs the body and then reports an execution to telemetry when a manager exists. The static
 * join-point part is built once when the companion is initialised.
 */
package com.ralnotra.homedashboard.fragment

import androidx.lifecycle.Observer
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class HomeDashBoardCheckInFragmentStoreObserver(
    private val fragment: HomeDashBoardCheckInFragment
) : Observer<Restaurant?> {

    override fun onChanged(value: Restaurant?) {
        val point = Factory.makeJP(onChangedJoinPoint, this, this, value)
        aroundOnStoreChanged(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onChangedJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentStoreObserver::class.java
            )
            onChangedJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onChanged", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$10",
                    "com.ralnotra.androidsdk.restaurant.network.model.Restaurant", "store", "", "void"
                ), 268
            )
        }

        @JvmStatic
        fun onStoreChangedBody(o: HomeDashBoardCheckInFragmentStoreObserver, store: Restaurant?, point: JoinPoint) {
            // The field is assigned on every emission, so a null emission clears currentStore. The
            // analytics store id is set only for a non-null store, so after a null emission
            // analytics keeps the previous id.
            o.fragment.currentStore = store
            if (store != null) {
                // Reads back the field assigned just above and turns its id into a string with a
                // template. For example, an id of 1234 becomes "1234".
                AnalyticsHelper.getInstance().setStoreId("${o.fragment.currentStore!!.id}")
            }
        }

        // Runs the observer body and reports the execution to telemetry.
        @JvmStatic
        fun aroundOnStoreChanged(
            o: HomeDashBoardCheckInFragmentStoreObserver,
            restaurant: Restaurant?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            onStoreChangedBody(o, restaurant, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // The report follows the body, so the store and the analytics id are already
                // updated when telemetry is sent.
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
