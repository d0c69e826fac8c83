/*
 * Presents a ConstraintLayout as the root of a ViewBinding and reports each getRoot call through
 * an AspectLogging join point. getRoot builds a join point from rootStaticPart and passes it to
 * getRootWithTelemetry. That method reads rootView through getRootLayout and, if
 * McDTelemetryManager has a gtManager, logs the join point with the result. The companion init
 * prepares the static parts, including signatures for inflate and bind, before any instance method
 * reads them.
 */
package com.ralnotra.app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class MonopolyCodeEntryBinding : ViewBinding {
  /**
   * Must be assigned before getRoot is called; otherwise reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var rootView: ConstraintLayout

  override fun getRoot(): ConstraintLayout {
    val point = Factory.makeJP(rootStaticPart, this, this)
    return getRootWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as ConstraintLayout
  }

  companion object {
    /**
     * lateinit because initStaticParts sets them in the companion init, which runs before an
     * instance can call getRoot.
     */
    lateinit var rootStaticPart: JoinPoint.StaticPart
    lateinit var inflateStaticPart: JoinPoint.StaticPart
    lateinit var inflateParentStaticPart: JoinPoint.StaticPart
    lateinit var bindStaticPart: JoinPoint.StaticPart

    init {
      initStaticParts()
    }

    // Describes the join points through which AspectLogging reports these methods.
    @JvmStatic fun initStaticParts() {
      val factory = Factory("MonopolyCodeEntryBinding.java", MonopolyCodeEntryBinding::class.java)
      rootStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRoot", "com.ralnotra.app.databinding.MonopolyCodeEntryBinding", "", "", "",
              "androidx.constraintlayout.widget.ConstraintLayout"), 45)
      inflateStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyCodeEntryBinding",
              "android.view.LayoutInflater", "inflater", "", "com.ralnotra.app.databinding.MonopolyCodeEntryBinding"),
          50)
      inflateParentStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "inflate", "com.ralnotra.app.databinding.MonopolyCodeEntryBinding",
              "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:parent:attachToParent", "",
              "com.ralnotra.app.databinding.MonopolyCodeEntryBinding"), 56)
      bindStaticPart = factory.makeSJP("method-execution",
          factory.makeMethodSig("9", "bind", "com.ralnotra.app.databinding.MonopolyCodeEntryBinding", "android.view.View",
              "rootView", "", "com.ralnotra.app.databinding.MonopolyCodeEntryBinding"), 69)
    }

    @JvmStatic fun getRootLayout(binding: MonopolyCodeEntryBinding, point: JoinPoint?): ConstraintLayout {
      return binding.rootView
    }

    /**
     * Logs only after getRootLayout returns, so an unset rootView throws before anything is
     * logged; with no gtManager the root is returned unlogged.
     */
    @JvmStatic fun getRootWithTelemetry(
      binding: MonopolyCodeEntryBinding,
      point: JoinPoint?,
      logging: AspectLogging?,
      joinPoint: ProceedingJoinPoint
    ): Any? {
      val result = getRootLayout(binding, joinPoint)
      McDTelemetryManager.instance.gtManager?.let { gtm ->
        gtm.logExecution(joinPoint, 0, 0, result)
      }
      return result
    }
  }
}
