/*
 * Holds a map of named campaign overlays and opens them as dialog fragments over a parent campaign
 * fragment. Each new manager puts a reserved image-only overlay into its map, so a map passed in
 * is changed in place. withParent hands that same map to an OverlayOpener. The opener checks the
 * host activity and dismisses an overlay sitting on top. It then builds a new overlay fragment
 * with analytics, arguments, adapter and submit callback, and shows it on the back stack.
 * openImage reuses the reserved overlay by writing a URL into its media before opening it.
 */
package com.ralnotra.app.fragments

import android.os.Bundle
import com.ralnotra.app.campaigns.CampaignAnalytics
import com.ralnotra.app.campaigns.data.CampaignImage
import com.ralnotra.app.campaigns.data.CampaignOverlay

class OverlayManager(
    @JvmField val overlays: MutableMap<String,CampaignOverlay> = HashMap()
) {

    /**
     * Runs for every instance, DEFAULT included, so any existing "internal.imageOnly" entry in a
     * supplied map is replaced.
     */
    init {
        addInternalImageOnlyOverlay()
    }

    companion object {
        @JvmField
        val DEFAULT: OverlayManager = OverlayManager()

        // A missing map gets a fresh mutable one, since the image-only overlay is added to it.
        @JvmStatic
        fun with(overlays: MutableMap<String, CampaignOverlay>?):OverlayManager
            = OverlayManager(overlays ?: HashMap())
    }

    /**
     * The opener gets this map itself, not a copy, so a URL set by openImage stays in the
     * manager's reserved overlay.
     */
    fun withParent(campaignFragment: CampaignFragment) = OverlayOpener(campaignFragment, overlays)

    fun getRawData(overlayName: String?) = overlays[overlayName]

    /**
     * Null when the name is null or not in the map.
     */
    fun getRawDataClone(overlayName: String?) = getRawData(overlayName)?.cloneItem()

    // Reserved overlay whose media URL is filled in by OverlayOpener.openImage.
    private fun addInternalImageOnlyOverlay() {
        overlays["internal.imageOnly"] = CampaignOverlay(true, false).also {
            it.media = CampaignImage()
        }
    }

    class OverlayOpener(
        @JvmField var fragment: CampaignFragment,
        @JvmField var overlays: MutableMap<String,CampaignOverlay>
    ) {
        fun openImage(url: String?) {
            // If the reserved entry or its media is missing, the URL is dropped and nothing opens.
            overlays["internal.imageOnly"]?.media?.let {
                it.url = url
                open("internal.imageOnly", null, null)
            }
        }

        fun open(overlayName: String?) {
            open(overlayName, null, null)
        }

        fun open(overlayName: String?, bundle: Bundle?) {
            open(overlayName, null, bundle)
        }

        fun open(overlayName: String?, onOverlaySubmit:CampaignOverLayFragment.OnOverlaySubmit?, bundle: Bundle?) {
            // The call is silently ignored unless the activity exists, is not finishing and the
            // fragment is added.
            if (fragment.currentActivity() != null && !fragment.currentActivity()!!.isFinishing && fragment.isAdded) {
                // An unknown or null name returns here, before dismissing, so the current overlay
                // stays up.
                overlays[overlayName] ?: return
                dismissCurrentOverlay()
                openCampaignOverlay(overlayName, onOverlaySubmit, bundle)
            }
        }

        private fun openCampaignOverlay(overlayName: String?, onOverlaySubmit: CampaignOverLayFragment.OnOverlaySubmit?, bundle: Bundle?) {
            val campaignOverLayFragment = CampaignOverLayFragment.newInstance(overlayName)
            val campaign = fragment.campaignPage
            // With no campaign page the parent name falls back to defaultTrackingId and parentOid
            // stays null. A null name becomes "" through orEmpty below.
            val parentName: String? = if (campaign != null) campaign.toTrackingId() else fragment.defaultTrackingId()
            val parentOid: String? = campaign?.identifier
            campaignOverLayFragment.analytics = CampaignAnalytics(
                fragment.analyticsContext(),
                parentName.orEmpty(),
                overlayName,
                parentOid
            )
            // Bundle keys overwrite equal keys set by newInstance. With no arguments yet, the
            // bundle itself becomes the arguments.
            if (bundle != null) {
                val argument = campaignOverLayFragment.arguments
                if (argument == null) {
                    campaignOverLayFragment.arguments = bundle
                } else {
                    argument.putAll(bundle)
                }
            }

            campaignOverLayFragment.bindAdapter(fragment.adapter)
            campaignOverLayFragment.onOverlaySubmit = onOverlaySubmit
            campaignOverLayFragment.attachParentView(fragment.view)

            // If canShowOverlay is false, the fragment is built but never shown and no view is
            // tracked.
            if (fragment.currentActivity()!= null && fragment.canShowOverlay()) {
                val fragmentTransaction = fragment.parentFragmentManager.beginTransaction()
                // The overlay name is the back-stack entry, so Back pops this overlay.
                fragmentTransaction.addToBackStack(overlayName)
                campaignOverLayFragment.show(fragmentTransaction, overlayName)
                campaignOverLayFragment.analytics.trackView()
            }
        }

        /**
         * Only the last fragment in the parent manager is checked, so overlays further down stay
         * open.
         */
        fun dismissCurrentOverlay() {
            try {
                val parentFragmentManager = fragment.parentFragmentManager
                val fragmentsNumber = parentFragmentManager.fragments.size
                if (fragmentsNumber > 0) {
                    val lastFragment = parentFragmentManager.fragments[fragmentsNumber - 1]
                    if (lastFragment is CampaignOverLayFragment) {
                        lastFragment.dismissAllowingStateLoss()
                    }
                }
            } catch (e: Exception) {
                // Nothing to dismiss when the fragment is detached or the overlay is already gone.
                return
            }
        }
    }
}
