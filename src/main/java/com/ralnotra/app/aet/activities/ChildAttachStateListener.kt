/*
 * Reports RecyclerView children attaching to and detaching from the window for an
 * AETPhotoShareActivity, and hides a child's selection border when it detaches. Each callback
 * builds an AspectJ join point from a static part that the companion prepares once. It then runs
 * its action and passes the join point to GTManager.trackExecution when a manager is available.
 * Attaching does nothing beyond reporting. Detaching sets the child's selected_border image to
 * INVISIBLE before it is reported.
 */
package com.ralnotra.app.aet.activities

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class ChildAttachStateListener(private val activity: AETPhotoShareActivity) : RecyclerView.OnChildAttachStateChangeListener {
    companion object {
        /**
         * These are lateinit, so reading them uninitialised would throw. The companion init below
         * assigns them when the class is first initialised, which happens before any instance can
         * receive a callback.
         */
        private lateinit var attachPointcut: JoinPoint.StaticPart
        private lateinit var detachPointcut: JoinPoint.StaticPart

        init {
            initPointcuts()
        }

        private fun initPointcuts() {
            val factory = Factory("AETPhotoShareActivity.java", ChildAttachStateListener::class.java)
            // Each static part pairs the kind "method-execution" with a method signature:
            // modifiers, name, declaring type, parameter types and names, exceptions and return
            // type. The same static part is reused for every event; only the per-call join point
            // is rebuilt.
            attachPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChildViewAttachedToWindow", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$14", "android.view.View", "view", "", "void"), 485)
            detachPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onChildViewDetachedFromWindow", "com.ralnotra.app.aet.activities.AETPhotoShareActivity\$14", "android.view.View", "view", "", "void"), 489)
        }

        /**
         * The attach step runs first and tracking follows. If the step threw, nothing would be
         * tracked. A null manager from McDTelemetryManager skips tracking, and the caller discards
         * the returned null.
         */
        private fun onChildAttachedAdvice(childAttachStateListener: ChildAttachStateListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            onChildAttachedBody(childAttachStateListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }

        private fun onChildAttachedBody(childAttachStateListener: ChildAttachStateListener, view: View, joinPoint: JoinPoint) {}

        private fun hideSelectedBorder(childAttachStateListener: ChildAttachStateListener, view: View, joinPoint: JoinPoint) {
            // INVISIBLE keeps the border's layout space, so hiding it does not resize the child.
            // The child layout must contain R.id.selected_border, because a null lookup result
            // makes this line throw.
            view.findViewById<ImageView>(R.id.selected_border).visibility = View.INVISIBLE
        }

        /**
         * The border is hidden before the execution is tracked. As in the attach path, a null
         * manager skips tracking.
         */
        private fun hideSelectedBorderAdvice(childAttachStateListener: ChildAttachStateListener, view: View, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            hideSelectedBorder(childAttachStateListener, view, proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.getGtManager()
            if (gtManager != null) {
                gtManager.trackExecution(proceedingJoinPoint, 0, 0, null)
            }
            return null
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        // The join point records this listener as both this and target, with the child view as its
        // single argument. The cast below succeeds because the AspectJ runtime's join point object
        // also implements ProceedingJoinPoint.
        val factory: JoinPoint = Factory.makeJP(attachPointcut, this, this, view)
        onChildAttachedAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }

    /**
     * Clearing the border on detach means a child that RecyclerView later reattaches for another
     * item starts without it. Whatever shows a selection must set the border visible again.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        val factory: JoinPoint = Factory.makeJP(detachPointcut, this, this, view)
        hideSelectedBorderAdvice(this, view, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint)
    }
}
