/*
 * Scrolls a CampaignFragment's list smoothly back to its first item when run, for example when
 * posted to a handler. run wraps the work in an AspectJ join point built from a static part. The
 * companion creates that static part once, when the class loads. runAdvice scrolls first and then
 * reports the execution to telemetry if a manager is available.
 */
package com.ralnotra.app.fragments

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ScrollToTopRunnable : Runnable {

   @JvmField
   val fragment: CampaignFragment

   constructor(fragment: CampaignFragment) {
      this.fragment = fragment
   }

   public override fun run() {
      val point: JoinPoint = Factory.makeJP(runJoinPoint, this, this)
      runAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public companion object {

      /**
       * Shared by every instance; set exactly once by initJoinPoint through the companion's init.
       */
      lateinit var runJoinPoint: JoinPoint.StaticPart

      @JvmStatic
      public fun initJoinPoint() {
         val factory: Factory = Factory("CampaignFragment.java", ScrollToTopRunnable::class.java)
         runJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "com.ralnotra.app.fragments.CampaignFragment\$2", "", "", "", "void"), 473)
      }

      @JvmStatic
      public fun scrollToTop(runnable: ScrollToTopRunnable, joinPoint: JoinPoint) {
         // Position 0 is the adapter's first item, and smoothScrollToPosition animates toward it
         // instead of jumping; the fragment's RecyclerView must exist when this runs.
         CampaignFragment.getRecyclerView(runnable.fragment).smoothScrollToPosition(0)
      }

      // Runs the method body, then reports the execution to telemetry.
      @JvmStatic
      public fun runAdvice(runnable: ScrollToTopRunnable, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         scrollToTop(runnable, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      init {
         initJoinPoint()
      }
   }
}
