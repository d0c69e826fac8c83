package com.ralnotra.order.util

import androidx.fragment.app.Fragment

/**
 * The screen of the QR order flow where the guest picks the order type.
 */
class QROrderTypeCustomerFragment : Fragment()
