/*
 * Listens to page changes on the login/registration tab pager. Each of the three ViewPager
 * callbacks wraps its call in an AspectJ join point and hands it to a matching around method,
 * which runs its body and then reports the join point to telemetry when gtManager is set. Only a
 * page selection does visible work: it has the activity record analytics and then update the font
 * for the new position. Every listener instance shares the three static parts, and the companion's
 * init block fills them once.
 */
package com.ralnotra.account.activity

import androidx.viewpager.widget.ViewPager
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

internal class LoginRegistrationTabActivityPageChangeListener(private val activity: LoginRegistrationTabActivity) : ViewPager.OnPageChangeListener {

    companion object {
        /**
         * The static parts must be set before any callback reads them. Reading a lateinit one
         * earlier throws UninitializedPropertyAccessException, and the companion init runs first
         * to rule that out.
         */
        lateinit var scrollStateChangedJoinPoint: JoinPoint.StaticPart
        lateinit var pageScrolledJoinPoint: JoinPoint.StaticPart
        lateinit var pageSelectedJoinPoint: JoinPoint.StaticPart

        @JvmStatic
        fun aroundScrollStateChanged(o: LoginRegistrationTabActivityPageChangeListener, state: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            scrollStateChangedBody(o, state, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun scrollStateChangedBody(o: LoginRegistrationTabActivityPageChangeListener, state: Int, joinPoint: JoinPoint) {
        }

        @JvmStatic
        fun aroundPageScrolled(o: LoginRegistrationTabActivityPageChangeListener, position: Int, positionOffset: Float, positionOffsetPixels: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            pageScrolledBody(o, position, positionOffset, positionOffsetPixels, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun pageScrolledBody(o: LoginRegistrationTabActivityPageChangeListener, position: Int, positionOffset: Float, positionOffsetPixels: Int, joinPoint: JoinPoint) {
        }

        @JvmStatic
        fun aroundPageSelected(o: LoginRegistrationTabActivityPageChangeListener, position: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            pageSelectedBody(o, position, joinPoint)
            val instance = McDTelemetryManager.instance.gtManager
            instance?.trackMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun pageSelectedBody(o: LoginRegistrationTabActivityPageChangeListener, position: Int, joinPoint: JoinPoint) {
            // For position 2 both calls receive 2. Analytics is captured before the font changes,
            // and the activity is reached through the listener's own reference.
            o.activity.captureAnalytics(position)
            o.activity.setCustomFont(position)
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoginRegistrationTabActivity.java", LoginRegistrationTabActivityPageChangeListener::class.java)
            pageScrolledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageScrolled", "com.ralnotra.account.activity.LoginRegistrationTabActivity\$2", "int:float:int", "position:positionOffset:positionOffsetPixels", "", "void"), 382)
            pageSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageSelected", "com.ralnotra.account.activity.LoginRegistrationTabActivity\$2", "int", "position", "", "void"), 386)
            scrollStateChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageScrollStateChanged", "com.ralnotra.account.activity.LoginRegistrationTabActivity\$2", "int", "state", "", "void"), 393)
        }

        init {
            initJoinPoints()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The Int is boxed with Conversions so the join point can carry it as its single Object
        // argument.
        val point = Factory.makeJP(scrollStateChangedJoinPoint, this, this, Conversions.intObject(state))
        // The cast to ProceedingJoinPoint throws ClassCastException if makeJP returns a plain
        // JoinPoint. The around method's result is ignored.
        aroundScrollStateChanged(this, state, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Factory.makeJP has fixed-argument overloads only up to two arguments, so three values
        // are boxed into an Object array. They go in declaration order, matching the int:float:int
        // types recorded in the signature.
        val point = Factory.makeJP(pageScrolledJoinPoint, this, this, arrayOf(Conversions.intObject(position), Conversions.floatObject(positionOffset), Conversions.intObject(positionOffsetPixels)))
        aroundPageScrolled(this, position, positionOffset, positionOffsetPixels, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onPageSelected(position: Int) {
        val point = Factory.makeJP(pageSelectedJoinPoint, this, this, Conversions.intObject(position))
        aroundPageSelected(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }
}
