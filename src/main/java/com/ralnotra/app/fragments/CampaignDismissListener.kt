/*
 * Forwards a dialog's dismissal to an optional OverlayDialog listener as an onClose call, then
 * records the event with telemetry. onDismiss wraps the call in an AspectJ join point built from a
 * static part. The companion creates that static part once, when the class loads. dismissAdvice
 * runs closeListener before the telemetry lookup, so the listener is notified whether or not a
 * telemetry manager exists.
 */
package com.ralnotra.app.fragments

import android.content.DialogInterface
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.ui.OverlayDialog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CampaignDismissListener : DialogInterface.OnDismissListener {

   @JvmField
   val fragment: CampaignFragment

   @JvmField
   val listener: OverlayDialog.OverlayDialogListener?

   constructor(fragment: CampaignFragment, listener: OverlayDialog.OverlayDialogListener?) {
      this.fragment = fragment
      this.listener = listener
   }

   public override fun onDismiss(dialogInterface: DialogInterface?) {
      // The dialog interface is the join point's single argument, and this listener is both this
      // and target.
      val point: JoinPoint = Factory.makeJP(dismissJoinPoint, this, this, dialogInterface)
      dismissAdvice(this, dialogInterface, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public companion object {

      lateinit var dismissJoinPoint: JoinPoint.StaticPart

      @JvmStatic
      public fun initJoinPoint() {
         val factory: Factory = Factory("CampaignFragment.java", CampaignDismissListener::class.java)
         // The static part is shared by every instance; it is set exactly once by the companion
         // init below.
         dismissJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDismiss", "com.ralnotra.app.fragments.CampaignFragment\$3", "android.content.DialogInterface", "dialogInterface", "", "void"), 503)
      }

      @JvmStatic
      public fun closeListener(dismissListener: CampaignDismissListener, dialogInterface: DialogInterface?, joinPoint: JoinPoint) {
         // Read into a local so the null check and the onClose call use the same value.
         val listener: OverlayDialog.OverlayDialogListener? = dismissListener.listener
         if (null != listener) {
            listener.onClose()
         }
      }

      // Runs the method body, then reports the execution to telemetry.
      @JvmStatic
      public fun dismissAdvice(dismissListener: CampaignDismissListener, dialogInterface: DialogInterface?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         // The listener is notified before telemetry, so a telemetry failure cannot keep onClose
         // from running.
         closeListener(dismissListener, dialogInterface, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            // Dismissals go through trackMethodExecution, unlike the click listener, which uses
            // trackClickExecution.
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      init {
         initJoinPoint()
      }
   }
}
