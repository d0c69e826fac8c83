package com.ralnotra.mcdcoreapp.common.adapter

import android.content.Context
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.model.MoreOption

/**
 * The More landing list for markets that show their terms and conditions on the More screen
 * (user_interface.isMoreOptionImpressumAgbEnabled): the plain list plus a terms row at the end.
 */
class MoreLandingPageWithAGBAdapter(context: Context, moreOptions: List<MoreOption>) :
    MoreLandingPageAdapter(context, moreOptions) {

    override fun extraRowCount(): Int = 1

    override fun bindExtraRow(holder: MoreViewHolder, index: Int, listener: OnItemClickListener?) {
        holder.name.setText(R.string.terms_and_conditions)
        holder.itemView.setOnClickListener { listener?.onTermsAndConditionsClick() }
    }
}
