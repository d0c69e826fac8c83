package com.ralnotra.account.fragment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the account's own screens (profile edits, registration, opt-ins, terms): the context
 * that they read their texts from, the host activity in the forms that they hand it on, and the
 * subscriptions of the requests that they start, disposed with the fragment.
 */
open class AccountBaseFragment : McDBaseFragment() {

    /** The host's context, set in onAttach. */
    lateinit var mContext: Context

    /** The requests of this screen; cleared when the fragment is destroyed. */
    val compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /** The host, for the fragment transactions that open the next screen. */
    fun getFragmentActivity(): FragmentActivity? = activity

    /** The host, for the activity indicator. */
    fun getIndicatorActivity(): Activity? = activity

    /** The sign-in or registration screen that hosts this step. */
    fun getLoginActivity(): Activity? = activity

    /** The host screen is in the foreground (resumed), so it may open another page now. */
    fun isActivityForeground(): Boolean {
        val host = activity
        return host is BaseActivity && host.isActivityForeground()
    }
}
