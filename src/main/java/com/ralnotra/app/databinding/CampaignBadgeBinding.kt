/*
 * Binds a FrameLayout as the root view and routes getRoot through a logging helper that reports to
 * telemetry. createStaticParts runs from the companion's init block and sets up join-point
 * descriptors for getRoot, for the one- and three-argument inflate overloads and for bind. Each
 * getRoot call builds a join point and calls getRootAroundAdvice. That method reads the view via
 * getRootBody, logs it if a GTManager is available, and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.FrameLayout

import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignBadgeBinding(
    @NonNull @JvmField var rootView: FrameLayout
) : ViewBinding {
    // Goes through the logging advice, which reports the call to telemetry.
    @NonNull
    override fun getRoot(): FrameLayout {
        // Accessing getRootStaticPart initializes the companion first, so the lateinit descriptor
        // holds a value by this point.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The advice's Any result is cast to FrameLayout, which holds because it is always
        // rootView. The ProceedingJoinPoint cast throws if makeJP returns some other JoinPoint.
        return getRootAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as FrameLayout
    }

  companion object {
    /**
     * Set only by createStaticParts. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getRootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
        createStaticParts()
    }

    @JvmStatic
    fun createStaticParts() {
        // Every descriptor built below carries this class and file label.
        val factory = Factory("CampaignBadgeBinding.java", CampaignBadgeBinding::class.java)
        getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignBadgeBinding", "", "", "", "android.widget.FrameLayout"), 42)
        inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignBadgeBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignBadgeBinding"), 47)
        inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignBadgeBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignBadgeBinding"), 53)
        bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignBadgeBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignBadgeBinding"), 66)
    }

    @JvmStatic
    fun getRootBody(binding: CampaignBadgeBinding, point: JoinPoint?): FrameLayout {
        // Keeps the unlogged getRoot behaviour separate, so the advice can run it and log its
        // result.
        return binding.rootView
    }

    @JvmStatic
    fun getRootAroundAdvice(binding: CampaignBadgeBinding, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any {
        val layout = getRootBody(binding, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // If no manager is returned, nothing is logged, but the layout still comes back.
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, layout)
        }
        return layout
    }
  }
}
