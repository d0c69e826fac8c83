/*
 * The bonus book's coupon grid. The coupons (CouponsJsonRepository) and the bonus metadata
 * (BonusBookJsonRepository) are read together and handed to BonusDealsAdapter as one
 * CouponAndMetadataWrapperModel. A tapped coupon opens BonusDealDetailsActivity, a tapped header
 * opens its link through DeepLinkRouter.
 */
package com.ralnotra.app.bonus.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.app.bonus.data.BonusMetadataModel
import com.ralnotra.app.bonus.data.CouponAndMetadataWrapperModel
import com.ralnotra.app.bonus.data.CouponModel
import com.ralnotra.app.bonus.data.CouponsResponse
import com.ralnotra.app.campaigns.repository.BonusBookJsonRepository
import com.ralnotra.app.campaigns.repository.CouponsJsonRepository
import com.ralnotra.mcdcoreapp.common.activity.DeepLinkRouter
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

/**
 * Acts as the grid adapter's coupon-click and header-click listener and reloads coupons and
 * metadata each time the screen resumes.
 */
class BonusDealListFragment : McDBaseFragment(), BonusDealsAdapter.OnItemClickListener,
    BonusDealsAdapter.OnHeaderClickListener {

    /**
     * It is a GridLayoutManager, which extends LinearLayoutManager, so getLinearLayoutManager can
     * return it unchanged to whoever needs it.
     */
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: BonusDealsAdapter
    private var loadDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bonus_deal_list, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.bonus_deal_list)
        // The adapter gets the same SPAN_COUNT as the layout manager, so its span sizes and
        // divider decoration fit the two-column grid.
        adapter = BonusDealsAdapter(Glide.with(this), SPAN_COUNT, BonusDealListScrollListener(this))
        adapter.setOnItemClickListener(this)
        adapter.setHeaderClickListener(this)
        layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
        // The adapter decides how many of the two spans each row takes, so some rows can fill the
        // whole width while coupons sit two to a row.
        layoutManager.spanSizeLookup = adapter.getSpanSizeLookup()
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(adapter.createBonusDividerDecoration(recyclerView.context))
        recyclerView.adapter = adapter
        return view
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume picks up changed coupon files after a return from the details
        // screen; the hash check in the adapter avoids redrawing when nothing changed.
        loadDeals()
    }

    override fun onPause() {
        // Disposing on pause means a read that finishes while the screen is in the background
        // never reaches the adapter.
        loadDisposable?.dispose()
        super.onPause()
    }

    fun getLinearLayoutManager(): LinearLayoutManager = layoutManager

    /**
     * Coupons and metadata are read together; the adapter rebuilds its list only when the coupon
     * hash changed since the last refresh.
     */
    private fun loadDeals() {
        // Any earlier read is disposed first, so two reads can never both refresh the adapter.
        loadDisposable?.dispose()
        // zip emits only after both reads succeed; if either fails, the error is recorded and the
        // grid keeps what it showed.
        loadDisposable = Single.zip(CouponsJsonRepository.read(), BonusBookJsonRepository.read(),
            BiFunction<CouponsResponse, BonusMetadataModel, CouponAndMetadataWrapperModel> { coupons, metadata ->
                val wrapper = CouponAndMetadataWrapperModel()
                wrapper.coupon = coupons
                wrapper.metadata = metadata
                wrapper
            })
            .subscribe({ wrapper -> adapter.refresh(wrapper) },
                { error -> PerfAnalyticsInteractor.getInstance().recordError(error, null) })
    }

    override fun onItemClicked(coupon: CouponModel) {
        // The id is passed as an Int; the details screen widens it back to Long to find the coupon
        // and opens its first page when none matches.
        startActivity(BonusDealDetailsActivity.getLaunchIntent(context, coupon.id.toInt()))
    }

    override fun onHeaderClicked(url: String?) {
        // A header whose link is empty does nothing; the others open their link through
        // DeepLinkRouter as a VIEW intent.
        if (AppCoreUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(context, DeepLinkRouter::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    companion object {
        /**
         * Two columns, shared by the adapter and the layout manager.
         */
        private const val SPAN_COUNT = 2
    }
}
