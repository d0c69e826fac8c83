/*
 * Starts a background save of the activity's image when the view is clicked, then reports the
 * click to telemetry. onClick wraps the click in an AspectJ join point from a companion static
 * part. It launches a new SaveImageTask through AsyncTaskInstrumentation and then calls
 * GTManager.trackClick if a manager exists. The save itself runs asynchronously, so tracking
 * happens right after launch, not after the save completes.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * This annotation comes from the same instrumentation library as AsyncTaskInstrumentation.
 */
@Instrumented
class SaveImageClickListener(private val activity: AETPhotoShareActivity) : View.OnClickListener {
    companion object {
        private lateinit var clickPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", SaveImageClickListener::class.java)
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$12", "android.view.View", "v", "", "void"), 400)
        }

        private fun saveImage(saveImageClickListener: SaveImageClickListener, view: View, joinPoint: JoinPoint) {
            // A new task is created on every click, because an AsyncTask instance can be executed
            // only once. Repeated clicks therefore start separate saves, each built with a null
            // constructor argument.
            val saveImageTask: AETPhotoShareActivity.SaveImageTask = saveImageClickListener.activity.SaveImageTask(null)
            // The empty Void array means the task is started with no parameters; execute returns
            // without waiting for the save.
            AsyncTaskInstrumentation.execute(saveImageTask, *arrayOf<Void>())
        }

        /**
         * Because the save runs in the background, trackClick follows almost immediately and
         * records the click even if the save later fails. A null manager skips tracking.
         */
        private fun saveImageAdvice(saveImageClickListener: SaveImageClickListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            saveImage(saveImageClickListener, view, proceedingJoinPoint)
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
        saveImageAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
