/*
 * Takes a NutritionItem that may be null and passes it to the view model's onNutritionItemLoaded,
 * together with the refresh flag fixed at construction, then reports the call to telemetry. The
 * item is also stored as the join point's argument, and the recorded signature names NutritionItem
 * as the parameter type, so the tracked join point holds the value that was handled.
 */
package com.ralnotra.nutrition.viewmodel.screen

import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FetchedRecipeObserver(
    private val model: NutritionDetailsFragmentViewModel,
    private val refresh: Boolean
) : (NutritionItem?) -> Unit {

    override fun invoke(item: NutritionItem?) {
        val joinPoint = Factory.makeJP(staticPart, this, this, item)
        aroundInvoke(item, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    private fun invokeBody(item: NutritionItem?) {
        // A null item is passed through unchanged, and onNutritionItemLoaded decides how to handle
        // it.
        model.onNutritionItemLoaded(item, refresh)
    }

    // Runs the body, then reports the execution to telemetry.
    private fun aroundInvoke(item: NutritionItem?, logging: AspectLogging, joinPoint: ProceedingJoinPoint) {
        invokeBody(item)
        McDTelemetryManager.getGtManager()?.trackExecution(joinPoint, 0L, 0L, null)
    }

    companion object {
        @JvmStatic lateinit var staticPart: JoinPoint.StaticPart

        init { initStaticPart() }

        private fun initStaticPart() {
            val f = Factory("NutritionDetailsFragmentViewModel.kt", FetchedRecipeObserver::class.java)
            staticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "invoke", "com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel\$initFetchingRecipeDetails\$observer\$1", "com.ralnotra.androidsdk.nutrition.network.model.NutritionItem", "it", "", "void"), 530)
        }
    }
}
