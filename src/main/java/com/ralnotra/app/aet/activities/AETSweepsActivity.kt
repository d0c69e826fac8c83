/*
 * Shows a sweepstakes web-page screen for the campaign named by the launching intent, or asks the
 * user to update when that campaign is not valid. onCreate first builds the toolbar through
 * initView. It then stores a non-empty "campaign" extra in the shared
 * AETSweepBaseActivity.campaign and warns, without stopping, when no network is available. Only
 * for a valid campaign does it set assetsPath and call loadAssets. View setup reads sweepsModel
 * and assetsPath as they stand when it runs, takes the toolbar icon from the asset folder and
 * places a retained AETSweepsFragment in the sweepsFragment container.
 */
package com.ralnotra.app.aet.activities

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.ralnotra.app.R
import com.ralnotra.app.aet.fragments.AETSweepsFragment
import com.ralnotra.app.aet.models.AETWebPageModel
import com.ralnotra.app.aet.util.AETEngagementTracker
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.mcduikit.widget.util.ToolBarViewType
import java.io.File

open class AETSweepsActivity : AETSweepBaseActivity() {
    /**
     * Copied from sweepsModel.webpage in setupViews; stays null when the model or its webpage is
     * missing, and then no fragment is added.
     */
    var webPageModel: AETWebPageModel? = null

    public override fun getContentPageLayoutId(): Int {
        return R.layout.activity_aet_sweeps
    }

    public override fun getFragmentContainerId(): Int {
        return R.id.sweepsFragment
    }

    public override fun getNavigationActivity(): String {
        return "AET_SWEEPS_ACTIVITY"
    }

    public override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        val fragments: List<Fragment>? = supportFragmentManager.fragments
        if (fragments == null) return
        for (fragment in fragments) {
            // Only AETSweepsFragment instances whose view already exists are changed; other
            // fragments, and fragments without a view, keep their setting.
            if (fragment != null && fragment.view != null && fragment is AETSweepsFragment) {
                fragment.view!!.importantForAccessibility = importantForAccessibility
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // An absent or empty extra leaves the shared static campaign as it was, so a value set
        // earlier is kept.
        if (!TextUtils.isEmpty(intent.getStringExtra("campaign"))) {
            AETSweepBaseActivity.campaign = intent.getStringExtra("campaign")
        }
        if (!AppCoreUtils.isNetworkAvailable()) {
            // The error is only shown; the campaign check and asset loading below still run while
            // offline.
            showErrorNotification(R.string.error_no_network_connectivity, false, true, AlertType.ERROR)
        }
        // Without usable campaign assets the user is asked to update instead.
        if (isCampaignValid(AETSweepBaseActivity.campaign)) {
            assetsPath = DLCHandlerService.buildPathToAssets(AETSweepBaseActivity.campaign)
            loadAssets()
        } else {
            AETEngagementTracker.promptAETUpdate(this)
        }
    }

    private fun setupViews() {
        super.initView()
        showBasketPrice(false)
        hideToolBarRightIcon()
        this.sweepsModel?.let { sweepsModel ->
            if (sweepsModel.webpage != null) {
                this.webPageModel = sweepsModel.webpage
                val topIcon = this.webPageModel!!.topIcon
                if (AppCoreUtils.isNotEmpty(topIcon)) {
                    // The file path is plain string concatenation, so the separator between
                    // assetsPath and topIcon must come from one of them.
                    this.mToolBarRightIcon.setImageURI(
                        Uri.fromFile(
                            File(
                            this.assetsPath + topIcon)))
                    this.mToolBarRightIcon.visibility = View.VISIBLE
                }
                replaceFragment(
                    AppCoreUtils.setRetainInstance(AETSweepsFragment()),
                    null,
                    0,
                    0,
                    0,
                    0)
            }
        }

        val toolBarCenterIcon = findViewById<View>(R.id.toolbarCenterImageIcon)
        toolBarCenterIcon.visibility = View.VISIBLE

        this.mToolBarRightIcon.tag = ToolBarViewType.RIGHT_ICON
        setToolBarRightIconClickListener(null, false)
        hideOnlyBasketError()
    }

    public override fun initView() {
        setupViews()
    }
}
