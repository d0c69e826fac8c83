package com.ralnotra.account.fragment

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ralnotra.account.listener.AccountCommunicationPreferenceListener
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * The base of the privacy settings screen: its heading, the marketing toggle row and its state,
 * the customer's profile that the communication section shows, and the accessibility of headings
 * and toggle rows.
 */
open class PrivacySettingsBaseFragment : McDBaseFragment() {

    lateinit var mHeader: McDTextView
    lateinit var marketingToggleView: LinearLayout
    var customerProfile: CustomerProfile? = null
    var isLoading = true
    var isMarketingToggleChecked = false
    var profileUpdateErrorMessage: String? = null
    var analyticsOptMessage: String? = null

    /** Announced as a heading by screen readers. */
    fun applyHeadingAccessibility(view: View?) {
        if (view != null) {
            ViewCompat.setAccessibilityHeading(view, true)
        }
    }

    /** The whole row is read and tapped as the switch that it holds. */
    fun setToggleAccessibility(row: View, toggle: CompoundButton) {
        toggle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        row.setOnClickListener { toggle.toggle() }
        ViewCompat.setAccessibilityDelegate(row, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Switch::class.java.name
                info.isCheckable = true
                info.isChecked = toggle.isChecked
            }
        })
    }

    /** The communication section shows the signed-in customer's profile: the listener fills it in. */
    fun initCommunicationPreferences(view: View, listener: AccountCommunicationPreferenceListener) {
        customerProfile = AccountHelper.getCachedCustomerProfile()
        listener.onResponse(view)
    }
}
