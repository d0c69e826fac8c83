/*
 * Passes a recipe-details failure, given as a non-null McDException, to the view model's
 * handleError, then reports the call to telemetry. The exception is also stored as the join
 * point's argument, and the recorded signature names McDException as its parameter type, so the
 * tracked join point refers to the same error that was handled.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class RecipeDetailsErrorObserver(
    private val model: NutritionDetailsFragmentViewModel
) : (McDException) -> Unit {

    override fun invoke(exception: McDException) {
        val joinPoint = Factory.makeJP(staticPart, this, this, exception)
        aroundInvoke(exception, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * handleError receives the exception exactly as it arrived; nothing here inspects or wraps it.
     */
    private fun invokeBody(exception: McDException) {
        model.handleError(exception)
    }

    // Runs the body, then reports the execution to telemetry.
    private fun aroundInvoke(exception: McDException, logging: AspectLogging, joinPoint: ProceedingJoinPoint) {
        invokeBody(exception)
        // If handleError throws, this line is not reached and the failure is not tracked.
        McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        @JvmStatic lateinit var staticPart: JoinPoint.StaticPart

        init { initStaticPart() }

        private fun initStaticPart() {
            val f = Factory("NutritionDetailsFragmentViewModel.kt", RecipeDetailsErrorObserver::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$getRecipeDetailsForExternalId\$observer\$2", "com.ralnotra.androidsdk.core.McDException", "it", "", "void"), 0)
        }
    }
}
