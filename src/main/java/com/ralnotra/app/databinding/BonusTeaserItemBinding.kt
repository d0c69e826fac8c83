/*
 * Exposes a WrapContentFrameLayout as the root of a ViewBinding and sends every getRoot call
 * through an around-advice helper. The helper reports the call to telemetry. The companion's init
 * block fills the four static join-point descriptors once, before any companion member is read.
 * getRoot turns getRootStaticPart into a runtime join point. getRootAroundAdvice then reads the
 * view through getRootBody, logs it when a GTManager exists and returns it, so callers get
 * rootView whether or not logging happens.
 */
package com.ralnotra.app.databinding

import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.bonus.ui.WrapContentFrameLayout
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BonusTeaserItemBinding(
    @NonNull @JvmField var rootView: WrapContentFrameLayout
) : ViewBinding {
    // Goes through the logging advice, which reports the call to telemetry.
    @NonNull
    override fun getRoot(): WrapContentFrameLayout {
        // Reading getRootStaticPart first initializes the companion, so the lateinit descriptor is
        // already set here. The binding is passed as both the this object and the target.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The ProceedingJoinPoint cast throws ClassCastException if makeJP returns a plain
        // JoinPoint. The cast of the Any result back to WrapContentFrameLayout holds because the
        // advice returns rootView.
        return getRootAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as WrapContentFrameLayout
    }

  companion object {
    /**
     * These are lateinit. Reading one before createStaticParts has run throws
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
        val factory = Factory("BonusTeaserItemBinding.java", BonusTeaserItemBinding::class.java)
        getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.BonusTeaserItemBinding", "", "", "", "com.ralnotra.app.bonus.ui.WrapContentFrameLayout"), 77)
        inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusTeaserItemBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.BonusTeaserItemBinding"), 82)
        inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.BonusTeaserItemBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.BonusTeaserItemBinding"), 88)
        bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.BonusTeaserItemBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.BonusTeaserItemBinding"), 101)
    }

    @JvmStatic
    fun getRootBody(binding: BonusTeaserItemBinding, point: JoinPoint?): WrapContentFrameLayout {
        return binding.rootView
    }

    @JvmStatic
    fun getRootAroundAdvice(binding: BonusTeaserItemBinding, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any {
        val layout = getRootBody(binding, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // With no manager, only the logging is skipped and the layout still comes back.
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, layout)
        }
        return layout
    }
  }
}
