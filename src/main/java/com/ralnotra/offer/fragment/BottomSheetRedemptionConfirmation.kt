/*
 * Shows a bottom sheet confirming a code-recycling redemption. It holds a points-earned message
 * built from app configuration, an optional pay-automatically notice, and close and got-it buttons
 * that record analytics and dismiss. Construction calls initContentView, which inflates the
 * layout, stores the views in lateinit fields, wires both buttons and fills the message. As in the
 * bonus dialog, each step goes through a join point built from a static part and an advice method
 * that runs the work and then notifies the telemetry manager. The message is fetched through
 * getPointToSpendText during inflation, so its advice must return the built String.
 */
package com.ralnotra.offer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.offer.R
import com.ralnotra.offer.analyticshelper.CodeRecyclingAnalytics
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

class BottomSheetRedemptionConfirmation(context: Context) : BottomSheetDialog(context) {

    init {
        initContentView()
    }

    companion object {
        lateinit var setContentViewPoint: JoinPoint.StaticPart
        lateinit var getPointToSpendTextPoint: JoinPoint.StaticPart
        lateinit var closeClickPoint: JoinPoint.StaticPart
        lateinit var gotItClickPoint: JoinPoint.StaticPart

        /**
         * Fills the static parts when the companion is initialized, before the instance init block
         * can build join points from them.
         */
        init {
            preClinit()
        }

        @JvmStatic
        fun preClinit() {
            Factory("BottomSheetRedemptionConfirmation.kt", BottomSheetRedemptionConfirmation::class.java).let {
                setContentViewPoint = it.makeSJP("method-execution", it.makeMethodSig("11", "setContentView", "com.ralnotra.offer.fragment.BottomSheetRedemptionConfirmation", "", "", "", "void"), 29)
                getPointToSpendTextPoint = it.makeSJP("method-execution", it.makeMethodSig("12", "getPointToSpendText", "com.ralnotra.offer.fragment.BottomSheetRedemptionConfirmation", "", "", "", "java.lang.String"), 60)
                closeClickPoint = it.makeSJP("method-execution", it.makeMethodSig("1a", "setContentView\$lambda-0", "com.ralnotra.offer.fragment.BottomSheetRedemptionConfirmation", "com.ralnotra.offer.fragment.BottomSheetRedemptionConfirmation:android.view.View", "this\$0:it", "", "void"), 0)
                gotItClickPoint = it.makeSJP("method-execution", it.makeMethodSig("1a", "setContentView\$lambda-1", "com.ralnotra.offer.fragment.BottomSheetRedemptionConfirmation", "com.ralnotra.offer.fragment.BottomSheetRedemptionConfirmation:android.view.View", "this\$0:it", "", "void"), 0)
            }
        }

        @JvmStatic
        fun buildPointsEarnedText(dialog: BottomSheetRedemptionConfirmation, joinPoint: JoinPoint): String {
            // A zero point value and a null amount both lead to the generic message.
            val pointsValue = AppConfigurationManager.getInstance().getIntForKey("idAtCOD.codeRecycling.point")
            val spendCap = AppConfigurationManager.getInstance().getStringForKey("idAtCOD.codeRecycling.amount")
            // With 10 points and an amount of "5", the format receives 10 and the currency symbol
            // followed by 5; with 0 points the generic string is returned whatever the amount.
            return if (pointsValue != 0 && spendCap != null) dialog.context.getString(
                R.string.You_will_earn_points_for_every_amount_spent_on_eligible_items,
                pointsValue,
                dialog.context.getString(R.string.loyalty_currency_symbol) + spendCap
            ) else dialog.context.getString(R.string.you_will_earn_points_on_eligible_items)
        }

        // Runs buildPointsEarnedText and reports the execution and its result to global telemetry.
        @JvmStatic
        fun buildPointsEarnedTextAdvice(
            dialog: BottomSheetRedemptionConfirmation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The text is both reported and returned, which is what lets getPointToSpendText cast
            // the result to String.
            val text = buildPointsEarnedText(dialog, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.onMethodExecuted(joinPoint, 0L, 0L, text)
            return text
        }

        @JvmStatic
        fun onCloseButtonClick(dialog: BottomSheetRedemptionConfirmation, view: View?) {
            // This join point has no this or target, only the dialog and the view as arguments,
            // matching the two-parameter signature in closeClickPoint.
            val point = Factory.makeJP(closeClickPoint, null, null, dialog, view)
            handleCloseButtonClickAdvice(dialog, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun handleCloseButtonClick(dialog: BottomSheetRedemptionConfirmation, view: View?, point: JoinPoint) {
            // The close event is recorded before the sheet is dismissed.
            CodeRecyclingAnalytics.trackClose()
            dialog.dismiss()
        }

        // Runs handleCloseButtonClick and reports the execution to global telemetry.
        @JvmStatic
        fun handleCloseButtonClickAdvice(
            dialog: BottomSheetRedemptionConfirmation,
            view: View?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleCloseButtonClick(dialog, view, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.onMethodExecuted(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onGotItButtonClick(dialog: BottomSheetRedemptionConfirmation, view: View?) {
            // Built like the close join point, with the dialog and the view as its only arguments.
            val point = Factory.makeJP(gotItClickPoint, null, null, dialog, view)
            handleGotItButtonClickAdvice(dialog, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun handleGotItButtonClick(dialog: BottomSheetRedemptionConfirmation, view: View?, point: JoinPoint) {
            // The got-it event is recorded before the sheet is dismissed.
            CodeRecyclingAnalytics.trackGotIt()
            dialog.dismiss()
        }

        // Runs handleGotItButtonClick and reports the execution to global telemetry.
        @JvmStatic
        fun handleGotItButtonClickAdvice(
            dialog: BottomSheetRedemptionConfirmation,
            view: View?,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            handleGotItButtonClick(dialog, view, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.onMethodExecuted(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun inflateConfirmationSheet(dialog: BottomSheetRedemptionConfirmation, joinPoint: JoinPoint) {
            LayoutInflater.from(dialog.context).inflate(R.layout.bottom_sheet_redemption_confirmation, null).also {
                // The screen event is sent on every inflation, so once for each dialog
                // constructed.
                CodeRecyclingAnalytics.trackScreen()

                dialog.mCloseButton = it.findViewById(R.id.codeRecyclingCloseButton)
                dialog.mGotItButton = it.findViewById(R.id.codeRecyclingGotItButton)
                dialog.mPointToSpentDetails = it.findViewById(R.id.codeRecyclingTextPointsEarned)
                dialog.mRedemptionConfirmationYouPayAutomaticallyContainer = it.findViewById(R.id.redemptionConfirmationYouPayAutomaticallyContainer)

                // Listeners go through the static click entry points, which build join points
                // before the handlers run.
                dialog.mCloseButton.setOnClickListener { view -> onCloseButtonClick(dialog, view) }
                // The notice is visible only when pay-automatically is not disabled, payment is
                // required and linked payment is enabled; if any of the three fails, GONE hides it
                // and frees its space.
                if (!DataSourceHelper.getPaymentModuleInteractor().isPayAutomaticallyDisabled()
                    && DataSourceHelper.getPaymentModuleInteractor().isPaymentRequired()
                    && AppCoreUtils.isLinkedPaymentEnabled()
                ) {
                    dialog.mRedemptionConfirmationYouPayAutomaticallyContainer.setVisibility(View.VISIBLE)
                } else {
                    dialog.mRedemptionConfirmationYouPayAutomaticallyContainer.setVisibility(View.GONE)
                }

                dialog.mGotItButton.setOnClickListener { view -> onGotItButtonClick(dialog, view) }
                // Must follow the field assignments above because it writes into
                // mPointToSpentDetails, and the text comes through the advised
                // getPointToSpendText.
                dialog.mPointToSpentDetails.text = dialog.getPointToSpendText()
                // A button text of "Got it" gives the description "Got it button".
                dialog.mGotItButton.contentDescription = "${dialog.mGotItButton.text} button"
            }.also {
                // The content view is set only after every view is wired and filled.
                dialog.setContentView(it)
            }
        }

        // Runs inflateConfirmationSheet and reports the execution to global telemetry.
        @JvmStatic
        fun inflateConfirmationSheetAdvice(
            dialog: BottomSheetRedemptionConfirmation,
            point: JoinPoint,
            logging: AspectLogging,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            inflateConfirmationSheet(dialog, joinPoint)
            McDTelemetryManager.Companion.getGtManager()?.onMethodExecuted(joinPoint, 0L, 0L, null)
            return null
        }
    }

    /**
     * Assigned in inflateConfirmationSheet during construction; reading either field before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCloseButton: ImageView
    lateinit var mRedemptionConfirmationYouPayAutomaticallyContainer: View
    /**
     * Private, yet set from the companion, which Kotlin allows inside the same class.
     */
    private lateinit var mGotItButton: TextView
    private lateinit var mPointToSpentDetails: TextView

    fun initContentView() {
        val point = Factory.makeJP(setContentViewPoint, this, this)
        inflateConfirmationSheetAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getPointToSpendText(): String {
        val point = Factory.makeJP(getPointToSpendTextPoint, this, this)
        // The advice returns Any?, which is cast back to the String built by
        // buildPointsEarnedText.
        return buildPointsEarnedTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

}
