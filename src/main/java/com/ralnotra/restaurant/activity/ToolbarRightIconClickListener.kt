/*
 * Forwards taps on the toolbar's right icon to the activity's static handleToolbarRightIconClick,
 * then records the interaction through telemetry. The icon argument is nullable and is only placed
 * into the AspectJ join point, so a null icon still reaches the handler.
 */
package com.ralnotra.restaurant.activity

import android.widget.ImageView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.interfaces.IToolBarRightIconClickListener
import com.ralnotra.restaurant.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ToolbarRightIconClickListener(private val activity: StoreSelectionActivity) : IToolBarRightIconClickListener {

    private companion object {

        /**
         * Describes an onClick that takes an ImageView named toolbarRightIcon and returns void. It
         * is shared by every click and paired with a new join point each time.
         */
        private val onClickStaticPart: JoinPoint.StaticPart = Factory("StoreSelectionActivity.java", ToolbarRightIconClickListener::class.java).let { factory ->
            factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.restaurant.activity.StoreSelectionActivity\$3", "android.widget.ImageView", "toolbarRightIcon", "", "void"), 423)
        }

        @JvmStatic private fun onClick(listener: ToolbarRightIconClickListener, toolbarRightIcon: ImageView?, joinPoint: JoinPoint) {
            StoreSelectionActivity.handleToolbarRightIconClick(listener.activity)
        }

        @JvmStatic private fun onClickAdvice(listener: ToolbarRightIconClickListener, toolbarRightIcon: ImageView?, joinPoint: JoinPoint, aspectLogging: AspectLogging, thisJoinPoint: ProceedingJoinPoint): Any? {
            onClick(listener, toolbarRightIcon, thisJoinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.trackInteraction(thisJoinPoint, 0L, 0L, null)
            return null
        }
    }

    /**
     * The listener is both this and target of the join point. The advice's null result is
     * discarded because the interface method returns nothing.
     */
    override fun onClick(toolbarRightIcon: ImageView?) {
        val jpFactory = Factory.makeJP(onClickStaticPart, this, this, toolbarRightIcon)
        onClickAdvice(this, toolbarRightIcon, jpFactory, AspectLogging.aspectOf(), jpFactory as ProceedingJoinPoint)
    }
}
