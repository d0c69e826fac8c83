/*
 * A LinearLayoutManager under the kit's name, with the vertical, non-reversed layout its
 * one-argument constructor gives.
 */
package com.ralnotra.mcduikit.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class McDLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
