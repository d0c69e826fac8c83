/*
 * Runs a campaign's shake surprise: when the campaign's shared shake-surprise config meets its
 * criteria at the current time, init stores the style, listener, image loader and analytics, then
 * starts listening for device shakes. Each heard shake is gated by a daily counter; an allowed
 * shake stops detection, vibrates, shows the surprise popup and records the shake. Closing the
 * popup restarts detection. Where shaking is unsupported, initOverlayImage can show a clickable
 * badge that runs the same path.
 */
package com.ralnotra.app.campaigns.data

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.ralnotra.app.activities.CampaignActivity
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.CampaignTimeUtil
import com.ralnotra.app.campaigns.shake.ShakeCounter
import com.ralnotra.app.campaigns.shake.ShakeDetection
import com.ralnotra.app.campaigns.ui.CampaignItemAdapter
import com.ralnotra.app.campaigns.ui.OverlayDialog
import com.ralnotra.app.campaigns.ui.Vibration
import com.ralnotra.app.campaigns.ui.confetti.ConfettiThrower
import com.squareup.seismic.ShakeDetector

/**
 * Adds shake detection
 */
class ShakeSurprise : StageOverlay(CampaignPageItemType.shakeSurprise) {
    @Transient
    private lateinit var config: ShakeSurpriseConfig
    /**
     * Becomes true only in init, after the config passes its criteria; isValid exposes it.
     */
    private var valid: Boolean = false
    @Transient
    private var shakeDetection: ShakeDetection? = null
    @Transient
    private lateinit var glide: RequestManager
    @Transient
    private var overlayDialog: OverlayDialog? = null
    @Transient
    private var campaignStyle: CampaignStyle? = null
    private var confettiThrower: ConfettiThrower? = null
    @Transient
    private var itemListener: CampaignItemAdapter.ItemListener? = null
    @Transient
    private lateinit var shakeIdentifier: String
    /**
     * When null, an allowed shake still vibrates and is counted, but no popup is shown.
     */
    @JvmField
    var surpriseImageURL: String? = null
    @Transient
    private lateinit var shakeCounter: ShakeCounter
    private var analytics: CampaignAnalytics? = null
    @Transient
    private var shakeHandler: ShakeHandler? = null

    /**
     * A handler for the shake detection
     */
    inner class ShakeHandler( activity: Activity?) {
        private val shakeDetectionListener = object : ShakeDetector.Listener {
            override fun hearShake() {
                onHearShake()
            }
        }

        /**
         * With a null activity, neither detection nor the dialog is created, so start and stop do
         * nothing and no popup can appear.
         */
        init {
            if(activity != null) {
                shakeDetection = ShakeDetection(activity, shakeDetectionListener)
                overlayDialog = OverlayDialog(activity, object: OverlayDialog.OverlayDialogListener {
                    override fun onClose() {
                        // Closing the popup resumes listening, pairing with the stop in
                        // onHearShake so only one popup shows at a time.
                        start()
                    }
                })
            }
        }

        fun start() {
            shakeDetection?.start()
        }

        fun stop() {
            shakeDetection?.stop()
        }
    }

    fun start(activity: Activity?) {
        // The handler is built once, so later calls keep the first activity's detection and
        // dialog.
        if (shakeHandler == null) {
            shakeHandler = ShakeHandler(activity)
        }
        // The counter is rebuilt on every start from the identifier and daily maximum, so init
        // must have set both before this runs.
        shakeCounter = ShakeCounter(shakeIdentifier, config.maxShakesPerDay)
        shakeHandler?.start()
    }

    fun stop() {
        shakeHandler?.stop()
    }

    /**
     * Init shake surprise
     */
    fun init(campaignItemAdapter: CampaignItemAdapter, campaign: CampaignData, analytics: CampaignAnalytics,
             listener: CampaignItemAdapter.ItemListener, glide: RequestManager, activity: CampaignActivity,
             confettiThrower: ConfettiThrower) {
        confettiThrower?.let {
            this.confettiThrower = it
        }

        val shakeSurprise = campaign.sharedConfiguration?.shakeSurprise
        // If the config is missing or its criteria are not met now, nothing is stored, detection
        // never starts and valid stays false.
        if (shakeSurprise != null
                && CampaignCriteria.met(shakeSurprise, CampaignTimeUtil.nowDate())) {
            valid = true
            config = shakeSurprise

            val staticCampaignStyle = campaign.style
            campaignStyle = staticCampaignStyle
            itemListener = listener
            shakeSurprise.identifier?.let {
                shakeIdentifier = it
            }
            // Without its own identifier, the surprise is counted under the page's tracking id, or
            // an empty string if that is absent.
            if (shakeSurprise.identifier == null) {
                shakeIdentifier = campaignItemAdapter.page.toTrackingId().orEmpty()
            }
            this.glide = glide
            this.analytics = analytics
            start(activity)
        }
    }

    private fun onHearShake() {
        // Once today's allowed shakes are used up, further shakes are ignored entirely.
        if (shakeCounter.canShakeToday()) {
            shakeDetection!!.stop()
            Vibration.vibrate()

            surpriseImageURL?.let { surpriseImageURL ->
                val config = config
                if (config != null) {
                    overlayDialog?.let { overlayDialog ->
                        glide?.let { glide ->
                            overlayDialog.showShakeSurprisePopup(glide, campaignStyle!!, config,
                                    surpriseImageURL, itemListener, confettiThrower)
                            analytics?.trackView()
                        }
                    }
                }
            }

            // Counted after the popup attempt, so a shake uses up the daily allowance even when no
            // popup was shown.
            shakeCounter.shake()
        }
    }

    /**
     * Shows the fallback badge in the overlay view; where shaking is not supported,
     * a clickable badge triggers the surprise instead.
     */
    fun initOverlayImage(shakeOverlay: ImageView?) {
        shakeOverlay?.let {
            val fallbackImageLink = config.fallbackBadgeURL

            // Nothing is shown unless a fallback badge exists, even if a clickable badge is
            // configured.
            if (fallbackImageLink != null) {
                // Only a detector reporting unsupported picks the clickable badge; for example,
                // unsupported with no clickable URL falls back to the plain badge with no click
                // listener.
                val overlayImageLink = if (shakeDetection?.isSupported() == false) {
                    config.fallbackClickableBadgeURL?.also {
                        shakeOverlay.setOnClickListener {
                            onHearShake()
                        }
                    } ?: fallbackImageLink
                } else {
                    fallbackImageLink
                }

                glide.load(overlayImageLink).into(shakeOverlay)
                shakeOverlay.visibility = View.VISIBLE
            }
        }
    }

    fun isValid(): Boolean = valid
}
