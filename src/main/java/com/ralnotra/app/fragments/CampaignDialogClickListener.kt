/*
 * Closes a campaign dialog when one of its views is clicked, then reports the click to telemetry.
 * onClick builds an AspectJ join point from the static part that the companion prepares when the
 * class loads. It hands that join point to clickAdvice. clickAdvice dismisses the dialog first and
 * only then looks up the telemetry manager.
 */
package com.ralnotra.app.fragments

import android.app.Dialog
import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CampaignDialogClickListener : View.OnClickListener {

   @JvmField
   val fragment: CampaignFragment

   @JvmField
   val dialog: Dialog

   constructor(fragment: CampaignFragment, dialog: Dialog) {
      this.fragment = fragment
      this.dialog = dialog
   }

   public override fun onClick(view: View?) {
      // The join point records this listener as both this and target, and the clicked view as its
      // only argument; the static part is already set because the companion's init runs when the
      // class loads.
      val point: JoinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
      // The cast to ProceedingJoinPoint relies on Factory.makeJP returning an object that also
      // implements that interface; otherwise it throws ClassCastException.
      clickAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public companion object {

      lateinit var clickJoinPoint: JoinPoint.StaticPart

      @JvmStatic
      public fun initJoinPoint() {
         val factory: Factory = Factory("CampaignFragment.java", CampaignDialogClickListener::class.java)
         clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.app.fragments.CampaignFragment\$4", "android.view.View", "view", "", "void"), 517)
      }

      @JvmStatic
      public fun dismissDialog(clickListener: CampaignDialogClickListener, view: View?, joinPoint: JoinPoint) {
         // Only the stored dialog is dismissed; the view and join point arguments are not read.
         clickListener.dialog.dismiss()
      }

      // Runs the method body, then reports the click to telemetry.
      @JvmStatic
      public fun clickAdvice(clickListener: CampaignDialogClickListener, view: View?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         dismissDialog(clickListener, view, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         // With no telemetry manager available, the dialog is still dismissed and the click is
         // simply not reported.
         if (manager != null) {
            manager.trackClickExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      init {
         initJoinPoint()
      }
   }
}
