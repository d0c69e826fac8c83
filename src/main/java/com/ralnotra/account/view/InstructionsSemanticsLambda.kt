/*
 * Tags a Compose semantics node with a NumberedListItem's resourceId and reports each application
 * to telemetry. invoke records the SemanticsPropertyReceiver as the join point's single argument
 * and passes it to invokeAdvice. invokeAdvice runs invokeBody on that receiver and then tracks the
 * join point when a telemetry manager exists. The item is fixed at construction, so every node
 * this lambda is applied to gets the same tag.
 */
package com.ralnotra.account.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.viewmodels.model.NumberedListItem
import com.ralnotra.gtel.McDTelemetryManager
import kotlin.jvm.internal.Lambda
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

private class InstructionsSemanticsLambda(
    val item: NumberedListItem,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The receiver is recorded as the only argument, alongside the lambda as both this and
        // target.
        val point = Factory.makeJP(joinPointStaticPart, this, this, semantics)
        invokeAdvice(this, semantics, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        val joinPointStaticPart: JoinPoint.StaticPart
        init {
            val factory = Factory(
                "NotificationPreferenceCompose.kt",
                InstructionsSemanticsLambda::class.java)

            joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("11", "invoke", "com.ralnotra.account.view.NotificationPreferenceComposeKt\$Instructions\$1\$1", "androidx.compose.ui.semantics.SemanticsPropertyReceiver", "\$this\$semantics", "", "void"),
                0)
        }

		@JvmStatic
		@OptIn(ExperimentalComposeUiApi::class)
		fun invokeBody(inst: InstructionsSemanticsLambda, semantics: SemanticsPropertyReceiver, point: JoinPoint) {

			// This makes the test tag readable as a resource id by tests outside Compose, such as
			// UI Automator. The property is experimental API, which is why invokeBody opts in.
			semantics.testTagsAsResourceId = true
			// The tag comes from the captured item, not from the receiver. Applying the lambda to
			// two nodes gives both the same tag.
			semantics.testTag = inst.item.resourceId
		}

		// Runs the lambda body, then reports the execution to telemetry.
		@JvmStatic
		fun invokeAdvice(inst: InstructionsSemanticsLambda, semantics: SemanticsPropertyReceiver, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {

			invokeBody(inst, semantics, joinPoint)
			// If either assignment throws, the exception propagates and tracking is skipped.
			McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}
    }
}
