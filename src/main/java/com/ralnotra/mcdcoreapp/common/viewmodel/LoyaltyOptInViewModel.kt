package com.ralnotra.mcdcoreapp.common.viewmodel

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * The loyalty opt-in half sheet's state: opting in saves the profile with the loyalty subscription
 * on; the loader, the error text ("default" when there is no message of the service's to show)
 * and the success come back as LiveData. The description texts get their links here.
 */
class LoyaltyOptInViewModel : ViewModel() {

    private var loader = MutableLiveData<Boolean>()
    private var error = MutableLiveData<String?>()
    private var success = MutableLiveData<String?>()
    private val disposables = CompositeDisposable()

    /** Starts a sheet with no state of an earlier one (LiveData hands its last value to new observers). */
    fun initialize() {
        loader = MutableLiveData()
        error = MutableLiveData()
        success = MutableLiveData()
    }

    fun loaderLiveData(): LiveData<Boolean> = loader

    fun errorLiveData(): LiveData<String?> = error

    fun successLiveData(): LiveData<String?> = success

    fun optInToLoyalty() {
        loader.value = true
        val profile: CustomerProfile? =
            DataSourceHelper.getAccountProfileInteractor().updateCustomerSubscriptionOnLoyaltyToggle(true)
        if (profile == null) {
            loader.value = false
            error.value = DEFAULT_ERROR
            return
        }
        val observer = object : CoreObserver<HashMapResponse>() {
            override fun onResponse(response: HashMapResponse) {
                DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(profile)
                loader.value = false
                success.value = SUCCESS
            }

            override fun onError(e: McDException) {
                loader.value = false
                val message = McDMiddlewareError.getLocalizedMessage(e)
                error.value = if (message.isNullOrEmpty()) DEFAULT_ERROR else message
            }
        }
        disposables.add(observer)
        DataSourceHelper.getAccountProfileInteractor().updateCustomerProfile(profile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** The CCPA text: links to the terms, the financial incentive notice, the privacy statement and the California notice. */
    fun setCcpaDescriptionSpans(termsSpan: ClickableSpan, incentiveSpan: ClickableSpan, privacySpan: ClickableSpan,
                                californiaSpan: ClickableSpan, description: String, terms: String, incentive: String,
                                privacy: String, californiaNotice: String, textView: TextView) {
        showWithLinks(textView, description, listOf(terms to termsSpan, incentive to incentiveSpan,
            privacy to privacySpan, californiaNotice to californiaSpan))
    }

    /** The text with links to the privacy statement and the terms. */
    fun setClickableDescriptionSpans(privacySpan: ClickableSpan, termsSpan: ClickableSpan, description: String,
                                     privacy: String, terms: String, textView: TextView) {
        showWithLinks(textView, description, listOf(privacy to privacySpan, terms to termsSpan))
    }

    /** The text with a link to the privacy statement. */
    fun setDescriptionSpan(privacySpan: ClickableSpan, description: String, privacy: String, textView: TextView) {
        showWithLinks(textView, description, listOf(privacy to privacySpan))
    }

    /** Each link covers the first place its text stands in the description (any case); a text that is not there gets none. */
    private fun showWithLinks(textView: TextView, description: String, links: List<Pair<String, ClickableSpan>>) {
        val text = SpannableString(description)
        val lower = description.lowercase(Locale.getDefault())
        for ((linkText, span) in links) {
            val start = if (linkText.isEmpty()) -1 else lower.indexOf(linkText.lowercase(Locale.getDefault()))
            if (start >= 0) {
                text.setSpan(span, start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object {
        private const val DEFAULT_ERROR = "default"
        private const val SUCCESS = "success"
    }
}
