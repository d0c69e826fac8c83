/*
 * Shows a list of feature flag names as rows, each with a clickable name and a switch, and reads
 * and writes each flag through FlagManager. setFeatureList must run before any row is bound,
 * because it sets the context that onBindViewHolder uses to get the FlagManager and that
 * updateItemState uses for colors. After every change, updateItemState redraws the row. Tapping
 * the name adds or removes the row's stored value, and the switch stores its checked state.
 */
package com.ralnotra.justflip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.justflip.R
import com.ralnotra.justflip.singleton.FlagManager

class DebugMenuViewAdapter : RecyclerView.Adapter<DebugMenuViewAdapter.ViewHolder>() {

    var featureList: ArrayList<Pair<String, Boolean>> =  ArrayList()
    lateinit var context: Context
    lateinit var flagManager: FlagManager

    override fun getItemCount() = featureList.size

    /**
     * The switch's checked state comes from the flag's value. A row with a stored value gets a
     * clickable switch on light gray, and any other row gets a non-clickable switch on white.
     */
    fun updateItemState(holder: ViewHolder, flagKey: String) {
        val isEnabled = flagManager.isFlagEnabled(flagKey)
        val hasFlag = flagManager.hasFlag(flagKey)

        holder.flagSwitch.isChecked = isEnabled
        holder.flagSwitch.isClickable = hasFlag
        holder.layout.setBackgroundColor(
            ContextCompat.getColor(
                context, if (hasFlag) R.color.light_gray else R.color.white
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val flagKey = featureList[position].first
        holder.flagNameTv.text = flagKey
        flagManager = FlagManager.getInstance(context)

        // This value is read once, when the row is bound, so tapping the name of a row with no
        // stored value stores the value read at that time.
        val isEnabled = flagManager.isFlagEnabled(flagKey)
        holder.flagNameTv.setOnClickListener {
            if (flagManager.hasFlag(flagKey)) {
                flagManager.removeFlag(flagKey)
            } else {
                flagManager.setFlag(flagKey, isEnabled)
            }
            updateItemState(holder, flagKey)
        }

        holder.flagSwitch.setOnClickListener {
            flagManager.setFlag(flagKey, holder.flagSwitch.isChecked)
            updateItemState(holder, flagKey)
        }

        // A recycled row still has the listener for its previous flag, so that listener is removed
        // before updateItemState sets isChecked, which would otherwise write the new state under
        // the old key.
        holder.flagSwitch.setOnCheckedChangeListener(null)
        updateItemState(holder, flagKey)

        holder.flagSwitch.setOnCheckedChangeListener{_, _ ->
            flagManager.setFlag(flagKey, holder.flagSwitch.isChecked)
            updateItemState(holder, flagKey)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.debugmenu_item, viewGroup,  false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flagSwitch: Switch = view.requireViewById(R.id.btn_switch)
        val flagNameTv: TextView = view.requireViewById(R.id.flagname_tv)
        val layout: LinearLayout = view.requireViewById(R.id.linear_debugMenu)
    }

    fun setFeatureList(featurelist: ArrayList<Pair<String, Boolean>>, context: Context) {
        this.featureList = featurelist
        this.context = context
        notifyDataSetChanged()
    }
}
