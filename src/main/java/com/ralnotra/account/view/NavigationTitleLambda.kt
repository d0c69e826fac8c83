package com.ralnotra.account.view

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.viewmodels.model.TextDisplayItem
import com.ralnotra.gtel.McDTelemetryManager
import kotlin.jvm.internal.Lambda
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Restart lambda for NavigationTitle. It holds the resources, item and index so the composable can
 * run again with the same inputs.
 */
private class NavigationTitleLambda(
    val resources: Resources,
    val item: TextDisplayItem,
    val index: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, force: Int) {
        // The int is boxed because makeJP takes only object arguments.
        val point = Factory.makeJP(joinPointStaticPart, this, this, composer, Conversions.intObject(force))
        invokeAdvice(this, composer, force, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        val joinPointStaticPart: JoinPoint.StaticPart
        /**
         * Built once per class load and shared by every invocation.
         */
        init {
            val factory = Factory(
                "NotificationPreferenceCompose.kt",
                NavigationTitleLambda::class.java)

            joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("11", "invoke", "com.ralnotra.account.view.NotificationPreferenceComposeKt\$NavigationTitle\$2", "androidx.compose.runtime.Composer:int", "\$composer:\$force", "", "void"),
                0)
        }

		// Recomposes NavigationTitle with the captured arguments.
		@JvmStatic
		fun invokeBody(inst: NavigationTitleLambda, composer: Composer?, force: Int, point: JoinPoint) {

			// Sets the lowest bit of index. For example, 2 becomes 3, while 3 stays 3. NavigationTitle is
			// composable, so it runs inside a composable lambda that is given the composer and index.
			(@Composable { NavigationTitle(inst.resources, inst.item) } as (Composer?, Int) -> Unit)(composer, inst.index or 1)
		}

		// Runs the lambda body, then reports the execution to telemetry.
		@JvmStatic
		fun invokeAdvice(inst: NavigationTitleLambda, composer: Composer?, force: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {

			invokeBody(inst, composer, force, joinPoint)
			// Tracking happens only after NavigationTitle returns, and only when a manager exists.
			McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			// Always null. invoke ignores the result.
			return null
		}
    }
}
