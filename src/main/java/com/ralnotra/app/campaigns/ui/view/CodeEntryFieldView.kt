/*
 * Builds a horizontal row of single-character input fields for entering a code, and joins their
 * contents into one string. setInputSpecs clears the row and inflates one field per position. Each
 * field is tagged with its index and gets input filters, a text watcher, a key listener and an
 * editor-action listener. Edits and delete keys move focus forward or back through the shared
 * currentIndex, and disableTextWatcher suppresses that movement during programmatic changes. The
 * listener receives enteredText on every text change, and also when the keyboard action fires on
 * the last field.
 */
package com.ralnotra.app.campaigns.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.ralnotra.app.R

class CodeEntryFieldView : LinearLayout {


    /**
     * Receives the joined code built by enteredText.
     */
    interface OnFinishListener {
        fun onFinish(enteredText: String)
    }

    private var mListener: OnFinishListener? = null
    /**
     * Read by focus navigation and the finish check; setInputSpecs assigns it before it rebuilds
     * the fields.
     */
    var entryCount = 0
    /**
     * Index of the field that last handled a key or text change, read from that field's tag.
     */
    private var currentIndex = 0
    /**
     * While true, text changes and delete handling do not move focus.
     */
    private var disableTextWatcher = false
    /**
     * Read only when a field is inflated, so it must be set before setInputSpecs to affect the
     * filters.
     */
    private var ignoreFormatting = false

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs)

    /**
     * Inflates a single entry field
     */
    private fun addTheEntryFields(position: Int, separatorVisibility: Int, inputType: Int, allCapsMode: Int): View {
        // Not attached here, so that setTheViews can add it at an explicit index.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.campaign_code_input_character, this, false)
        val editText = view.findViewById<EditText>(R.id.entry_field)
        // The tag stores the index as an Int, and the handlers read it back with
        // toString().toInt().
        editText.setTag(position) // track which field this is
        view.findViewById<View>(R.id.entry_field_separator).visibility = separatorVisibility
        editText.inputType = inputType or allCapsMode
        setValidationsForVoucherCode(editText)
        // A weight of 1 gives every field an equal share of the row's spare width.
        val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f)
        view.layoutParams = lp
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Both callbacks forward, so a single edit runs reactToTextChanged twice.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                forwardTextChanged(this@CodeEntryFieldView, editText)
            }

            override fun afterTextChanged(s: Editable) {
                forwardTextChanged(this@CodeEntryFieldView, editText)
            }
        })
        // Delete in an empty field moves focus back, while delete in a filled field clears it
        // without the watcher moving focus. Any other key on a filled field moves focus forward
        // and rewrites its text with the cursor at the end. Returning false lets normal key
        // handling continue.
        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                currentIndex = editText.getTag().toString().toInt()
                if (editText.text.toString().length == 0 && !disableTextWatcher) {
                    moveToPrevious(currentIndex)
                    return@setOnKeyListener false
                } else {
                    disableTextWatcher = true
                    editText.setText("")
                    disableTextWatcher = false
                }
            } else if (editText.text.toString().length > 0) {
                getNextEditext(currentIndex)
                disableTextWatcher = true
                editText.setText(editText.text.toString())
                editText.setSelection(editText.text.toString().length)
                disableTextWatcher = false
            }
            false
        }
        editText.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                // For example, with 6 fields currentIndex must be 5.
                if (currentIndex == entryCount - 1) // finish on the last field's keyboard action
                    mListener?.onFinish(enteredText)
            }
            false
        }
        return view
    }

    fun clearCode() {
        // Each setText("") fires the watcher, so focus can shift during the loop. The last call
        // puts focus on the first field.
        for (i in 0 until childCount) getEditText(i)!!.setText("")
        getEditText(0)!!.requestFocusFromTouch()
    }

    fun getEditText(index: Int): EditText? {
        // The index must be below childCount.
        return getChildAt(index).findViewById(R.id.entry_field)
    }

    val enteredText: String
        get() {
            // Joins the non-empty fields in order and strips spaces, so fields "A", "" and "7"
            // give "A7".
            var theCode = ""
            for (i in 0 until childCount) {
                val editext = getEditText(i)
                if (editext!!.text != null && editext.text.toString().length > 0) {
                    theCode += editext.text.toString()
                }
            }
            return theCode.replace(" ", "")
        }

    /**
     * Sets the focus to the next entry field
     *
     * @param currentIndex       which field has the focus currently
     */
    private fun getNextEditext(currentIndex: Int) {
        // On the last field nothing happens.
        if (currentIndex < entryCount - 1) getEditText(currentIndex + 1)!!.requestFocusFromTouch()
    }


    /**
     * Sets the focus to the previous entry field
     */
    private fun moveToPrevious(currentIndex: Int) {
        if (currentIndex > 0) {
            disableTextWatcher = true
            getEditText(currentIndex - 1)!!.requestFocusFromTouch()
            // Puts the cursor after the previous field's text.
            getEditText(currentIndex - 1)!!.setSelection(getEditText(currentIndex - 1)!!.text.length)
            disableTextWatcher = false
        }
    }

    /**
     * One character moves focus forward and zero moves it back, unless movement is suppressed.
     * After that, the listener gets the current code.
     */
    private fun reactToTextChanged(editText: EditText) {
        currentIndex = editText.getTag().toString().toInt()
        if (editText.text.toString().length == 1 && !disableTextWatcher) {
            getNextEditext(currentIndex)
        } else if (editText.text.toString().length == 0 && !disableTextWatcher) {
            moveToPrevious(currentIndex)
        }
        if (mListener != null) {
            mListener!!.onFinish(enteredText)
        }
    }

    /**
     * Allows all text to be entered. Default is code friendly, so only letters and digits are allowed.
     * Setting ignoring to true allows apostrophes, spaces, etc.
     */
    fun setIgnoreFormatting(ignoreFormatting: Boolean) {
        this.ignoreFormatting = ignoreFormatting
    }

    fun setInputSpecs(entryCount: Int, inputType: Int, allCapsMode: Int) {
        this.entryCount = entryCount
        // Entered text is discarded along with the old fields.
        removeAllViews()
        setTheViews(inputType, allCapsMode)
    }

    fun setInputSpecs(entryCount: Int, inputType: Int, allCapsMode: Int, ignoreFormatting: Boolean) {
        this.ignoreFormatting = ignoreFormatting
        setInputSpecs(entryCount, inputType, allCapsMode)
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        mListener = listener
    }

    fun setText(code: String?) {
        // Characters beyond the field count are ignored, and a shorter code leaves the later
        // fields unchanged. Each setText fires the watcher.
        if (code != null && !code.isEmpty()) {
            for (i in 0 until childCount) {
                if (code.length > i) {
                    getEditText(i)!!.setText(code[i].toString() + "")
                }
            }
        }
    }

    /**
     * Sets views from the information configured
     * A separator is shown after every entry field except the last one
     */
    private fun setTheViews(inputType: Int, allCapsMode: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        for (i in 0 until entryCount) {
            // With 4 fields, the separator is visible at indexes 0 to 2 and gone at 3.
            addView(addTheEntryFields(i, if (i < entryCount - 1) View.VISIBLE else View.GONE, inputType, allCapsMode), i)
        }
    }

    private fun setValidationsForVoucherCode(editText: EditText) {
        val filtersVoucherCode = ArrayList<InputFilter>()
        if (!ignoreFormatting) { // prevent all chars that are not letters or digits
            // Returning "" rejects the whole inserted chunk if any character is not a letter or
            // digit, so pasting "A-1" inserts nothing. Returning null accepts the chunk unchanged.
            filtersVoucherCode.add(InputFilter { source, start, end, dest, dstart, dend ->
                for (k in start until end) {
                    if (!source[k].isLetterOrDigit()) {
                        return@InputFilter ""
                    }
                }
                null // keep original
            })
        }
        // Runs after the character filter and keeps at most one character per field.
        filtersVoucherCode.add(InputFilter.LengthFilter(1)) // max 1 char
        editText.filters = filtersVoucherCode.toTypedArray()
    }

    companion object {
        private fun forwardTextChanged(view: CodeEntryFieldView, editText: EditText) {
            // Passes the watcher callbacks to the instance that owns the field.
            view.reactToTextChanged(editText)
        }
    }

}
