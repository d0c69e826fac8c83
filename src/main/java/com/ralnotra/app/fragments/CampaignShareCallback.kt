/*
 * Lets the campaign sharer drive a CampaignFragment's loading indicator and ask whether the
 * fragment's activity is still alive. Each of the three callback methods builds an AspectJ join
 * point from a static part prepared once in the companion. Each then calls a matching advice
 * method, which runs the body and reports the execution to telemetry when a manager is available.
 * isAlive is the only one that returns a value. Its Boolean is boxed, passed to telemetry as the
 * result and unboxed again for the caller.
 */
package com.ralnotra.app.fragments

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.CampaignSharer
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds only the fragment; every call is delegated to it, so the fragment must outlive pending
 * share work.
 */
internal class CampaignShareCallback : CampaignSharer.ShareCallback {

   @JvmField
   val fragment: CampaignFragment

   constructor(fragment: CampaignFragment) {
      this.fragment = fragment
   }

   public override fun hideLoading() {
      val point: JoinPoint = Factory.makeJP(hideLoadingJoinPoint, this, this)
      hideLoadingAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public override fun isAlive(): Boolean {
      val point: JoinPoint = Factory.makeJP(aliveJoinPoint, this, this)
      // isAliveAdvice returns Any?, so Conversions.booleanValue turns the boxed result back into
      // the primitive Boolean the interface requires.
      return Conversions.booleanValue(isAliveAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
   }

   public override fun showLoading() {
      val point: JoinPoint = Factory.makeJP(showLoadingJoinPoint, this, this)
      showLoadingAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public companion object {

      /**
       * All three static parts are lateinit and are assigned together by initJoinPoints, which the
       * companion's init calls when the class loads.
       */
      lateinit var aliveJoinPoint: JoinPoint.StaticPart

      lateinit var showLoadingJoinPoint: JoinPoint.StaticPart

      lateinit var hideLoadingJoinPoint: JoinPoint.StaticPart

      @JvmStatic
      public fun initJoinPoints() {
         // One Factory produces all three static parts, so they share the same source label and
         // declaring class.
         val factory: Factory = Factory("CampaignFragment.java", CampaignShareCallback::class.java)
         val alive: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAlive", "com.ralnotra.app.fragments.CampaignFragment\$5", "", "", "", "boolean"), 555)
         aliveJoinPoint = alive
         val showLoading: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showLoading", "com.ralnotra.app.fragments.CampaignFragment\$5", "", "", "", "void"), 560)
         showLoadingJoinPoint = showLoading
         val hideLoading: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideLoading", "com.ralnotra.app.fragments.CampaignFragment\$5", "", "", "", "void"), 565)
         hideLoadingJoinPoint = hideLoading
      }

      @JvmStatic
      public fun hideLoadingBody(callback: CampaignShareCallback, joinPoint: JoinPoint) {
         // Delegates straight to the fragment; no alive check is made here before touching its UI.
         callback.fragment.hideLoading()
      }

      // Runs the method body, then reports the execution to telemetry.
      @JvmStatic
      public fun hideLoadingAdvice(callback: CampaignShareCallback, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         hideLoadingBody(callback, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      @JvmStatic
      public fun checkActivityAlive(callback: CampaignShareCallback, joinPoint: JoinPoint): Boolean {
         // The answer comes from the fragment's current activity as judged by
         // AppCoreUtils.isActivityAlive, so it can change between calls.
         return AppCoreUtils.isActivityAlive(callback.fragment.getActivity())
      }

      @JvmStatic
      public fun isAliveAdvice(callback: CampaignShareCallback, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         // The result is boxed once so the very same object is given to telemetry and returned to
         // isAlive.
         val result: Any? = Conversions.booleanObject(checkActivityAlive(callback, joinPoint))
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            // Unlike the void callbacks, this call passes the actual result instead of null.
            manager.trackMethodExecution(joinPoint, 0L, 0L, result)
         }
         return result
      }

      @JvmStatic
      public fun showLoadingBody(callback: CampaignShareCallback, joinPoint: JoinPoint) {
         // Only shows the loading indicator; hiding it is left to hideLoading.
         callback.fragment.showLoading()
      }

      @JvmStatic
      public fun showLoadingAdvice(callback: CampaignShareCallback, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         showLoadingBody(callback, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      init {
         initJoinPoints()
      }
   }
}
