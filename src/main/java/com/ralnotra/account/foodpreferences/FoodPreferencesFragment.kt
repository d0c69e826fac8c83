/*
 * Builds one EditText per preference of the cached profile and keeps each field under its
 * preference id, so the edited texts can be matched back to their preferences. Save gathers every
 * field's text by id, lets the presenter write the texts into the profile and sends it. On success
 * the returned preferences replace the presenter's copy before the screen pops.
 */
package com.ralnotra.account.foodpreferences

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.fragment.AccountCommunicationFragment
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcduikit.widget.util.AlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The profile's preferences screen: the customer's stored preferences (id and details, through
 * PreferencesPresenter), one field each; Save writes the edited details into the profile and sends
 * it, and the account screen shows the saved message.
 */
class FoodPreferencesFragment : McDBaseFragment(), View.OnClickListener {

    private val presenter: PreferencesPresenter = PreferencesPresenterImpl()
    /**
     * Keyed like the presenter's SparseArray, so the fields follow ascending id. For example, ids
     * 5 and 2 give the field for 2 first.
     */
    private val fields = SparseArray<EditText>()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_food_preferences, container, false)
        val list = view.findViewById<LinearLayout>(R.id.food_preferences_list)
        // With no cached profile or no preferences, the presenter holds an empty list and no
        // fields are added.
        presenter.setCustomerPreferences(AccountHelper.getCachedCustomerProfile()?.preferences)
        val preferenceMap = presenter.getPreferenceMap(presenter.customerPreferences)
        // A repeated preference id yields a single field, because the map keeps one entry per id.
        for (index in 0 until preferenceMap.size()) {
            val field = EditText(inflater.context)
            field.setText(preferenceMap.valueAt(index))
            list.addView(field)
            fields.put(preferenceMap.keyAt(index), field)
        }
        view.findViewById<View>(R.id.food_preferences_save).setOnClickListener(this)
        return view
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onClick(view: View) {
        // Without a cached profile, Save sends nothing.
        val profile = AccountHelper.getCachedCustomerProfile() ?: return
        val edited = SparseArray<String>()
        for (index in 0 until fields.size()) {
            edited.put(fields.keyAt(index), fields.valueAt(index).text.toString())
        }
        // The presenter writes the edits into this profile object before the request, so the
        // object holds them even if the request fails.
        presenter.updateProfilePreferences(profile, edited)
        val observer = object : CoreObserver<CustomerProfile>() {
            override fun onResponse(response: CustomerProfile) {
                presenter.setCustomerPreferences(response.preferences)
                // The account screen shows this text, as it does for the communication screen's
                // save.
                AccountCommunicationFragment.postPreferencesSaved(getString(R.string.preferences_saved))
                parentFragmentManager.popBackStack()
            }

            override fun onError(exception: McDException) {
                // On failure the screen stays open with the edited fields.
                showErrorNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                    false, true, AlertType.ERROR)
            }
        }
        disposables.add(observer)
        // The profile is sent with no filters.
        AccountDataSourceConnector.getInstance().updateProfile(profile, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
