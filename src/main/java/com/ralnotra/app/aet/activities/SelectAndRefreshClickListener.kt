/*
 * Sets the activity's selected type to 1, loads the selected items and redraws the activity when
 * the view is clicked, then reports the click. onClick builds an AspectJ join point from a static
 * part set once in the companion. It runs the three activity calls in order and passes the join
 * point to GTManager.trackClick if a manager exists.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class SelectAndRefreshClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        /**
         * Assigned by the companion init when the class initialises, before any onClick can read
         * it.
         */
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", SelectAndRefreshClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$5", "android.view.View", "v", "", "void"), 340)
        }

        private fun selectAndRefresh(selectAndRefreshClickListener: SelectAndRefreshClickListener, view: View, joinPoint: JoinPoint) {
            // The order matters. The type is set first so loadSelectedItems works for type 1, and
            // the items are loaded before refreshView so the redraw shows them. Moving refreshView
            // earlier would draw stale items.
            AETPhotoShareActivity.setSelectedType(selectAndRefreshClickListener.activity, 1)
            AETPhotoShareActivity.loadSelectedItems(selectAndRefreshClickListener.activity)
            AETPhotoShareActivity.refreshView(selectAndRefreshClickListener.activity)
        }

        /**
         * All three steps finish before tracking, so a throw in any of them skips trackClick. A
         * null manager also skips it.
         */
        private fun selectAndRefreshAdvice(selectAndRefreshClickListener: SelectAndRefreshClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            selectAndRefresh(selectAndRefreshClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The listener is both this and target in the join point, and the clicked view is its
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        selectAndRefreshAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
