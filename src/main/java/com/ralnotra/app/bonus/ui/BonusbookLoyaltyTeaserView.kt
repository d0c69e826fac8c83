/*
 * A LinearLayout teaser that shows one of two tappable text prompts based on the user's login
 * state, and opens a deep link read from app configuration when a prompt is tapped. Each
 * constructor inflates the layout, binds both text views and their clicks, then applies
 * visibility. The login state is read only in setConditions, so invalidateView must be called to
 * refresh it. A tap maps the view id to a configuration key, resolves the URL and starts
 * DeepLinkRouter, or reports a deep link error to performance analytics.
 */
package com.ralnotra.app.bonus.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.model.UserLoginState
import com.ralnotra.app.campaigns.utils.UserLoginStateProvider
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView

class BonusbookLoyaltyTeaserView : LinearLayout, View.OnClickListener {

    private lateinit var loggedOutUsers: McDTextView
    private lateinit var nonLoyaltyUsers: McDTextView

    constructor(context: Context) : super(context) {
        // init must run before setConditions, which reads the lateinit text views and would throw
        // if they were unassigned.
        init(context)
        setConditions()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        setConditions()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
        setConditions()
    }

    fun init(ctx: Context) {
        LayoutInflater.from(ctx).inflate(R.layout.bonusbook_loyalty_teaser_view, this);
        loggedOutUsers = findViewById(R.id.loged_out)
        nonLoyaltyUsers = findViewById(R.id.non_loyalty_users)
        loggedOutUsers.setOnClickListener(this)
        nonLoyaltyUsers.setOnClickListener(this)
    }

    fun invalidateView() {
        setConditions()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.loged_out) {
            // The argument is a configuration key, not a URL; proceedToDeepLink looks up the
            // actual link.
            proceedToDeepLink("loyalty.learnMoreDeeplink")
        } else if (v.id == R.id.non_loyalty_users) {
            proceedToDeepLink("loyalty.optInDeeplink")
        }
    }

    fun proceedToDeepLink(destination: String) {
        val deepLinkUrl =
            AppConfigurationManager.getInstance().getStringForKey(destination)
        if (AppCoreUtils.isEmpty(deepLinkUrl)) {
            PerfAnalyticsInteractor.getInstance().trackDeepLinkError(deepLinkUrl)
        } else {
            val uri = Uri.parse(deepLinkUrl)
            if (uri != null) {
                val intent = Intent(ApplicationContext.getAppContext(), DeepLinkRouter::class.java)
                // NEW_TASK is needed because the activity is started from the application context
                // rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = uri
                ApplicationContext.getAppContext().startActivity(intent)
            } else {
                PerfAnalyticsInteractor.getInstance().trackDeepLinkError(deepLinkUrl)
            }
        }
    }

    private fun setConditions() {
        // LOYALTY hides the whole view; LOGGED_IN_NON_LOYALTY shows only the opt-in text; any
        // other state shows only the logged-out text.
        val state = UserLoginStateProvider.userLoginState
        if (state === UserLoginState.LOYALTY) {
            visibility = View.GONE
        } else if (state === UserLoginState.LOGGED_IN_NON_LOYALTY) {
            visibility = View.VISIBLE
            loggedOutUsers.visibility = View.GONE
            nonLoyaltyUsers.visibility = View.VISIBLE
        } else {
            visibility = View.VISIBLE
            loggedOutUsers.visibility = View.VISIBLE
            nonLoyaltyUsers.visibility = View.GONE
        }
    }
}
