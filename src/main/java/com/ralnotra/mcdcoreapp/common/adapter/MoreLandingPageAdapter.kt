/*
 * Builds the More list from fixed rows around the option list. Each bind works out the help-center
 * and legal positions from the option count and the help-center flag, picks the row kind by
 * position, sets the text and icon, and wires a click through to the one listener. The help-center
 * flag is read once, when the adapter is built. The profile row's label re-reads the login state
 * on every bind. A subclass adds rows after the legal row by overriding extraRowCount and
 * bindExtraRow together, so the count and the binding agree.
 */
package com.ralnotra.mcdcoreapp.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.MoreOption
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * The More landing list: the profile (or log-in) row first, then one row per option, then the help
 * center row (when the configuration turns it on) and the legal row. Taps go to the listener with
 * the row's adapter position, so option n sits at position n.
 */
open class MoreLandingPageAdapter(
    protected val context: Context,
    protected val moreOptions: List<MoreOption>
) : RecyclerView.Adapter<MoreLandingPageAdapter.MoreViewHolder>() {

    /**
     * Option, help-center and legal clicks pass the adapter position at tap time, so a listener
     * reads the option tapped as moreOptions[position - 1].
     */
    interface OnItemClickListener {
        fun onMoreOptionClick(view: View, position: Int)
        fun onHelpCenterClick(view: View, position: Int)
        fun onCareerContactLegalClick(view: View, position: Int)
        fun onProfileOrLogiInClick()
        fun onTermsAndConditionsClick()
    }

    /**
     * Null until set. Each click reaches it through a safe call, so taps before
     * setOnItemClickListener do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /** The login state the list was built with. */
    private val userLoggedIn: Boolean = DataSourceHelper.getAccountProfileInteractor().isLoggedIn()

    /**
     * Read once, so the row count and positions stay fixed for this adapter even if the
     * configuration changes later.
     */
    private val helpCenterShown: Boolean = AppCoreUtils.isMoreUIHelpCenterEnabled()

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun isUserLoggedIn(): Boolean = userLoggedIn

    class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.more_option_icon)
        val name: TextView = view.findViewById(R.id.more_option_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder =
        MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_landing, parent, false))

    /**
     * With 4 options and the help center on, this is 1 + 4 + 1 + 1 = 7 rows: profile at 0, options
     * at 1 to 4, help center at 5 and legal at 6.
     */
    override fun getItemCount(): Int = 1 + moreOptions.size + (if (helpCenterShown) 1 else 0) + 1 + extraRowCount()

    /** Rows a subclass adds after the legal row. */
    protected open fun extraRowCount(): Int = 0

    override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
        // The value -1 never equals a position, which skips the help-center branch. With 4 options
        // the legal row sits at 6 when the help center is on and at 5 when it is off.
        val helpCenterPosition = if (helpCenterShown) moreOptions.size + 1 else -1
        val legalPosition = moreOptions.size + 1 + (if (helpCenterShown) 1 else 0)
        // Holders are recycled, so the icon starts hidden and only an option row with a non-zero
        // icon shows it again.
        holder.icon.visibility = View.GONE
        when {
            position == 0 -> {
                // Reads the current state, so a re-bind after login shows the profile row.
                holder.name.setText(if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn())
                    R.string.more_profile else R.string.more_log_in)
                holder.itemView.setOnClickListener { onItemClickListener?.onProfileOrLogiInClick() }
            }
            // Position 0 is handled above, so this covers positions 1 to moreOptions.size. With no
            // options it never matches, and the help center falls at 1.
            position <= moreOptions.size -> {
                val option = moreOptions[position - 1]
                holder.name.text = option.moreMenuName
                if (option.moreMenuIcon != 0) {
                    holder.icon.setImageResource(option.moreMenuIcon)
                    holder.icon.visibility = View.VISIBLE
                }
                holder.itemView.setOnClickListener { v -> onItemClickListener?.onMoreOptionClick(v, holder.adapterPosition) }
            }
            position == helpCenterPosition -> {
                holder.name.setText(R.string.more_help_center)
                holder.itemView.setOnClickListener { v -> onItemClickListener?.onHelpCenterClick(v, holder.adapterPosition) }
            }
            position == legalPosition -> {
                holder.name.setText(if (helpCenterShown) R.string.more_legal else R.string.more_careers_contact_legal)
                holder.itemView.setOnClickListener { v -> onItemClickListener?.onCareerContactLegalClick(v, holder.adapterPosition) }
            }
            else -> bindExtraRow(holder, position - legalPosition - 1, onItemClickListener)
        }
    }

    /**
     * Here index 0 is the first row after the legal row. The base version sets no text and no
     * click, so a subclass that raises extraRowCount binds those rows here.
     */
    protected open fun bindExtraRow(holder: MoreViewHolder, index: Int, listener: OnItemClickListener?) {
    }
}
