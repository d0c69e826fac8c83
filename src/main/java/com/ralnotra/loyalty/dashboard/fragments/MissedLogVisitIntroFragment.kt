/*
 * Shows the intro screen for logging a missed visit, with title, subtitle, image, buttons and FAQ
 * chosen from the view model's user type (1, 2 or 3). onCreateView inflates the binding and
 * initialises the view model. onViewCreated then fills the FAQ map, builds the views and adapter
 * from it, and wires the view model's LiveData to the navigation methods. Each onResume rebinds
 * the toolbar back button, sends screen analytics and adjusts accessibility order. The FAQ list's
 * height is computed by hand: the rows are measured for the state the list will have after each
 * group click.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.fragment.app.viewModels

import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.activity.LogMissedVisitActivity
import com.ralnotra.loyalty.dashboard.adapter.FaqExpandableListAdapter
import com.ralnotra.loyalty.dashboard.databinding.FragmentMissedLogVisitIntroBinding
import com.ralnotra.loyalty.dashboard.viewmodel.LogMissedVisitViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.activity.MoreLandingActivity
import com.ralnotra.mcdcoreapp.common.fragment.LoyaltySplashInterrupterFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDExpandableListView

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * onResume and onBackPress cast the host activity to McDBaseActivity and LogMissedVisitActivity,
 * so hosting this fragment in any other activity throws ClassCastException.
 */
@InternalCoroutinesApi
class MissedLogVisitIntroFragment : McDBaseFragment {

    /**
     * Set in onCreateView, and every access uses safe calls, so anything that runs before
     * inflation does nothing.
     */
    private var binding: FragmentMissedLogVisitIntroBinding? = null
    /**
     * Scoped to this fragment, so a new fragment instance gets a new view model.
     */
    private val mLogMissedVisitViewModel: LogMissedVisitViewModel by viewModels()
    private var faqQuestions: List<String>? = null
    /**
     * Maps question to answer. The LinkedHashMap keeps insertion order, so the FAQ groups appear
     * in the order populateFaqData adds them. A repeated question replaces its answer but keeps
     * its first position.
     */
    private var faqAnswers: LinkedHashMap<String, String>? = null
    private var faqAdapter: FaqExpandableListAdapter? = null
    private var faqListView: McDExpandableListView? = null

    /**
     * We Require a Default Constructor
     */
    public constructor() : super()

    /**
     * init() runs every time the view is created, before the view model is handed to the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMissedLogVisitIntroBinding.inflate(inflater, container, false)
        mLogMissedVisitViewModel.init()
        binding?.vm = mLogMissedVisitViewModel
        binding?.lifecycleOwner = this
        return binding?.root
    }

    /**
     * populateFaqData must run before setupView, which copies faqAnswers' keys; while faqAnswers
     * is still null, ArrayList(null) would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFaqData()
        setupView()
        addObserver()
    }

    /**
     * The back button listener is set again on each resume so that it calls this fragment's
     * onBackPress. Screen analytics and the user type are refreshed on each resume too.
     */
    override fun onResume() {
        super.onResume()
        (activity as McDBaseActivity).toolBarBackBtn.setOnClickListener { onBackPress() }
        (activity as LogMissedVisitActivity).showToolBar()
        (activity as LogMissedVisitActivity).setupToolbar(false)
        mLogMissedVisitViewModel.settingScreenViewAnalytics()
        mLogMissedVisitViewModel.setUserType()
        settingAccessibility()
    }

    /**
     * add observer to respective livedata on the view model classes
     */
    private fun addObserver() {
        // Each observer ignores the emitted value and treats any emission as a navigation request.
        // A LiveData that is null gets no observer.
        mLogMissedVisitViewModel.launchTermsFragment?.observe(viewLifecycleOwner, { launchTermsAndConditionFragment() })
        mLogMissedVisitViewModel.receiptDetailsFragment?.observe(viewLifecycleOwner, { launchReceiptDetailsEntryFragment() })
        mLogMissedVisitViewModel.launchLoyaltySplashInterrupterFragment?.observe(viewLifecycleOwner, { launchSplashInterrupterFragment() })
        mLogMissedVisitViewModel.launchLoginSignUpFragment?.observe(viewLifecycleOwner, { launchLoginSignUpFragment() })
    }

    /**
     * The terms page opens only while the activity is alive, but the click is reset either way.
     */
    private fun launchTermsAndConditionFragment() {
        val url = AppConfigurationManager.getConfiguration().getStringForKey("urls.terms_and_conditions")
        if (this.isActivityAlive()) {
            val termsFrag = McDWebFragment.newInstance(url, false, false, false, true, false)
            AppCoreUtils.navigateToFragmentWithPopOverAnimation(activity, termsFrag, "TERMS_FRAGMENT")
        }
        mLogMissedVisitViewModel.resetTermsAndConditionClick()
    }

    /**
     * replace-fragment -> ReceiptDetailsEntryFragment
     */
    private fun launchReceiptDetailsEntryFragment() {
        (activity as BaseActivity).replaceFragmentWithoutAnimation(ReceiptDetailsEntryFragment(), ReceiptDetailsEntryFragment::class.simpleName)
        // The reset comes after the replace call here, while the other launchers reset first.
        mLogMissedVisitViewModel.resetNavigationClick()
    }

    /**
     * add-fragment -> LoyaltySplashInterrupterFragment
     */
    private fun launchSplashInterrupterFragment() {
        mLogMissedVisitViewModel.resetNavigationClick()
        // Inside apply, `arguments` is the new fragment's own, null on a fresh instance. So the
        // bundle with the intro flag is always created.
        val fragment = LoyaltySplashInterrupterFragment().apply {
            arguments = arguments ?: Bundle().apply {
                putBoolean("is_from_missed_log_visit_intro", true)
            }
        }
        AppCoreUtils.navigateToFragmentWithBackstackWithoutAnimation(activity, fragment, "LOYLATY_SPLASH_INTERRUPTER_FRAGMENT")
    }

    /**
     * call login/signup screen
     */
    private fun launchLoginSignUpFragment() {
        mLogMissedVisitViewModel.resetNavigationClick()
        // NEW_TASK with CLEAR_TASK clears the current task. The post-login target is then recorded
        // as LOG_A_MISSED_VISIT.
        if (this.isActivityAlive()) {
            (activity as BaseActivity?)!!.launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, true)
            DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.LOG_A_MISSED_VISIT)
        }
    }

    /**
     * Configure screen display/behavior for accessibility services.
     */
    private fun settingAccessibility() {
        // If the back button is accessible, the toolbar is first hidden from accessibility and
        // ordered before the screen title. After one second it is made important again.
        val activity = activity as McDBaseActivity
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(activity.toolBarBackBtn))
            AccessibilityUtil.setImportantForAccessibilityNo(activity.mcdToolBar)
        AccessibilityUtil.setAccessibilityTraversalBefore(activity.mcdToolBar, binding?.logAMissedVisitIntroScreenTitle)
        val task = Runnable {
            AccessibilityUtil.setImportantForAccessibilityYes(activity.mcdToolBar)
        }
        // shutdown() after schedule still lets the delayed task run, because scheduled executors
        // by default keep existing delayed tasks after shutdown, and then frees the thread.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(task, 1, TimeUnit.SECONDS)
        executor.shutdown()
    }

    /**
     * Initialization and logic of the View
     */
    private fun setupView() {
        binding?.logAMissedVisitIntroScreenTitle?.setText(title)
        binding?.logAMissedVisitIntroScreenSubTitle?.setText(subTitle)
        binding?.logAMissedVisitIntroScreenBottomButton?.text = buttonText
        binding?.logAMissedVisitEnterReceiptDetailsButton?.text = getString(R.string.enter_receipt_details)
        // User type 2 shows the receipt-entry button, FAQ section and terms link and hides the
        // bottom button. Every other value shows the reverse.
        binding?.logAMissedVisitIntroScreenBottomButton?.visibility = if (2 == mLogMissedVisitViewModel.getUserType()) View.GONE else View.VISIBLE
        binding?.logAMissedVisitEnterReceiptDetailsButton?.visibility = if (2 == mLogMissedVisitViewModel.getUserType()) View.VISIBLE else View.GONE
        binding?.logAMissedVisitFaqSection?.root?.visibility = if (2 == mLogMissedVisitViewModel.getUserType()) View.VISIBLE else View.GONE
        binding?.logAMissedVisitTncLink?.visibility = if (2 == mLogMissedVisitViewModel.getUserType()) View.VISIBLE else View.GONE
        // The getter recomputes on each read, so a local copy is taken to allow the null check and
        // smart cast.
        val centerImage = centerImage
        if (centerImage != null)
            binding?.logAMissedVisitIntroScreenImage?.setImageResource(centerImage)
        binding?.logAMissedVisitTncLink?.let {
            // OR-ing the flag keeps the existing paint flags and adds an underline.
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // accessibility
        binding?.logAMissedVisitIntroScreenBottomButton?.contentDescription = buttonText + " " + getString(R.string.accessibility_button_text)
        binding?.logAMissedVisitTncLink?.contentDescription = getString(R.string.view_terms_condition_missed_visit) + " " + getString(R.string.accessibility_link_text)
        binding?.logAMissedVisitEnterReceiptDetailsButton?.contentDescription = getString(R.string.enter_receipt_details) + " " + getString(R.string.accessibility_button_text)
        // The leading "" makes the whole expression String concatenation of the step number and
        // its text.
        binding?.logAMissedVisitFaqSection?.stepOneLayout?.contentDescription = "" + getString(R.string.lamv_one_dot) + " " + getString(R.string.missed_out_have_receipt_ready)
        binding?.logAMissedVisitFaqSection?.stepTwoLayout?.contentDescription = "" + getString(R.string.lamv_two_dot) + " " + getString(R.string.missed_out_submit_info_about_order)
        binding?.logAMissedVisitFaqSection?.stepThreeLayout?.contentDescription = "" + getString(R.string.lamv_three_dot) + " " + getString(R.string.accessibility_missed_out_get_points_back_at)

        // faq section
        faqListView = binding?.logAMissedVisitFaqSection?.faqExpandableListView
        // Snapshot of the keys in insertion order, which the adapter uses as group titles.
        faqQuestions = ArrayList(faqAnswers?.keys)
        // If faqAnswers is null the adapter stays null and the list gets no adapter.
        faqAdapter = faqAnswers?.let {
            FaqExpandableListAdapter(mContext, faqQuestions as ArrayList<String>, it)
        }
        faqListView?.setAdapter(faqAdapter)

        // Collapse the FAQ list after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            collapseListView()
        }, 500)

        // The height is computed for the state after this click. Returning false lets the list
        // still expand or collapse the group itself.
        faqListView?.setOnGroupClickListener { faqListView, view, groupPosition, id ->
            trackFaqGroupClick()
            setListViewHeightForGroupAndChild(faqListView, groupPosition)
            false
        }
    }

    /**
     * collapse group views
     */
    private fun collapseListView() {
        // -1 selects the all-collapsed branch of the height calculation.
        setListViewHeightForGroupAndChild(faqListView, -1)
    }

    /**
     * Setup the textviews(question and answer) data for each Faq entry
     */
    private fun populateFaqData() {
        // A new map on each call, so recreating the view rebuilds the FAQ from scratch.
        faqAnswers = LinkedHashMap()
        var question = getString(R.string.missed_out_where_can_i_find_info)
        var answer = getString(R.string.lamv_faq_ans_one)
        expandableGroupAndChildData(question, answer)
        question = getString(R.string.missed_out_why_to_enter_this_info)
        answer = getString(R.string.lamv_faq_ans_two)
        expandableGroupAndChildData(question, answer)
        question = getString(R.string.missed_out_why_cant_log_old_receipt)
        answer = getString(R.string.lamv_faq_ans_three)
        expandableGroupAndChildData(question, answer)
        question = getString(R.string.missed_out_what_if_no_receipt)
        answer = getString(R.string.lamv_faq_ans_four)
        expandableGroupAndChildData(question, answer)
    }

    /**
     * Adds the pair only when both strings are non-empty; otherwise yields Unit so both branches
     * are expressions.
     */
    private fun expandableGroupAndChildData(question: String, answer: String) =
        if (!AppCoreUtils.isEmpty(question) && !AppCoreUtils.isEmpty(answer)) faqAnswers?.put(question, answer) else Unit

    /**
     * navigate to previous screen
     */
    private fun onBackPress() {
        // The back-navigation beacon is sent only while the fragment is visible, before the
        // activity handles back.
        if (isVisible)
            mLogMissedVisitViewModel.settingBeaconForBackNavigation()
        (activity as McDBaseActivity).onBackPressed()

        // check if the flow is initiated from tutorial screen
        if (arguments?.getBoolean("LAUNCH_LOG_MISSED_VISIT_FROM_TUTORIAL") == true) {
            // Only when the arguments carry the tutorial flag is the More landing screen started
            // after going back. newInstance sets no arguments.
            val tab1 = Intent(activity, MoreLandingActivity::class.java)
            tab1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(tab1)
        }
    }

    private fun trackFaqGroupClick() {
        // The beacon id and label are set before trackView and trackEvent so that both calls are
        // sent with them.
        AnalyticsHelper.getInstance().setAnalyticsData("beacon.id", "1451")
        AnalyticsHelper.getInstance().setAnalyticsData("event.label", "Loyalty > Loyalty Interaction")
        AnalyticsHelper.getInstance().trackView("Add Points from Receipt", null)
        AnalyticsHelper.getInstance().trackEvent("FAQ > Expanded", "Content Click", "Add Points from Receipt", "FAQ", "Add Points from Receipt")
    }

    /**
     * listView!! throws if the list is null. The list's height is set to fit its rows, so every
     * group and open answer shows without the list scrolling on its own.
     */
    private fun setListViewHeightForGroupAndChild(listView: ExpandableListView?, group: Int) {
        val listAdapter = listView!!.expandableListAdapter as FaqExpandableListAdapter
        var totalHeight = 0
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.EXACTLY)
        // Only group 0's header is measured and multiplied by groupCount, on the basis that all
        // headers are the same height. Example: 4 groups of 100 px give 400.
        if (group == -1) { // all collapsed
            val groupStatus = 0
            val groupItem = listAdapter.getGroupView(groupStatus, false, null, listView)
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            val totalGroups = listAdapter.groupCount
            totalHeight = groupItem.measuredHeight * totalGroups
        } else {
            for (i in 0 until listAdapter.groupCount) {
                val groupItem = listAdapter.getGroupView(i, false, null, listView)
                groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                totalHeight += groupItem.measuredHeight
                // Children are counted for groups that will be open after the click: open ones
                // other than the clicked one, plus the clicked one if it is now closed. Example:
                // group 1 open, click group 1 gives headers only; click group 2 gives headers plus
                // the children of groups 1 and 2.
                if ((listView.isGroupExpanded(i) && i != group) or (!listView.isGroupExpanded(i) && i == group)) {
                    for (j in 0 until listAdapter.getChildrenCount(i)) {
                        val listItem: View = listAdapter.getChildView(i, j, false, null, listView)
                        listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                        totalHeight += listItem.measuredHeight
                    }
                }
            }
        }
        val params = listView.layoutParams
        // Dividers are counted only between groups (groupCount - 1). Example: 400 px of headers
        // with 2 px dividers over 4 groups gives 406.
        var height = totalHeight + listView.dividerHeight * (listAdapter.groupCount - 1)
        // A total under 10 px, such as when nothing measured any height, falls back to 200.
        if (height < 10) {
            height = 200
        }
        params.height = height
        listView.layoutParams = params
        listView.requestLayout()
    }

    /**
     * Types 1 and 3 share a title and 2 has its own. Any other value gives null.
     */
    private val title: String?
        get() = when (mLogMissedVisitViewModel.getUserType()) {
            1, 3 -> getString(R.string.title_missed_log_want_earn_points)
            2 -> getString(R.string.title_missed_out_point)
            else -> null
        }

    /**
     * getText keeps any styled spans in the resource, which getString would drop.
     */
    private val subTitle: CharSequence?
        get() = when (mLogMissedVisitViewModel.getUserType()) {
            1 -> getText(R.string.subtitle_missed_out_guest)
            2 -> getText(R.string.subtitle_missed_out_loyalty)
            3 -> getText(R.string.subtitle_missed_out_non_loyalty)
            else -> null
        }

    /**
     * Type 2 gets null, matching setupView hiding the bottom button for that type.
     */
    private val buttonText: String?
        get() = when (mLogMissedVisitViewModel.getUserType()) {
            1 -> getString(R.string.login_or_signup)
            3 -> getString(R.string.enroll_my_mrewards)
            else -> null
        }

    /**
     * Other values give null, and setupView then leaves the layout's own image.
     */
    private val centerImage: Int?
        get() = when (mLogMissedVisitViewModel.getUserType()) {
            1 -> R.drawable.m_coins_splatter_guest
            2 -> R.drawable.m_coins_splatter_loyalty
            3 -> R.drawable.m_coins_splatter
            else -> null
        }

    companion object {
        /**
         * Creates the fragment with no arguments, so neither the tutorial flag nor any other
         * argument is set.
         */
        fun newInstance() = MissedLogVisitIntroFragment()
    }
}
