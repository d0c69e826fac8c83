/*
 * Presents a ConstraintLayout as a ViewBinding root and logs each getRoot call to telemetry on the
 * way. The companion's static initialization calls createStaticParts, which assigns the
 * descriptors for getRoot, both inflate overloads and bind. getRoot wraps getRootStaticPart in a
 * runtime join point and passes it to getRootAroundAdvice. That method fetches rootView through
 * getRootBody, gives it to the GTManager when one is present, and returns it unchanged.
 */
package com.ralnotra.app.databinding

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the root ConstraintLayout in a mutable field. getRoot reads the field on every call, so
 * reassigning it changes what later calls return.
 */
class CampaignAnchorBinding(
    @NonNull @JvmField var rootView: ConstraintLayout
) : ViewBinding {
    // Goes through the logging advice, which reports the call to telemetry.
    @NonNull
    override fun getRoot(): ConstraintLayout {
        // The first use of getRootStaticPart triggers the companion init, so the descriptor is
        // never read unset from here.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The cast to ProceedingJoinPoint fails with ClassCastException unless makeJP's result
        // also implements that interface.
        return getRootAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
    }

  companion object {
    lateinit var getRootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
        // Assigns all four lateinit descriptors during companion initialization.
        createStaticParts()
    }

    @JvmStatic
    fun createStaticParts() {
        // The factory records this class and a file label, and every descriptor built below
        // inherits both.
        val factory = Factory("CampaignAnchorBinding.java", CampaignAnchorBinding::class.java)
        getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignAnchorBinding", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 31)
        inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignAnchorBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignAnchorBinding"), 36)
        inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignAnchorBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignAnchorBinding"), 42)
        bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignAnchorBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignAnchorBinding"), 51)
    }

    @JvmStatic
    fun getRootBody(binding: CampaignAnchorBinding, point: JoinPoint?): ConstraintLayout {
        return binding.rootView
    }

    @JvmStatic
    fun getRootAroundAdvice(binding: CampaignAnchorBinding, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any {
        val layout = getRootBody(binding, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // The layout is returned even when no manager is available. Only the logExecution call
        // depends on it.
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, layout)
        }
        return layout
    }
  }
}
