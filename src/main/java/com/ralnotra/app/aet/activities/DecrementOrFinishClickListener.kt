/*
 * On click, steps the activity's page back by one, or finishes the activity when it is already on
 * page 0, then redraws the page view and reports the click. onClick builds an AspectJ join point
 * from a companion static part, runs the paging logic and then calls GTManager.trackClick if a
 * manager exists. The page number lives in the activity and is read and written only through its
 * static accessors.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DecrementOrFinishClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", DecrementOrFinishClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$10", "android.view.View", "v", "", "void"), 382)
        }

        private fun decrementOrFinish(decrementOrFinishClickListener: DecrementOrFinishClickListener, view: View, joinPoint: JoinPoint) {
            // The current page chooses one of three cases. Above 0 decrements, exactly 0 finishes,
            // and a negative page changes nothing. For example, page 2 becomes 1, while page 0
            // stays 0 and closes the activity.
            if (AETPhotoShareActivity.getCurrentPage(decrementOrFinishClickListener.activity) > 0) {
                val aETPhotoShareActivity: AETPhotoShareActivity = decrementOrFinishClickListener.activity
                // The page is read again inside the setter call, so the stored value is exactly
                // one less than the value the test above saw.
                AETPhotoShareActivity.setCurrentPage(aETPhotoShareActivity, AETPhotoShareActivity.getCurrentPage(aETPhotoShareActivity) - 1)
            } else if (AETPhotoShareActivity.getCurrentPage(decrementOrFinishClickListener.activity) == 0) {
                decrementOrFinishClickListener.activity.finish()
            }
            // This runs in every case, even right after finish(), so updatePageView always
            // receives the current page. That is 1 after stepping back from 2, 0 when finishing,
            // or the unchanged negative value.
            val aETPhotoShareActivity2: AETPhotoShareActivity = decrementOrFinishClickListener.activity
            AETPhotoShareActivity.updatePageView(aETPhotoShareActivity2, AETPhotoShareActivity.getCurrentPage(aETPhotoShareActivity2))
        }

        /**
         * Paging and the redraw finish before trackClick. A null manager skips tracking, and
         * onClick discards the null result.
         */
        private fun decrementOrFinishAdvice(decrementOrFinishClickListener: DecrementOrFinishClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            decrementOrFinish(decrementOrFinishClickListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackClick(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onClick(view: View) {
        // The listener is both this and target in the join point, and the clicked view is its only
        // argument.
        val factory: JoinPoint = Factory.makeJP(clickPointcut, this, this, view)
        decrementOrFinishAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
