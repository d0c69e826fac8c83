package com.ralnotra.nutrition.viewmodel.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.nutrition.aop.AspectLogging
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.ProductImageUIModel
import com.ralnotra.nutrition.viewmodel.observer.NutritionObserver
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Telemetry-wrapped accessors and setters for the nutrition screen, plus the recipe fetch path.
public class NutritionDetailsFragmentViewModel(
    @JvmField val recipeDataSource: NutritionDataSource,
    @JvmField val nutritionTitle: LiveData<String>,
    @JvmField val subtitle: LiveData<String>,
    @JvmField val menuItemImageData: LiveData<ProductImageUIModel>,
    @JvmField val loadingState: LiveData<Boolean>
) : BaseViewModel() {

    /**
     * Typed as LiveData, so code holding this field only sees a read-only view of the value.
     */
    @JvmField
    val enabledState: LiveData<Boolean> = MutableLiveData()
    @JvmField
    var recipeId: String? = null
    @JvmField
    var uuid: String? = null
    @JvmField
    var category: String? = null
    @JvmField
    var destinationUrl: String? = null
    @JvmField
    var productName: String? = null
    @JvmField
    val mutableTitle: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val mutableSubtitle: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val mutableProgress: MutableLiveData<Int> = MutableLiveData()

    /**
     * Each static part identifies one woven method and is what the join points built from it
     * report to telemetry.
     */
    companion object {

        @JvmField
        val CONTENT_DESCRIPTION_TAG: String?
        @JvmField
        var loadItemStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateItemStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getEnabledStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setUuidStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var fetchRecipeStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setProductNameStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionIdStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setRecipeIdStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getLoadingStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var titleStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var subtitleStaticPart: JoinPoint.StaticPart? = null

        // Around advice: runs the woven body, then reports the join point to global telemetry.
        @JvmStatic
        fun telemetryAroundLoadItem(
            model: NutritionDetailsFragmentViewModel,
            position: Int,
            flag: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body runs before anything is recorded, so if it throws, no execution is reported
            // for this call.
            loadItem(model, position, flag, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            // Methods with no result record zero timings and a null value. If no telemetry manager
            // is available, recording is skipped but the body has still run.
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getEnabledStateBody(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<*> {
            return model.enabledState
        }

        @JvmStatic
        fun setUuidBody(model: NutritionDetailsFragmentViewModel, uuid: String?, point: JoinPoint?) {
            model.uuid = uuid
        }

        // Builds the join point for the load callback and runs the logging advice directly.
        @JvmStatic
        fun updateItem(model: NutritionDetailsFragmentViewModel, nutritionItem: NutritionItem, isFirstTime: Boolean) {
            // Join point arguments are objects, so isFirstTime is boxed. The this and target slots
            // are passed as null.
            val point: JoinPoint = Factory.makeJP(
                updateItemStaticPart, null, null,
                arrayOf<Any?>(model, nutritionItem, Conversions.booleanObject(isFirstTime))
            )
            telemetryAroundApplyItem(model, nutritionItem, isFirstTime, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun telemetryAroundGetEnabledState(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The value recorded in telemetry is the same instance handed back to the caller.
            val data: LiveData<*> = getEnabledStateBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, data)
            return data
        }

        @JvmStatic
        fun fetchRecipeByExternalId(
            model: NutritionDetailsFragmentViewModel,
            externalId: String?,
            isFirstTime: Boolean,
            point: JoinPoint?
        ) {
            // Success goes through updateItem, so applying the item is reported to telemetry as
            // its own join point. The error callback is empty, so a failed load leaves the
            // screen's current state as it is.
            val observer = NutritionObserver<NutritionItem>(
                { item: NutritionItem -> updateItem(model, item, isFirstTime) },
                { }
            )
            try {
                // Integer.valueOf throws NumberFormatException for a null, empty, non-numeric or
                // out-of-range id ("42" gives 42; "12a" or "3000000000" throws). In that case no
                // request is made and the failure is only logged.
                val externalID = Integer.valueOf(externalId)
                // doInitialize may return null, and then nothing is subscribed and the observer
                // never fires.
                val single: Single<NutritionItem>? = model.doInitialize(externalID)
                single?.subscribe(observer)
            } catch (e: NumberFormatException) {
                McDLog.e(CONTENT_DESCRIPTION_TAG, "Exception in ", e)
            }
            // The observer is added on every path, including after a parse failure, so disposing
            // the view model always releases it.
            model.mDisposables.add(observer)
        }

        @JvmStatic
        fun telemetryAroundSetUuid(
            model: NutritionDetailsFragmentViewModel,
            uuid: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The assignment is made before recording, so the new uuid is already in place when
            // telemetry sees the call.
            setUuidBody(model, uuid, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyItem(
            model: NutritionDetailsFragmentViewModel,
            nutritionItem: NutritionItem,
            isFirstTime: Boolean,
            point: JoinPoint?
        ) {
            // isFirstTime is passed through unchanged from the fetch that started this load.
            model.onNutritionLoaded(nutritionItem, isFirstTime)
        }

        @JvmStatic
        fun telemetryAroundFetchRecipe(
            model: NutritionDetailsFragmentViewModel,
            externalId: String?,
            isFirstTime: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            fetchRecipeByExternalId(model, externalId, isFirstTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setProductNameBody(model: NutritionDetailsFragmentViewModel, productName: String?, point: JoinPoint?) {
            model.productName = productName
        }

        @JvmStatic
        fun telemetryAroundApplyItem(
            model: NutritionDetailsFragmentViewModel,
            nutritionItem: NutritionItem,
            isFirstTime: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applyItem(model, nutritionItem, isFirstTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getNutritionId(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): String? {
            return model.category
        }

        @JvmStatic
        fun telemetryAroundSetProductName(
            model: NutritionDetailsFragmentViewModel,
            productName: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setProductNameBody(model, productName, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setRecipeId(model: NutritionDetailsFragmentViewModel, recipeId: String?, point: JoinPoint?) {
            model.recipeId = recipeId
        }

        @JvmStatic
        fun telemetryAroundGetNutritionId(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // Reads category, and the same value is both recorded and returned.
            val nutritionId: String? = getNutritionId(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, nutritionId)
            return nutritionId
        }

        @JvmStatic
        fun getLoadingStateBody(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<*> {
            return model.loadingState
        }

        @JvmStatic
        fun telemetryAroundSetRecipeId(
            model: NutritionDetailsFragmentViewModel,
            recipeId: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setRecipeId(model, recipeId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        // This runs once when the companion is initialized, which is the only place the tag val is
        // assigned, so every log call from this class uses the simple class name.
        init {
            val tag: String = NutritionDetailsFragmentViewModel::class.java.simpleName
            CONTENT_DESCRIPTION_TAG = tag
        }
    }
}
