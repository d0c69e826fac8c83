/*
 * Login click handler: it sets the post-login activity type to OTHERS and opens login or
 * registration through the holder's navigator. It then tracks the click with the config's submit
 * label and upload URL.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.mcdcoreapp.common.AppCoreConstants

internal class LiptonCodeViewHolderLoginClickListener(private val holder: LiptonCodeViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        AccountHelperExtended.setPostLoginActivity(AppCoreConstants.ActivityType.OTHERS)
        (holder.getNavigator()).launchLoginRegistration()
        holder.trackClick(holder.getConfig().submitButtonLabel, holder.getConfig().uploadCodeURL)
    }
}
