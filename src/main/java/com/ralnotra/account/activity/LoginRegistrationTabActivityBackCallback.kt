/*
 * Routes the system back gesture on the login/registration tab screen to that activity's own
 * onBackPressed, then reports the call to telemetry. handleOnBackPressed builds a join point from
 * a static part and passes it to aroundOnBackPressed. The companion's init block creates that
 * static part once, when the class is first initialised. aroundOnBackPressed runs the activity
 * call first and reports second, so an onBackPressed that throws skips the report.
 */
package com.ralnotra.account.activity

import androidx.activity.OnBackPressedCallback
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class LoginRegistrationTabActivityBackCallback(private val activity: LoginRegistrationTabActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {

    companion object {
        lateinit var backPressedJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun aroundOnBackPressed(o: LoginRegistrationTabActivityBackCallback, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            invokeActivityOnBackPressed(o, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun invokeActivityOnBackPressed(o: LoginRegistrationTabActivityBackCallback, joinPoint: JoinPoint) {
            o.activity.onBackPressed()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoginRegistrationTabActivity.java", LoginRegistrationTabActivityBackCallback::class.java)
            backPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.account.activity.LoginRegistrationTabActivity\$1", "", "", "", "void"), 172)
        }

        init {
            initJoinPoints()
        }
    }

    /**
     * Reporting is skipped while the telemetry manager's gtManager is null, and the around method
     * always returns null.
     */
    override fun handleOnBackPressed() {
        val point = Factory.makeJP(backPressedJoinPoint, this, this)
        aroundOnBackPressed(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
