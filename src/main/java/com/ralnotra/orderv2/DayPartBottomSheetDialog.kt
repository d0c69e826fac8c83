package com.ralnotra.orderv2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.orderv2.order.adapter.ChangeDayPartAdapter
import com.ralnotra.orderv2.ui.model.Schedule
import com.ralnotra.orderv2.util.DayPartHelper
import com.ralnotra.orderv2.viewmodel.ChannelMenuViewModel

/**
 * The order wall's change-menu sheet: lists the restaurant's day-part menus in display order (the
 * one now served first) and hands the schedule the user taps to the callback, then closes.
 */
class DayPartBottomSheetDialog(
    context: Context,
    themeResId: Int,
    private val viewModel: ChannelMenuViewModel,
    private val callback: DayPartBottomSheetCallback,
) : BottomSheetDialog(context, themeResId), ChangeDayPartAdapter.RecyclerViewClickListener {

    interface DayPartBottomSheetCallback {
        fun onScheduleSelected(schedule: Schedule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.day_part_bottom_sheet_v2)
        val list = findViewById<RecyclerView>(R.id.day_part_list)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = ChangeDayPartAdapter(viewModel.orderMenusByDisplayIndex(), this,
            DayPartHelper.mCurrentlySelectedMenu.menuTypeID)
    }

    override fun onItemClick(view: View?, position: Int, schedule: Schedule) {
        callback.onScheduleSelected(schedule)
        dismiss()
    }
}
