/*
 * Observes a Boolean response tied to the login/registration tab screen. Both onResponse and
 * onError build an AspectJ join point and pass it to an around method, which does the work first
 * and then reports the join point to telemetry when gtManager is set. The observer holds the
 * activity and an extra key. The response path reads the activity's intent at the moment the
 * response arrives, not when the observer was built.
 */
package com.ralnotra.account.activity

import androidx.annotation.NonNull
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Caches the intent extra stored under the given key once a response arrives,
 * and reports errors to performance analytics.
 */
internal class LoginRegistrationTabActivityResponseObserver(private val activity: LoginRegistrationTabActivity, private val extraKey: String) : CoreObserver<Boolean>() {

    override fun onError(@NonNull ex: McDException) {
        val point = Factory.makeJP(onErrorPoint, this, this, ex)
        aroundOnError(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(@NonNull response: Boolean) {
        // Kotlin boxes the Boolean because makeJP takes Object, and it becomes the join point's
        // one argument.
        val point = Factory.makeJP(onResponsePoint, this, this, response)
        aroundOnResponse(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        lateinit var onErrorPoint: JoinPoint.StaticPart
        lateinit var onResponsePoint: JoinPoint.StaticPart

        @JvmStatic
        fun aroundOnError(o: LoginRegistrationTabActivityResponseObserver, e: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            reportError(o, e, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun reportError(o: LoginRegistrationTabActivityResponseObserver, e: McDException, joinPoint: JoinPoint) {
            // The error goes to performance analytics with an empty second argument; nothing is
            // shown to the user on this path.
            PerfAnalyticsInteractor.getInstance().trackError(e, "")
        }

        @JvmStatic
        fun aroundOnResponse(o: LoginRegistrationTabActivityResponseObserver, response: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            cacheExtraFromIntent(o, response, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun cacheExtraFromIntent(o: LoginRegistrationTabActivityResponseObserver, response: Boolean, joinPoint: JoinPoint) {
            // This runs for any response, true or false. If the key is absent, getStringExtra
            // gives null and that null is written to the cache as it is. The cache key is the same
            // string as the intent key.
            val extra = o.activity.intent.getStringExtra(o.extraKey)
            DataSourceHelper.getLocalCacheManagerDataSource().putString(o.extraKey, extra)
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoginRegistrationTabActivity.java", LoginRegistrationTabActivityResponseObserver::class.java)
            onResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.account.activity.LoginRegistrationTabActivity\$3", "java.lang.Boolean", "response", "", "void"), 473)
            onErrorPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.account.activity.LoginRegistrationTabActivity\$3", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 482)
        }

        init {
            initJoinPoints()
        }
    }
}
