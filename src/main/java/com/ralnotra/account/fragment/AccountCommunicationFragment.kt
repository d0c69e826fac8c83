/*
 * Shows and saves the email offers opt-in. The switch starts from the saved subscription status
 * map. Save sets "Y" or "N" on the cached profile's subscription "10", or adds one, and sends the
 * profile. On success the status map is rebuilt from the response before the message is posted and
 * the screen pops. postPreferencesSaved is also used by FoodPreferencesFragment.
 */
package com.ralnotra.account.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.SubscriptionHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The profile's communication screen: the customer's email offers subscription (id 10) as a
 * switch; Save sends the changed subscription with the profile, and the account screen shows the
 * saved message (ACTION_SAVE_PREFERENCES).
 */
class AccountCommunicationFragment : McDBaseFragment(), View.OnClickListener {

    private lateinit var emailToggle: CompoundButton
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account_communication, container, false)
        emailToggle = view.findViewById(R.id.communication_email_toggle)
        // A missing entry compares unequal to true, so the switch starts off when no status has
        // been saved.
        emailToggle.isChecked = SubscriptionHelper.getSubscriptionStatusMap()[EMAIL_SUBSCRIPTION] == true
        view.findViewById<View>(R.id.communication_save).setOnClickListener(this)
        return view
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onClick(view: View) {
        // Without a cached profile, Save sends nothing.
        val profile = AccountHelper.getCachedCustomerProfile() ?: return
        // Only the first subscription with id "10" is changed.
        val subscription = profile.subscriptions.firstOrNull { it.subscriptionId == EMAIL_SUBSCRIPTION }
        if (subscription != null) {
            // A checked switch gives "Y", an unchecked one "N".
            subscription.optInStatus = if (emailToggle.isChecked) "Y" else "N"
        } else {
            // When the profile has no such subscription yet, a new one is added to the profile's
            // list with the switch state.
            profile.subscriptions.add(SubscriptionHelper.getCustomerSubscription(EMAIL_SUBSCRIPTION, emailToggle.isChecked))
        }
        val observer = object : CoreObserver<CustomerProfile>() {
            override fun onResponse(response: CustomerProfile) {
                // The status map is rebuilt from the server's profile, so the switch starts from
                // the saved value the next time the screen opens.
                SubscriptionHelper.createAndSaveSubscriptionStatusMap(response)
                postPreferencesSaved(getString(R.string.preferences_saved))
                parentFragmentManager.popBackStack()
            }

            override fun onError(exception: McDException) {
                // On failure the screen stays open, and the profile object keeps the changed
                // opt-in.
                showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                    false, true, AlertType.ERROR)
            }
        }
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().updateProfile(profile, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    companion object {
        /**
         * The subscription id is compared as a string.
         */
        private const val EMAIL_SUBSCRIPTION = "10"

        /** Tells the account screen that preferences were saved, with the message that it shows. */
        @JvmStatic
        fun postPreferencesSaved(message: String) {
            // The action and extra names here are the ones the account screen's listener matches.
            val intent = Intent("ACTION_SAVE_PREFERENCES")
            intent.putExtra("MESSAGE_SAVE_PREFERENCES", message)
            DataSourceHelper.getNotificationCenterDataSource().postNotification(intent)
        }
    }
}
