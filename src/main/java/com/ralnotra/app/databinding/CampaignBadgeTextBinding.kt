/*
 * Exposes a LinearLayout as a ViewBinding root and passes each getRoot call through an
 * around-advice helper that logs to telemetry. The companion's init block calls createStaticParts,
 * which fills the descriptors for getRoot, the two inflate overloads and bind. getRoot makes a
 * join point from its descriptor. getRootAroundAdvice then gets rootView from getRootBody, logs it
 * when a GTManager is available and returns it.
 */
package com.ralnotra.app.databinding

import android.widget.LinearLayout

import androidx.annotation.NonNull
import androidx.viewbinding.ViewBinding

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CampaignBadgeTextBinding(
    @NonNull @JvmField var rootView: LinearLayout
) : ViewBinding {
    // Goes through the logging advice, which reports the call to telemetry.
    @NonNull
    override fun getRoot(): LinearLayout {
        // getRootStaticPart is lateinit, but reading it first runs the companion init, so it is
        // set here.
        val point = Factory.makeJP(getRootStaticPart, this, this)
        // The advice returns Any, and the cast back to LinearLayout is sound because it is always
        // rootView. The ProceedingJoinPoint cast throws if makeJP's result does not implement that
        // interface.
        return getRootAroundAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as LinearLayout
    }

  companion object {
    lateinit var getRootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateWithParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
        // Fills every lateinit descriptor once, when the companion is first touched.
        createStaticParts()
    }

    @JvmStatic
    fun createStaticParts() {
        // Descriptors built from this factory all carry this declaring class and file label.
        val factory = Factory("CampaignBadgeTextBinding.java", CampaignBadgeTextBinding::class.java)
        getRootStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.CampaignBadgeTextBinding", "", "", "", "android.widget.LinearLayout"), 39)
        inflateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignBadgeTextBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.CampaignBadgeTextBinding"), 44)
        inflateWithParentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.CampaignBadgeTextBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "", "com.ralnotra.app.databinding.CampaignBadgeTextBinding"), 50)
        bindStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.CampaignBadgeTextBinding", "android.view.View", "rootView", "", "com.ralnotra.app.databinding.CampaignBadgeTextBinding"), 63)
    }

    @JvmStatic
    fun getRootBody(binding: CampaignBadgeTextBinding, point: JoinPoint?): LinearLayout {
        // Keeps the plain getRoot behaviour out of the advice so the advice can run it and then
        // log what it returned.
        return binding.rootView
    }

    @JvmStatic
    fun getRootAroundAdvice(binding: CampaignBadgeTextBinding, point: JoinPoint?, logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint): Any {
        val layout = getRootBody(binding, joinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // When there is no manager, only the logging is skipped and the view is still returned.
        if (manager != null) {
            manager.logExecution(joinPoint, 0L, 0L, layout)
        }
        return layout
    }
  }
}
