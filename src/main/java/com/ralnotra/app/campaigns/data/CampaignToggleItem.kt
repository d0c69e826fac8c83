/*
 * A campaign page item that shows one of two child-item lists, depending on whether the user has
 * already taken part. init starts an asynchronous status read, and the result arrives on the main
 * thread. The result sets toggle and, for a PrizeResponse, fills prize data into the placeholders
 * of the chosen list. A bare signal then goes out through the subject returned by
 * dynamicDataUpdated. Until toggle is set, the item reports not ready and renders nothing.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.campaigns.prizes.PrizeResponse
import com.ralnotra.app.campaigns.repository.ToggleDataRepository
import com.ralnotra.app.campaigns.repository.client.model.Participateable
import com.ralnotra.app.campaigns.ui.DynamicPageItem
import com.ralnotra.app.campaigns.ui.item.placeholder.CampaignButtonReplacementStrategy
import com.ralnotra.app.campaigns.ui.item.placeholder.CampaignHeadlineReplacementStrategy
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.function.Consumer

class CampaignToggleItem : CampaignPageItemContainer(CampaignPageItemType.participationToggle), DynamicPageItem<Boolean> {

    /**
     * Together with toggleCheckUrl, this must be set before init runs, because init dereferences
     * both with !! and throws if either is null.
     */
    private var formId: String? = null
    private var toggleCheckUrl: String? = null
    private var toggleTrueItems: MutableList<CampaignPageItem> = arrayListOf()
    private var toggleFalseItems: MutableList<CampaignPageItem> = arrayListOf()

    /**
     * Null means the status has not loaded yet. Transient fields are skipped when the item is
     * serialized.
     */
    @Transient
    private var toggle: Boolean? = null
    @Transient
    private var newData: Subject<Any> = PublishSubject.create()

    /**
     * This list is reused: each call to getAllContainingItemsList clears and refills it.
     */
    private var allItemsList: MutableList<List<CampaignPageItem>> = arrayListOf()

    override fun getLoadedData(): Boolean? = toggle

    /**
     * Looks up whether the user has participated. The toggle is set on the main thread, first in
     * doOnNext and again in onNext, so it is filled before onNext uses it.
     */
    override fun init(campaign: CampaignData, currentPage: CampaignPage) {
        // The read runs on the io scheduler, and results are delivered on the Android main thread,
        // so the fields below are only changed there.
        ToggleDataRepository.getInstance().readToggleStatus(
            toggleCheckUrl!!,
            formId!!
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { this.handleData(it) }
            .subscribe(object : Observer<Participateable> {
                override fun onSubscribe(disposable: Disposable) {

                }

                override fun onNext(monopolyUserStatusResponse: Participateable) {
                    this@CampaignToggleItem.handleData(monopolyUserStatusResponse)
                    if (monopolyUserStatusResponse is PrizeResponse) {
                        this@CampaignToggleItem.handleToggleData(monopolyUserStatusResponse)
                    }
                    // The emitted value carries no data. Observers must call getItemsToRender
                    // again to see the new state.
                    this@CampaignToggleItem.newData!!.onNext(Any())
                }

                override fun onError(throwable: Throwable) {
                    // onError ends the subject, so a fresh subject is put in its place. Later
                    // callers of dynamicDataUpdated then get a live stream, while earlier
                    // subscribers keep the ended one.
                    newData!!.onError(throwable)
                    newData = PublishSubject.create()
                }

                override fun onComplete() {

                }
            })
    }

    private fun handleData(participateable: Participateable) {
        this.toggle = participateable.hasParticipated()
    }

    private fun handleToggleData(monopolyUserStatusResponse: PrizeResponse) {
        // Only the list chosen by the current toggle gets its placeholders replaced; the other
        // list keeps them. toggle!! relies on handleData having run first.
        this.replacePlaceholders(
            monopolyUserStatusResponse,
            if (this.toggle!!) this.toggleTrueItems else toggleFalseItems
        )
    }

    private fun replacePlaceholders(
        monopolyUserStatusResponse: PrizeResponse,
        items: List<CampaignPageItem>
    ) {
        items.forEach(Consumer { item -> this@CampaignToggleItem.replacePlaceholdersItem(monopolyUserStatusResponse, item) })
    }

    private fun replacePlaceholdersItem(
        monopolyUserStatusResponse: PrizeResponse,
        item: CampaignPageItem
    ) {
        if (item is CampaignMedia) {
            // The media item's replacement map must be non-null. The prize image URL is stored
            // under the "[imageUrl]" key.
            item.replacementKeyValue!!["[imageUrl]"] = monopolyUserStatusResponse.prize.imageUrl
        } else if (item is CampaignHeadline) {
            val headline = item as CampaignHeadline
            // The prize headline is passed for all three strategy arguments.
            val headlineReplacementStrategy = CampaignHeadlineReplacementStrategy(
                monopolyUserStatusResponse.prize
                    .headline,
                monopolyUserStatusResponse.prize.headline, monopolyUserStatusResponse.prize
                    .headline
            )

            val headlineHeadline = headline.headline
            // Each of the three headline texts is rewritten only when it is non-null.
            headlineHeadline?.let {
                headline.headline = headlineReplacementStrategy.apply(it)
            }
            val afterHeadline = headline.afterHeadline
            afterHeadline?.let {
                headline.afterHeadline = headlineReplacementStrategy.apply(it)
            }
            val beforeHeadline = headline.beforeHeadline
            beforeHeadline?.let {
                headline.beforeHeadline = headlineReplacementStrategy.apply(it)
            }
        } else if (item is CampaignButton) {
            val buttonReplacementStrategy = CampaignButtonReplacementStrategy(
                monopolyUserStatusResponse.prize
                    .prizeButtonText, monopolyUserStatusResponse.prize.prizeUrl
            )
            val button = item as CampaignButton
            button.text = buttonReplacementStrategy.apply(button.text)
            button.url = buttonReplacementStrategy.apply(button.url)
        } else if (item is CampaignContainer) {
            // Containers recurse into their own items, so nested items at any depth are handled.
            // Item types not matched above are left unchanged.
            this.replacePlaceholders(
                monopolyUserStatusResponse,
                (item as CampaignContainer).items
            )
        }
    }

    override fun getItemsToRender(): List<CampaignPageItem> {
            // Before the status loads, an empty list is returned, so nothing is drawn.
            if (toggle == null) {
                return ArrayList<CampaignPageItem>()
            }

            return if (toggle!!) toggleTrueItems else toggleFalseItems
        }

    override fun isReadyForRendering(): Boolean = toggle != null

    override fun getAllContainingItemsList(): List<List<CampaignPageItem>> {
        // Both lists are returned whatever the toggle is. For example, 2 true items and 3 false
        // items give two lists.
        this.allItemsList.clear()
        this.allItemsList.add(toggleTrueItems)
        this.allItemsList.add(toggleFalseItems)
        return this.allItemsList
    }

    override fun dynamicDataUpdated(): Observable<Any> {
        // This guards against newData being null, which its declared type does not rule out for an
        // instance built without running field initializers.
        newData = if (newData == null) PublishSubject.create() else newData
        return newData
    }

    fun getAllItemsList(): List<CampaignPageItem> {
        // The flattened list holds the true items first, then the false items.
        return getAllContainingItemsList().flatMap { list -> list }.toList()
    }

}
