/*
 * Shows a half sheet explaining why a deal is unavailable and, when possible, the next date it can
 * be used. onCreate sets a fullscreen, untitled window before the base setup, inflates the layout
 * and calls init, which reads the deal and status from the launching intent, fills the
 * availability text and logs an analytics view. calculateNextAvailableDate and logHalfSheetView
 * rely on init having set deal, status and dealAvailabilityText first. The close button, the
 * got-it button and the upper empty area all dismiss the sheet with the same slide animation.
 */
package com.ralnotra.offer.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.util.DealHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class OfferHalfSheetActivity : McDBaseActivity() {

    /**
     * Redemption status from the intent, compared against the OfferRedemptionOver values to pick
     * the message.
     */
    var status: Int = 0
    lateinit var deal: Deal
    private lateinit var dealAvailabilityText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.offer_half_sheet)
        setOrientationToPortrait()
        init()
    }

    private fun init() {
        val closeBtn = findViewById<ImageView>(R.id.close_btn)
        val gotItBtn = findViewById<McDTextView>(R.id.got_it_btn)
        dealAvailabilityText = findViewById(R.id.deal_availability_text)
        val llViewUpperSpace = findViewById<LinearLayout>(R.id.ll_view_upper_space)
        closeBtn.setOnClickListener(this)
        gotItBtn.setOnClickListener(this)
        llViewUpperSpace.setOnClickListener(this)
        // The intent must carry extras with a Deal under "grayOutDeal"; a missing bundle or
        // another type throws here.
        deal = intent.getExtras()!!.get("grayOutDeal") as Deal
        // A missing "status" extra reads as 0.
        status = intent.getExtras()!!.getInt("status")
        calculateNextAvailableDate()
        logHalfSheetView()
    }

    fun calculateNextAvailableDate() {
        // A met time-period, weekly or monthly limit gets a fixed message; any other status
        // searches for the next available day.
        if (status == AppCoreConstants.OfferRedemptionOver.TIMEPERIOD.value) {
            dealAvailabilityText.setText(getString(R.string.recurring_offer_time_period_limit_met))
        } else if (status == AppCoreConstants.OfferRedemptionOver.WEEKLY.value) {
            dealAvailabilityText.setText(getString(R.string.recurring_offer_weekly_redemption_limit_met))
        } else if (status == AppCoreConstants.OfferRedemptionOver.MONTHLY.value) {
            dealAvailabilityText.setText(getString(R.string.recurring_offer_monthly_redemption_limit_met))
        } else {
            // Looks for the first day from tomorrow, before the deal expires, on which the deal is available
            val availableDays = deal.getDayOfWeekConditions()
            val cal = Calendar.getInstance()
            // The search starts tomorrow, so today is never offered as the next date.
            cal.add(Calendar.DAY_OF_YEAR, 1)
            val expDate = deal.localValidThrough
            val validThrough = Calendar.getInstance()
            validThrough.time = expDate
            // Stops at the expiry instant: with now Monday 10:00 and expiry Wednesday 09:00,
            // Tuesday 10:00 is checked, then Wednesday 10:00 is not before expiry and the loop
            // ends. If no day matches, the text is left as the layout set it.
            while (cal.before(validThrough)) {
                val day = cal.get(Calendar.DAY_OF_WEEK)
                val dateStr = DateUtil.getDayOfWeek(day)
                val date = cal.time
                var dateFormat = DealHelper.getFormattedDealExpiryDate()
                // Falls back to a fixed month/day/year pattern when the helper gives an empty
                // format.
                if (AppCoreUtils.isEmpty(dateFormat)) {
                    dateFormat = "MM/dd/yyyy"
                }
                val stringDate = SimpleDateFormat(dateFormat).format(date)
                // With no day-of-week conditions every day qualifies, so the first date checked,
                // tomorrow, is shown.
                if (AppCoreUtils.isEmpty(availableDays)) {
                    dealAvailabilityText.setText(
                        String.format(
                            getString(R.string.offer_half_sheet_message), stringDate
                        )
                    )
                    return
                }
                // Uses the first day whose name from DateUtil is matched by containsIgnoreCase
                // against the deal's day conditions.
                if (AppCoreUtilsExtended.containsIgnoreCase(availableDays, dateStr)) {
                    dealAvailabilityText.setText(
                        String.format(
                            getString(R.string.offer_half_sheet_message), stringDate
                        )
                    )
                    return
                }
                cal.add(Calendar.DAY_OF_YEAR, 1)
            }
        }
    }

    /**
     * Handles clicks for all three views registered in init.
     */
    override fun onClick(v: View) {
        val id = v.getId()
        if (id == R.id.ll_view_upper_space || id == R.id.close_btn) {
            finish()
            overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
        }
        if (id == R.id.got_it_btn) {
            finish()
            overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
        }
    }

    /**
     * Hands the base activity the same layout this activity inflates in onCreate.
     */
    override fun getContentPageLayoutId(): Int {
        return R.layout.offer_half_sheet
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun getNavigationActivity(): String {
        return "RESTAURANT_SEARCH"
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Reapplies the slide transition each time the sheet resumes.
     */
    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    /**
     * Records the unavailable-offer view and then puts the offer id and short description into the
     * analytics data layer, with the content version set both before and after.
     */
    fun logHalfSheetView() {
        AppCoreUtilsExtended.setAnalyticsContentVersion(false, true)
        AnalyticsHelper.getInstance().trackView(
            "Offers > Offer Unavailable",
            "Offers",
            "Offers > Deal Interaction",
            "748"
        )
        AnalyticsHelper.getInstance().setDataLayer(
            "offers.id",
            deal.getOfferId()
        )
        AnalyticsHelper.getInstance().setDataLayer(
            "offers.name",
            deal.getShortDescription()
        )
        AnalyticsHelper.getInstance().setDataLayer(
            "offers.id",
            deal.getOfferId()
        )
        AnalyticsHelper.getInstance().setDataLayer(
            "offers.name",
            deal.getShortDescription()
        )
        AppCoreUtilsExtended.setAnalyticsContentVersion(false, true)
    }

    companion object {
        val TAG = OfferHalfSheetActivity::class.java.getSimpleName()
    }
}
