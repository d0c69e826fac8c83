/*
 * Shows a redemption code as a QR image and as text, plus a start-order button and a scan message
 * that two observable flags switch on and off. The codes may arrive before the view exists.
 * displayHexCode and displayBarCode keep each value in a field, and onCreateView shows the stored
 * values once it has found its views. onDestroyView unregisters the shared flag callback and drops
 * the view references but keeps the codes, so a new view shows them again. newInstance packs a QR
 * code type and a deal into the fragment's arguments.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.viewmodel.IDAtCODQRCodeViewModel.QRCodeType

/**
 * The code a loyalty offer or bonus is redeemed with at the restaurant (QRCodeActivity hosts it and
 * hands it the codes): the scannable code, its text form, and the button that starts an order.
 */
class QRCodeFragment : McDBaseFragment() {

    /** What the host does for the fragment's button. */
    interface QRCodeCallBack {
        /**
         * Called when the start-order button is tapped, but only if the hosting activity
         * implements this interface.
         */
        fun startAnOrder()
    }

    /** The start-order button is shown. */
    val showBottomCTA = ObservableBoolean(true)

    /** The text telling the user to scan the code is shown. */
    val showCollectMessageText = ObservableBoolean(true)

    /**
     * These references are non-null only between onCreateView and onDestroyView. Every use is
     * null-checked, so calls outside that window only update the stored codes.
     */
    private var codeImage: ImageView? = null
    private var hexCodeText: TextView? = null
    private var collectMessageText: TextView? = null
    private var startOrderButton: Button? = null
    /**
     * Last codes given to the display methods. They outlive the view, so onCreateView can show
     * them again.
     */
    private var barCode: String? = null
    private var hexCode: String? = null

    /**
     * One callback serves both flags, so a change to either one reapplies both visibilities.
     */
    private val visibilityCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateVisibility()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qr_code, container, false)
        codeImage = view.findViewById(R.id.loyalty_qr_code_image)
        hexCodeText = view.findViewById(R.id.loyalty_qr_code_hex_code)
        collectMessageText = view.findViewById(R.id.loyalty_qr_code_collect_message)
        startOrderButton = view.findViewById(R.id.loyalty_qr_code_start_order)
        // If the host activity does not implement QRCodeCallBack, the cast gives null and the tap
        // does nothing.
        startOrderButton?.setOnClickListener { (activity as? QRCodeCallBack)?.startAnOrder() }
        // Registering before updateVisibility means the current flag values are applied now and
        // later changes are followed.
        showBottomCTA.addOnPropertyChangedCallback(visibilityCallback)
        showCollectMessageText.addOnPropertyChangedCallback(visibilityCallback)
        updateVisibility()
        // Shows codes that were handed in before this view existed, or that remain from a previous
        // view.
        displayHexCode(hexCode)
        displayBarCode(barCode)
        return view
    }

    override fun onDestroyView() {
        // The flags are public and can outlive the view, so the callback is removed here.
        // Otherwise later changes would still reach this fragment after its views are gone.
        showBottomCTA.removeOnPropertyChangedCallback(visibilityCallback)
        showCollectMessageText.removeOnPropertyChangedCallback(visibilityCallback)
        codeImage = null
        hexCodeText = null
        collectMessageText = null
        startOrderButton = null
        super.onDestroyView()
    }

    /** The code's text form, which the crew can type in. */
    fun displayHexCode(hexCode: String?) {
        this.hexCode = hexCode
        hexCodeText?.text = hexCode
    }

    /** The code to scan, drawn as a QR code. */
    fun displayBarCode(barCode: String?) {
        this.barCode = barCode
        // With no image view yet, the code is only stored, and onCreateView draws it later.
        val image = codeImage ?: return
        // A null or empty code clears the image instead of encoding. A code that fails to encode
        // also leaves the image empty, because encode then returns null.
        image.setImageBitmap(if (barCode.isNullOrEmpty()) null else encode(barCode, CODE_SIZE))
    }

    /** The codes expired or were refused: they are taken off the screen. */
    fun onDataInvalid() {
        // Going through displayBarCode clears both the stored barcode and the image.
        displayBarCode(null)
        hexCode = null
        // The stored text code is cleared, and the label shows the invalid-code message instead.
        hexCodeText?.setText(R.string.loyalty_qr_code_invalid)
    }

    private fun updateVisibility() {
        startOrderButton?.visibility = if (showBottomCTA.get()) View.VISIBLE else View.GONE
        collectMessageText?.visibility = if (showCollectMessageText.get()) View.VISIBLE else View.GONE
    }

    /**
     * QRCodeWriter gives a size-by-size matrix of modules, which is copied row by row into an ARGB
     * pixel array. Set modules become opaque black and the rest opaque white. For example, with
     * size 400 the point x=3, y=2 lands at index 2*400+3 = 803. A WriterException gives null.
     */
    private fun encode(data: String, size: Int): Bitmap? {
        return try {
            val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix.get(x, y)) 0xff000000.toInt() else 0xffffffff.toInt()
                }
            }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (exception: WriterException) {
            null
        }
    }

    companion object {
        /**
         * Side length of the square QR bitmap in pixels, which makes 400*400 = 160000 pixels per
         * draw.
         */
        private const val CODE_SIZE = 400
        private const val KEY_QR_CODE_TYPE = "QRCODE_TYPE"
        private const val KEY_OFFER = "offer_key"

        @JvmStatic
        fun newInstance(qrCodeType: QRCodeType?, offer: Deal?): QRCodeFragment {
            val fragment = QRCodeFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_QR_CODE_TYPE, qrCodeType)
            arguments.putParcelable(KEY_OFFER, offer)
            fragment.arguments = arguments
            return fragment
        }
    }
}
