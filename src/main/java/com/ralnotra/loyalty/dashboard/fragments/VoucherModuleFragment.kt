/*
 * Inflates the voucher section layout without attaching it, because attaching with attachToRoot
 * true would add the view to the container a second time; the fragment keeps no state of its own.
 */
package com.ralnotra.loyalty.dashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * The dashboard's vouchers section (VOUCHER).
 */
class VoucherModuleFragment : McDBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.voucher_module_section, container, false)
    }
}
