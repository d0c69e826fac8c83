package com.ralnotra.app.aet.activities

import com.google.gson.Gson
import com.ralnotra.app.aet.models.AETSweepsModel

/**
 * Base of the sweepstakes screens, which keep the status bar that other AET screens hide. It reads
 * the campaign's sweeps content (sweeps.json in its downloaded assets) and asks for the download
 * when the content is not there yet.
 */
abstract class AETSweepBaseActivity : AETBaseActivity() {

    /** The campaign's assets folder, ending with a separator. */
    var assetsPath: String? = null

    /** The campaign's sweeps content, once read. */
    var sweepsModel: AETSweepsModel? = null

    /** A campaign can be shown when this app's version is at least the campaign's minimum. */
    fun isCampaignValid(campaign: String?): Boolean = doesAppMeetMinVersion(campaign)

    /**
     * Reads sweeps.json from the assets and sets the screen up with it; without the file the
     * content is asked for (dlcComplete reads it again).
     */
    fun loadAssets() {
        val json = getEngagementJson(assetsPath, SWEEPS_FILE, campaign)
        if (json == null || json.length() == 0) {
            getMissingContent(campaign)
            return
        }
        sweepsModel = Gson().fromJson(json.toString(), AETSweepsModel::class.java)
        initView()
    }

    /** Sets the screen's views up; the sweeps screens add their content. */
    open fun initView() {
    }

    override fun dlcComplete() {
        runOnUiThread { loadAssets() }
    }

    companion object {
        private const val SWEEPS_FILE = "sweeps.json"

        /** The sweeps campaign shown; kept across the sweeps screens. */
        @JvmStatic
        var campaign: String? = null
    }
}
