/*
 * Tags a Compose semantics node with a TextDisplayItem's resourceId, marks it as a heading, and
 * reports each application to telemetry. invoke builds a join point that records the
 * SemanticsPropertyReceiver as its single argument, then calls invokeAdvice. invokeAdvice runs
 * invokeBody on the receiver before tracking the join point. The static part behind every join
 * point is created once, when the companion initialises.
 */
package com.ralnotra.account.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.viewmodels.model.TextDisplayItem
import com.ralnotra.gtel.McDTelemetryManager
import kotlin.jvm.internal.Lambda
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the item whose resourceId becomes the tag. It is captured once, so every node this lambda
 * is applied to gets the same tag.
 */
private class NavigationTitleSemanticsLambda(
    val item: TextDisplayItem,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val point = Factory.makeJP(joinPointStaticPart, this, this, semantics)
        invokeAdvice(this, semantics, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        @JvmField
        val joinPointStaticPart: JoinPoint.StaticPart
        init {
            val factory = Factory(
                "NotificationPreferenceCompose.kt",
                NavigationTitleSemanticsLambda::class.java)

            joinPointStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("11", "invoke", "com.ralnotra.account.view.NotificationPreferenceComposeKt\$NavigationTitle\$1", "androidx.compose.ui.semantics.SemanticsPropertyReceiver", "\$this\$semantics", "", "void"),
                0)
        }

		@JvmStatic
		@OptIn(ExperimentalComposeUiApi::class)
		fun invokeBody(inst: NavigationTitleSemanticsLambda, semantics: SemanticsPropertyReceiver, point: JoinPoint) {

			// This exposes the test tag as a resource id to tests outside Compose, such as UI
			// Automator. It is experimental API, hence the opt-in on this method.
			semantics.testTagsAsResourceId = true
			semantics.testTag = inst.item.resourceId
			// This marks the node as a heading for accessibility services, which can then move
			// between headings. InstructionsSemanticsLambda sets the same tag properties but does
			// not set this flag.
			semantics.heading()
		}

		// Runs the lambda body, then reports the execution to telemetry.
		@JvmStatic
		fun invokeAdvice(inst: NavigationTitleSemanticsLambda, semantics: SemanticsPropertyReceiver, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {

			invokeBody(inst, semantics, joinPoint)
			// This runs only after all three semantics changes succeed. A null manager skips
			// tracking without affecting them.
			McDTelemetryManager.Companion.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
			return null
		}
    }
}
