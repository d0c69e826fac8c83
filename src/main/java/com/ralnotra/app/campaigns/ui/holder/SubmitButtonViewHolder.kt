package com.ralnotra.app.campaigns.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of a campaign page's submit button.
 */
class SubmitButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
