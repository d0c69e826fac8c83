/*
 * Lets the user change the zip code stored on their customer profile. When the view is created,
 * the fragment reads the "user_interface_build.registration" JSON config and takes the length,
 * required, letters-allowed and regex rules from the shown zipCode field. It applies those rules
 * to the input field, which starts with the saved zip code. Every text change runs doEnableCheck,
 * which uses doValidation to set the save button's state and the inline error. Tapping save or
 * pressing Enter goes through changeUserZipCode, which puts the new value on the cached profile's
 * first address and passes it to updateProfile. initViews must run first, because almost every
 * method dereferences the fields it assigns with !!.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.annotation.NonNull

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.model.RegistrationConfig
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.androidsdk.account.network.model.CustomerAddress
import com.ralnotra.androidsdk.account.network.model.CustomerAddressDetail
import com.ralnotra.androidsdk.account.network.model.CustomerDetail
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback
import com.ralnotra.mcdcoreapp.common.model.CountryCode
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType

import io.realm.RealmList

import java.util.ArrayList
import java.util.Objects
import java.util.regex.Pattern

/**
 * Acts as the click listener only for the zip code title layout; the save button and the field get
 * their own lambdas.
 */
class ChangeZipCodeFragment : AccountBaseFragment(), ScreenWithHiddenTitleCallback, View.OnClickListener {

    var scrollView: ScrollView? = null
    var zipCodeTextWatcher: AccountHelperExtended.OnTextChangedListener? = null
    private var mSave: McDTextView? = null
    private var mZipCodeField: McDEditText? = null
    var errorLayout: LinearLayout? = null
    /**
     * Stays false until the config is read; it picks text input over number-only input.
     */
    var allowCharacters: Boolean = false
    /**
     * Stays 0 when the config has no shown zipCode entry, and is passed to the length filter
     * unchanged.
     */
    var maxLength: Int = 0
    /**
     * Holds the profile's zip only when it is non-empty, otherwise null; the input is compared
     * against it to decide whether there is anything to save.
     */
    var savedZipCode: String? = null
    /**
     * A regex that must match the whole trimmed input; null turns pattern checking off.
     */
    var validationRule: String? = null
    var zipCodeTitleLayout: TextInputLayout? = null
    /**
     * When false, clearing a previously saved zip code counts as a valid change.
     */
    var required: Boolean = false
    var rootView: View? = null

    override fun getEventLabel(): String {
        return "Accounts > Profile"
    }

    override fun getBeaconId(): String {
        return "157"
    }

    /**
     * Keeps the inflated layout in rootView so onDestroyView can drop the reference.
     */
    override fun onCreateView(@androidx.annotation.NonNull inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (activity as BaseActivity).showToolbarSeperator(true)
        rootView = inflater.inflate(R.layout.fragment_change_zipcode,
                container, false)
        return rootView
    }

    /**
     * Detaches every listener and filter before clearing the view hierarchy, so no callback runs
     * against views that are being torn down.
     */
    public override fun onDestroyView() {
        zipCodeTitleLayout!!.setOnClickListener(null)
        mZipCodeField!!.addTextChangedListener(null)
        mZipCodeField!!.removeTextChangedListener(zipCodeTextWatcher)
        mZipCodeField!!.onFocusChangeListener = null
        // An empty filter array removes both the length filter and the blocked-characters filter.
        mZipCodeField!!.filters = arrayOfNulls(0)
        zipCodeTitleLayout!!.removeAllViews()
        zipCodeTitleLayout!!.removeAllViewsInLayout()
        mZipCodeField!!.setOnKeyListener(null)
        mSave!!.setOnClickListener(null)
        scrollView!!.removeAllViews()
        rootView = null
        scrollView = null
        zipCodeTitleLayout = null
        if (null != zipCodeTextWatcher) {
            zipCodeTextWatcher = null
        }
        super.onDestroyView()
    }

    public override fun onViewCreated(@androidx.annotation.NonNull view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to come before the config handling, because the filter and input-type lines below
        // use mZipCodeField.
        initViews(view)
        val registrationConfigString = AppConfigurationManager.getConfiguration().getValueForKey("user_interface_build.registration")
        // With no registration config the screen cannot apply its rules, so it shows a warning and
        // leaves through the back stack.
        if (registrationConfigString == null) {
            (activity as McDBaseActivity).showErrorNotification(R.string.error_unknown, false, true, AlertType.WARNING)
            fragmentManager!!.popBackStack()
            return
        }
        val registrationConfig = Gson().fromJson(registrationConfigString.toString(), RegistrationConfig::class.java)
        // The first entry named zipCode that is also shown supplies the rules, and the break
        // ignores any later duplicates.
        for (fields in registrationConfig.fields) {
            if (fields.name != "zipCode" || !fields.show) continue
            maxLength = fields.maxLength
            required = fields.required
            allowCharacters = fields.allowCharacters
            validationRule = fields.validationRule
            break
        }
        mZipCodeField!!.filters = arrayOf(InputFilter.LengthFilter(maxLength), AccountHelperExtended.nameBlockedCharactersFilter)
        mZipCodeField!!.inputType = if (allowCharacters) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
        val currentActivity = activity as McDBaseActivity?
        currentActivity!!.setPopOverProperty(R.drawable.close_black, true)
        // Sets the button state for the prefilled value, because setText ran before the text
        // watcher was attached.
        doEnableCheck()
    }

    /**
     * Chooses among three button states. Example with saved "2000": if the field is empty and the
     * zip is not required, save is enabled so the zip can be cleared. If the field is "3000" and
     * the regex passes, save is enabled with the highlight colours. If the field is "2000" or the
     * input is invalid, save is disabled.
     */
    fun doEnableCheck() {
        val zipCode = mZipCodeField!!.text.toString()
        if (!required && AppCoreUtils.isNullOrEmpty(mZipCodeField!!.text)
                && !AppCoreUtils.isNullOrEmpty(savedZipCode)) {
            val saveButtonAccessibility = mSave!!.text.toString() +
                    " " + getString(R.string.accessibility_button_text)
            mSave!!.contentDescription = saveButtonAccessibility
            AppCoreUtils.enableButton(mSave!!)
            resetErrorLayout(mZipCodeField!!, errorLayout)

        } else if (doValidation() && zipCode.length > 0
                && zipCode != savedZipCode) {
            val saveButtonAccessibility = mSave!!.text.toString() +
                    " " + getString(R.string.accessibility_button_text)
            mSave!!.contentDescription = saveButtonAccessibility
            AppCoreUtils.updateButton(mSave!!, true, R.color.bottom_bag_bar_color, R.color.mcd_black)
        } else {
            mSave!!.contentDescription = getString(R.string.acs_save_button_disable)
            AppCoreUtils.updateButton(mSave!!, false, R.color.mcd_yellow_color_disabled, R.color.mcd_black)
        }
    }

    /**
     * A non-zero resource id puts its text before the screen title; zero announces the title
     * alone.
     */
    override fun setScreenTitleForAccessibilityAnnouncement(@androidx.annotation.NonNull view: View, textToAnnounce: Int) {
        if (textToAnnounce != 0) {
            view.contentDescription = getString(textToAnnounce) + " " + getString(R.string.account_change_zip_code)
        } else {
            view.contentDescription = getString(R.string.account_change_zip_code)
        }
    }

    fun initViews(@androidx.annotation.NonNull view: View) {
        mSave = view.findViewById(R.id.changeZipCodeConfirmDetailsButton)
        scrollView = view.findViewById(R.id.scroll_view)
        errorLayout = view.findViewById(R.id.error_zip_code)
        // This call assigns mZipCodeField, so it must come before the listener lines below that
        // dereference it.
        addListenersForZipCodeField(view)

        mZipCodeField!!.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean -> onZipCodeFocusChanged(v, hasFocus) }
        mSave!!.setOnClickListener { v: View -> onSaveClicked(v) }

        // The button starts disabled until onViewCreated calls doEnableCheck.
        AppCoreUtils.updateButton(mSave!!, false, R.color.mcd_yellow_color_disabled, R.color.mcd_black)
        // Only for the AU country code, the button label is replaced with the save string.
        if (Objects.equals(AppCoreUtils.getCountryCode(), CountryCode.AU.name)) {
            mSave!!.setText(R.string.save)
        }
    }

    fun addListenersForZipCodeField(view: View) {
        zipCodeTitleLayout = view.findViewById(R.id.changeZipCodeZipCodeTitleLabel)
        // Making the title layout focusable and important for accessibility lets it act as a tap
        // target that hands focus to the field.
        zipCodeTitleLayout!!.isFocusable = true
        zipCodeTitleLayout!!.isFocusableInTouchMode = true
        zipCodeTitleLayout!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        zipCodeTitleLayout!!.setOnClickListener(this)

        mZipCodeField = view.findViewById(R.id.changeZipCodeZipCodeTextField)
        val zipCode = AccountHelper.getZipCode()
        AccountAnalyticsWrapper().trackProfile(null, AccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.ZipCode, javaClass, null))

        // An empty zip from AccountHelper leaves savedZipCode null rather than an empty string.
        if (AppCoreUtils.isNotEmpty(zipCode)) {
            savedZipCode = zipCode
        }
        mZipCodeField!!.setText(savedZipCode)
        AccessibilityUtil.setAccessibilityDelegateForEditText(context, zipCodeTitleLayout!!, zipCodeTitleLayout!!.hint?.toString() + " " + mZipCodeField!!.text.toString() + " " + getString(R.string.edit_box_acs) + " " + getString(R.string.acs_textfield_hint))

        zipCodeTextWatcher = object : AccountHelperExtended.OnTextChangedListener(TAG) {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each keystroke rewrites the spoken description to say the field is being edited.
                zipCodeTitleLayout!!.contentDescription = zipCodeTitleLayout!!.hint?.toString() + " " + mZipCodeField!!.text.toString() + " " + getString(R.string.editing_text)
                doEnableCheck()
            }
        }

        // The watcher is attached after setText, so prefilling does not trigger it.
        mZipCodeField!!.addTextChangedListener(zipCodeTextWatcher)
        mZipCodeField!!.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent -> onZipCodeFieldKey(v, keyCode, event) }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.changeZipCodeZipCodeTitleLabel) {
            // Moves focus to the field with the keyboard open and puts the cursor after the last
            // character.
            AppCoreUtilsExtended.showFocusWithKeyboardNoAccessibilityCheck(activity, mZipCodeField)
            mZipCodeField!!.setSelection(mZipCodeField!!.text!!.length)
        }
    }

    private fun onZipCodeFieldKey(viewObject: View, keyCode: Int, event: KeyEvent): Boolean {
        // Enter is consumed on key down whether or not a save follows, so it never reaches other
        // handlers. All other keys return false.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // The trim removes spaces and control characters from both ends.
            val zipCodeText = mZipCodeField!!.text.toString().trim { it <= ' ' }
            if (doValidation() && !TextUtils.isEmpty(zipCodeText)) {
                AppCoreUtilsExtended.hideKeyboard(activity)
                // Skips the network update when the trimmed text equals the saved zip.
                if (!TextUtils.equals(zipCodeText, savedZipCode)) {
                    changeUserZipCode(zipCodeText)
                }
            }
            return true
        } else {
            return false
        }
    }

    //  viewObject is the one who initiates the call for the event
    private fun onZipCodeFocusChanged(viewObject: View, hasFocus: Boolean) {
        if(hasFocus) {
            AppCoreUtilsExtended.showKeyboard(activity)
        }
    }

    private fun onSaveClicked(viewObject: View) {
        // An empty field passes doValidation, so this path can send an empty string, which is how
        // a non-required zip gets cleared.
        if(viewObject.id == R.id.changeZipCodeConfirmDetailsButton && doValidation()) {
            AppCoreUtilsExtended.hideKeyboard(activity)
            changeUserZipCode(mZipCodeField!!.text.toString().trim { it <= ' ' })
        }
    }

    fun changeUserZipCode(zipCode: String) {
        // isReadyForUpdate comes from the base fragment; when it fails, no indicator is shown and
        // nothing is sent.
        if (!isReadyForUpdate()) {
            return
        }
        PerfAnalyticsInteractor.trackScreenPerformance("zipCodeChange", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        AppDialogUtilsExtended.startActivityIndicator(getIndicatorActivity(), R.string.changing_zip_code)
        requestZipCodeUpdate(zipCode)
    }

    fun requestZipCodeUpdate(zipCode: String) {
        // Mutates the cached profile in place, and !! requires a profile to already be cached.
        val customerProfile = AccountDataSourceConnector.getInstance().getCachedCustomerProfile()!!

        customerProfile.address = getZipCodeAddress(customerProfile, zipCode)
        updateProfile(customerProfile, getString(R.string.zipcode_change_successful), null)
        // The breadcrumb is recorded right after updateProfile is called, not after it completes.
        AccountAnalyticsWrapper().trackProfile(customerProfile, AccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.ChangeZipCode, activity!!::class.java, null))
    }

    fun doValidation(): Boolean {
        val zipCode = AppCoreUtils.getTrimmedText(mZipCodeField!!)
        var isValid = true
        // An empty input or a null rule skips the regex check and counts as valid.
        if (!AppCoreUtils.isEmpty(zipCode) && validationRule != null) {
            val pattern = Pattern.compile(validationRule!!)
            val matcher = pattern.matcher(zipCode)
            // matches() needs the whole string to fit. For example, a rule of four digits rejects
            // "20a0" and "20001" but accepts "2000".
            isValid = matcher.matches()
            if (!isValid) {
                showError(mZipCodeField!!, errorLayout, getString(R.string.registration_label_invalid_zip_code), true)
            } else {
                resetErrorLayout(mZipCodeField!!, errorLayout)
                // After a successful match the accessibility description switches from the editing
                // text back to the edit-box hint.
                zipCodeTitleLayout!!.contentDescription = zipCodeTitleLayout!!.hint?.toString() + " " + mZipCodeField!!.text.toString() + " " + getString(R.string.edit_box_acs) + " " + getString(R.string.acs_textfield_hint)
            }
        }
        return isValid
    }

    // Sets the new zip code on the first address, creating one when the profile has none
    fun getZipCodeAddress(@NonNull detailsDataSource: CustomerProfile, zipCode: String?): RealmList<CustomerAddress> {
        // With no addresses, a single address is built holding one detail whose only set value is
        // the zip code.
        val address = if (ListUtils.isEmpty(detailsDataSource.address)) {
            val addresses = ArrayList<CustomerAddress>()
            val customerAddress = CustomerAddress()
            val details = RealmList<CustomerDetail>()
            val customerDetail = CustomerDetail()
            val addressDetail = CustomerAddressDetail()
            addressDetail.zipCode = zipCode
            customerDetail.addressLineDetail = addressDetail
            details.add(customerDetail)
            customerAddress.details = details
            addresses.add(customerAddress)
            addresses
        } else {
            // Only the first detail of the first address is changed, so that address needs at
            // least one detail with a non-null addressLineDetail.
            detailsDataSource.address[0].details[0].addressLineDetail.zipCode = zipCode
            detailsDataSource.address
        }

        // Both branches are converted to the RealmList type expected by the profile's address
        // property.
        return PersistenceUtil.getAsRealmList(address)
    }

    companion object {
        /**
         * TAG is passed to the text-change listener's constructor.
         */
        val TAG = ChangeZipCodeFragment::class.java.simpleName
    }
}
