/*
 * Shows a prompt asking a newly registered user to verify their email address, and adds the
 * address from the "email" argument to the subheading. onResume shows the prompt only once per
 * instance and only while no user is logged in; otherwise it finishes the host activity. The close
 * and cancel buttons send an analytics beacon and finish the activity with a slide animation. The
 * open-mail button offers a chooser of every app that handles the mail_to URI, or an alert when
 * there are none. The close button is hidden from accessibility when the view is created and
 * included again one second after the prompt is shown, so the header is focused first.
 */
package com.ralnotra.account.fragment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnotra.account.R
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcduikit.widget.McDTextView
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class EmailVerificationFragment : McDBaseFragment(), View.OnClickListener {
    private lateinit var mHeader: McDTextView
    /** Whether the sign-in prompt was already shown on this screen. */
    private var isPromptShown = false
    /**
     * Assigned in initViews, so onViewCreated and the delayed runnable may only read it after
     * initViews has run.
     */
    lateinit var closeButton: ImageView

    init {
        // Inherited flag: set once the verification prompt has been tracked and shown
        isPromptShown = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // This must come after initViews because closeButton is lateinit.
        // enableCloseButtonAccessibility undoes it later.
        closeButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun initViews(view: View) {
        mHeader = view.findViewById(R.id.emailVerificationHeadingLabel)

        // Subtext to include email address they registered with
        val mSubHeader: McDTextView = view.findViewById(R.id.emailVerificationSubHeadingLabel)
        arguments?.apply {
            if (containsKey("email")) {
                val notice = mSubHeader.text.toString() + " " + getString("email") + "."
                mSubHeader.text = notice
                // The spoken text is the same notice followed by a newline.
                mSubHeader.contentDescription = "$notice\n"
            }
        }

        val mCancelButton = view.findViewById<McDTextView>(R.id.emailVerificationCancelButton)
        val mOpenMailAppButton = view.findViewById<McDTextView>(R.id.emailVerificationOpenMailAppButton)
        closeButton = view.findViewById(R.id.emailVerificationCloseButton)

        mCancelButton.setOnClickListener(this)
        mOpenMailAppButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)

        // Each button's description is its visible label followed by the acs_button string.
        mCancelButton.contentDescription = mCancelButton.text.toString() + " " + getString(R.string.acs_button)
        mOpenMailAppButton.contentDescription = mOpenMailAppButton.text.toString() + " " + getString(R.string.acs_button)
    }

    override fun onClick(view: View) {
        // Clicks are dispatched by view id, and other ids are ignored. Close and cancel both end
        // the screen but send different beacon arguments.
        when {
            view.id == R.id.emailVerificationCloseButton -> {
                AnalyticsHelper.getInstance().trackBeacon("Close", "Register", null, null)
                closeScreen()
            }
            view.id == R.id.emailVerificationCancelButton -> {
                AnalyticsHelper.getInstance().trackBeacon("Close", "Register", "Accounts > Registration", "290")
                closeScreen()
            }
            view.id == R.id.emailVerificationOpenMailAppButton -> {
                AnalyticsHelper.getInstance().trackPageName("Register > Register Form > Verify Email", "Register > Register Form")
                AnalyticsHelper.getInstance()
                        .trackBeacon("Open Mail App", "Register", "Accounts > Registration", "291")
                openMailApp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //Check to see if they are already logged in.
        if (!isPromptShown && !AccountHelper.isUserLoggedIn()) {
            AnalyticsHelper.getInstance().setPageContext("Register > Register Form > Verify Email", null)
            AnalyticsHelper.getInstance()
                    .trackPageEventLabel("Register > Register Form > Verify Email", "Register > Register Form", "Accounts > Registration", "289")
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mHeader, null)
            setCloseButtonAccessibilityYesAfterDelay()
            isPromptShown = true
        } else {
            //Already logged in or prompt already shown, close the fragment.
            requireActivity().finish()
        }
    }

    // Makes the close button important for accessibility again after one second
    fun setCloseButtonAccessibilityYesAfterDelay() {
        val enableCloseButton = Runnable { this.enableCloseButtonAccessibility() }
        // Each call creates its own single-thread scheduler, which runs the runnable once after
        // one second.
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler.schedule(enableCloseButton, 1, TimeUnit.SECONDS)
        scheduler.shutdown()
    }

    private fun enableCloseButtonAccessibility() {
        closeButton.post { closeButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES }
    }

    fun closeScreen() {
        // overridePendingTransition is called after finish so the slide animation applies to this
        // exit.
        getHostActivity().finish()
        getHostActivity().overridePendingTransition(R.anim.slide_up_bottom, R.anim.slide_down_bottom)
    }

    fun openMailApp() {
        // Full list of apps capable of handling a "mailto" intent
        val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mail_to)))
        val packageManager = getHostActivity().packageManager
        // Flags of 0 return every activity that resolves the mail_to view intent. An empty result
        // leads to the alert branch.
        val resInfos = packageManager.queryIntentActivities(emailIntent, 0)

        if (resInfos.isNotEmpty()) {
            //Create intent to launch the first email app found
            val launchIntent = packageManager.getLaunchIntentForPackage(resInfos[0].activityInfo.packageName)
            val chooser = Intent.createChooser(launchIntent, getString(R.string.open_app))

            // Create another intent for each of the launchable email apps besides the one we've already created
            val intentList = ArrayList<LabeledIntent>()
            // The loop starts at index 1 because index 0 is already the chooser's target. With
            // three matching apps, two LabeledIntents are added, each carrying the package name,
            // label and icon.
            for (i in 1 until resInfos.size) {
                val info = resInfos[i]
                val pkgName = info.activityInfo.packageName
                val intent = packageManager.getLaunchIntentForPackage(pkgName)
                intentList.add(LabeledIntent(intent, pkgName, info.loadLabel(packageManager), info.icon))
            }
            // EXTRA_INITIAL_INTENTS shows these extra apps in the chooser alongside the main
            // target.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())

            startActivity(chooser)
            // The prompt closes as soon as the chooser starts, so the user does not return to it.
            closeScreen()
        } else {
            AppDialogUtils.showAlert(getHostActivity(),
                    getString(R.string.temp_alert),
                    getString(R.string.no_email_apps_available),
                    DialogInterface.OnClickListener { dialog, which -> onNoAppDialogClick(dialog, which) })
        }
    }

    /**
     * Dismissing the no-app alert also closes the screen, so every path through the prompt ends by
     * finishing the host activity.
     */
    private fun onNoAppDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        closeScreen()
    }
}
