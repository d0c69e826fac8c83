/*
 * Holds a banner's icon, string-resource text id, and a reassignable resource id.
 */
package com.ralnotra.account.viewmodels.model

import androidx.annotation.StringRes

data class BannerDisplayItem(val icon : String,
                             @StringRes val textId : Int,
                             var resourceId : String)
