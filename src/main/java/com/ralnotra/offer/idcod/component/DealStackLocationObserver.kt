/*
 * Receives location results for a DealStackComponent and either starts a nearest-restaurant search
 * or reports that location is unavailable. Both callbacks build an AspectJ join point from static
 * parts that the companion prepares once, run the handling, and then pass the join point to the
 * telemetry manager when one exists. When a location arrives, it is stored on the component and a
 * search around it runs on the io scheduler. The results are delivered on the Android main thread
 * to the component's nearest-restaurant observer, which is then added to the component's
 * disposables. On an error, the component first gets a chance to handle the no-location case
 * itself.
 */
package com.ralnotra.offer.idcod.component

import android.location.Location
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.LocationHelper
import com.ralnotra.mcdcoreapp.geofence.GeofenceUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class DealStackLocationObserver(val component: DealStackComponent) : McDObserver<Location>() {

    override fun onError(ex: McDException) {
        val point = Factory.makeJP(errorPoint, this, this, ex)
        runErrorWithTelemetry(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onResponse(location: Location) {
        val point = Factory.makeJP(responsePoint, this, this, location)
        runResponseWithTelemetry(this, location, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {

        lateinit var responsePoint: JoinPoint.StaticPart
        lateinit var errorPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleError(observer: DealStackLocationObserver, ex: McDException, adviceExecutionJoinPoint: JoinPoint) {
            // If the component reports that it handled the no-location case, nothing is posted;
            // otherwise the view model is told that location is unavailable, and viewModel must be
            // non-null or the !! throws.
            if (observer.component.handleNoLocationScenarioForClear()) {
                return
            }
            observer.component.viewModel!!.locationUnavailableData.postValue(true)
        }

        @JvmStatic
        fun initJoinPoints() {
            val joinPointFactory = Factory("DealStackComponent.java", DealStackLocationObserver::class.java)
            responsePoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.idcod.component.DealStackComponent\$2", "android.location.Location", "location", "", "void"), 520)
            errorPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onError", "com.ralnotra.offer.idcod.component.DealStackComponent\$2", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 547)
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runErrorWithTelemetry(observer: DealStackLocationObserver, ex: McDException, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleError(observer, ex, joinPoint)
            val gtManager = McDTelemetryManager.Companion.getGTManager()
            gtManager?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Method to fetch the nearest store to the given location
         *
         * @param location Current location where the Nearest Store Details needs to be fetched
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun fetchNearbyStores(observer: DealStackLocationObserver, location: Location, adviceExecutionJoinPoint: JoinPoint) {
            val component = observer.component
            // The location is stored on the component before the search starts.
            component.location = location
            FileLogger.getInstance().log("User Location Used for fetching Nearest store" + component.getLocationLogs())
            // An empty brand array is passed, so the search receives no brand ids.
            val brandIdArray = arrayOfNulls<String>(0)

            // The default radius is divided by 1000.0, so for example a radius of 5000 gives a
            // distance of 5.0.
            val distance = LocationHelper.defaultRadius / 1000.0
            val storeCount = DataSourceHelper.getRestaurantDataSourceInteractor().getStoreCount()
            val services = GeofenceUtil.getServiceFilter()
            // This local shadows the observer parameter, so from here on observer means the
            // component's nearest-restaurant observer and not this location observer.
            val observer = component.nearestRestaurantObserver()

            FileLogger.getInstance().log("++++ Fetch Nearest STore is called ++++")
            // The query runs on the io scheduler and delivers on the main thread, and the
            // subscription is made before the observer is added to disposables.
            DataSourceHelper.getRestaurantDataSourceInteractor().getNearestRestaurants(location, brandIdArray, distance, storeCount, services)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

            // When disposables is null, the component does not track the subscription.
            if (component.disposables != null) {
                component.disposables!!.add(observer)
            }
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun runResponseWithTelemetry(observer: DealStackLocationObserver, location: Location, adviceExecutionJoinPoint: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Telemetry follows the work, so an exception in fetchNearbyStores skips tracking.
            fetchNearbyStores(observer, location, joinPoint)
            val mgr = McDTelemetryManager.Companion.getGTManager()
            mgr?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
