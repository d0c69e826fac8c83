/*
 * Handles the Retrofit reply to a raffle participation request made from a CampaignFragment. The
 * constructor captures the form, context, request and refresh flag. On success, the response body
 * decides whether participation is recorded locally. It also decides what status the fragment
 * shows. A missing body or a network failure shows a generic error and reports it through
 * RaffleParticipation. Both callbacks run through advice methods that do the work and then report
 * telemetry, using static parts the companion prepares once.
 */
package com.ralnotra.app.fragments

import android.content.Context
import com.ralnotra.app.R
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.data.CampaignForm
import com.ralnotra.app.campaigns.raffle.ParticipateRequest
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

internal class ParticipateCallback : Callback<RaffleResponse> {

   @JvmField
   val fragment: CampaignFragment

   @JvmField
   val form: CampaignForm

   @JvmField
   val context: Context

   /**
    * The request supplies the user name and form id that are stored when a multi-day participation
    * is confirmed.
    */
   @JvmField
   val request: ParticipateRequest

   /**
    * Not read here except to be passed on unchanged to handleParticipationStatus.
    */
   @JvmField
   val forceRefresh: Boolean

   constructor(fragment: CampaignFragment, form: CampaignForm, context: Context, request: ParticipateRequest, forceRefresh: Boolean) {
      this.fragment = fragment
      this.form = form
      this.context = context
      this.request = request
      this.forceRefresh = forceRefresh
   }

   /**
    * Retrofit calls this when the request could not complete, for example on a network error, so
    * no response exists.
    */
   public override fun onFailure(call: Call<RaffleResponse>, t: Throwable) {
      val point: JoinPoint = Factory.makeJP(failureJoinPoint, this, this, call, t)
      onFailureAdvice(this, call, t, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public override fun onResponse(call: Call<RaffleResponse>, response: Response<RaffleResponse>) {
      val point: JoinPoint = Factory.makeJP(responseJoinPoint, this, this, call, response)
      onResponseAdvice(this, call, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public companion object {

      lateinit var responseJoinPoint: JoinPoint.StaticPart

      lateinit var failureJoinPoint: JoinPoint.StaticPart

      @JvmStatic
      public fun initJoinPoints() {
         val factory: Factory = Factory("CampaignFragment.java", ParticipateCallback::class.java)
         val response: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.app.fragments.CampaignFragment\$7", "retrofit2.Call:retrofit2.Response", "call:response", "", "void"), 723)
         responseJoinPoint = response
         val failure: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFailure", "com.ralnotra.app.fragments.CampaignFragment\$7", "retrofit2.Call:java.lang.Throwable", "call:t", "", "void"), 748)
         failureJoinPoint = failure
      }

      @JvmStatic
      public fun onFailureBody(callback: ParticipateCallback, call: Call<RaffleResponse>, t: Throwable, joinPoint: JoinPoint) {
         // The loading indicator is hidden first, so it does not stay on screen behind the error
         // message.
         callback.fragment.hideLoading()
         t.message
         callback.fragment.showErrorMessage(R.string.error_generic)
         // With no response on this path, reportError gets a null response and the throwable.
         RaffleParticipation.reportError(call, null as Response<RaffleResponse>?, t)
      }

      // Runs the method body, then reports the execution to telemetry.
      @JvmStatic
      public fun onFailureAdvice(callback: ParticipateCallback, call: Call<RaffleResponse>, t: Throwable, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         onFailureBody(callback, call, t, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      @JvmStatic
      public fun onResponseBody(callback: ParticipateCallback, call: Call<RaffleResponse>, response: Response<RaffleResponse>, joinPoint: JoinPoint) {
         // Hidden on every response, whether it carries a body or not.
         callback.fragment.hideLoading()
         // Retrofit leaves body() null for responses without a successful HTTP status, which sends
         // them to the error branch below.
         val raffleResponse: RaffleResponse? = response.body()
         if (null != raffleResponse) {
            // The form's multi-day setting is passed in, so the same response can count as already
            // participating under one form and not another.
            val participatingFinal: Boolean = raffleResponse.isAlreadyParticipating(callback.form.allowMultiDaySubmissions)
            // Participation is stored locally only when both the response confirms it and the form
            // allows multi-day submissions; a single-day form never records it here.
            if (participatingFinal && callback.form.allowMultiDaySubmissions) {
               val participation: RaffleParticipation = CampaignFragment.getRaffleParticipation(callback.fragment)
               val context: Context = callback.context
               val request: ParticipateRequest = callback.request
               participation.setParticipating(context, request.userName, request.formId, callback.form.allowMultiDaySubmissions)
            }
            val fragment: CampaignFragment = callback.fragment
            val form: CampaignForm = callback.form
            val forceRefresh: Boolean = callback.forceRefresh
            val participations: List<String>? = raffleResponse.participations
            // The participation count falls back to 0 when the list is null; a list of three
            // entries passes 3.
            CampaignFragment.handleParticipationStatus(fragment, form, participatingFinal, forceRefresh, if (participations != null) participations.size else 0)
         } else {
            callback.fragment.showErrorMessage(R.string.error_generic)
            // Here the response exists but has no body, so it is reported with a null throwable,
            // the reverse of onFailureBody.
            RaffleParticipation.reportError(call, response, null as Throwable?)
         }
      }

      @JvmStatic
      public fun onResponseAdvice(callback: ParticipateCallback, call: Call<RaffleResponse>, response: Response<RaffleResponse>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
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
