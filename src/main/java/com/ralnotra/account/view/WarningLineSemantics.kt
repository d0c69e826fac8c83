/*
 * Sets semantics on a warning line so UI tests can find it by the banner item's resource id, and
 * reports each run to global telemetry. invoke wraps the receiver in a join point and calls
 * invokeWithTelemetry. That method first runs invokeBody to set the test tags, then logs through
 * the telemetry manager when one exists. The companion initializer creates the static part that
 * describes the join point, once.
 */
package com.ralnotra.account.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.account.viewmodels.model.BannerDisplayItem
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Acts as a semantics lambda, and the item it holds is read again each time it is invoked.
 */
internal class WarningLineSemantics (private val item: BannerDisplayItem?) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        invokeWithTelemetry(this, semanticsPropertyReceiver, Factory.makeJP(
            invokeJoinPoint, this,
            this, semanticsPropertyReceiver
        ) as ProceedingJoinPoint, AspectLogging.aspectOf())
    }

    companion object {
        /**
         * Null until the companion init runs initJoinPoints, which happens before invoke first
         * reads it.
         */
        private var invokeJoinPoint: JoinPoint.StaticPart? = null

        private fun initJoinPoints() {
            val factory = Factory(
                "NotificationPreferenceCompose.kt",
                WarningLineSemantics::class.java
            )
            invokeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "invoke",
                    "com.ralnotra.account.view.NotificationPreferenceComposeKt\$WarningLine\$1",
                    "androidx.compose.ui.semantics.SemanticsPropertyReceiver",
                    "\$this\$semantics",
                    "",
                    "void"
                ), 0
            )
        }

        @JvmStatic
        @OptIn(ExperimentalComposeUiApi::class)
        private fun invokeBody(
            `object`: WarningLineSemantics,
            semanticsPropertyReceiver: SemanticsPropertyReceiver,
            joinPoint: JoinPoint
        ) {
            // Exposes test tags as resource ids, so tools outside Compose, such as UiAutomator,
            // can match the tag set below.
            semanticsPropertyReceiver.testTagsAsResourceId = true
            val item: BannerDisplayItem? = `object`.item
            var rid: String? = null
            // For example, an item whose resourceId is "warning" gives the tag "warning".
            if (item != null) {
                rid = item.resourceId
            }
            // A null item and a null resourceId both end up as an empty string, so the test tag is always
            // non-null.
            if (rid == null) {
                rid = ""
            }
            semanticsPropertyReceiver.testTag = rid
        }

        // Runs the semantics block, then reports its execution to telemetry when a manager is available.
        @JvmStatic
        fun invokeWithTelemetry(
            `object`: WarningLineSemantics,
            semanticsPropertyReceiver: SemanticsPropertyReceiver,
            proceedingJoinPoint: ProceedingJoinPoint,
            logging: AspectLogging
        ): Any? {
            // Semantics are applied before the telemetry step, so a missing manager never stops
            // the tag from being set.
            invokeBody(
                `object`,
                semanticsPropertyReceiver,
                proceedingJoinPoint
            )
            val gtManager: GTManager? = McDTelemetryManager.gtManager
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
                return null
            }
            return null
        }

        init {
            initJoinPoints()
        }
    }
}
