/*
 * Supplies a placeholder screen's layout id, fragment container id and navigation name, and sends
 * each one through a telemetry wrapper. Each override builds a join point from a static part that
 * the companion prepares once. It then hands that join point to an around method. The around
 * method takes the value from the matching resolve method, boxes ints, reports the value to the
 * telemetry manager when one exists, and returns it for the override to unbox.
 */
package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class PlaceHolderActivity : BaseActivity() {

    /**
     * The static parts are shared by every instance and are lateinit, so reading one before
     * initJoinPoints has assigned it throws UninitializedPropertyAccessException.
     */
    companion object {
        // Static join points whose executions are reported to telemetry
        lateinit var contentPageLayoutIdPoint: JoinPoint.StaticPart
        lateinit var fragmentContainerIdPoint: JoinPoint.StaticPart
        lateinit var navigationActivityPoint: JoinPoint.StaticPart

        @JvmStatic
        fun initJoinPoints() {
            // One factory tied to this class produces all three static parts. Each part describes
            // a no-argument method by name, declaring type and return type, so telemetry can tell
            // which getter ran.
            val beforePoint: Factory = Factory("PlaceHolderActivity.java", PlaceHolderActivity::class.java)
            contentPageLayoutIdPoint = beforePoint.makeSJP("method-execution", beforePoint.makeMethodSig("4", "getContentPageLayoutId", "com.ralnotra.mcdcoreapp.common.activity.PlaceHolderActivity", "", "", "", "int"), 10)
            fragmentContainerIdPoint = beforePoint.makeSJP("method-execution", beforePoint.makeMethodSig("4", "getFragmentContainerId", "com.ralnotra.mcdcoreapp.common.activity.PlaceHolderActivity", "", "", "", "int"), 15)
            navigationActivityPoint = beforePoint.makeSJP("method-execution", beforePoint.makeMethodSig("1", "getNavigationActivity", "com.ralnotra.mcdcoreapp.common.activity.PlaceHolderActivity", "", "", "", "java.lang.String"), 20)
        }

        @JvmStatic
        fun aroundContentPageLayoutId(activity: PlaceHolderActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The int is boxed so one Any? channel carries it to telemetry and back. For example,
            // R.layout.activity_dummy becomes an Integer here, is recorded as the result, and is
            // unboxed by getContentPageLayoutId. The proceeding join point is never proceeded, so
            // the value comes only from resolveContentPageLayoutId.
            val contentPageLayoutId = Conversions.intObject(resolveContentPageLayoutId(activity, joinPoint))
            // When getGtManager returns null the tracking call is skipped, and the value is still
            // returned.
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, contentPageLayoutId)
            return contentPageLayoutId
        }

        @JvmStatic
        fun resolveContentPageLayoutId(activity: PlaceHolderActivity, point: JoinPoint): Int {
            return R.layout.activity_dummy
        }

        @JvmStatic
        fun aroundFragmentContainerId(activity: PlaceHolderActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val fragmentContainerId = Conversions.intObject(resolveFragmentContainerId(activity, joinPoint))
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, fragmentContainerId)
            return fragmentContainerId
        }

        @JvmStatic
        fun resolveFragmentContainerId(placeHolderActivity: PlaceHolderActivity, joinPoint: JoinPoint): Int {
            return 0
        }

        @JvmStatic
        fun aroundNavigationActivity(activity: PlaceHolderActivity, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val navigationActivity = resolveNavigationActivity(activity, joinPoint)
            McDTelemetryManager.getGtManager()?.trackMethodExecution(joinPoint, 0L, 0L, navigationActivity)
            return navigationActivity
        }

        @JvmStatic
        fun resolveNavigationActivity(activity: PlaceHolderActivity, point: JoinPoint): String {
            return "PLACE_HOLDER"
        }

        /**
         * Runs when the companion initializes, after the properties above are declared, so the
         * static parts exist before any override first reads them.
         */
        init {
            initJoinPoints()
        }
    }

    override fun getContentPageLayoutId(): Int {
        // The activity is passed as both the executing object and the target. The cast below needs
        // the factory's join point to also be a ProceedingJoinPoint, or it throws
        // ClassCastException.
        val factory: JoinPoint = Factory.makeJP(contentPageLayoutIdPoint, this, this)
        return Conversions.intValue(aroundContentPageLayoutId(this, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint))
    }

    override fun getFragmentContainerId(): Int {
        val factory: JoinPoint = Factory.makeJP(fragmentContainerIdPoint, this, this)
        return Conversions.intValue(aroundFragmentContainerId(this, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint))
    }

    override fun getNavigationActivity(): String {
        val factory: JoinPoint = Factory.makeJP(navigationActivityPoint, this, this)
        // The cast to String throws if the around method returns anything else;
        // resolveNavigationActivity always returns a non-null literal.
        return aroundNavigationActivity(this, factory, AspectLogging.aspectOf(), factory as ProceedingJoinPoint) as String
    }
}
