/*
 * Sets the activity's selected type to 0 and redraws it when the view is clicked, then reports the
 * click. onClick builds an AspectJ join point from a static part the companion prepares once. It
 * runs the reset and refresh, then passes the join point to GTManager.trackClick if a manager
 * exists.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ResetAndRefreshClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * lateinit, and assigned by the companion init before any instance method runs.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", ResetAndRefreshClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$4", "android.view.View", "v", "", "void"), 333)
        }

        private fun resetAndRefresh(resetAndRefreshClickListener: ResetAndRefreshClickListener, view: View, joinPoint: JoinPoint) {
            // The type is set before refreshView so the redraw sees the new value; swapping the
            // two calls would draw the old type. SelectAndRefreshClickListener sets type 1 and
            // loads items first, whereas this path sets 0 and loads nothing.
            AETPhotoShareActivity.setSelectedType(resetAndRefreshClickListener.activity, 0)
            AETPhotoShareActivity.refreshView(resetAndRefreshClickListener.activity)
        }

        /**
         * The reset and refresh finish before trackClick is called, so a throw in either skips
         * tracking. A null manager skips tracking as well.
         */
        private fun resetAndRefreshAdvice(resetAndRefreshClickListener: ResetAndRefreshClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            resetAndRefresh(resetAndRefreshClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The join point records the listener as this and target and the clicked view as its one
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        resetAndRefreshAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
