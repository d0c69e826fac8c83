/*
 * Maps an optional location to a pending lookup of nearby deals. apply wraps itself in a join
 * point, and its advice runs the lookup, reports the join point with its result to telemetry, and
 * returns that same result. The companion builds the single descriptor before apply can run.
 */
package com.ralnotra.offer.util

import android.location.Location
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import io.reactivex.Single
import io.reactivex.functions.Function
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal open class DealHelperExtendedLocationMapper : Function<Location?, Single<List<Deal>>> {
    override fun apply(location: Location?): Single<List<Deal>> {
        val point = Factory.makeJP(tjp0, this, this, location)
        // The advice is typed Any?, so its result is cast back to the Single that the Function
        // contract requires.
        return apply_aroundBody1Advice(this, location, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Single<List<Deal>>
    }

    companion object {
        private lateinit var tjp0: JoinPoint.StaticPart

        init {
            ajcPreClinit()
        }

        private fun ajcPreClinit() {
            val factory = Factory("DealHelperExtended.java", DealHelperExtendedLocationMapper::class.java)
            tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "apply", "com.ralnotra.offer.util.DealHelperExtended\$2", "android.location.Location", "location", "", "io.reactivex.Single"), 916)
        }

        private fun apply_aroundBody0(mapper: DealHelperExtendedLocationMapper, location: Location?, joinPoint: JoinPoint): Single<List<Deal>> {
            // A new data source is created on every call, and a null location is passed through
            // unchanged; the other three arguments are fixed for every lookup.
            return DealsDataSourceImpl().getDealsNearby(location, null, true, true)
        }

        // Runs the body, then reports the join point and its result to telemetry
        private fun apply_aroundBody1Advice(mapper: DealHelperExtendedLocationMapper, location: Location?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val `object` = apply_aroundBody0(mapper, location, joinPoint);
            val manager = McDTelemetryManager.getGTManager()
            // The logged value is the Single object itself, not the deals it later emits; if no
            // manager is available, nothing is logged and the Single is still returned.
            manager?.logExecution(joinPoint, 0L, 0L, `object`)
            return `object`
        }
    }
}
