/*
 * Builds and immediately shows a full-width search popup below an anchor view, from a layout
 * holding a text field, a clear button, a close button and an overlay. A text watcher shows the
 * clear button only while the field has text. Pressing Enter dismisses the popup and passes the
 * typed text to the search callback. Tapping close or the overlay dismisses the popup and then
 * calls the dismiss listener. Construction also sets up accessibility, focuses the field and sends
 * an analytics page event.
 */
package com.ralnotra.orderv2.ui.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.util.setVisibility

/**
 * Creating an instance displays it, because the init block calls showAsDropDown on the anchor.
 */
class SearchComponentPopup(private val context: Context, anchor: View, searchListener:
        (String) -> Unit, onDismissListener: OnDismissListener) :
        PopupWindow() {

    /**
     * Assigned once in init from the inflated layout, so they are never null afterwards.
     */
    private var searchEditText: McDEditText
    private var clearButton: AppCompatImageView
    private var closeButton: AppCompatButton
    private var overlayView: View

    companion object {
        /**
         * Only forwards to the constructor; the default search callback does nothing.
         */
        fun showSearchPopup(context: Context, anchor: View, searchListener: (String) -> Unit = {},
                            onDismissListener: OnDismissListener) : SearchComponentPopup {
            return SearchComponentPopup(context, anchor, searchListener, onDismissListener)
        }

    }

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val view: View = (layoutInflater as LayoutInflater).inflate(R.layout.layout_search_component, null)
        searchEditText = view.findViewById(R.id.toolbarSearchFieldTextInput)
        clearButton = view.findViewById(R.id.toolbarSearchFieldClearButton)
        closeButton = view.findViewById(R.id.toolbarSearchFieldCloseButton)
        overlayView = view.findViewById(R.id.search_component_overlay)

        // Only afterTextChanged does work: "a" shows the clear button, and deleting it back to ""
        // hides it.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(queryEditable: Editable) {
                if (queryEditable.isNotEmpty()) {
                    clearButton.setVisibility(true)
                } else {
                    clearButton.setVisibility(false)
                }
            }

            override fun beforeTextChanged(query: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
            }
        }

        clearButton.setOnClickListener {
            // The watcher is detached while clearing so the clear does not trigger it; the button
            // is then hidden directly and the watcher is reattached.
            searchEditText.removeTextChangedListener(textWatcher)
            if (searchEditText.text != null && searchEditText.text!!.isNotEmpty()) {
                searchEditText.text?.clear()
            }
            clearButton.setVisibility(false)
            searchEditText.addTextChangedListener(textWatcher)
        }
        // Dismisses the window first and then notifies the caller, the same order the overlay tap
        // uses.
        closeButton.setOnClickListener {
            dismiss()
            onDismissListener.onDismiss()
        }
        overlayView.setOnClickListener {
            dismiss()
            onDismissListener.onDismiss()
        }
        searchEditText.addTextChangedListener(textWatcher)

        setContentView(view)
        // Full screen width, with height sized to the content.
        width = ViewGroup.LayoutParams.MATCH_PARENT

        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable lets the edit text receive keyboard input inside the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.transparent))

        // 7 dp is converted to pixels before it is applied as elevation.
        elevation = AppCoreUtilsExtended.dPToPixels(7F).toFloat()

        // Show as dropdown based on the anchor passed in
        showAsDropDown(anchor)

        // The typed text is read from the field when the search action fires
        setSearchActionListener(searchEditText) {
            // The string handed to this lambda is ignored, and the field is read again instead.
            searchListener(searchEditText.text.toString())
        }

        setupAccessibility()

        // Focus on the MCDEditText by default
        searchEditText.requestFocus()

        trackAnalytics()
    }

    /**
     * The four data-layer values are set before the page event is tracked.
     */
    private fun trackAnalytics() {
        AnalyticsHelper.getInstance().setDataLayerValue("page.section[1]", "Checkout")
        AnalyticsHelper.getInstance().setDataLayerValue("page.section[2]", "Menu")
        AnalyticsHelper.getInstance().setDataLayerValue("page.section[3]", "Search Overlay")
        AnalyticsHelper.getInstance().setDataLayerValue("content.name", "Search Entry")
        AnalyticsHelper.getInstance().trackPageEventLabel("Checkout > Menu > Search Overlay", "Checkout > Menu", "Checkout > Menu > Search Overlay", "897")
    }

    /**
     * Acts only on the key-up of Enter, so each press runs the action once and not on both down
     * and up.
     */
    fun setSearchActionListener(editText: McDEditText, actionListener: (String) -> Unit) {
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                actionListener(editText.text.toString())
                return@setOnKeyListener true

            }
            // Returning false leaves every other key to the edit text's normal handling.
            return@setOnKeyListener false
        }
    }

    /**
     * The content description and delegate are set only when accessibility settings are enabled.
     */
    fun setupAccessibility() {
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            searchEditText.contentDescription = context.getString(R.string.popup_search_edittext)
            AccessibilityUtil.setAccessibilityDelegateForEditText(context, searchEditText,
                    context.getString(R.string.popup_search_edittext))
        }
    }
}
