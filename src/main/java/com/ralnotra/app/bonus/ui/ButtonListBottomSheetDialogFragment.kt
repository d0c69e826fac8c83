/*
 * Shows a bottom sheet listing names and, when one is tapped, passes its paired URL to the target
 * fragment's order handler and closes the sheet. The flow is set up by newInstance, which stores
 * both arrays in the arguments and records the calling fragment as the target. When the view is
 * created, the fragment builds the list adapter from those arguments and then picks up the target
 * if it implements the handler interface.
 */
package com.ralnotra.app.bonus.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.app.R
import com.ralnotra.mcduikit.widget.McDTextView

public class ButtonListBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Stays null when the target fragment is absent or does not implement the handler; taps then
     * only dismiss the sheet.
     */
    private var target: BonusDealOrderBehavior.BonusOrderOptionsHandler? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_list_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built before the target is set, which works because the click listener
        // reads target only when a tap happens.
        setupRecyclerView(view.findViewById(R.id.bottom_sheet_recyclerview))
        setupTarget()
    }

    private fun setupTarget() {
        if (targetFragment is BonusDealOrderBehavior.BonusOrderOptionsHandler) {
            target = targetFragment as BonusDealOrderBehavior.BonusOrderOptionsHandler
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = buildAdapter()
    }

    private fun buildAdapter(): Adapter {
        // Arguments exist only when the fragment was made through newInstance; otherwise building
        // the adapter fails here.
        val args = arguments ?: throw IllegalStateException("No arguments provided")
        val names = args.getStringArray(ARG_NAMES)
        val urls = args.getStringArray(ARG_URLS)
        return Adapter(names, urls)
    }

    inner class Adapter(names: Array<String>?, urls: Array<String>?) : RecyclerView.Adapter<ItemViewHolder>() {
        private val names: Array<String>
        private val urls: Array<String>

        init {
            // Names and URLs are paired by index, so a null array or differing sizes (for example
            // three names and two URLs) throws rather than binding a row to a missing URL.
            if (names == null || urls == null || names.size != urls.size) {
                throw IllegalStateException("Length of arrays to not match")
            }

            this.names = names
            this.urls = urls
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_bottom_sheet_dialog, parent, false)

            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.textView.setOnClickListener { v ->
                target?.handleOrderDeeplink(urls[holder.adapterPosition])
                dismiss()
            }

            holder.textView.setText(names[holder.adapterPosition])
        }

        override fun getItemCount(): Int {
            // Equal to the URL count because init rejects arrays of unequal length.
            return names.size
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val textView: McDTextView

        init {
            textView = itemView.findViewById(R.id.item_list_bottom_sheet_text_view)
        }
    }

    companion object {

        private const val ARG_NAMES = "ARG_NAMES"
        private const val ARG_URLS = "ARG_URLS"

        @JvmStatic
        fun newInstance(target: Fragment, names: Array<String>?, urls: Array<String>?): ButtonListBottomSheetDialogFragment {
            val bundle = Bundle()
            bundle.putStringArray(ARG_NAMES, names)
            bundle.putStringArray(ARG_URLS, urls)

            val fragment = ButtonListBottomSheetDialogFragment()

            fragment.arguments = bundle

            fragment.setTargetFragment(target, 0) // The target fragment handles the selected order deeplink.

            return fragment
        }
    }
}
