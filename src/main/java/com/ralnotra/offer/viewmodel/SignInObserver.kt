/*
 * Handles the success and failure callbacks of a request that yields a HashMapResponse, on behalf
 * of IDAtCODQRCodeViewModel. Both onResponse and onError create a join point from a static part
 * prepared in the companion init block and pass it to an around helper, which runs the matching
 * body and then reports the execution to telemetry if a GTManager exists. Each body with a
 * listener present marks the view model's opt-in as processed and notifies that listener. Only a
 * successful response also saves the subscription status map and updates analytics preferences
 * from the profile given at construction.
 */
package com.ralnotra.offer.viewmodel

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.dealdetail.LegalDisclosureOptInDialog
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * listener may be null; then the error path only writes a debug log line and the response path
 * goes straight to saving the profile data.
 */
internal class SignInObserver(
  val viewModel: IDAtCODQRCodeViewModel,
  val listener: LegalDisclosureOptInDialog.LegalDisclosureOptInDialogListener?,
  val profile: CustomerProfile) : CoreObserver<HashMapResponse>() {

  override fun onError(exception: McDException) {
    val point = Factory.makeJP(onErrorStaticPart, this, this, exception)
    onErrorAroundBody(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  override fun onResponse(response: HashMapResponse) {
    val point = Factory.makeJP(onResponseStaticPart, this, this, response)
    onResponseAroundBody(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
  }

  companion object {
    lateinit var onResponseStaticPart: JoinPoint.StaticPart
    /**
     * Both static parts are assigned once by initStaticParts during companion initialization,
     * before either callback can build a join point from them.
     */
    lateinit var onErrorStaticPart: JoinPoint.StaticPart

    init {
      initStaticParts()
    }

    @JvmStatic
    fun initStaticParts() {
      val factory = Factory("IDAtCODQRCodeViewModel.java", SignInObserver::class.java)
      onResponseStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel\$2",
          "com.ralnotra.androidsdk.core.network.model.HashMapResponse", "response", "", "void"), 1349)
      onErrorStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onError", "com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel\$2",
          "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 1361)
    }

    @JvmStatic
    fun onErrorBody(observer: SignInObserver, exception: McDException, point: JoinPoint) {
      // The processed flag is set before the listener calls, so it is already true while they run;
      // on failure the listener is always told the opt-in is false and the disclosure is then
      // closed.
      if (null != observer.listener) {
        observer.viewModel.getOptInProcessed().setValue(true)
        // listener is a val, so the null check above still holds for these non-null assertions.
        observer.listener!!.onOptInChanged(false)
        observer.listener!!.onDisclosureClosed()
      } else {
        McDLog.debug("Un-used Method")
      }
    }

    // Runs the error handling and reports the execution to telemetry
    @JvmStatic
    fun onErrorAroundBody(observer: SignInObserver, exception: McDException, point: JoinPoint,
                          logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      onErrorBody(observer, exception, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getGTManager()
      manager?.logMethodExecution(joinPoint, 0L, 0L, null)
      return null
    }

    @JvmStatic
    fun onResponseBody(observer: SignInObserver, response: HashMapResponse, point: JoinPoint) {
      if (null != observer.listener) {
        observer.viewModel.getOptInProcessed().setValue(true)
        // Unlike the error path, this reports the view model's current isLegalDisclosureOpted
        // value rather than a fixed false, and does not call onDisclosureClosed.
        observer.listener!!.onOptInChanged(observer.viewModel.isLegalDisclosureOpted())
      }
      // Runs whether or not a listener is present; the response argument itself is never read,
      // only the profile held since construction.
      DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(observer.profile)
      AnalyticsHelper.getInstance().updateCustomerPreferences(observer.profile, "Signed-In")
    }

    // Runs the response handling and reports the execution to telemetry
    @JvmStatic
    fun onResponseAroundBody(observer: SignInObserver, response: HashMapResponse, point: JoinPoint,
                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
      onResponseBody(observer, response, joinPoint)
      val manager: GTManager? = McDTelemetryManager.getGTManager()
      manager?.logMethodExecution(joinPoint, 0L, 0L, null)
      return null
    }
  }
}
