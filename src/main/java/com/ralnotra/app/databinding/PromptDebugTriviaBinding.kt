/*
 * Exposes a LinearLayout root to ViewBinding callers and routes each getRoot call through a
 * telemetry hook. At class load the companion fills four AspectJ static parts. getRoot wraps the
 * root part in a join point whose this-object and target are both the binding. getRootAround then
 * fetches the layout through getRootBody, forwards the join point and layout to the GTManager when
 * getGtManager yields one, and returns the layout unchanged.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class PromptDebugTriviaBinding(
        @JvmField var root: LinearLayout
) : ViewBinding {

    // Root access is routed through the telemetry advice.
    override fun getRoot(): LinearLayout {
        // The static part supplies the recorded signature, getRoot with no parameters returning
        // LinearLayout, while this instance fills both the this and target slots.
        val point = Factory.makeJP(TRACE_ROOT_PART, this, this)
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

    companion object {

        // Static parts of the traced join points.
        lateinit var TRACE_ROOT_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PARENT_PART: JoinPoint.StaticPart
        lateinit var TRACE_BIND_PART: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // The factory ties every part built from it to this class. Each part describes a
            // method-execution join point whose signature lists parameter types and names joined
            // by colons.
            val factory = Factory("PromptDebugTriviaBinding.java", PromptDebugTriviaBinding::class.java)
            TRACE_ROOT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.PromptDebugTriviaBinding", "", "", "", "android.widget.LinearLayout"), 43)
            TRACE_INFLATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.PromptDebugTriviaBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.PromptDebugTriviaBinding"), 48)
            TRACE_INFLATE_PARENT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.PromptDebugTriviaBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.PromptDebugTriviaBinding"), 54)
            TRACE_BIND_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.PromptDebugTriviaBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.PromptDebugTriviaBinding"), 67)
        }

        @JvmStatic
        fun getRootBody(binding: PromptDebugTriviaBinding, point: JoinPoint?): LinearLayout {
            return binding.root
        }

        @JvmStatic
        fun getRootAround(binding: PromptDebugTriviaBinding, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any {
            // getRootBody returns the root field as is, and the cast in getRoot relies on it
            // staying a LinearLayout.
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            // A null manager only skips tracking; no exception is raised, and the caller still
            // gets the layout.
            if (manager != null) {
                // Both long arguments are the constant 0L; only the join point and the returned
                // layout vary between calls.
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
