/*
 * Holds a code entry campaign response's optional instant food and instant prize, and reports each
 * public accessor's call and return value to telemetry. Join point descriptions are built once
 * when the companion object initializes. Each call then pairs its description with this instance
 * through Factory.makeJP and passes the value to traceExecution, which returns it unchanged. Page
 * variable fields come from the prize first and fall back to the food.
 */
package com.ralnotra.app.campaigns.codeentry

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse
import com.ralnotra.app.campaigns.monopoly.InstantFood
import com.ralnotra.app.campaigns.monopoly.InstantPrize
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager

import java.util.HashMap

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class CodeEntryResponse : CampaignResponse() {

    /**
     * Either field may be null, and resolvePageVariableFields handles each case.
     */
    private var instantFood: InstantFood? = null

    private var instantPrize: InstantPrize? = null

    /**
     * Returns instantFood exactly as stored, null included; tracing does not change the value.
     */
    fun getInstantFood(): InstantFood? {
        val point = Factory.makeJP(getInstantFoodJoinPoint, this, this)
        // The logging aspect has to be bound before the execution is reported
        AspectLogging.aspectOf()
        return traceExecution(point as ProceedingJoinPoint, instantFood)
    }

    fun getInstantPrize(): InstantPrize? {
        val point = Factory.makeJP(getInstantPrizeJoinPoint, this, this)
        AspectLogging.aspectOf()
        return traceExecution(point as ProceedingJoinPoint, instantPrize)
    }

    /**
     * The map is resolved before tracing so that telemetry records the actual returned value.
     */
    override fun pageVariableFields(): HashMap<String, String>? {
        val point = Factory.makeJP(pageVariableFieldsJoinPoint, this, this)
        AspectLogging.aspectOf()
        val joinPoint = point as ProceedingJoinPoint
        return traceExecution(joinPoint, resolvePageVariableFields())
    }

    /**
     * The prize wins: if both supply non-null maps, the prize's map is returned. If neither does,
     * including when both fields are null, the result is null.
     */
    private fun resolvePageVariableFields(): HashMap<String, String>? {
        if (instantPrize?.pageVariableFields() != null) {
            return instantPrize?.pageVariableFields()
        } else if (instantFood?.pageVariableFields() != null) {
            return instantFood?.pageVariableFields()
        }
        return null
    }

    companion object {
        /**
         * These are shared by all instances and set only in the companion init.
         */
        private var getInstantFoodJoinPoint: JoinPoint.StaticPart? = null
        private var getInstantPrizeJoinPoint: JoinPoint.StaticPart? = null
        private var pageVariableFieldsJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Each static part describes one traced method by its name, declaring class and return
         * type.
         */
        private fun initJoinPoints() {
            val factory = Factory("CodeEntryResponse.java", CodeEntryResponse::class.java)
            getInstantFoodJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getInstantFood", "com.ralnotra.app.campaigns.codeentry.CodeEntryResponse", "", "", "", "com.ralnotra.app.campaigns.monopoly.InstantFood"),
                20
            )
            getInstantPrizeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "getInstantPrize", "com.ralnotra.app.campaigns.codeentry.CodeEntryResponse", "", "", "", "com.ralnotra.app.campaigns.monopoly.InstantPrize"),
                24
            )
            pageVariableFieldsJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "pageVariableFields", "com.ralnotra.app.campaigns.codeentry.CodeEntryResponse", "", "", "", "java.util.HashMap"),
                29
            )
        }

        // Reports the finished method execution and its result to the telemetry manager, if one is available
        private fun <T> traceExecution(joinPoint: ProceedingJoinPoint, result: T): T {
            // With no manager, nothing is tracked but the result is still returned.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            // Both timing arguments are zero, so no duration is reported from here.
            manager?.trackMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        init {
            initJoinPoints()
        }
    }
}
