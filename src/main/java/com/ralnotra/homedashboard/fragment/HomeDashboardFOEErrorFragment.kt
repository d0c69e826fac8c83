package com.ralnotra.homedashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenter
import com.ralnotra.homedashboard.presenter.HomeOrderCardPresenterImpl

/**
 * The order card shown when the checked-out check-in order failed at the store (FOE): the order
 * code, the FOE message (or the decline messages after the third attempt) and the store details.
 */
class HomeDashboardFOEErrorFragment : HomeDashBoardCheckInFragment() {

    var presenter: HomeOrderCardPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_foe_error_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommonViews(view)
        mOrderCode = view.findViewById(R.id.foe_order_code)
        mFoeMessage = view.findViewById(R.id.foe_message)
        mSorryMessage = view.findViewById(R.id.foe_sorry_message)
        addAndSubscribeFOEViewObserver()
        presenter = HomeOrderCardPresenterImpl(checkInCardViewModel)
    }

    override fun onStart() {
        super.onStart()
        presenter!!.setFoeData()
    }
}
