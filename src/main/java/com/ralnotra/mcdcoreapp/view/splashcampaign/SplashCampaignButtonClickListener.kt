/*
 * Handles a click on one campaign call-to-action button: it refreshes the splash analytics values,
 * records page and beacon tracking, pauses any background video and starts the template's close
 * animation with the button's link as the deep link. onClick builds a join point from the
 * companion's static part and goes through an Advice function, which runs the Body and then
 * reports the click to telemetry.
 */
package com.ralnotra.mcdcoreapp.view.splashcampaign

import android.view.View

import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.CampaignButton
import com.ralnotra.mcdglobaltelemetry.GTManager

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * One instance per enabled button, created in setButtons with the beacon id given there.
 */
internal class SplashCampaignButtonClickListener(val template: BaseSplashCampaignTemplate, val campaignButton: CampaignButton, val beaconId: String) : View.OnClickListener {

    override fun onClick(view: View) {
        val joinPoint = Factory.makeJP(onClickPoint, this, this, view)
        onClickAdvice(this, view, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        lateinit var onClickPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("BaseSplashCampaignTemplate.java", SplashCampaignButtonClickListener::class.java)
            // Single descriptor for onClick, created once when the companion is first loaded.
            onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate\$2", "android.view.View", "v", "", "void"), 465)
        }

        @JvmStatic
        fun onClickBody(listener: SplashCampaignButtonClickListener, v: View, thisJoinPoint: JoinPoint) {
            BaseSplashCampaignTemplate.callSetSplashAnalyticData(listener.template)
            AnalyticsHelper.getInstance().setDataLayerValue("content.class", listener.template.splashItems!!.name)
            AnalyticsHelper.getInstance().trackPageName(listener.template.getAnalyticTitle(), "Splash Campaign")
            AnalyticsHelper.getInstance().trackBeacon(if (listener.campaignButton.text != null) listener.campaignButton.text else "", "Splash", "Global > Splash", listener.beaconId)
            BaseSplashCampaignTemplate.callStopVideo(listener.template)
            listener.template.animateSplashAndClose(listener.campaignButton.buttonLink)
        }

        @JvmStatic
        fun onClickAdvice(listener: SplashCampaignButtonClickListener, v: View, thisJoinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJP: ProceedingJoinPoint): Any? {
            onClickBody(listener, v, proceedingJP)
            val trace: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (trace != null) {
                trace.trackClickExecution(proceedingJP, 0L, 0L, null)
            }
            return null
        }
    }

}
