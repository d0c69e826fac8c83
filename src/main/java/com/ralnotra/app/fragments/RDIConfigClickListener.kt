/*
 * On click, shows a loading indicator, then asks ConfigHelper to switch the app environment with
 * the three stored values. The response listener stops the indicator.
 */
package com.ralnotra.app.fragments

import android.view.View
import com.ralnotra.app.R
import com.ralnotra.app.util.ConfigHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended

class RDIConfigClickListener(val fragment: RDIConfigFragment, private val firstValue:String, private val secondValue:String, private val thirdValue:String) : View.OnClickListener {

    override fun onClick(view: View) {
        AppDialogUtilsExtended.startActivityIndicator(fragment.currentActivity(), R.string.loading)
        // The response listener keeps this click listener to reach the fragment.
        ConfigHelper.changeAppEnvironmentConfig(firstValue, secondValue, thirdValue, RDIConfigResponseListener(this))
    }
}
