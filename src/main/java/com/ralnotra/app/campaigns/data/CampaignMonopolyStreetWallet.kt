/*
 * Loads a user's street list for a campaign page item and turns it into render data for a list
 * layout. init fetches the user state on the io scheduler, and handleData converts that response
 * into ItemRenderData and stores it in data. The main-thread observer then emits a bare signal on
 * newData, after which listeners of dynamicDataUpdated re-read getLoadedData. init needs
 * getUserStateURL to be set first, or the non-null assertion throws.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.monopoly.MonopolyStreet
import com.ralnotra.app.campaigns.monopoly.MonopolyUserState
import com.ralnotra.app.campaigns.monopoly.MonopolyUserStatusResponse
import com.ralnotra.app.campaigns.ui.DynamicPageItem
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CampaignMonopolyStreetWallet : CampaignPageItem(CampaignPageItemType.monopolyStreetWallet), DynamicPageItem<List<CampaignMonopolyStreetWallet.ItemRenderData>> {

    /**
     * Carries only a change signal with no payload; being a PublishSubject, a subscriber added
     * after an emission never sees that emission.
     */
    @Transient
    private val newData: Subject<Any>
    private var panelUrl: String? = null
    private var backgroundImageURL: String? = null
    // Written by handleData on the io scheduler, read by the UI
    @Volatile
    @Transient
    private var data: List<ItemRenderData>? = null

    private var getUserStateURL: String? = null
    var numberOfStickers: Int = 0
        private set
    var stickers: List<CampaignSticker>? = null
        private set
    var infoButton: InfoButton? = null
        private set

    fun getPanelUrl(): String {
        return panelUrl ?: ""
    }

    fun getBackgroundImageURL(): String {
        return backgroundImageURL ?: ""
    }


    init {
        newData = PublishSubject.create<Any>()

    }

    fun getPanelIdentifier(): String {
        return identifier ?: ""
    }


    override fun dynamicDataUpdated(): Observable<Any> {
        return newData
    }

    override val layout: Int get() {
        return R.layout.campaign_monopoly_streetwallet
    }

    override fun init(data: CampaignData?, page: CampaignPage) {
        // doOnNext runs before observeOn, so data is already written on the io thread when the
        // main-thread onNext sends the signal.
        MonopolyUserState.getInstanceForUrl(getUserStateURL!!)!![false, page].doOnNext { response -> handleData(response) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<MonopolyUserStatusResponse> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(dataResponse: MonopolyUserStatusResponse) {
                        newData.onNext(Any())
                    }

                    // An error leaves data as it was, null on a first load, so isReadyForRendering
                    // stays false even though listeners are still signalled.
                    override fun onError(e: Throwable) {
                        newData.onNext(Any())
                    }

                    override fun onComplete() {

                    }
                })
    }

    fun getUserStateURL(): String? {
        return getUserStateURL
    }


    override fun getLoadedData(): List<ItemRenderData>? {
        return data
    }

    override fun isReadyForRendering(): Boolean {
        return data != null
    }

    private fun handleData(dataResponse: MonopolyUserStatusResponse) {
        val streets = dataResponse.streets

        // Null or empty streets give an empty list rather than null, so the item counts as ready
        // and renders nothing.
        if (streets != null && !streets.isEmpty()) {
            data = convertData(streets)
        } else {
            data = ArrayList()
        }
    }

    private fun convertData(rawData: List<MonopolyStreet?>): List<ItemRenderData> {
        // Null entries are skipped, so the result can be shorter than the input: three streets
        // with one null give two items.
        val convertedData = ArrayList<ItemRenderData>(rawData.size)
        rawData.forEach { rawMonopolyStreet ->
            if (rawMonopolyStreet != null) {
                convertedData.add(ItemRenderData(rawMonopolyStreet.getName(), rawMonopolyStreet.getColour()))
            }
        }
        return convertedData
    }

    inner class ItemRenderData constructor(val name: String?, private val color: String?) {

        fun getColor(): String? {
            return color
        }
    }
}
