/*
 * Finishes the AETPhotoShareActivity when the view is clicked and reports the click to telemetry.
 * onClick wraps the click in an AspectJ join point built from a static part the companion prepares
 * once. It then closes the activity and passes the join point to GTManager.trackClick if a manager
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

class CloseActivityClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * The companion init assigns this before any instance exists, so onClick can always read
         * it.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", CloseActivityClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$13", "android.view.View", "v", "", "void"), 407)
        }

        private fun closeActivity(closeActivityClickListener: CloseActivityClickListener, view: View, joinPoint: JoinPoint) {
            // finish() only asks for the activity to close, and the framework tears it down later.
            // The telemetry call made after this returns still runs.
            closeActivityClickListener.activity.finish()
        }

        /**
         * The close runs before trackClick, so a throw while finishing would skip tracking. A null
         * manager also skips tracking, and onClick ignores the returned null.
         */
        private fun closeActivityAdvice(closeActivityClickListener: CloseActivityClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            closeActivity(closeActivityClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The join point carries the listener as this and target and the clicked view as its one
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        closeActivityAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
