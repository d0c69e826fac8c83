/*
 * Shows an identification code held by an activity-scoped view model, counts down to its expiry
 * with a timer text and a progress bar, and lists the stacked deals in a grid. onCreateView must
 * run first, because it sets the binding and view model that every other method and companion
 * helper reads. Three observers tied to the view's lifecycle drive the screen: a code starts a
 * fresh count-down, an error shows a message, and a deal stack sets the header, the grid's column
 * count and the list's visibility, in that order. Images are watched only between onStart and
 * onStop, and the timer stops in onDestroyView.
 */
package com.ralnotra.offer.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.offer.R
import com.ralnotra.offer.databinding.IdAtCodQrCodeFragmentBinding
import com.ralnotra.offer.helper.IdAtCodDealStackHelper
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel
import java.util.concurrent.TimeUnit

/**
 * The ID at the counter code screen: the customer's identification code, the count-down until the code
 * expires (a new one is fetched then), and the deals added to the code. IDAtCODQRCodeActivity hosts it;
 * "ID_COD_STATE" (EARN or REDEEM) in its arguments says what the code is shown for.
 */
open class IDAtCODQRCodeFragment : McDBaseFragment() {

    private lateinit var binding: IdAtCodQrCodeFragmentBinding
    private lateinit var viewModel: IDAtCODQRCodeViewModel
    private var countDownTimer: CountDownTimer? = null
    private var contentObserver: ContentChangeObserver? = null

    /** The eligible products of the deal whose details were fetched last. */
    var eligibleProducts: IntArray? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdAtCodQrCodeFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(IDAtCODQRCodeViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = binding.cancelOrder.dealStackCustomHeaderOfferTitleText
        header.text = IdAtCodDealStackHelper.getEarnViewHeaderText(requireContext(), false, false, null)
        header.viewTreeObserver.addOnGlobalLayoutListener(HeaderLayoutListener(this))
        binding.includedLayout.contentView.addOnScrollListener(RecyclerScrollListener(this))
        val contentView = binding.includedLayout.contentView
        // Stores the list's visibility at view creation in its tag; the layout listener below is
        // handed the same view.
        contentView.tag = contentView.visibility
        contentView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, contentView))

        // LiveData hands its latest value to a new observer, so a recreated view runs showCode
        // again with the code it already has.
        viewModel.getIdentificationCode().observe(viewLifecycleOwner, Observer<OfferRedemption?> { showCode(it) })
        viewModel.getCodeError().observe(viewLifecycleOwner, Observer<McDException?> { showCodeError(it) })
        viewModel.getDealStack().observe(viewLifecycleOwner, Observer<McdDealStack?> {
            bindDealStack(this, it)
            applyDealStackLayout(this)
            applyDealStackState(this)
        })
        // Fetches only when no code is held yet; "Loading" stays until showCode or showCodeError
        // replaces it.
        if (viewModel.getIdentificationCode().value == null) {
            binding.idCodCodeText.text = getString(R.string.loading)
            viewModel.fetchIdentificationCode()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onQRCodeScreenStart(viewModel.qrCodeType)
        // The handler is on the main looper, so the observer's callbacks run on the main thread;
        // descendants of the images URI are watched too.
        contentObserver = ContentChangeObserver(this, Handler(Looper.getMainLooper())).also {
            requireContext().contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with the registration in onStart, so each start registers
        // exactly one observer.
        contentObserver?.let { requireContext().contentResolver.unregisterContentObserver(it) }
        contentObserver = null
    }

    override fun onDestroyView() {
        // The timer's callbacks write to the binding's views, so it stops with the view; the next
        // view's showCode starts a new one.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /** Shows the code and counts down to its expiry. */
    private fun showCode(redemption: OfferRedemption?) {
        if (redemption == null) {
            return
        }
        binding.idCodErrorText.visibility = View.GONE
        binding.idCodCodeText.text = redemption.randomCode
        // Spaces between the characters make a screen reader read the code one character at a
        // time, so "AB12" becomes "A B 1 2".
        binding.idCodCodeText.contentDescription = redemption.randomCode?.toCharArray()?.joinToString(" ")
        // Negative once the expiry time has passed, as with an expiry 5 seconds ago, which gives
        // -5000.
        val expiresIn = AppCoreUtils.getLocalizedDateTime(redemption.expirationTime).time - System.currentTimeMillis()
        // Only one timer runs at a time, even when a new code arrives before the old one expires.
        countDownTimer?.cancel()
        // The total is kept at 1 or more so the progress division never divides by zero; with
        // expiresIn = -5000 this shows "0:00" and progress 0, and the timer finishes at once.
        updateTimer(maxOf(expiresIn, 0L), maxOf(expiresIn, 1L))
        countDownTimer = object : CountDownTimer(maxOf(expiresIn, 0L), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Measured against the same total, the bar falls from 100 towards 0; with
                // expiresIn = 120000 and 60000 left it reads 50.
                updateTimer(millisUntilFinished, maxOf(expiresIn, 1L))
            }

            override fun onFinish() {
                // Leaves "0:00" and an empty bar; nothing here requests a new code.
                updateTimer(0L, 1L)
            }
        }.start()
    }

    private fun updateTimer(millisLeft: Long, total: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisLeft)
        // Seconds are what remains after the whole minutes, truncated: 125500 ms gives 2 minutes
        // and 125 - 120 = 5 seconds, shown as "2:05".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisLeft) - TimeUnit.MINUTES.toSeconds(minutes)
        binding.idCodTimerText.text = getString(R.string.id_cod_code_expires_in, String.format("%d:%02d", minutes, seconds))
        // Multiplying before dividing keeps integer precision: 30000 * 100 / 120000 = 25.
        binding.idCodTimerProgress.progress = (millisLeft * 100 / total).toInt()
    }

    private fun showCodeError(exception: McDException?) {
        if (exception == null) {
            return
        }
        binding.idCodErrorText.text = getString(R.string.id_cod_code_unavailable)
        binding.idCodErrorText.visibility = View.VISIBLE
        // The code text is cleared only when no code was ever received, so it replaces "Loading";
        // an earlier code and its timer stay on screen beneath the error.
        if (viewModel.getIdentificationCode().value == null) {
            binding.idCodCodeText.text = ""
        }
    }

    /** The deal details of a stacked deal could not be had: its products are left out. */
    fun onNoItemsFound() {
        eligibleProducts = null
        McDLog.logWithTag(LOG_TAG, "No eligible items found")
    }

    companion object {
        const val LOG_TAG = "IDAtCODQRCodeFragment"

        @JvmStatic
        fun newInstance(arguments: Bundle?): IDAtCODQRCodeFragment {
            val fragment = IDAtCODQRCodeFragment()
            // A missing bundle becomes an empty one, so getScreenType falls back to EARN.
            fragment.arguments = arguments ?: Bundle()
            return fragment
        }

        /**
         * Both accessors throw UninitializedPropertyAccessException if called before onCreateView.
         */
        @JvmStatic
        fun getBinding(fragment: IDAtCODQRCodeFragment): IdAtCodQrCodeFragmentBinding = fragment.binding

        @JvmStatic
        fun getViewModel(fragment: IDAtCODQRCodeFragment): IDAtCODQRCodeViewModel = fragment.viewModel

        /** Heads the screen with the stacked deals' descriptions, or the earn text when none is stacked. */
        @JvmStatic
        fun bindDealStack(fragment: IDAtCODQRCodeFragment, dealStack: McdDealStack?) {
            val items = dealStack?.dealStackItems
            val header = fragment.binding.cancelOrder.dealStackCustomHeaderOfferTitleText
            // A null stack, a null list or an empty list all give the earn text that onViewCreated
            // shows first.
            header.text = if (items.isNullOrEmpty()) {
                IdAtCodDealStackHelper.getEarnViewHeaderText(fragment.requireContext(), false, false, null)
            } else {
                IdAtCodDealStackHelper.getCollapsedHeaderSubTitle(items)
            }
        }

        @JvmStatic
        fun applyDealStackLayout(fragment: IDAtCODQRCodeFragment) {
            // Reads the view model's current stack rather than the observed value; a missing stack
            // counts as an empty list.
            val items = fragment.viewModel.getDealStack().value?.dealStackItems ?: mutableListOf()
            fragment.binding.includedLayout.contentView.layoutManager =
                GridLayoutManager(fragment.requireContext(), IdAtCodDealStackHelper.getNoOfColumns(items))
        }

        @JvmStatic
        fun applyDealStackState(fragment: IDAtCODQRCodeFragment) {
            val items = fragment.viewModel.getDealStack().value?.dealStackItems
            // The list is hidden whenever no deal is stacked, following the same empty test as
            // bindDealStack.
            fragment.binding.includedLayout.contentView.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /** Scrolling the deals closes the drive-thru hint. */
        @JvmStatic
        fun handleListScrolled(fragment: IDAtCODQRCodeFragment) {
            fragment.binding.currentCartPoint.root.visibility = View.GONE
        }

        /** A screenshot of the code was taken. */
        @JvmStatic
        fun handleScreenshot(fragment: IDAtCODQRCodeFragment) {
            AnalyticsHelper.getInstance().trackPageEventLabel("QR Code > Screenshot", "QR Code", "Screenshot", null)
        }

        @JvmStatic
        fun hideFragment(fragment: IDAtCODQRCodeFragment) {
            if (fragment.isActivityAlive) {
                // commitAllowingStateLoss does not throw after the state is saved, but the hide
                // can then be lost when the fragment is restored.
                fragment.parentFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun onHeaderLaidOut(fragment: IDAtCODQRCodeFragment) {
            val header = fragment.binding.cancelOrder.dealStackCustomHeaderOfferTitleText
            // Reuses the header's visible text, set in onViewCreated or bindDealStack, as its
            // spoken description.
            header.contentDescription = header.text
        }

        @JvmStatic
        fun setEligibleProductsList(fragment: IDAtCODQRCodeFragment, productList: IntArray?) {
            fragment.eligibleProducts = productList
        }

        /** Shows the drive-thru hint. */
        @JvmStatic
        fun showBubbleContent(fragment: IDAtCODQRCodeFragment) {
            val bubble = fragment.binding.currentCartPoint
            // The heading is set before the hint is made visible, so it never shows stale text.
            bubble.idCodDriveThruPopUpHeadingText.text = fragment.getString(R.string.id_cod_drive_thru_hint)
            bubble.root.visibility = View.VISIBLE
        }

        /** What the screen is opened for: "ID_COD_STATE" in the arguments, EARN when absent. */
        @JvmStatic
        fun getScreenType(fragment: IDAtCODQRCodeFragment): AppCoreConstants.IDAtCODQRCodeScreenType =
            fragment.arguments?.getSerializable("ID_COD_STATE") as? AppCoreConstants.IDAtCODQRCodeScreenType
                ?: AppCoreConstants.IDAtCODQRCodeScreenType.EARN
    }
}
