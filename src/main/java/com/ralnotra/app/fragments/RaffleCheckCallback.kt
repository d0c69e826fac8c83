/*
 * Handles the Retrofit reply to a raffle check for one user and campaign form. Both callbacks
 * return at once if the fragment is no longer alive, so nothing touches its UI after it is gone. A
 * body that reports success hands over to the fragment's checkParticipating with the stored user
 * name and form. Any other outcome hides loading, shows a generic error and reports to
 * RaffleParticipation. As in the other callbacks, advice methods run the body and then report
 * telemetry, using static parts the companion prepares once.
 */
package com.ralnotra.app.fragments

import androidx.annotation.NonNull
import com.ralnotra.app.R
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.data.CampaignForm
import com.ralnotra.app.campaigns.raffle.RaffleParticipation
import com.ralnotra.app.campaigns.raffle.RaffleResponse
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RaffleCheckCallback : Callback<RaffleResponse> {

   @JvmField
   val fragment: CampaignFragment

   /**
    * Passed back to checkParticipating unchanged when the check succeeds.
    */
   @JvmField
   val userName: String

   @JvmField
   val form: CampaignForm

   constructor(fragment: CampaignFragment, userName: String, form: CampaignForm) {
      this.fragment = fragment
      this.userName = userName
      this.form = form
   }

   public override fun onFailure(@NonNull call: Call<RaffleResponse>, @NonNull t: Throwable) {
      val point: JoinPoint = Factory.makeJP(failureJoinPoint, this, this, call, t)
      onFailureAdvice(this, call, t, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public override fun onResponse(@NonNull call: Call<RaffleResponse>, @NonNull response: Response<RaffleResponse>) {
      val point: JoinPoint = Factory.makeJP(responseJoinPoint, this, this, call, response)
      onResponseAdvice(this, call, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public companion object {

      lateinit var responseJoinPoint: JoinPoint.StaticPart

      lateinit var failureJoinPoint: JoinPoint.StaticPart

      @JvmStatic
      public fun initJoinPoints() {
         val factory: Factory = Factory("CampaignFragment.java", RaffleCheckCallback::class.java)
         val response: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.app.fragments.CampaignFragment\$6", "retrofit2.Call:retrofit2.Response", "call:response", "", "void"), 669)
         responseJoinPoint = response
         val failure: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.ralnotra.app.fragments.CampaignFragment\$6", "retrofit2.Call:java.lang.Throwable", "call:t", "", "void"), 685)
         failureJoinPoint = failure
      }

      @JvmStatic
      public fun onFailureBody(callback: RaffleCheckCallback, call: Call<RaffleResponse>, t: Throwable, joinPoint: JoinPoint) {
         // A fragment that is no longer alive gets no UI calls and no error report, though
         // telemetry still records the execution.
         if (!callback.fragment.isAlive()) {
            return
         }
         callback.fragment.hideLoading()
         t.message
         callback.fragment.showErrorMessage(R.string.error_generic)
         // Failures carry no response, so reportError gets null for it together with the
         // throwable.
         RaffleParticipation.reportError(call, null as Response<RaffleResponse>?, t)
      }

      // Runs the method body, then reports the execution to telemetry.
      @JvmStatic
      public fun onFailureAdvice(callback: RaffleCheckCallback, call: Call<RaffleResponse>, t: Throwable, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         onFailureBody(callback, call, t, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      @JvmStatic
      public fun onResponseBody(callback: RaffleCheckCallback, call: Call<RaffleResponse>, response: Response<RaffleResponse>, joinPoint: JoinPoint) {
         // Same guard as onFailureBody: a late reply for a fragment that is gone is dropped
         // without touching the UI.
         if (!callback.fragment.isAlive()) {
            return
         }
         val body: RaffleResponse? = response.body()
         // A body alone is not enough; it must also report wasSuccessful, otherwise the error
         // branch runs.
         if (null != body && body.wasSuccessful()) {
            // The loading indicator is not hidden on this path, so it stays up while
            // checkParticipating continues the flow.
            callback.fragment.checkParticipating(callback.userName, callback.form, true)
         } else {
            callback.fragment.hideLoading()
            callback.fragment.showErrorMessage(R.string.error_generic)
            // Both a missing body and an unsuccessful one are reported with the response and a
            // null throwable.
            RaffleParticipation.reportError(call, response, null as Throwable?)
         }
      }

      @JvmStatic
      public fun onResponseAdvice(callback: RaffleCheckCallback, call: Call<RaffleResponse>, response: Response<RaffleResponse>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         onResponseBody(callback, call, response, joinPoint)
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
