/*
 * Shows a promotional splash campaign screen. onCreateView reads a campaign data key and hero id
 * from the arguments, loads the splash items through PromotionalSplashHelper, and inflates a
 * layout chosen by the items' template type. onViewCreated then passes the view and items to the
 * base template's initUI and records an impression for the hero id. onResume calls setTemplate
 * before the base resume and stops two AppLaunch performance traces. splashItems must be set in
 * onCreateView before onViewCreated uses it.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.SplashCampaignActionListener
import com.ralnotra.mcdcoreapp.common.model.splashcampaign.SplashItems
import com.ralnotra.mcdcoreapp.common.util.PromotionalSplashHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.constants.PerfConstant
import com.ralnotra.mcdcoreapp.view.splashcampaign.BaseSplashCampaignTemplate

@SuppressLint("ValidFragment")
class SplashCampaignFragment : BaseSplashCampaignTemplate {

    /**
     * Hero id read from the arguments and passed with the splash items when the impression count
     * is updated; stays 0 until onCreateView runs.
     */
    @JvmField
    var heroId = 0

    constructor()

    @SuppressLint("ValidFragment")
    constructor(mAction: SplashCampaignActionListener) : super(mAction)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        PerfConstant.PerformanceLog.log("HOME SPLASH  ON CREATE VIEW")

        (requireActivity() as BaseActivity).hideToolBar()

        // requireArguments throws if the fragment was created without arguments; a missing key
        // makes getInt return 0.
        splashItems = PromotionalSplashHelper.getSplashData(requireArguments().getInt("CAMPAIGN_SPLASH_DATA_KEY"))
        heroId = requireArguments().getInt("CAMPAIGN_SPLASH_HERO_ID")
        var view: View? = null

        // When no splash data is found the template type is empty, so the else branch below
        // inflates the Template1 layout.
        val templateType: String = if (splashItems != null)
            splashItems!!.templateType
        else
            ""
        // For example "Template4" shares the Template3 layout, and any unrecognised value such as
        // "Template5" falls back to Template1.
        when (templateType) {
            "Template2" -> view = inflater.inflate(R.layout.splash_campaign_template_2, container, false)
            "Template3", "Template4" -> view = inflater.inflate(R.layout.splash_campaign_template_3_4, container, false)
            else -> view = inflater.inflate(R.layout.splash_campaign_template_1, container, false)
        }
        return view
    }

    override fun onResume() {
        setTemplate()
        super.onResume()
        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "promotionalSplashScreenTime")
        PerfAnalyticsInteractor.getInstance().stopTrace("AppLaunch", "firstMeaningfulInteraction")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view, splashItems)
        PromotionalSplashHelper.updateImpressionCount(splashItems, heroId)
    }
}
