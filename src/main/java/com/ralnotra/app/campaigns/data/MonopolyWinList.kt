package com.ralnotra.app.campaigns.data

import com.ralnotra.app.R
import com.ralnotra.app.campaigns.monopoly.EmptyBehavior
import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot
import com.ralnotra.app.campaigns.monopoly.MonopolyUserState
import com.ralnotra.app.campaigns.monopoly.MonopolyUserStatusResponse
import com.ralnotra.app.campaigns.monopoly.OpenCouponsBehavior
import com.ralnotra.app.campaigns.monopoly.OpenLinkBehaviour
import com.ralnotra.app.campaigns.monopoly.StartNonFoodVerificationBehavior
import com.ralnotra.app.campaigns.monopoly.StartPayoutFlowBehavior
import com.ralnotra.app.campaigns.monopoly.WinListBehavior
import com.ralnotra.app.campaigns.ui.DynamicPageItem
import com.ralnotra.app.campaigns.ui.SpecialPages
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The Monopoly win list page item: the prizes the user won, read from the user's state
 * (MonopolyWinListObserver hands the answer on). Each prize opens what fits its kind: a jackpot the
 * payout flow, food the deals, a non-food prize its verification, another prize its link.
 */
class MonopolyWinList : CampaignPageItem(CampaignPageItemType.winList), DynamicPageItem<List<MonopolyWinList.Entry>> {

    private var getUserStateURL: String? = null

    @Transient
    private var publisher: Subject<Any>? = null

    // The prizes shown; null until the user's state was read.
    @Transient
    private var currentState: List<Entry>? = null

    /** One prize of the list. */
    class Entry(val name: String?, val description: String?, val imageUrl: String?, val behavior: WinListBehavior)

    override val layout: Int get() = R.layout.campaign_monopoly_winlist

    override fun init(campaignData: CampaignData?, page: CampaignPage) {
        val url = getUserStateURL ?: return
        MonopolyUserState.getInstanceForUrl(url)!![false, page]
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MonopolyWinListObserver(this, campaignData ?: CampaignData()))
    }

    /**
     * Signals once the user's state was answered (also when it failed), and again once the prizes
     * of an answer are stored.
     */
    override fun dynamicDataUpdated(): Observable<Any> = publisherOf(this)

    override fun getLoadedData(): List<Entry>? = currentState

    override fun isReadyForRendering(): Boolean = currentState != null

    companion object {

        private fun publisherOf(winList: MonopolyWinList): Subject<Any> =
            winList.publisher ?: PublishSubject.create<Any>().also { winList.publisher = it }

        @JvmStatic
        fun getPublisher(winList: MonopolyWinList): Subject<Any> = publisherOf(winList)

        @JvmStatic
        fun getCurrentState(winList: MonopolyWinList): List<Entry>? = winList.currentState

        /**
         * Stores the prizes of a successful answer; an answer with errors keeps the list shown. A
         * jackpot opens its payout flow only where the campaign holds the jackpot pages.
         */
        @JvmStatic
        fun processResponse(winList: MonopolyWinList, response: MonopolyUserStatusResponse, campaign: CampaignData, currentState: List<Entry>?) {
            if (!response.isSuccess) {
                winList.currentState = currentState ?: emptyList()
                publisherOf(winList).onNext(Any())
                return
            }
            val hasJackpotPages = campaign.pages.any { it.identifier == SpecialPages.jackpotWon.name || it.pageName == SpecialPages.jackpotWon.name } == true
            val entries = ArrayList<Entry>()
            for (jackpot in response.jackpots.orEmpty()) {
                if (jackpot == MonopolyJackpot.LOST) continue
                val behavior = if (hasJackpotPages) {
                    StartPayoutFlowBehavior(jackpot, jackpot.payoutType == MonopolyJackpot.PrizePayoutType.Ultimate)
                } else {
                    EmptyBehavior()
                }
                entries.add(Entry(jackpot.prize, jackpot.date, null, behavior))
            }
            for (food in response.instantFood.orEmpty() + response.instantFoods.orEmpty()) {
                entries.add(Entry(food.name, food.description, food.imageUrl, OpenCouponsBehavior()))
            }
            for (nonFood in response.instantNonFood.orEmpty()) {
                entries.add(Entry(nonFood.name, nonFood.description, nonFood.imageUrl, StartNonFoodVerificationBehavior(nonFood)))
            }
            for (prize in response.instantPrizes.orEmpty() + response.streetPrizes.orEmpty()) {
                entries.add(Entry(prize.name ?: prize.headline, prize.description, prize.imageUrl, OpenLinkBehaviour(prize.getUrl())))
            }
            winList.currentState = entries
            publisherOf(winList).onNext(Any())
        }
    }
}
