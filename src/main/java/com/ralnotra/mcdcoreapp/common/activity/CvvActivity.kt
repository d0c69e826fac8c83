package com.ralnotra.mcdcoreapp.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralnotra.mcdcoreapp.R

/**
 * The card security code screen (the factory's "CVV" screen): the payment asks for the code again
 * with the reason in ERROR_MESSAGE; Continue hands the code back to the caller in the result
 * (EXTRA_CVV), back cancels.
 */
class CvvActivity : BaseActivity() {

    private lateinit var cvvInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getStringExtra("ERROR_MESSAGE")
        val messageView = findViewById<TextView>(R.id.cvv_error_message)
        if (TextUtils.isEmpty(message)) {
            messageView.visibility = View.GONE
        } else {
            messageView.text = message
        }
        cvvInput = findViewById(R.id.cvv_input)
        findViewById<View>(R.id.cvv_continue).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.cvv_continue) {
            val cvv = cvvInput.text.toString().trim()
            if (cvv.length < MIN_CVV_LENGTH) {
                cvvInput.error = getString(R.string.cvv_invalid)
                return
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CVV, cvv))
            finish()
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_cvv

    override fun getFragmentContainerId(): Int = 0

    override fun getNavigationActivity(): String = "CVV"

    companion object {
        const val EXTRA_CVV = "EXTRA_CVV"
        private const val MIN_CVV_LENGTH = 3
    }
}
