/*
 * Turns a view model's recently won prizes into carousel cards and tells listeners when to redraw.
 * The four-argument init gives each CampaignUserStateViewModel the serialized user-state URL if it
 * has none yet, then asks it for the recent response. The LiveData init rebuilds the cards on each
 * emission and then signals through the subject that dynamicDataUpdated creates on first call;
 * while no one has called it, the signal is skipped.
 */
package com.ralnotra.app.campaigns.data

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.monopoly.WinListPrizeCollection
import com.ralnotra.app.campaigns.ui.LiveDataPageItem
import com.ralnotra.app.campaigns.ui.viewmodel.CampaignUserStateViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A carousel fed from a view model.
 */
class CampaignConnectedCarousel(type: CampaignPageItemType) :
    CampaignCarousel(type), LiveDataPageItem<List<WinListPrizeCollection>> {

    /**
     * The class never assigns this, so its value comes only from deserializing the JSON key
     * getUserStateURL.
     */
    @SerializedName("getUserStateURL")
    var userStateURL: String? = null
        private set

    @Transient
    private var newData: Subject<Any>? = null

    override fun isReadyForRendering() = true

    override fun init(campaign: CampaignData?, currentPage: CampaignPage?) {}

    override fun init(
        campaign: CampaignData?,
        currentPage: CampaignPage?,
        viewModel: MutableList<ViewModel>?,
        lifecycleOwner: LifecycleOwner?
    ) {
        // A null list does nothing, and view models of any other type are ignored.
        viewModel?.forEach {
            when (it) {
                is CampaignUserStateViewModel -> {
                    // Only hand over the carousel's URL when the view model has none yet
                    if (!TextUtils.isEmpty(userStateURL) && it.getGetUserStateURLForRecent() == null) {
                        it.setUserStateURLForRecent(userStateURL)
                    }

                    // This is requested from every user-state view model, even one that kept its
                    // own URL.
                    it.getRecentResponse()
                }
            }
        }
    }

    override fun getLoadedData(): MutableList<com.ralnotra.app.campaigns.monopoly.WinListPrizeCollection> { return null!! }

    fun init(lifecycle: LifecycleOwner, recent: LiveData<List<com.ralnotra.app.campaigns.monopoly.WinListPrizeCollection>?>?) {
        // Each emission replaces the whole card list in the emitted order. The view model hands
        // null when the user's state could not be read: no cards then.
        recent?.observe(lifecycle) {

            cards = (
                it.orEmpty().map {
                    // The prize name becomes the title and its description the subtitle.
                    // isAddressUploaded must be non-null, or the !! throws.
                    ConnectedCarouselCard(
                        it.name,
                        it.description,
                        it.prizeButtonText,
                        it.imageUrl,
                        it.prizeButtonUrl,
                        it.isAddressUploaded!!,
                        it.prizeId
                    )
                }
            )

            // An exception raised by onNext is printed to standard error instead of escaping the
            // LiveData observer.
            try {
                newData?.onNext(Any())
            } catch (e: java.lang.Exception) {
                System.err.println(e.message)
            }
        }
    }

    override val layout get() = R.layout.campaign_connected_carousel

    override fun dynamicDataUpdated(): Observable<Any> {
        // The same subject is returned on every call, and a PublishSubject delivers only signals
        // sent after subscribing.
        if (newData == null) newData = PublishSubject.create()
        return newData!!
    }

    /**
     * addressSent and prizeId are mutable properties that exist only on this subclass.
     */
    class ConnectedCarouselCard(
        title: String?,
        subtitle: String?,
        description: String?,
        imageURL: String?,
        url: String?,
        var addressSent: Boolean,
        var prizeId: String?) :
        CampaignCarousel.CarouselCard(title, subtitle, description, url, imageURL, "", null)
}
