package com.ralnotra.delivery.adapter

import com.ralnotra.delivery.model.McPlace

/**
 * The delivery address suggestions' list: its screens hear which suggestion the guest tapped.
 */
class AddressListAdapter private constructor() {

    interface AddressListAdapterListener {
        fun onAddressClicked(mcPlace: McPlace?)
    }
}
