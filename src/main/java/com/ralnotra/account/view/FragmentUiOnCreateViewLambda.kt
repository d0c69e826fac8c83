/*
 * Wraps a call to NotificationPreferenceViewModel.onCreateView in a zero-argument function so that
 * each call is reported to telemetry. invoke builds an AspectJ join point from the shared static
 * part and passes it to invokeAdvice. invokeAdvice runs invokeBody first and then tracks the join
 * point. The static part is built once, when the companion initialises, and every call reuses it.
 */
package com.ralnotra.account.view

import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.viewmodels.NotificationPreferenceViewModel
import com.ralnotra.gtel.McDTelemetryManager
import kotlin.jvm.internal.Lambda
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

private class FragmentUiOnCreateViewLambda(
    val viewModel: NotificationPreferenceViewModel,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The lambda is passed as both the this and the target of the join point. No arguments are
        // recorded, since invoke takes none.
        val point = Factory.makeJP(joinPointStaticPart, this, this)
        invokeAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        val joinPointStaticPart: JoinPoint.StaticPart
        init {
            val factory = Factory(
                "NotificationPreferenceCompose.kt",
                FragmentUiOnCreateViewLambda::class.java)

            joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("11", "invoke", "com.ralnotra.account.view.NotificationPreferenceComposeKt\$NotificationPreferenceFragmentUI\$1", "", "", "", "void"),
                56)
        }

		@JvmStatic
		fun invokeBody(inst: FragmentUiOnCreateViewLambda, point: JoinPoint) {

			inst.viewModel.onCreateView()
		}

		// Runs the lambda body, then reports the execution to telemetry.
		@JvmStatic
		fun invokeAdvice(inst: FragmentUiOnCreateViewLambda, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {

			invokeBody(inst, joinPoint)
			// If the view-model call throws, this line never runs, so only completed calls are
			// tracked. When getGtManager returns null, tracking is skipped and the call still
			// completes.
			McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}
    }
}
