/*
 * Looks up sugar disclaimer info by disclaimer id and screen name, or gives null.
 */
package com.ralnotra.orderv2.util.sugarlevy

import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo

interface SugarDisclaimerPresenter {
    fun getSugarDisclaimerInfo(disclaimerId: String?, screenName: String?): SugarModelInfo?
}
