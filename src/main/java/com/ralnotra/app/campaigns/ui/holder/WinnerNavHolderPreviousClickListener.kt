/*
 * Click handler for the previous button of a winner navigation holder, mirroring the next-button
 * listener but using previousWinnerPage. It launches that page's link through the holder's URL
 * launcher, tracks the click with the same page, and then logs a click event to telemetry when a
 * manager exists.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.data.CampaignWinnerNav
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class WinnerNavHolderPreviousClickListener(
    private val holder: WinnerNavHolder,
    private val navigation: CampaignWinnerNav
) : View.OnClickListener {
    companion object {
        //region Factory
        private lateinit var onClickPoint: JoinPoint.StaticPart
        //endregion

        init {
            preClinit()
        }

        // Builds the join point description for the woven click handler
        private fun preClinit() {
            val factory = Factory("WinnerNavHolder.java", WinnerNavHolderPreviousClickListener::class.java)
            onClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.ralnotra.app.campaigns.ui.holder.WinnerNavHolder\$1",
                    "android.view.View", "view", "", "void"), 51)
        }

        private fun onClickAroundBody0(instance: WinnerNavHolderPreviousClickListener, view: View, jp: JoinPoint) {
            // The link comes from the holder's context and the navigation's previous page; the
            // clicked view is ignored.
            WinnerNavHolder.getUrlLauncher(instance.holder)
                    .launchUrl(CampaignWinnerNav.linkToWinnerPage(WinnerNavHolder.getContext(instance.holder), instance.navigation.previousWinnerPage))
            // Tracking follows the launch, so an exception from launchUrl stops both the tracking
            // and the telemetry record.
            instance.holder.trackClick(null, instance.navigation.previousWinnerPage)
        }
        private fun onClickAroundBody1Advice(instance: WinnerNavHolderPreviousClickListener, view: View, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            onClickAroundBody0(instance, view, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            // Uses the click-event log, not the method-execution one, and is skipped when no
            // manager instance exists.
            manager?.logClickEvent(joinPointObject, 0, 0, null)
            return null
        }
    }

    override fun onClick(v: View) {
        val localJoinPoint: JoinPoint = Factory.makeJP(onClickPoint, this, this, v)
        onClickAroundBody1Advice(this, v, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }
}
