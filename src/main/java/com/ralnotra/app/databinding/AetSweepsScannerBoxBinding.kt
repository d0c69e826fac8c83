/*
 * Gives a RelativeLayout-rooted view binding whose getRoot goes through an advice step that
 * reports each call to telemetry. Static join point descriptors are built once, when the class
 * initialises. getRoot builds a runtime join point from getRootPoint and hands it to
 * getRootAdvice. getRootAdvice fetches rootView via getRootBody, passes it to McDTelemetryManager
 * if a manager is available, and returns it unchanged.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class AetSweepsScannerBoxBinding : ViewBinding {

    /**
     * Has to be set before getRoot runs, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: RelativeLayout

    override fun getRoot(): RelativeLayout {
        // The runtime join point uses this instance as both this and target. The cast below only
        // succeeds if that object also implements ProceedingJoinPoint, since getRootAdvice needs
        // that type and returns Any, which is narrowed back to RelativeLayout.
        val point = Factory.makeJP(getRootPoint, this, this)
        return getRootAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {
        @JvmField
        var getRootPoint: JoinPoint.StaticPart? = null

        @JvmField
        var inflatePoint: JoinPoint.StaticPart? = null

        @JvmField
        var inflateWithParentPoint: JoinPoint.StaticPart? = null

        @JvmField
        var bindPoint: JoinPoint.StaticPart? = null

        /**
         * Runs while the class initialises, so the descriptor fields are filled before getRoot can
         * read getRootPoint.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("AetSweepsScannerBoxBinding.java", AetSweepsScannerBoxBinding::class.java)
            // The signature strings are, in order: modifiers, method name, declaring class,
            // parameter types and names separated by colons, thrown exceptions (none), and return
            // type.
            getRootPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.AetSweepsScannerBoxBinding", "", "", "", "android.widget.RelativeLayout"), 26)
            inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.AetSweepsScannerBoxBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.AetSweepsScannerBoxBinding"), 31)
            inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.AetSweepsScannerBoxBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.AetSweepsScannerBoxBinding"), 37)
            bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.AetSweepsScannerBoxBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.AetSweepsScannerBoxBinding"), 46)
        }

        @JvmStatic
        fun getRootBody(binding: AetSweepsScannerBoxBinding, point: JoinPoint): RelativeLayout {
            return binding.rootView
        }

        // Runs the getRoot body and reports the execution to telemetry.
        @JvmStatic
        fun getRootAdvice(
            binding: AetSweepsScannerBoxBinding,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager = McDTelemetryManager.Companion.getManager()
            // A null manager just means nothing is logged; the caller still gets the layout.
            if (manager != null) {
                manager.logMethodExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
