/*
 * Shows a bottom sheet announcing a ready bonus, with a disclaimer checkbox and close and continue
 * controls, and reports a screen view and a continue beacon to analytics. Each entry point
 * (initContentView, trackScreenView, trackEventBeacon, onClick) builds a join point from a static
 * part prepared in the companion. It then calls an advice method, which runs the real work and
 * afterwards notifies the telemetry manager. Construction inflates the sheet before recording the
 * screen view. The checkbox reference stored during inflation is read later by the click handler.
 */
package com.ralnotra.offer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * The dialog itself is the click listener for every sheet control, and contentName goes out as the
 * content.name page value with both analytics events.
 */
open class BonusInformativeBottomDialog(
    context: Context,
    @JvmField var contentName: String?
) : BottomSheetDialog(
    context, R.style.Theme_McD_Transparent_Change_Menu
), View.OnClickListener {

    /**
     * Set by inflateSheet from the inflated layout; handleClick dereferences it with !!, so it
     * must be assigned before the continue button is tapped.
     */
    @JvmField
    var disclaimerCheckBox: CheckBox? = null

    /**
     * Inflation comes first so the content view and checkbox exist before the screen view is
     * reported.
     */
    init {
        initContentView()
        trackScreenView()
    }

    companion object {
        lateinit var screenViewPoint: JoinPoint.StaticPart
        lateinit var setContentViewPoint: JoinPoint.StaticPart
        lateinit var clickPoint: JoinPoint.StaticPart
        lateinit var eventBeaconPoint: JoinPoint.StaticPart

        /**
         * Runs preClinit when the companion is initialized, filling the lateinit static parts
         * before any instance passes one to Factory.makeJP; reading one earlier would throw
         * UninitializedPropertyAccessException.
         */
        init {
            preClinit()
        }

        @JvmStatic
        fun preClinit() {
            Factory("BonusInformativeBottomDialog.java", BonusInformativeBottomDialog::class.java).let {
                screenViewPoint = it.makeSJP("method-execution", it.makeMethodSig("2", "trackScreenView", "com.ralnotra.offer.fragment.BonusInformativeBottomDialog", "", "", "", "void"), 45)
                setContentViewPoint = it.makeSJP("method-execution", it.makeMethodSig("2", "setContentView", "com.ralnotra.offer.fragment.BonusInformativeBottomDialog", "", "", "", "void"), 55)
                clickPoint = it.makeSJP("method-execution", it.makeMethodSig("1", "onClick", "com.ralnotra.offer.fragment.BonusInformativeBottomDialog", "android.view.View", "v", "", "void"), 70)
                eventBeaconPoint = it.makeSJP("method-execution", it.makeMethodSig("2", "trackEventBeacon", "com.ralnotra.offer.fragment.BonusInformativeBottomDialog", "", "", "", "void"), 81)
            }
        }

        @JvmStatic
        fun inflateSheet(dialog: BonusInformativeBottomDialog, joinPoint: JoinPoint) {
            // Inflated without a parent, then the dialog is registered on the close container, the
            // close icon and the continue button, so all three taps reach onClick.
            val view = LayoutInflater.from(dialog.context).inflate(R.layout.bonus_informative_sheet, null).also {
                it.findViewById<LinearLayout>(R.id.close_button_container).setOnClickListener(dialog)
                it.findViewById<ImageView>(R.id.bonusInformativeHalfSheetCloseButton).setOnClickListener(dialog)
                it.findViewById<McDTextView>(R.id.bonusInformativeHalfSheetContinueToOrderButton).setOnClickListener(dialog)
                dialog.disclaimerCheckBox = it.findViewById(R.id.bonusInformativeHalfSheetDisclaimerWithCheckBox)
            }
            dialog.setContentView(view)
        }

        // Runs inflateSheet and reports the execution to global telemetry.
        @JvmStatic
        fun inflateSheetAdvice(
            dialog: BonusInformativeBottomDialog,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            inflateSheet(dialog, joinPoint)
            // The telemetry call is skipped when getGtManager returns null; the two Long arguments
            // are 0 and no result is passed.
            McDTelemetryManager.Companion.getGtManager()?.onMethodExecuted(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackBonusScreen(dialog: BonusInformativeBottomDialog, joinPoint: JoinPoint) {
            AnalyticsHelper.getInstance().setPageValue("content.name", dialog.contentName)
            AnalyticsHelper.getInstance().trackPageEventLabel("MyMcDonald's > Bonus Points > Opt-In Interstitial > Bonus Is Ready", "MyMcDonald's > Bonus Points > Interstitial", "Loyalty > Loyalty Interaction", "1189")
        }

        // Runs trackBonusScreen and reports the execution to global telemetry.
        @JvmStatic
        fun trackBonusScreenAdvice(
            dialog: BonusInformativeBottomDialog,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            trackBonusScreen(dialog, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.onMethodExecuted(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun trackContinueToOrder(dialog: BonusInformativeBottomDialog, joinPoint: JoinPoint) {
            AnalyticsHelper.getInstance().let {
                it.setPageValue("content.name", dialog.contentName)
                it.setPageValue("page.pageName", "MyMcDonald's > Bonus Points > Opt-In Interstitial > Bonus Is Ready")
                it.trackBeacon("Continue To Order", "Loyalty Bonus", "Loyalty > Loyalty Interaction", "1190")
            }
        }

        // Runs trackContinueToOrder and reports the execution to global telemetry.
        @JvmStatic
        fun trackContinueToOrderAdvice(
            dialog: BonusInformativeBottomDialog,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            trackContinueToOrder(dialog, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.onMethodExecuted(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun handleClick(dialog: BonusInformativeBottomDialog, view: View, point: JoinPoint) {
            // Only the continue button saves the checkbox state and sends the beacon; a tap on the
            // close icon skips both and just dismisses.
            if (view.id == R.id.bonusInformativeHalfSheetContinueToOrderButton) {
                AppCoreUtils.setShowBonusInfoAlert(dialog.disclaimerCheckBox!!.isChecked)
                dialog.trackEventBeacon()
            }
            // Every click the dialog listens to ends here, after any saving and tracking.
            dialog.dismiss()
        }

        // Runs handleClick and reports the click to global telemetry.
        @JvmStatic
        fun handleClickAdvice(
            dialog: BonusInformativeBottomDialog,
            view: View,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleClick(dialog, view, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.onClickExecuted(joinPoint, 0L, 0L, null)
            return null
        }
    }

    fun initContentView() {
        val point = Factory.makeJP(setContentViewPoint, this, this)
        // One join point object serves as both point and proceeding join point; the cast throws
        // ClassCastException if makeJP returns anything else.
        inflateSheetAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun trackEventBeacon() {
        val point = Factory.makeJP(eventBeaconPoint, this, this)
        trackContinueToOrderAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun trackScreenView() {
        val point = Factory.makeJP(screenViewPoint, this, this)
        trackBonusScreenAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(v: View) {
        // The clicked view is recorded as the join point's argument, matching the View parameter
        // declared in clickPoint.
        val point = Factory.makeJP(clickPoint, this, this, v)
        handleClickAdvice(this, v, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

}
