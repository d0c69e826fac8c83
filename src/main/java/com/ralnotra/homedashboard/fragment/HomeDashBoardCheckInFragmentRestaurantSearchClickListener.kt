/*
 * Opens restaurant search from the check-in screen. A click becomes a join point and goes to the
 * around method. That method times the launch call, then reports a click with those start and end
 * times to telemetry when a manager exists. The static join-point part is created once, when the
 * companion is initialised.
 */
package com.ralnotra.homedashboard.fragment

import android.view.View
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.homedashboard.aop.AspectLogging
import com.ralnotra.homedashboard.util.LaunchHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * check-in fragment restaurant search click listener
 */
class HomeDashBoardCheckInFragmentRestaurantSearchClickListener(
    private val fragment: HomeDashBoardCheckInFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        aroundOnClick(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onClickJoinPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory(
                "HomeDashBoardCheckInFragment.java",
                HomeDashBoardCheckInFragmentRestaurantSearchClickListener::class.java
            )
            // The signature names its parameter view, and onClick stores the clicked view as the
            // join point's only argument.
            onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.ralnotra.homedashboard.fragment.HomeDashBoardCheckInFragment\$15",
                    "android.view.View", "view", "", "void"
                ), 506
            )
        }

        @JvmStatic
        fun onClickBody(o: HomeDashBoardCheckInFragmentRestaurantSearchClickListener, view: View?, point: JoinPoint) {
            // The fragment's activity is passed as it is, which Fragment returns as null when the
            // fragment is not attached.
            LaunchHelper.launchRestaurantSearchActivity(o.fragment.activity)
        }

        // Runs the click body and reports the click to telemetry.
        @JvmStatic
        fun aroundOnClick(
            o: HomeDashBoardCheckInFragmentRestaurantSearchClickListener,
            view: View?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Unlike the other listeners, this one records real timestamps around the body. For
            // example, a start of 1000 and an end of 1250 report a 250 ms launch call. If the
            // launch throws, no end time is taken and nothing is reported.
            val startTime = System.currentTimeMillis()
            onClickBody(o, view, joinPoint)
            val endTime = System.currentTimeMillis()
            // trackClick is used here instead of trackExecution. It runs after the launch call
            // returns, and only when a manager exists.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackClick(joinPoint, startTime, endTime, null)
            }
            return null
        }
    }
}
