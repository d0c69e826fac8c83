/*
 * Sends the system back gesture on the password reset screen to the activity's onBackPressed, then
 * reports the call to telemetry when gtManager is set. That activity overrides onBackPressed to
 * open the login/registration tab screen. The companion's init block creates the join point's
 * static part once, when the class is first initialised.
 */
package com.ralnotra.account.activity

import androidx.activity.OnBackPressedCallback
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class PasswordResetBaseActivityBackCallback(private val activity: PasswordResetBaseActivity, enabled: Boolean) : OnBackPressedCallback(enabled) {

    companion object {
        lateinit var backPressedJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun aroundOnBackPressed(o: PasswordResetBaseActivityBackCallback, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            invokeActivityOnBackPressed(o, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun invokeActivityOnBackPressed(o: PasswordResetBaseActivityBackCallback, joinPoint: JoinPoint) {
            // Calls the overridden onBackPressed directly. That override does not call super, so
            // the dispatcher is not asked again and this callback is not re-entered.
            o.activity.onBackPressed()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("PasswordResetBaseActivity.java", PasswordResetBaseActivityBackCallback::class.java)
            backPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleOnBackPressed", "com.ralnotra.account.activity.PasswordResetBaseActivity\$1", "", "", "", "void"), 67)
        }

        init {
            initJoinPoints()
        }
    }

    override fun handleOnBackPressed() {
        val point = Factory.makeJP(backPressedJoinPoint, this, this)
        aroundOnBackPressed(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
