/*
 * Presents a RelativeLayout root through ViewBinding and reports getRoot calls to telemetry. The
 * companion's init block builds four AspectJ static parts once, when the class is initialized.
 * getRoot turns the root part into a join point bound to this binding. getRootAround reads the
 * layout through getRootBody, gives the join point and layout to the GTManager if getGtManager
 * provides one, and returns the layout for getRoot to cast back.
 */
package com.ralnotra.app.databinding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * root is public and reassignable, so the layout that getRoot returns and reports is whichever one
 * the field holds at call time.
 */
class ViewCardsHomeRestaurantGmapBinding(
        @JvmField var root: RelativeLayout
) : ViewBinding {

    // Root access is routed through the telemetry advice.
    override fun getRoot(): RelativeLayout {
        val point = Factory.makeJP(TRACE_ROOT_PART, this, this)
        // The ProceedingJoinPoint cast relies on the AspectJ runtime's makeJP returning an
        // implementation of that interface. The final cast matches the RelativeLayout read by
        // getRootBody.
        return getRootAround(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RelativeLayout
    }

    companion object {

        // Static parts of the traced join points.
        lateinit var TRACE_ROOT_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PART: JoinPoint.StaticPart
        lateinit var TRACE_INFLATE_PARENT_PART: JoinPoint.StaticPart
        lateinit var TRACE_BIND_PART: JoinPoint.StaticPart

        init {
            // Assigning the lateinit parts here guarantees they are set before getRoot can run;
            // reading one unassigned would throw.
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("ViewCardsHomeRestaurantGmapBinding.java", ViewCardsHomeRestaurantGmapBinding::class.java)
            TRACE_ROOT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.ViewCardsHomeRestaurantGmapBinding", "", "", "", "android.widget.RelativeLayout"), 49)
            TRACE_INFLATE_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ViewCardsHomeRestaurantGmapBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.ViewCardsHomeRestaurantGmapBinding"), 54)
            TRACE_INFLATE_PARENT_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.ViewCardsHomeRestaurantGmapBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.ViewCardsHomeRestaurantGmapBinding"), 60)
            TRACE_BIND_PART = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.ViewCardsHomeRestaurantGmapBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.ViewCardsHomeRestaurantGmapBinding"), 73)
        }

        @JvmStatic
        fun getRootBody(binding: ViewCardsHomeRestaurantGmapBinding, point: JoinPoint?): RelativeLayout {
            return binding.root
        }

        @JvmStatic
        fun getRootAround(binding: ViewCardsHomeRestaurantGmapBinding, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any {
            val layout = getRootBody(binding, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // Both long arguments are the constant 0L. With no manager available nothing is
                // tracked, but the layout is still returned to the caller.
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }
    }
}
