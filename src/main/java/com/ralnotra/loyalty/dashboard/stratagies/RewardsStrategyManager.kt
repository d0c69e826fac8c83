/*
 * Loads a user's loyalty points and rewards store, caches both locally, fetches rewards for the
 * cached store and turns them into redeem tab models. Each public instance method and getInstance
 * builds an AspectJ join point from a static part made once in the companion init block. It passes
 * that join point to a companion "advice" function, which runs the matching body and then reports
 * the result to the telemetry GTManager when one exists. The intended order is fetchPointsAndStore
 * first, which caches store and points through saveStoreAndPoints. Until a store with a usable id
 * is cached, fetchRewards returns an empty list.
 */
package com.ralnotra.loyalty.dashboard.stratagies

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.datasource.DealLoyaltyDataSourceImpl
import com.ralnotra.loyalty.dashboard.model.LoyaltyPoints
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore
import com.ralnotra.loyalty.dashboard.model.RedeemTabModel
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Every public method builds its join point and runs its body through the telemetry advice.
class RewardsStrategyManager {
    /**
     * Holds the singleton, the join point static parts and an advice/body pair for each public
     * method; instance methods only build join points and delegate here.
     */
    companion object {
        /**
         * Created on the first getInstance call and returned unchanged on every later call.
         */
        private var instance: RewardsStrategyManager? = null
        @JvmStatic
        fun getInstance(): RewardsStrategyManager {
            // Made with null this and target because getInstance is static; the advice returns
            // Any?, so the result is cast back.
            val joinPoint = Factory.makeJP(getInstanceJoinPoint, null, null)
            return getInstanceAdvice(
                joinPoint,
                AspectLogging.aspectOf(),
                joinPoint as ProceedingJoinPoint
            ) as RewardsStrategyManager
        }
        private lateinit var getInstanceJoinPoint: JoinPoint.StaticPart
        @JvmStatic
        private fun getInstanceBody(joinPoint: JoinPoint) : RewardsStrategyManager {
            if (instance == null) {
                instance = RewardsStrategyManager()
            }
            return instance as RewardsStrategyManager
        }
        /**
         * Runs the body before logging, so telemetry sees the finished value; the timing arguments
         * are always 0, and a missing gtManager skips the log but still returns the value.
         */
        private fun getInstanceAdvice(controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            val value = getInstanceBody(proceedingJoinPoint)
            val gtManager: GTManager? = McDTelemetryManager.instance.gtManager
            gtManager?.logMethodExecution(proceedingJoinPoint, 0, 0, value)
            return value
        }

        @JvmStatic
        private fun persistStoreAndPointsAdvice(manager: RewardsStrategyManager, loyaltyPoints: LoyaltyPoints?, loyaltyStore: LoyaltyStore?, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            // The body's Boolean is boxed so it fits the Any? return shared by all advice
            // functions; saveStoreAndPoints unboxes it again.
            val persistStoreAndPoints = Conversions.booleanObject(persistStoreAndPoints(manager, loyaltyPoints, loyaltyStore, proceedingJoinPoint))
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, persistStoreAndPoints)
            return persistStoreAndPoints
        }

        @JvmStatic
        private fun persistStoreAndPoints(manager: RewardsStrategyManager, loyaltyPoints: LoyaltyPoints?, loyaltyStore: LoyaltyStore?, controller: JoinPoint) : Boolean {
            // The interactor's force-fetch loyalty point flag is set to false before either cache
            // write runs.
            DataSourceHelper.getDealLoyaltyModuleInteractor().setForceFetchLoyaltyPoint(false)
            // The store and points go through the public storeFetched and pointFetched methods, so
            // each write gets its own join point and telemetry entry; the store is written before
            // the points.
            manager.storeFetched(loyaltyStore)
            manager.pointFetched(loyaltyPoints)
            // Always true, whether or not either cache entry actually changed.
            return true
        }
        @JvmStatic
        private fun cacheStoreAdvice(manager: RewardsStrategyManager, loyaltyStore: LoyaltyStore?, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            cacheStore(manager, loyaltyStore, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
        /**
         * A null store leaves the cache untouched, and an equal store already cached under
         * "loyaltyStore" is not written again, so only a changed store causes a write.
         */
        private fun cacheStore(manager: RewardsStrategyManager, loyaltyStore: LoyaltyStore?, controller: JoinPoint) {
            if (loyaltyStore != null
                && loyaltyStore != DataSourceHelper.getLocalCacheManagerDataSource().getObject("loyaltyStore", LoyaltyStore::class.java)) {
                DataSourceHelper.getLocalCacheManagerDataSource().putObject("loyaltyStore", loyaltyStore)
            }
        }
        @JvmStatic
        private fun cachePointsAdvice(manager: RewardsStrategyManager, loyaltyPoints: LoyaltyPoints?, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            cachePoints(manager, loyaltyPoints, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }
        private fun cachePoints(manager: RewardsStrategyManager, loyaltyPoints: LoyaltyPoints?, controller: JoinPoint) {
            if (loyaltyPoints != null) {
                // -1 is the default when no points are cached yet. For example, cached 120 and
                // incoming 150 writes 150, while incoming 120 writes nothing.
                val oldvalue = DataSourceHelper.getLocalCacheManagerDataSource().getInt("loyaltyUserPoints", -1)
                if (loyaltyPoints.totalPoints != oldvalue) {
                    DataSourceHelper.getLocalCacheManagerDataSource().putInt("loyaltyUserPoints", loyaltyPoints.totalPoints)
                }
            }
        }
        @JvmStatic
        private fun fetchLoyaltyPointsAdvice(manager: RewardsStrategyManager, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            val fetchLoyaltyPoints = fetchLoyaltyPointsBody(manager, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, fetchLoyaltyPoints)
            return fetchLoyaltyPoints
        }
        @JvmStatic
        private fun fetchLoyaltyPointsBody(manager: RewardsStrategyManager, controller: JoinPoint) : Single<LoyaltyPoints> {
            // doOnError only observes the failure: reportError logs it and the same error still
            // reaches subscribers, including the zip in fetchPointsAndStoreBody.
            return manager.dataSource.getLoyaltyPoints().doOnError{t -> reportError(t)}
        }
        @JvmStatic
        private fun fetchLoyaltyStoresAdvice(manager: RewardsStrategyManager, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            val fetchLoyaltyStores = fetchLoyaltyStoresBody(manager, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, fetchLoyaltyStores)
            return fetchLoyaltyStores
        }
        @JvmStatic
        private fun fetchLoyaltyStoresBody(manager: RewardsStrategyManager, controller: JoinPoint) : Single<LoyaltyStore> {
            // Every call passes the fixed arguments 0 and 50 to the data source.
            return manager.dataSource.getLoyaltyRewardsStore(0, 50)
        }
        @JvmStatic
        private fun fetchPointsAndStoreAdvice(manager: RewardsStrategyManager, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            val fetchPointsAndStore = fetchPointsAndStoreBody(manager, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, fetchPointsAndStore)
            return fetchPointsAndStore
        }
        @JvmStatic
        private fun fetchPointsAndStoreBody(manager: RewardsStrategyManager, controller: JoinPoint) : Single<Boolean> {
            // Zip waits for both Singles to succeed before calling saveStoreAndPoints. If either
            // fails, the zip fails, nothing is cached and the force-fetch flag is left as it was.
            // The zip function runs on whichever source emits last.
            return Single.zip<LoyaltyPoints, LoyaltyStore, Boolean>(
                manager.fetchLoyaltyPoints(),
                manager.fetchLoyaltyStores(),
                BiFunction { points, store -> manager.saveStoreAndPoints(points, store) }
            )
        }
        @JvmStatic
        private fun fetchRewardsForStoreAdvice(manager: RewardsStrategyManager, storeId: String, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            val fetchRewardsForStore = fetchRewardsForStoreBody(manager, storeId, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, fetchRewardsForStore)
            return fetchRewardsForStore
        }
        @JvmStatic
        private fun fetchRewardsForStoreBody(manager: RewardsStrategyManager, storeId: String, controller: JoinPoint) : Single<List<LoyaltyReward>> {
           // The single storeId is wrapped in a one-element array, and the fixed arguments 0 and
           // 100 are passed on every call.
           return manager.dataSource.getLoyaltyRewardStoreOffer(arrayOf(storeId),0, 100)
        }
        @JvmStatic
        private fun fetchRewardsAdvice(manager: RewardsStrategyManager, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            val fetchRewardsForCachedStore = fetchRewardsForCachedStore(manager, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, fetchRewardsForCachedStore)
            return fetchRewardsForCachedStore
        }
        @JvmStatic
        private fun fetchRewardsForCachedStore(manager: RewardsStrategyManager, controller: JoinPoint) : Single<List<LoyaltyReward>> {
            // Reads the store written by cacheStore, so the result depends on an earlier
            // fetchPointsAndStore or storeFetched call.
            val localStore = DataSourceHelper.getLocalCacheManagerDataSource().getObject("loyaltyStore", LoyaltyStore::class.java) as LoyaltyStore?
            if (localStore != null && AppCoreUtils.isNotEmpty(localStore!!.getStoreId())) {
                // Goes through the public fetchRewardsForStore, so that call is also logged
                // separately with its own join point.
                return manager.fetchRewardsForStore(localStore.getStoreId())
            } else {
                // An empty list, not an error, when nothing is cached or AppCoreUtils.isNotEmpty
                // rejects the store id.
                return Single.just(emptyList<LoyaltyReward>())
            }
        }
        @JvmStatic
        private fun filterRewardsAdvice(manager: RewardsStrategyManager, loyaltyRewards: List<LoyaltyReward>, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            val filterRewards = filterRewardsBody(manager, loyaltyRewards, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, filterRewards)
            return filterRewards
        }

        @JvmStatic
        private fun filterRewardsBody(manager: RewardsStrategyManager, loyaltyRewards: List<LoyaltyReward>, controller: JoinPoint) : List<RedeemTabModel> {
            // The balance is read from LoyaltyDashboardHelper at call time, not from the points
            // this manager cached; -1 is passed through unchanged.
            return LoyaltyDashboardHelper.filterRewards(loyaltyRewards, LoyaltyDashboardHelper.getUserBalancePoint(), -1)
        }
        @JvmStatic
        private fun reportErrorAdvice(point: Throwable, controller: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint) : Any? {
            logError(point, proceedingJoinPoint)
            McDTelemetryManager.instance.gtManager?.logMethodExecution(proceedingJoinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        private fun reportError(point: Throwable) {
            val joinPoint = Factory.makeJP(fetchLoyaltyPointsCallbackJoinPoint, null, null, point)
            reportErrorAdvice(point, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
        }

        private fun logError(point: Throwable, controller: JoinPoint) {
           // Only the message is logged, not the stack trace, and the message can be null.
           McDLog.e(point.message)
        }
        /**
         * Each static part is assigned in the init block below and reused by every call of its
         * method; only the Factory.makeJP join points are new per call.
         */
        private lateinit var fetchPointsAndStoreJoinPoint : JoinPoint.StaticPart
        private lateinit var fetchLoyaltyStoresJoinPoint : JoinPoint.StaticPart
        private lateinit var fetchLoyaltyPointsJoinPoint : JoinPoint.StaticPart
        private lateinit var saveStoreAndPointsJoinPoint : JoinPoint.StaticPart
        private lateinit var fetchRewardsForStoreJoinPoint : JoinPoint.StaticPart
        private lateinit var filterRewardsJoinPoint : JoinPoint.StaticPart
        private lateinit var fetchRewardsJoinPoint : JoinPoint.StaticPart
        private lateinit var storeFetchedJoinPoint : JoinPoint.StaticPart
        private lateinit var pointFetchedJoinPoint : JoinPoint.StaticPart
        private lateinit var fetchLoyaltyPointsCallbackJoinPoint : JoinPoint.StaticPart
        /**
         * The companion is initialized with the class, so these static parts are set before
         * getInstance or any instance method can read them.
         */
        init {
            val factory = Factory("RewardsStrategyManager.java", RewardsStrategyManager::class.java)
            getInstanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "", "", "", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager"), 40)
            fetchPointsAndStoreJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchPointsAndStore", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "", "", "", "io.reactivex.Single"), 50)
            fetchLoyaltyPointsCallbackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("100a", "lambda\$fetchLoyaltyPoints\$0", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "java.lang.Throwable", "throwable", "java.lang.Exception", "void"), 66)
            fetchLoyaltyStoresJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchLoyaltyStores", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "", "", "", "io.reactivex.Single"), 59)
            fetchLoyaltyPointsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchLoyaltyPoints", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "", "", "", "io.reactivex.Single"), 65)
            saveStoreAndPointsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "saveStoreAndPoints", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "com.ralnotra.loyalty.dashboard.model.LoyaltyPoints:com.ralnotra.loyalty.dashboard.model.LoyaltyStore", "loyaltyPoints:loyaltyStore", "", "boolean"), 71)
            fetchRewardsForStoreJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchRewards", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "java.lang.String", "storeId", "", "io.reactivex.Single"), 83)
            filterRewardsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "filterRewards", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "java.util.List", "loyaltyRewards", "", "java.util.List"), 89)
            fetchRewardsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fetchRewards", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "", "", "", "io.reactivex.Single"), 96)
            storeFetchedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "storeFetched", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "com.ralnotra.loyalty.dashboard.model.LoyaltyStore", "loyaltyStore", "", "void"), 111)
            pointFetchedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "pointFetched", "com.ralnotra.loyalty.dashboard.stratagies.RewardsStrategyManager", "com.ralnotra.loyalty.dashboard.model.LoyaltyPoints", "loyaltyPoints", "", "void"), 127)
        }
    }
    /**
     * Every network call in this class goes through this one data source owned by the manager.
     */
    private val dataSource = DealLoyaltyDataSourceImpl()
    fun pointFetched(localpoint: LoyaltyPoints?) {
        val joinPoint = Factory.makeJP(pointFetchedJoinPoint, this, this, localpoint)
        // Delegates to cachePoints, which writes "loyaltyUserPoints" only when the total differs
        // from the cached value.
        cachePointsAdvice(this, localpoint, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
    fun saveStoreAndPoints(points: LoyaltyPoints?, store: LoyaltyStore?): Boolean {
       val joinPoint = Factory.makeJP(saveStoreAndPointsJoinPoint, this, this, points, store)
       // Unboxes the Boolean that persistStoreAndPointsAdvice boxed.
       return Conversions.booleanValue(persistStoreAndPointsAdvice(this, points, store, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }
    fun storeFetched(getposstore: LoyaltyStore?) {
        val joinPoint = Factory.makeJP(storeFetchedJoinPoint, this, this, getposstore)
        cacheStoreAdvice(this, getposstore, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }
    fun fetchLoyaltyPoints(): Single<LoyaltyPoints> {
        val joinPoint = Factory.makeJP(fetchLoyaltyPointsJoinPoint, this, this)
        // The advice logs the Single object itself when the Single is built, so the telemetry
        // entry is made before any points are fetched.
        return fetchLoyaltyPointsAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as Single<LoyaltyPoints>
    }
    fun fetchLoyaltyStores(): Single<LoyaltyStore> {
        val joinPoint = Factory.makeJP(fetchLoyaltyStoresJoinPoint, this, this)
        // As with points, telemetry logs the unsubscribed Single, not the store it will emit.
        return fetchLoyaltyStoresAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as Single<LoyaltyStore>
    }
    fun fetchPointsAndStore(): Single<Boolean> {
        val joinPoint = Factory.makeJP(fetchPointsAndStoreJoinPoint, this, this)
        // Subscribing to the returned Single starts both fetches; its value is the true returned
        // by saveStoreAndPoints.
        return fetchPointsAndStoreAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as Single<Boolean>
    }
    fun fetchRewards(): Single<List<LoyaltyReward>> {
        val joinPoint = Factory.makeJP(fetchRewardsJoinPoint, this, this)
        // No network call is made when no usable store is cached; the Single then just emits an
        // empty list.
        return fetchRewardsAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as Single<List<LoyaltyReward>>
    }
    fun fetchRewardsForStore(storeId: String): Single<List<LoyaltyReward>> {
        val joinPoint = Factory.makeJP(fetchRewardsForStoreJoinPoint, this, this, storeId)
        // The storeId is passed both into the join point arguments and directly to the body.
        return fetchRewardsForStoreAdvice(this, storeId, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as Single<List<LoyaltyReward>>
    }
    fun filterRewards(loyaltyRewards: List<LoyaltyReward>): List<RedeemTabModel?> {
        val joinPoint = Factory.makeJP(filterRewardsJoinPoint, this, this,
            loyaltyRewards
        )
        // Filtering runs synchronously on the caller's thread and returns a plain list, not a
        // Single.
        return filterRewardsAdvice(this, loyaltyRewards, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as List<RedeemTabModel?>
    }
}
