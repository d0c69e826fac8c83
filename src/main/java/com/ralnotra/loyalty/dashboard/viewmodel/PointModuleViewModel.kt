/*
 * Loads the loyalty reward store and then the user's points, and turns the two results into
 * LiveData values for the point module screen. fetchRewardStore starts the chain. Its observer
 * saves the store, or clears it on error, and then calls fetchPoints with a flag saying whether
 * the store call failed. The points observer saves the total, or clears it, and then calls
 * setAPIResponse, which picks the apiStatus value. Both network calls run on the io scheduler and
 * deliver on the Android main thread, which LiveData.setValue needs. Apart from the companion
 * helpers, each public method and observer callback builds an AspectJ join point, runs its private
 * body through an advice method and then logs the execution to the telemetry manager when one
 * exists.
 */
package com.ralnotra.loyalty.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSource
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.model.ErrorModel
import com.ralnotra.loyalty.dashboard.model.LoyaltyPoints
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore
import com.ralnotra.loyalty.dashboard.model.PointUpdateInfo
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * View Model that holds all data for point module.
 */
class PointModuleViewModel : ViewModel() {
    /**
     * Like every lateinit field here, this is assigned only in the private initialize body, which
     * the init block runs. Reading any of these fields before that point throws
     * UninitializedPropertyAccessException. This class only creates and exposes this LiveData; any
     * value on it is set by whoever holds the getter's result.
     */
    private lateinit var alphaAnimationValue: MutableLiveData<Float>
    /**
     * Set only inside setAPIResponse. A failure of either call sets 3, an empty store after two
     * successful calls sets 2, and anything else sets 4.
     */
    private lateinit var apiStatus: MutableLiveData<Int>
    /**
     * Created empty and handed out through getCelebratoryAnimEnded. No method in this class writes
     * a value to it.
     */
    private lateinit var celebratoryAnimEnded: MutableLiveData<Boolean>
    /**
     * A DealLoyaltyDataSourceImpl is created once per view model. It supplies the Rx sources for
     * both the reward store request and the points request.
     */
    private lateinit var dataSource: DealLoyaltyDataSource
    /**
     * Written in three places. Each observer's error handler sets ErrorModel(false, ex).
     * setAPIResponse sets ErrorModel(true, null) when both calls succeeded but the store counts as
     * empty. A store error followed by a points error sets it twice in one run, so observers see
     * the points error last.
     */
    private lateinit var errorFound: MutableLiveData<ErrorModel>
    /**
     * Created empty and exposed through getPointAnimationDuration. This class never sets a value
     * on it.
     */
    private lateinit var pointAnimationDuration: MutableLiveData<Int>
    /**
     * Set to true at the start of every setAPIResponse call, whatever the result, so it marks that
     * the store and points sequence has finished.
     */
    private lateinit var pointModuleApiFetched: MutableLiveData<Boolean>
    /**
     * Receives a new PointUpdateInfo each time updatePointInfo runs. The previous object is
     * replaced, not changed.
     */
    private lateinit var pointUpdateInfo: MutableLiveData<PointUpdateInfo>
    /**
     * Created empty and exposed through getShouldShowCelebratoryAnimation. This class never writes
     * a value to it.
     */
    private lateinit var shouldShowCelebratoryAnimation: MutableLiveData<Boolean>

    /**
     * Runs the public initialize, not the private body, so the construction step is also wrapped
     * in a join point and logged. The companion's static parts already exist by now, because the
     * companion is set up before any instance is built.
     */
    init {
        initialize()
    }

    /**
     * Join point static parts used when handing the methods of this class to the AspectLogging advice.
     */
    companion object {
        /**
         * Each static part describes one wrapped method. All of them are assigned once in
         * createStaticParts when the companion initializes, and each public wrapper passes its own
         * part to Factory.makeJP on every call.
         */
        private var initJoinPoint: JoinPoint.StaticPart? = null
        private var getAlphaAnimationValueJoinPoint: JoinPoint.StaticPart? = null
        private var getApiStatusJoinPoint: JoinPoint.StaticPart? = null
        private var getCelebratoryAnimEndedJoinPoint: JoinPoint.StaticPart? = null
        private var getErrorFoundJoinPoint: JoinPoint.StaticPart? = null
        private var getPointAnimationDurationJoinPoint: JoinPoint.StaticPart? = null
        private var getPointModuleApiFetchedJoinPoint: JoinPoint.StaticPart? = null
        private var getPointUpdateInfoJoinPoint: JoinPoint.StaticPart? = null
        private var getShouldShowCelebratoryAnimationJoinPoint: JoinPoint.StaticPart? = null
        private var pointFetchedJoinPoint: JoinPoint.StaticPart? = null
        private var setApiResponseJoinPoint: JoinPoint.StaticPart? = null
        private var isStoreEmptyJoinPoint: JoinPoint.StaticPart? = null
        private var storeFetchedJoinPoint: JoinPoint.StaticPart? = null
        private var updatePointInfoJoinPoint: JoinPoint.StaticPart? = null
        private var fetchPointsJoinPoint: JoinPoint.StaticPart? = null
        private var fetchRewardStoreJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Building the static parts here guarantees they are set before the first instance calls
         * initialize from its own init block.
         */
        init {
            createStaticParts()
        }

        @JvmStatic
        fun createStaticParts() {
            // One Factory is tied to this class. Each apply block returns that same Factory, so
            // the chain registers every static part on one instance.
            Factory(
                "PointModuleViewModel.java",
                PointModuleViewModel::class.java
            ).apply {
                // The signature strings give the modifiers, method name, declaring type,
                // colon-separated parameter types, parameter names, thrown types and return type.
                // This method has no parameters, so those three fields are empty.
                initJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "2",
                        "init",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "void"
                    ), 59
                )
            }.apply {
                fetchRewardStoreJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "fetchRewardStore",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "void"
                    ), 74
                )
            }.apply {
                getCelebratoryAnimEndedJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getCelebratoryAnimEnded",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 228
                )
            }.apply {
                getApiStatusJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getApiStatus",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 236
                )
            }.apply {
                getErrorFoundJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getErrorFound",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 245
                )
            }.apply {
                getPointUpdateInfoJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getPointUpdateInfo",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 252
                )
            }.apply {
                getPointAnimationDurationJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getPointAnimationDuration",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 259
                )
            }.apply {
                getAlphaAnimationValueJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getAlphaAnimationValue",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 266
                )
            }.apply {
                // This signature is one of the few that has parameters, and its type and name
                // lists hold one entry each ("boolean" and "isRewardFailed"). They must match the
                // argument that fetchPoints passes to Factory.makeJP.
                fetchPointsJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "fetchPoints",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "boolean",
                        "isRewardFailed",
                        "",
                        "void"
                    ), 103
                )
            }.apply {
                // Two parameters are written as colon-joined lists, "boolean:boolean" and
                // "isRewardAPIFailed:isPointAPIFailed", in the same order as the two boxed
                // booleans that setAPIResponse passes to makeJP.
                setApiResponseJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "2",
                        "setAPIResponse",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "boolean:boolean",
                        "isRewardAPIFailed:isPointAPIFailed",
                        "",
                        "void"
                    ), 139
                )
            }.apply {
                isStoreEmptyJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "2",
                        "isStoreEmpty",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "boolean"
                    ), 161
                )
            }.apply {
                storeFetchedJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "2",
                        "storeFetched",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "com.ralnotra.loyalty.dashboard.model.LoyaltyStore",
                        "loyaltyStore",
                        "",
                        "void"
                    ), 176
                )
            }.apply {
                pointFetchedJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "2",
                        "pointFetched",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "com.ralnotra.loyalty.dashboard.model.LoyaltyPoints",
                        "loyaltyPoints",
                        "",
                        "void"
                    ), 190
                )
            }.apply {
                // Three int parameters are joined by colons here. updatePointInfo passes them to
                // makeJP in the same order: currentProgress, prevProgress, animDelay.
                updatePointInfoJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "updatePointInfo",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "int:int:int",
                        "currentProgress:prevProgress:animDelay",
                        "",
                        "void"
                    ), 200
                )
            }.apply {
                getPointModuleApiFetchedJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getPointModuleApiFetched",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 212
                )
            }.apply {
                getShouldShowCelebratoryAnimationJoinPoint = makeSJP(
                    "method-execution", makeMethodSig(
                        "1",
                        "getShouldShowCelebratoryAnimation",
                        "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel",
                        "",
                        "",
                        "",
                        "androidx.lifecycle.MutableLiveData"
                    ), 220
                )
            }
        }
    }

    /**
     * Starts the whole loading sequence. Callers need only this method, because the store observer
     * calls fetchPoints whether the store call succeeds or fails, and the points observer then
     * calls setAPIResponse.
     */
    fun fetchRewardStore() {
        // The call has no arguments, so the join point carries only this, as both the executing
        // object and the target. The cast on the next call relies on the runtime returning a join
        // point that also implements ProceedingJoinPoint.
        val joinPoint: JoinPoint = Factory.makeJP(fetchRewardStoreJoinPoint, this, this)
        fetchRewardStoreAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Subscribes and returns at once. The result arrives later on the main thread through
     * RewardStoreObserver, so no LiveData changes before this method returns.
     */
    private fun fetchRewardStore(joinPoint: JoinPoint?) {
        // Passes the fixed arguments 0 and 50 to the data source. subscribeOn moves the request to
        // the io scheduler, and observeOn brings the callbacks back to the main thread, where the
        // observers' LiveData.setValue calls must run.
        dataSource.getLoyaltyRewardsStore(0, 50).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(RewardStoreObserver(this))
    }

    /**
     * Runs the method body and reports the join point to telemetry.
     */
    private fun fetchRewardStoreAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        // The body runs first and logging comes second. If the body throws, the exception passes
        // through and nothing is logged. The two zero values are passed to the logger unchanged on
        // every call in this class.
        viewModel.fetchRewardStore(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        // When the telemetry manager getter returns null, the safe call skips logging, but the
        // body has already run. This method returns null because fetchRewardStore returns nothing.
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Like the other getters, this returns the same LiveData instance on every call. The unchecked
     * cast works because the advice returns the field itself.
     */
    fun getAlphaAnimationValue(): MutableLiveData<Float> {
        val joinPoint: JoinPoint = Factory.makeJP(getAlphaAnimationValueJoinPoint, this, this)
        return getAlphaAnimationValueAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<Float>
    }

    private fun getAlphaAnimationValue(joinPoint: JoinPoint?): MutableLiveData<Float> {
        return alphaAnimationValue
    }

    private fun getAlphaAnimationValueAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        // Unlike the void methods, the getter's advice passes the returned LiveData to the logger
        // as the result, then returns it so the public wrapper can cast it back.
        val alphaAnimationValue2: Any = viewModel.getAlphaAnimationValue(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, alphaAnimationValue2)
        return alphaAnimationValue2
    }

    /**
     * Holds current state of api status.
     */
    fun getApiStatus(): MutableLiveData<Int> {
        // Every read of apiStatus through this getter creates a new join point and a telemetry
        // entry. Code inside this class that calls the getter repeatedly therefore logs once per
        // call.
        val joinPoint: JoinPoint = Factory.makeJP(getApiStatusJoinPoint, this, this)
        return getApiStatusAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<Int>
    }

    private fun getApiStatusAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        // Calls the private one-argument overload, which returns the field directly. Overload
        // resolution keeps this from calling the public wrapper again.
        val apiStatus2: Any = viewModel.getApiStatus(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, apiStatus2)
        return apiStatus2
    }

    /**
     * Notifies when celebratory animation has ended.
     */
    fun getCelebratoryAnimEnded(): MutableLiveData<Boolean> {
        // Returns celebratoryAnimEnded through the same wrap-and-log path as the other getters.
        val joinPoint: JoinPoint = Factory.makeJP(getCelebratoryAnimEndedJoinPoint, this, this)
        return getCelebratoryAnimEndedAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<Boolean>
    }

    private fun getCelebratoryAnimEnded(joinPoint: JoinPoint?): MutableLiveData<Boolean> {
        return celebratoryAnimEnded
    }

    private fun getCelebratoryAnimEndedAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        val celebratoryAnimEnded2: Any = viewModel.getCelebratoryAnimEnded(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, celebratoryAnimEnded2)
        return celebratoryAnimEnded2
    }

    private fun getApiStatus(joinPoint: JoinPoint?): MutableLiveData<Int> {
        return apiStatus
    }

    /**
     * Holds error that has occurred.
     */
    fun getErrorFound(): MutableLiveData<ErrorModel> {
        // The nested observers write viewModel.errorFound directly instead of calling this getter,
        // so their writes add no getter entry to telemetry.
        val joinPoint: JoinPoint = Factory.makeJP(getErrorFoundJoinPoint, this, this)
        return getErrorFoundAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<ErrorModel>
    }

    private fun getErrorFound(joinPoint: JoinPoint?): MutableLiveData<ErrorModel> {
        return errorFound
    }

    /**
     * Holds point info that should be updated.
     */
    fun getPointUpdateInfo(): MutableLiveData<PointUpdateInfo> {
        // updatePointInfo reads the LiveData through this public getter, so each point update logs
        // the getter as well as updatePointInfo itself.
        val joinPoint: JoinPoint = Factory.makeJP(getPointUpdateInfoJoinPoint, this, this)
        return getPointUpdateInfoAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<PointUpdateInfo>
    }

    private fun getPointUpdateInfo(joinPoint: JoinPoint?): MutableLiveData<PointUpdateInfo> {
        return pointUpdateInfo
    }

    private fun getErrorFoundAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        val errorFound2: Any = viewModel.getErrorFound(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, errorFound2)
        return errorFound2
    }

    private fun getPointAnimationDurationAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        val pointAnimationDuration2: Any = viewModel.getPointAnimationDuration(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, pointAnimationDuration2)
        return pointAnimationDuration2
    }

    /**
     * Holds the point animation duration.
     */
    fun getPointAnimationDuration(): MutableLiveData<Int> {
        // Returns the same pointAnimationDuration instance every time, after logging it as the
        // result.
        val joinPoint: JoinPoint = Factory.makeJP(getPointAnimationDurationJoinPoint, this, this)
        return getPointAnimationDurationAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<Int>
    }

    private fun getPointAnimationDuration(joinPoint: JoinPoint?): MutableLiveData<Int> {
        return pointAnimationDuration
    }

    /**
     * Holds state of point module api fetched.
     */
    fun getPointModuleApiFetched(): MutableLiveData<Boolean> {
        // Observers of this LiveData see true after each finished store and points sequence. No
        // method in this class sets it back to false.
        val joinPoint: JoinPoint = Factory.makeJP(getPointModuleApiFetchedJoinPoint, this, this)
        return getPointModuleApiFetchedAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<Boolean>
    }

    private fun getPointModuleApiFetched(joinPoint: JoinPoint?): MutableLiveData<Boolean> {
        return pointModuleApiFetched
    }

    private fun getPointModuleApiFetchedAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        val pointModuleApiFetched2: Any = viewModel.getPointModuleApiFetched(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, pointModuleApiFetched2)
        return pointModuleApiFetched2
    }

    private fun getPointUpdateInfoAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        val pointUpdateInfo2: Any = viewModel.getPointUpdateInfo(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, pointUpdateInfo2)
        return pointUpdateInfo2
    }

    /**
     * Holds state of celebratory animation should be shown as a MutableLiveData value.
     */
    fun getShouldShowCelebratoryAnimation(): MutableLiveData<Boolean> {
        // Returns shouldShowCelebratoryAnimation through the shared wrap-and-log path.
        val joinPoint: JoinPoint = Factory.makeJP(getShouldShowCelebratoryAnimationJoinPoint, this, this)
        return getShouldShowCelebratoryAnimationAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        ) as MutableLiveData<Boolean>
    }

    private fun getShouldShowCelebratoryAnimation(joinPoint: JoinPoint?): MutableLiveData<Boolean> {
        return shouldShowCelebratoryAnimation
    }

    private fun getShouldShowCelebratoryAnimationAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        val shouldShowCelebratoryAnimation2: Any =
            viewModel.getShouldShowCelebratoryAnimation(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, shouldShowCelebratoryAnimation2)
        return shouldShowCelebratoryAnimation2
    }

    /**
     * Initialize dependencies.
     */
    fun initialize() {
        // Runs from the init block while the instance is still being built, so this is passed to
        // makeJP before the constructor finishes.
        val joinPoint: JoinPoint = Factory.makeJP(initJoinPoint, this, this)
        initializeAdvice(
            this,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Assigns every lateinit field. Calling initialize again would replace the data source and
     * every LiveData, so observers already attached to the old LiveData objects would stop getting
     * values.
     */
    private fun initialize(joinPoint: JoinPoint?) {
        // The data source is created here rather than passed in, so each view model builds its
        // own.
        dataSource = DealLoyaltyDataSourceImpl()
        pointModuleApiFetched =
            MutableLiveData()
        shouldShowCelebratoryAnimation =
            MutableLiveData()
        celebratoryAnimEnded = MutableLiveData()
        apiStatus = MutableLiveData()
        errorFound = MutableLiveData()
        pointUpdateInfo = MutableLiveData()
        pointAnimationDuration = MutableLiveData()
        alphaAnimationValue = MutableLiveData()
    }

    private fun initializeAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        viewModel.initialize(proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Checks whether the current reward store is missing, has no store id or has no usable offer tiers.
     */
    fun isStoreEmpty(): Boolean {
        // The advice returns a boxed Boolean as Any. Conversions.booleanValue unboxes it back into
        // a primitive for the caller.
        val joinPoint: JoinPoint = Factory.makeJP(isStoreEmptyJoinPoint, this, this)
        return Conversions.booleanValue(
            isStoreEmptyAdvice(
                this,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        )
    }

    private fun isStoreEmpty(joinPoint: JoinPoint?): Boolean {
        // Reads the store that LoyaltyDashboardHelper holds, not a field of this class.
        // storeFetched must therefore run before this check for a new store to count.
        val rewardStore = LoyaltyDashboardHelper.getCurrentRewardStore()
        if (rewardStore == null) {
            return true
        }
        // For example, offer tiers of [0] count as empty because there is exactly one tier and it
        // equals 0. Tiers of [0, 500] do not count as empty. An empty store id makes the store
        // empty whatever its tiers hold.
        return if (AppCoreUtils.isEmpty(rewardStore.getStoreId()) ||
            AppCoreUtils.isEmpty(rewardStore.getOfferTiers()) || (rewardStore.getOfferTiers()
                .size == 1 && rewardStore.getOfferTiers()[0] == 0)
        ) {
            true
        } else {
            false
        }
    }

    private fun isStoreEmptyAdvice(
        viewModel: PointModuleViewModel,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        // Boxes the primitive result so it can be logged as the execution result and returned
        // through the Any-typed advice.
        val isStoreEmpty2: Any = Conversions.booleanObject(viewModel.isStoreEmpty(proceedingJoinPoint))
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, isStoreEmpty2)
        return isStoreEmpty2
    }

    /**
     * Stores the fetched total points as the user's current points when they differ.
     */
    fun pointFetched(loyaltyPoints: LoyaltyPoints?) {
        // The argument is passed to makeJP as well, so the logged join point carries the
        // LoyaltyPoints object, which may be null.
        val joinPoint: JoinPoint = Factory.makeJP(pointFetchedJoinPoint, this, this, loyaltyPoints)
        pointFetchedAdvice(
            this,
            loyaltyPoints,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    private fun pointFetched(loyaltyPoints: LoyaltyPoints?, joinPoint: JoinPoint?) {
        // A null result leaves the stored point total untouched. A total equal to the stored one
        // also skips the update. For example, a stored total of 120 and a fetched total of 150
        // stores 150, while a fetched total of 120 changes nothing.
        if (loyaltyPoints != null && loyaltyPoints.totalPoints != LoyaltyDashboardHelper.getUserCurrentPoint()) {
            LoyaltyDashboardHelper.updateUserCurrentPoint(
                loyaltyPoints.totalPoints
            )
        }
    }

    private fun pointFetchedAdvice(
        viewModel: PointModuleViewModel,
        loyaltyPoints: LoyaltyPoints?,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        viewModel.pointFetched(loyaltyPoints, proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Set api response of each api and decide what to show based on api results.
     *
     * @param isRewardAPIFailed Result of reward api.
     * @param isPointAPIFailed Result of point api.
     */
    fun setAPIResponse(isRewardAPIFailed: Boolean, isPointAPIFailed: Boolean) {
        // The two flags are boxed in the same order as the signature's parameter list so that the
        // join point's arguments line up with their names.
        val joinPoint: JoinPoint = Factory.makeJP(
            setApiResponseJoinPoint, this, this, Conversions.booleanObject(
                isRewardAPIFailed
            ), Conversions.booleanObject(isPointAPIFailed)
        )
        setAPIResponseAdvice(
            this,
            isRewardAPIFailed,
            isPointAPIFailed,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Called only after the points request has finished, with isRewardAPIFailed carried through
     * from the store request. Because it writes LiveData with setValue, it must run on the main
     * thread, and both observers call it from their main-thread callbacks.
     */
    private fun setAPIResponse(isRewardAPIFailed: Boolean, isPointAPIFailed: Boolean, joinPoint: JoinPoint?) {
        // Set before the status branch, so it becomes true even when one of the calls failed.
        pointModuleApiFetched.setValue(true)
        // Failure is checked before emptiness. After a store error, isStoreEmpty is never
        // consulted, even though the store has already been cleared.
        if (isPointAPIFailed || isRewardAPIFailed) {
            // With points ok and rewards failed, this passes true. With the points call failed, it
            // passes false, whatever happened to the reward call.
            LoyaltyDashboardHelper.updateFistTimeDashboardLaunch(!isPointAPIFailed)
            apiStatus.setValue(3)
        } else if (isStoreEmpty()) {
            // Clears the stored reward store before the status is published, so observers reacting
            // to status 2 already find no current store.
            LoyaltyDashboardHelper.removeCurrentRewardStore()
            LoyaltyDashboardHelper.updateFistTimeDashboardLaunch(true)
            apiStatus.setValue(2)
            // Unlike the observers' errors, this ErrorModel carries true and no exception, which
            // tells an empty store apart from a failed call.
            errorFound.setValue(ErrorModel(true, null))
        } else {
            apiStatus.setValue(4)
        }
    }

    private fun setAPIResponseAdvice(
        viewModel: PointModuleViewModel,
        isRewardAPIFailed: Boolean,
        isPointAPIFailed: Boolean,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        viewModel.setAPIResponse(isRewardAPIFailed, isPointAPIFailed, proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Stores the fetched reward store as the current reward store when it differs.
     */
    fun storeFetched(loyaltyStore: LoyaltyStore?) {
        // The store object, or null, goes into the join point as its single argument, matching the
        // signature's "loyaltyStore" parameter.
        val joinPoint: JoinPoint = Factory.makeJP(storeFetchedJoinPoint, this, this, loyaltyStore)
        storeFetchedAdvice(
            this,
            loyaltyStore,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    private fun storeFetched(loyaltyStore: LoyaltyStore?, joinPoint: JoinPoint?) {
        // The comparison uses equals, so a store equal to the one already held is not written
        // again. A null store is ignored and leaves the held store in place.
        if (loyaltyStore != null && loyaltyStore != LoyaltyDashboardHelper.getCurrentRewardStore()) {
            LoyaltyDashboardHelper.updateCurrentRewardStore(loyaltyStore)
        }
    }

    private fun storeFetchedAdvice(
        viewModel: PointModuleViewModel,
        loyaltyStore: LoyaltyStore?,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        viewModel.storeFetched(loyaltyStore, proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Notify point info has changed, this event is when point info update is requested.
     *
     * @param currentProgress Current progress of the point.
     * @param prevProgress Previous progress of the point.
     * @param animDelay Delay of the animation.
     */
    fun updatePointInfo(currentProgress: Int, prevProgress: Int, animDelay: Int) {
        // The three boxed ints are passed as an array, in the order currentProgress, prevProgress,
        // animDelay, which matches the parameter list declared for this join point.
        val joinPoint: JoinPoint = Factory.makeJP(
            updatePointInfoJoinPoint,
            this,
            this,
            arrayOf(
                Conversions.intObject(currentProgress),
                Conversions.intObject(prevProgress),
                Conversions.intObject(animDelay)
            )
        )
        updatePointInfoAdvice(
            this,
            currentProgress,
            prevProgress,
            animDelay,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Fetch point info to update on the point module view.
     *
     * @param isRewardFailed Whether the reward store api failed.
     */
    fun fetchPoints(isRewardFailed: Boolean) {
        // Called by RewardStoreObserver with false after a stored result and with true after an
        // error. The flag travels through to setAPIResponse unchanged.
        val joinPoint: JoinPoint = Factory.makeJP(
            fetchPointsJoinPoint, this, this, Conversions.booleanObject(
                isRewardFailed
            )
        )
        fetchPointsAdvice(
            this,
            isRewardFailed,
            joinPoint,
            AspectLogging.aspectOf(),
            joinPoint as ProceedingJoinPoint
        )
    }

    /**
     * Builds a fresh PointUpdateInfo on each call. Observers therefore get a new object each time,
     * even when all three values repeat.
     */
    private fun updatePointInfo(currentProgress: Int, prevProgress: Int, animDelay: Int, joinPoint: JoinPoint?) {
        val pointUpdateInfo = PointUpdateInfo()
        pointUpdateInfo.setAnimDelay(animDelay)
        pointUpdateInfo.setCurrentProgress(currentProgress)
        pointUpdateInfo.setPrevProgress(prevProgress)
        // Uses setValue, so this must be called on the main thread. It goes through the public
        // getter, which logs a second execution.
        getPointUpdateInfo().setValue(pointUpdateInfo)
    }

    private fun updatePointInfoAdvice(
        viewModel: PointModuleViewModel,
        currentProgress: Int,
        prevProgress: Int,
        animDelay: Int,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        viewModel.updatePointInfo(currentProgress, prevProgress, animDelay, proceedingJoinPoint)
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The isRewardFailed flag is not used here. It is stored in the new LoyaltyPointsObserver and
     * read only when the points result arrives.
     */
    private fun fetchPoints(isRewardFailed: Boolean, joinPoint: JoinPoint?) {
        // Uses the same threading as the store request: the work runs on io and the callbacks
        // arrive on the main thread.
        dataSource.getLoyaltyPoints()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoyaltyPointsObserver(this, isRewardFailed))
    }

    private fun fetchPointsAdvice(
        viewModel: PointModuleViewModel,
        isRewardFailed: Boolean,
        joinPoint: JoinPoint?,
        aspectLogging: AspectLogging?,
        proceedingJoinPoint: ProceedingJoinPoint
    ): Any? {
        viewModel.fetchPoints(
            isRewardFailed,
            proceedingJoinPoint
        )
        val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
        manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
        return null
    }

    /**
     * Handles the reward store result and continues with the point fetch.
     */
    private class RewardStoreObserver(
        private val viewModel: PointModuleViewModel
    ) : McDObserver<LoyaltyStore>() {

        /**
         * Holds the join point parts for this observer's two callbacks. They are created once,
         * when the companion initializes, before either callback can run.
         */
        companion object {
            private var onResponseJoinPoint: JoinPoint.StaticPart? = null
            private var onErrorJoinPoint: JoinPoint.StaticPart? = null

            init {
                createStaticParts()
            }

            @JvmStatic
            fun createStaticParts() {
                Factory(
                    "PointModuleViewModel.java",
                    RewardStoreObserver::class.java
                ).apply {
                    onResponseJoinPoint = makeSJP(
                        "method-execution", makeMethodSig(
                            "1",
                            "onResponse",
                            "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel\$1",
                            "com.ralnotra.loyalty.dashboard.model.LoyaltyStore",
                            "response",
                            "",
                            "void"
                        ), 81
                    )
                }.apply {
                    onErrorJoinPoint = makeSJP(
                        "method-execution", makeMethodSig(
                            "1",
                            "onError",
                            "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel\$1",
                            "com.ralnotra.androidsdk.core.McDException",
                            "ex",
                            "",
                            "void"
                        ), 87
                    )
                }
            }
        }

        /**
         * Called on the main thread because of observeOn in fetchRewardStore. The response is
         * passed to makeJP so the logged join point carries the received store.
         */
        override fun onResponse(response: LoyaltyStore) {
            val joinPoint: JoinPoint = Factory.makeJP(onResponseJoinPoint, this, this, response)
            handleResponseAdvice(
                this,
                response,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        }

        /**
         * Wraps the error callback in the same way. The exception object becomes the join point's
         * single argument.
         */
        override fun onError(ex: McDException) {
            val joinPoint: JoinPoint = Factory.makeJP(onErrorJoinPoint, this, this, ex)
            handleErrorAdvice(
                this,
                ex,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        }

        /**
         * Handles success by saving the store and then requesting points with isRewardFailed set
         * to false.
         */
        private fun handleResponse(response: LoyaltyStore, joinPoint: JoinPoint?) {
            // Saves the store first. When the points result later reaches setAPIResponse,
            // isStoreEmpty reads LoyaltyDashboardHelper and must find this new store there.
            viewModel.storeFetched(response)
            // Starts the second request from the main thread. The status is not settled until that
            // request's observer calls setAPIResponse.
            viewModel.fetchPoints(false)
        }

        private fun handleResponseAdvice(
            observer: RewardStoreObserver,
            response: LoyaltyStore,
            joinPoint: JoinPoint?,
            aspectLogging: AspectLogging?,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            observer.handleResponse(response, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        private fun handleError(ex: McDException, joinPoint: JoinPoint?) {
            // Errors whose generic code is -10020 or -10037 are not sent to
            // PerfAnalyticsInteractor. Every error, including these two, still clears the store
            // and starts the points request below.
            if (ex.getGenericErrorCode() != -10020) {
                if (ex.getGenericErrorCode() != -10037) {
                    PerfAnalyticsInteractor.getInstance().recordError(
                        ex,
                        McDMiddlewareError.getLocalizedMessage(ex)
                    )
                }
            }
            // Drops any store held from an earlier load, so a failed reward call does not leave an
            // old store in place.
            LoyaltyDashboardHelper.removeCurrentRewardStore()
            // Publishes the store error right away, before the points request runs. A later points
            // error replaces it with its own ErrorModel.
            viewModel.errorFound.setValue(ErrorModel(false, ex))
            // The points request still runs after a store failure, but passing true means
            // setAPIResponse will take the failure branch and set status 3.
            viewModel.fetchPoints(true)
        }

        private fun handleErrorAdvice(
            observer: RewardStoreObserver,
            ex: McDException,
            joinPoint: JoinPoint?,
            aspectLogging: AspectLogging?,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            observer.handleError(ex, proceedingJoinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }

    /**
     * Handles the loyalty points result and settles the api status.
     */
    private class LoyaltyPointsObserver(
        private val viewModel: PointModuleViewModel,
        private val isRewardFailed: Boolean
    ) : McDObserver<LoyaltyPoints>() {

        /**
         * Holds the join point parts for the points callbacks. As in RewardStoreObserver, they are
         * built once when the companion initializes.
         */
        companion object {
            private var pointsOnResponseJoinPoint: JoinPoint.StaticPart? = null
            private var pointsOnErrorJoinPoint: JoinPoint.StaticPart? = null

            init {
                createStaticParts()
            }

            @JvmStatic
            fun createStaticParts() {
                Factory(
                    "PointModuleViewModel.java",
                    LoyaltyPointsObserver::class.java
                ).apply {
                    pointsOnResponseJoinPoint = makeSJP(
                        "method-execution", makeMethodSig(
                            "1",
                            "onResponse",
                            "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel\$2",
                            "com.ralnotra.loyalty.dashboard.model.LoyaltyPoints",
                            "response",
                            "",
                            "void"
                        ), 109
                    )
                }.apply {
                    pointsOnErrorJoinPoint = makeSJP(
                        "method-execution", makeMethodSig(
                            "1",
                            "onError",
                            "com.ralnotra.loyalty.dashboard.viewmodel.PointModuleViewModel\$2",
                            "com.ralnotra.androidsdk.core.McDException",
                            "ex",
                            "",
                            "void"
                        ), 119
                    )
                }
            }
        }

        /**
         * Runs on the main thread because of observeOn in fetchPoints, so the LiveData writes
         * further down are allowed.
         */
        override fun onResponse(response: LoyaltyPoints) {
            val joinPoint: JoinPoint = Factory.makeJP(pointsOnResponseJoinPoint, this, this, response)
            handlePointsResponseAdvice(
                this,
                response,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        }

        /**
         * Wraps the points error in a join point whose single argument is the exception, then runs
         * handlePointsErrorAdvice.
         */
        override fun onError(ex: McDException) {
            val joinPoint: JoinPoint = Factory.makeJP(pointsOnErrorJoinPoint, this, this, ex)
            handlePointsErrorAdvice(
                this,
                ex,
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            )
        }

        private fun handlePointsError(ex: McDException, joinPoint: JoinPoint?) {
            // The same two generic codes as in the store observer are left out of error recording.
            // All other codes are recorded with a localized message.
            if (ex.getGenericErrorCode() != -10020) {
                if (ex.getGenericErrorCode() != -10037) {
                    PerfAnalyticsInteractor.getInstance().recordError(
                        ex,
                        McDMiddlewareError.getLocalizedMessage(ex)
                    )
                }
            }
            // The force-fetch flag is cleared on failure as well as on success, so a failed
            // request does not leave it set.
            DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchLoyaltyPoint(false)
            // Removes the stored point total, so nothing keeps a total from before the failed
            // request.
            LoyaltyDashboardHelper.removeUserCurrentPoint()
            // Written directly to the outer view model's private field. Kotlin lets a nested class
            // reach it, and doing so skips the logged getter.
            viewModel.errorFound.setValue(ErrorModel(false, ex))
            // Passes true for the points call and the saved flag for the store call, so the result
            // is always status 3 here.
            viewModel.setAPIResponse(isRewardFailed, true)
        }

        private fun handlePointsErrorAdvice(
            observer: LoyaltyPointsObserver,
            ex: McDException,
            joinPoint: JoinPoint?,
            aspectLogging: AspectLogging?,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            observer.handlePointsError(
                ex,
                proceedingJoinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Handles a successful points result. This is the only path that can reach status 2 or 4,
         * and only when isRewardFailed is false.
         */
        private fun handlePointsResponse(loyaltyPoints: LoyaltyPoints, joinPoint: JoinPoint?) {
            DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchLoyaltyPoint(false)
            // Reports the points held by the module interactor through BreadcrumbUtils. The report
            // runs before pointFetched below, so it reflects the interactor's value at that
            // moment.
            BreadcrumbUtils.reportLoyaltyPoints(
                false,
                DataSourceHelper.getDealLoyaltyModuleInteractor().getUserLoyaltyPoints()
            )
            // Stores the new total before the status is set, so observers reacting to apiStatus
            // already see the updated current point.
            viewModel.pointFetched(loyaltyPoints)
            // Passes false for the points call and the flag carried from the store call. For
            // example, a failed store request followed by good points still gives status 3.
            viewModel.setAPIResponse(isRewardFailed, false)
        }

        private fun handlePointsResponseAdvice(
            observer: LoyaltyPointsObserver,
            loyaltyPoints: LoyaltyPoints,
            joinPoint: JoinPoint?,
            aspectLogging: AspectLogging?,
            proceedingJoinPoint: ProceedingJoinPoint
        ): Any? {
            observer.handlePointsResponse(
                loyaltyPoints,
                proceedingJoinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
    }
}
