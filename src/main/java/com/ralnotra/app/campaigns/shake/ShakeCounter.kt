/*
 * Limits how many shakes a campaign allows per calendar day by keeping one count per formatted
 * date in a private SharedPreferences file named after the campaign. shake checks today's count
 * against the limit and increments it only when the shake is allowed. The key is the current date
 * from CampaignTimeUtil, so each new date starts from zero.
 */
package com.ralnotra.app.campaigns.shake

import android.content.Context
import android.content.SharedPreferences

import com.ralnotra.app.campaigns.CampaignTimeUtil
import com.ralnotra.mcdcoreapp.common.ApplicationContext

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ShakeCounter(private val campaignName: String, private val maxShakesPerDay: Int) {

    companion object {
        private val DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.US)
    }

    private val context = ApplicationContext.getContext()
    /**
     * A limit of zero means no cap, so shake and canShakeToday skip the stored count.
     */
    private val unlimitedShakes: Boolean = maxShakesPerDay == 0

    fun shake(): Boolean {
        if (unlimitedShakes) {
            return true
        }

        val canShake = canShakeToday()
        if (canShake) {
            setShakes(getShakes() + 1)
        }
        return canShake
    }

    fun canShakeToday(): Boolean {
        if (unlimitedShakes) {
            return true
        }
        val shakes = getShakes()
        // With a limit of 3, stored counts 0 to 2 allow a shake, so the fourth shake on one date
        // is refused.
        return shakes < maxShakesPerDay
    }

    fun getShakes(): Int = getSharedPrefs().getInt(getCurrentDate(), 0)

    fun setShakes(newValue: Int) {
        getSharedPrefs().edit().putInt(getCurrentDate(), newValue).apply()
    }

    private fun getSharedPrefs(): SharedPreferences =
        context.getSharedPreferences("shakeCounter.$campaignName", Context.MODE_PRIVATE)

    private fun getCurrentDate(): String {
        val now = CampaignTimeUtil.nowDate()
        return DATE_FORMAT.format(now)
    }
}
