/*
 * Shows a bottom sheet telling the user that deals are suspended, with a top label and a bottom
 * label whose wording is picked by the presenter's textCycleCounter (0, 1 or 2). The presenter is
 * created in onAttach, and the other methods assume it already exists. On resume the fragment
 * registers a minute-tick receiver on the host activity and fills both labels. Each tick asks the
 * presenter to update the remaining time, and updateTimerUI renders a minute count into the bottom
 * label. On pause, if deals are still disabled, the counter advances so the next resume shows the
 * next wording, and the receiver is unregistered.
 */
package com.ralnotra.offer.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.presenter.DealControlPresenter
import com.ralnotra.offer.presenter.DealControlPresenterImpl
import com.ralnotra.offer.view.DealControlView

class DealControlFragment : BottomSheetDialogFragment(), DealControlView, View.OnClickListener {
    private var dealControlTopText: McDTextView? = null
    private var dealControlBottomText: McDTextView? = null

    private lateinit var presenter: DealControlPresenter

    // Refreshes the remaining time on every minute tick
    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // compareTo returning 0 means the action string equals ACTION_TIME_TICK; a null intent
            // or action is ignored.
            if (action != null && action.compareTo(Intent.ACTION_TIME_TICK) == 0) {
                presenter.updateRemainingTime()
            }
        }
    }

    private fun makeTopTextAccessible() {
        dealControlTopText?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    private fun disableTopTextFocus() {
        dealControlTopText?.isFocusable = false
    }

    fun updateTextCycle() {
        // A counter outside 0 to 2 leaves the top label unchanged, but the remaining time is still
        // refreshed below.
        when (presenter.textCycleCounter) {
            1 -> {
                dealControlTopText?.text = getString(R.string.deal_control_disabled_label_top_1)
                dealControlTopText?.contentDescription = getString(R.string.deal_control_disabled_label_top_1)
            }
            2 -> {
                dealControlTopText?.text = getString(R.string.deal_control_disabled_label_top_2)
                dealControlTopText?.contentDescription = getString(R.string.deal_control_disabled_label_top_2)
            }
            0 -> {
                dealControlTopText?.text = getString(R.string.deal_control_disabled_label_top_0)
                dealControlTopText?.contentDescription = getString(R.string.deal_control_disabled_label_top_0)
            }
        }
        presenter.updateRemainingTime()
    }

    override fun updateTimerUI(time: Long) {
        // The plural form is picked by time.toInt(); for example, time 5 picks the "other"
        // quantity form, and the next line formats the number 5 into it.
        var minuteStr: String = ApplicationContext.getAppContext().resources.getQuantityString(R.plurals.edt_relative_minute, time.toInt())
        // trim with it <= ' ' strips leading and trailing spaces and control characters left over
        // by the plural resource.
        minuteStr = String.format(minuteStr, time).trim { it <= ' ' }
        // The minute string above uses the application context, but getString needs the fragment
        // to be attached, so the label update is skipped when it is not.
        if (isAdded) {
            when (presenter.textCycleCounter) {
                1 -> {
                    val template: String = String.format(getString(R.string.deal_control_disabled_label_bottom_1), minuteStr)
                    dealControlBottomText?.text = template
                    dealControlBottomText?.contentDescription = template
                }
                2 -> {
                    val template: String = String.format(getString(R.string.deal_control_disabled_label_bottom_2), minuteStr)
                    dealControlBottomText?.text = template
                    dealControlBottomText?.contentDescription = template
                }
                0 -> {
                    val template: String = String.format(getString(R.string.deal_control_disabled_label_bottom_0), minuteStr)
                    dealControlBottomText?.text = template
                    dealControlBottomText?.contentDescription = template
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_deal_control, container, false)
        initViews(view)
        return view
    }

    private fun initViews(root: View?) {
        root?.findViewById<McDTextView>(R.id.dealDetailScreenDealControlHalfSheetConfirmationButton)
            ?.setOnClickListener(this)
        dealControlTopText =
            root?.findViewById(R.id.dealDetailScreenDealControlHalfSheetLabelTopTextView)
        dealControlBottomText =
            root?.findViewById(R.id.dealDetailScreenDealControlHalfSheetLabelBottomTextView)
    }

    fun iterateTextCounter() {
        presenter.iterateTextCycleCounter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because the presenter is a lateinit field set here, any call that reaches it before
        // attachment throws.
        presenter = DealControlPresenterImpl(this)
    }

    override fun onClick(v: View?) {
        closeView()
    }

    override fun onPause() {
        super.onPause()

        // The counter moves on only while deals stay disabled, so each new visit shows the next
        // variant of the suspended message.
        if (!presenter.checkAreDealsEnabled()) {
            iterateTextCounter()
        }
        // This pairs with the registration in onResume, so the receiver is never held on the
        // activity while the fragment is paused.
        unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        val handler = Handler()
        // Both tasks go to the same handler after 500 ms, so they run in posting order: the top
        // label is first marked important for accessibility, and then its focus is turned off.
        handler.postDelayed({ makeTopTextAccessible() }, 500)
        handler.postDelayed({ disableTopTextFocus() }, 500)
        registerReceiver(receiver)
        // Filling the labels right away means the text does not wait for the first minute tick.
        updateTextCycle()
    }

    fun registerReceiver(receiver: BroadcastReceiver?) {
        if (receiver != null) {
            activity?.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
        }
    }

    override fun closeView() {
        if (isAdded) {
            // commitAllowingStateLoss lets the sheet be removed even after the activity has saved
            // its state, without throwing.
            parentFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        trackAnalytics()
        // show is overridden to add the fragment directly with commitAllowingStateLoss, after the
        // suspended-deals screen view has been sent to analytics.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    private fun trackAnalytics() {
        AnalyticsHelper.getInstance().setAttribute("page.section[1]", "Offers")
        AnalyticsHelper.getInstance().setAttribute("page.section[2]", "Deal Control (Suspended)")
        AnalyticsHelper.getExistingInstance().trackScreen("Offers > Deal Control (Suspended)", "Offers", " US > Deal Control", "485")
    }

    fun unregisterReceiver(receiver: BroadcastReceiver?) {
        if (receiver != null) {
            activity?.unregisterReceiver(receiver)
        }
    }
}
