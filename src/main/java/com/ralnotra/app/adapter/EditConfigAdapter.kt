/*
 * Lists configuration flags sorted by key, each bound to a switch. Switching a row records its
 * value in editedMap, keyed by the full key. That map outlives setFilteredConfig, so edits made
 * before a filter change still reach the save through getEditedMap.
 */
package com.ralnotra.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R

/**
 * The edit-config screen's list: one row per boolean flag (dotted key, switch). Switching a row
 * records the new value; getEditedMap hands the recorded changes to the save.
 */
class EditConfigAdapter(private val context: Context, configMap: MutableMap<String, Any?>) :
    RecyclerView.Adapter<EditConfigAdapter.ConfigViewHolder>() {

    private var shownConfig: Map<String, Any?> = configMap
    /**
     * Row positions index this sorted list: the keys "b.x" and "a.y" give position 0 to "a.y".
     */
    private var keys: List<String> = configMap.keys.sorted()
    private val editedMap: MutableMap<String, Any?> = HashMap()

    fun setFilteredConfig(filteredConfig: Map<String, Any?>) {
        shownConfig = filteredConfig
        keys = filteredConfig.keys.sorted()
        notifyDataSetChanged()
    }

    fun getEditedMap(): MutableMap<String, Any?> = editedMap

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigViewHolder =
        ConfigViewHolder(LayoutInflater.from(context).inflate(R.layout.edit_config_row, parent, false))

    override fun onBindViewHolder(holder: ConfigViewHolder, position: Int) {
        val key = keys[position]
        holder.key.text = key
        // The old listener is cleared first. Otherwise setting isChecked on a recycled row would
        // fire the previous row's listener and record a value under that row's key.
        holder.value.setOnCheckedChangeListener(null)
        // A recorded edit wins over the shown value. Anything but Boolean true shows as off,
        // including null and the string "true".
        holder.value.isChecked = (editedMap[key] ?: shownConfig[key]) == true
        holder.value.setOnCheckedChangeListener { _, checked -> editedMap[key] = checked }
    }

    override fun getItemCount(): Int = keys.size

    class ConfigViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val key: TextView = view.findViewById(R.id.config_key)
        val value: SwitchCompat = view.findViewById(R.id.config_value)
    }
}
