/*
 * Toggles the activity's hashtag view on each click and reports the click to telemetry. onClick
 * wraps the call in an AspectJ join point built from a static part set once in the companion. It
 * then calls toggleHashtagView and passes the join point to GTManager.trackClick when a manager is
 * available.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class HandleClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * The companion init assigns this when the class initialises, before any onClick can read
         * it.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", HandleClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$11", "android.view.View", "v", "", "void"), 394)
        }

        private fun handleClick(handleClickListener: HandleClickListener, view: View, joinPoint: JoinPoint) {
            // Because this is a toggle, each click flips the state, and two clicks bring the view
            // back to where it started.
            AETPhotoShareActivity.toggleHashtagView(handleClickListener.activity)
        }

        /**
         * The toggle runs before tracking. If McDTelemetryManager has no manager, tracking is
         * skipped and only the toggle takes effect.
         */
        private fun handleClickAdvice(handleClickListener: HandleClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            handleClick(handleClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The join point records the listener as this and target and the clicked view as its
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        handleClickAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
