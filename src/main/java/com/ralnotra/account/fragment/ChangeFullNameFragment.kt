/*
 * Lets the user edit a first and last name. The fragment inflates its layout, and initViews finds
 * the fields, fills them from the FIRST_NAME and LAST_NAME arguments, then calls setListeners to
 * attach watchers, length filters, and focus, key and click handlers. Every text change runs
 * doEnablingCheck, which enables the save button only when doValidation passes. Saving, by the
 * button or by Enter on the last name, trims both names, writes them into the cached customer
 * profile and calls updateProfile. onDestroyView detaches the handlers and clears every view
 * reference.
 */
package com.ralnotra.account.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.ralnotra.account.R
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.androidsdk.account.network.model.CustomerBasicInfo
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.ScreenWithHiddenTitleCallback
import com.ralnotra.mcdcoreapp.common.model.CountryCode
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import com.ralnotra.mcduikit.widget.McDEditText
import com.ralnotra.mcduikit.widget.McDTextInputLayout
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import java.lang.ref.WeakReference

/**
 * Acts as its own click listener for the save button and both title labels, and as the
 * screen-title callback that sets the accessibility description.
 */
class ChangeFullNameFragment : AccountBaseFragment(), View.OnClickListener, ScreenWithHiddenTitleCallback {

    /**
     * Created in onCreateView; setListeners reads it to register the click listener, so it must be
     * set before initViews runs or the lateinit access throws.
     */
    lateinit var selfRef: WeakReference<ChangeFullNameFragment>
    /**
     * One EnablingWatcher instance, attached to both name fields by setListeners and removed from
     * both in onDestroyView.
     */
    @JvmField var enablingWatcher: AccountHelperExtended.OnTextChangedListener? = null
    @JvmField var errorWatcher: AccountHelperExtended.OnTextChangedListener? = null
    private var mFirstName: McDEditText? = null
    private var mLastName: McDEditText? = null
    private var mSave: McDTextView? = null
    @JvmField var firstNameErrorLayout: LinearLayout? = null
    @JvmField var lastNameErrorLayout: LinearLayout? = null
    @JvmField var firstNameTitleLayout: McDTextInputLayout? = null
    @JvmField var lastNameTitleLayout: McDTextInputLayout? = null
    @JvmField var scrollView: ScrollView? = null
    @JvmField var rootView: View? = null
    /**
     * Starting names read from the arguments in initViews; doValidation compares the live text
     * with these. Both stay empty when there are no arguments.
     */
    @JvmField var savedFirstName: String? = ""
    @JvmField var savedLastName: String? = ""

    /**
     * Called by the length filter set in setListeners when first-name input reaches its configured
     * limit; shows the error under the first-name field.
     */
    private fun onFirstNameMaxLength() {
        showError(mFirstName, firstNameErrorLayout, getString(R.string.error_first_name_max_length), true)
    }

    private fun onLastNameMaxLength() {
        showError(mLastName, lastNameErrorLayout, getString(R.string.error_first_name_max_length), true)
    }

    /**
     * Forwards focus changes of the last-name field to handleFocusEvent with the last-name limit.
     */
    private fun onLastNameFocusChange(lastNamemaxLength: Int, view: View, hasFocus: Boolean) = handleFocusEvent(hasFocus, lastNamemaxLength)
    /**
     * Forwards key events of the last-name field so that Enter can submit the form through
     * handleKeyEvent.
     */
    private fun onLastNameKey(view: View, keyCode: Int, event: KeyEvent): Boolean = handleKeyEvent(event, keyCode)

    /**
     * Argument keys read in initViews; a missing key yields an empty string.
     */
    companion object {
        private const val ARGS_FIRST_NAME = "FIRST_NAME"
        private const val ARGS_LAST_NAME = "LAST_NAME"
    }

    /**
     * Undoes what initViews and setListeners set up, then nulls every view reference before
     * calling super. Every access uses !!, so this relies on initViews having run for the current
     * view; otherwise it throws NullPointerException.
     */
    override fun onDestroyView() {
        firstNameTitleLayout!!.setOnClickListener(null)
        lastNameTitleLayout!!.setOnClickListener(null)
        mFirstName!!.addTextChangedListener(null)
        mLastName!!.addTextChangedListener(null)
        // The same enablingWatcher instance was added to both fields, so it is removed from each
        // one.
        mFirstName!!.removeTextChangedListener(enablingWatcher)
        mLastName!!.removeTextChangedListener(enablingWatcher)
        mFirstName!!.onFocusChangeListener = null
        mLastName!!.onFocusChangeListener = null
        mLastName!!.setOnKeyListener(null)
        mLastName!!.filters = arrayOf()
        mFirstName!!.filters = arrayOf()
        firstNameTitleLayout!!.removeAllViews()
        firstNameTitleLayout!!.removeAllViewsInLayout()
        lastNameTitleLayout!!.removeAllViewsInLayout()
        lastNameTitleLayout!!.removeAllViews()
        mSave!!.setOnClickListener(null)
        scrollView!!.removeAllViews()
        // After these assignments the fragment holds no reference to the destroyed view tree.
        rootView = null
        mFirstName = null
        mLastName = null
        firstNameErrorLayout = null
        lastNameErrorLayout = null
        firstNameTitleLayout = null
        lastNameTitleLayout = null
        mSave = null
        scrollView = null
        if (enablingWatcher != null) {
            enablingWatcher = null
        }
        if (errorWatcher != null) {
            errorWatcher = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs after inflation so findViewById can resolve the layout's children.
        initViews(view)
    }

    /**
     * Picks the empty-field message by the identity of nameView. Empty text shows the error and
     * sets it as the field's description; otherwise the error is hidden only when the length is
     * below maxLength. For example, with maxLength 30 a 30-character name matches no branch, so an
     * error already shown stays visible.
     */
    fun performAfterTextChanged(editable: Editable, nameView: McDEditText, layout: LinearLayout, maxLength: Int) {
        var errorMessage = getString(R.string.error_enter_firstname)
        if (nameView === mLastName) {
            errorMessage = getString(R.string.error_enter_lastname)
        }

        if (AppCoreUtils.isEmpty(editable.toString())) {
            showError(nameView, layout, errorMessage, true)
            nameView.contentDescription = errorMessage
        } else if (nameView === mFirstName && editable.length < maxLength) {
            resetErrorLayout(mFirstName, firstNameErrorLayout)
        } else if (nameView === mLastName && editable.length < maxLength) {
            resetErrorLayout(mLastName, lastNameErrorLayout)
        }
    }

    // Keeps the watcher in errorWatcher and attaches it to the view.
    fun addTextWatcherAndFocusListener(nameView: McDEditText, layout: LinearLayout, maxLength: Int) {
        // Each call replaces the previous value, so after setListeners this holds the last-name
        // watcher.
        errorWatcher = ErrorWatcher("ChangeAccountDetails", nameView, layout, maxLength)
        nameView.addTextChangedListener(errorWatcher)
    }

    /**
     * Trims a leading space, updates the accessibility text for the field that changed, then runs
     * performAfterTextChanged for the field, error layout and limit fixed at construction.
     */
    inner class ErrorWatcher(qualifier: String, private val nameView: McDEditText,
                             private val layout: LinearLayout, private val maxLength: Int) : AccountHelperExtended.OnTextChangedListener(qualifier) {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Trim whitespace
            if(charSequence.toString().startsWith(" ")){
                nameView.setText(charSequence.toString().trim { it <= ' ' })
            }

            // The field is matched by comparing the hash code of the changed sequence with that of
            // each field's text, and the first name is checked first.
            val charSequenceValue = charSequence.hashCode()
            // Accessibility: on text changed
            if (charSequenceValue == mFirstName!!.text.hashCode()) {
                // When the field is empty after trimming, the title layout's description gets the
                // enter-name error. Otherwise the hint, the current text and the editing phrase
                // are announced.
                if (AppCoreUtils.isEmpty(mFirstName!!.text.toString().trim { it <= ' ' })) {
                    firstNameTitleLayout!!.contentDescription = firstNameTitleLayout!!.hint.toString() + " " + getString(R.string.error_enter_firstname)
                } else {
                    mFirstName!!.announceForAccessibility(firstNameTitleLayout!!.hint.toString() + " " + mFirstName!!.text.toString() + " " + getString(R.string.editing_text))
                }
            } else if (charSequenceValue == mLastName!!.text.hashCode()) {
                if (AppCoreUtils.isEmpty(mLastName!!.text.toString().trim { it <= ' ' })) {
                    lastNameTitleLayout!!.contentDescription = lastNameTitleLayout!!.hint.toString() + " " + getString(R.string.error_enter_lastname)
                } else {
                    mLastName!!.announceForAccessibility(lastNameTitleLayout!!.hint.toString() + " " + mLastName!!.text.toString() + " " + getString(R.string.editing_text))
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) = performAfterTextChanged(editable!!, nameView, layout, maxLength)
    }

    /**
     * Called once from initViews, after the arguments have been written into the fields, so those
     * setText calls do not reach the watchers. The limits come from configuration keys and go to
     * the filters, the error watchers and the focus handlers.
     */
    fun setListeners() {
        enablingWatcher = EnablingWatcher(this, "ChangeAccountDetails")
        mFirstName!!.addTextChangedListener(enablingWatcher)
        mLastName!!.addTextChangedListener(enablingWatcher)

        val firstNamemaxLength = AppConfigurationManager.getConfiguration().getIntForKey("user_interface.firstNameMaxLength")
        // The filter callback shows the first-name length error.
        AccountHelperExtended.setFilterForMaxLength(mFirstName!!, firstNamemaxLength, true) { onFirstNameMaxLength() }
        val lastNameMaxLength = AppConfigurationManager.getConfiguration().getIntForKey("user_interface.lastNameMaxLength")
        AccountHelperExtended.setFilterForMaxLength(mLastName!!, lastNameMaxLength, true) { onLastNameMaxLength() }
        addTextWatcherAndFocusListener(mFirstName!!, firstNameErrorLayout!!, firstNamemaxLength)
        addTextWatcherAndFocusListener(mLastName!!, lastNameErrorLayout!!, lastNameMaxLength)
        mFirstName!!.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                // Passes the first-name limit. handleFocusEvent checks both fields against
                // whichever limit it receives.
                handleFocusEvent(hasFocus, firstNamemaxLength)
            }
        }
        mLastName!!.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onLastNameFocusChange(lastNameMaxLength, view, hasFocus) }
        mLastName!!.setOnKeyListener { view, keyCode, event -> onLastNameKey(view, keyCode, event) }
        // selfRef.get() returns this fragment while it is alive, so onClick handles both title
        // labels and the save button.
        firstNameTitleLayout!!.setOnClickListener(selfRef.get())
        lastNameTitleLayout!!.setOnClickListener(selfRef.get())
        mSave!!.setOnClickListener(selfRef.get())
    }

    /**
     * Runs doEnablingCheck on every change to either field, so the save button follows
     * doValidation.
     */
    private inner class EnablingWatcher(private val fragment: ChangeFullNameFragment, qualifier: String) : AccountHelperExtended.OnTextChangedListener(qualifier) {

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            fragment.doEnablingCheck()
        }
    }

    /**
     * A prefix of 0 means there is no prefix resource; otherwise the prefix string goes before the
     * name label. title must be non-null, or !! throws.
     */
    override fun setScreenTitleForAccessibilityAnnouncement(title: View?, prefix: Int) {
        if (prefix != 0)
            title!!.contentDescription = getString(prefix) + " " + getString(R.string.name)
        else
            title!!.contentDescription = getString(R.string.name)
    }

    /**
     * Returns without doing anything when the base class reports that it is not ready. Otherwise
     * it starts performance tracking and a progress indicator before the update. Both callers pass
     * names that are already trimmed.
     */
    fun changeFullName(firstName: String, lastName: String) {
        if (!isReadyForUpdate()) return
        PerfAnalyticsInteractor.trackPerformance("nameChange", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
        AppDialogUtilsExtended.startActivityIndicator(activity, R.string.changing_name)
        updateUserFullName(firstName, lastName)
    }

    /**
     * Writes the names into the info object of the cached profile and passes that same profile to
     * updateProfile with the success message; analytics then records the change-name flow. The
     * non-null declared type makes a null cached profile throw here, and activity!! throws when
     * the fragment is detached.
     */
    fun updateUserFullName(firstName: String, lastName: String) {
        val customerProfile: CustomerProfile = AccountDataSourceConnector.getInstance().getCachedCustomerProfile()!!
        val customerBasicInfo: CustomerBasicInfo = customerProfile.info
        customerBasicInfo.firstName = firstName
        customerBasicInfo.lastName = lastName
        updateProfile(customerProfile, getString(R.string.name_change_successful), null)
        AccountAnalyticsWrapper().trackProfile(customerProfile, AccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.ChangeFullName, activity!!.javaClass, null))
    }

    /**
     * Save-button path: hides the keyboard first, then submits both names with surrounding
     * whitespace trimmed.
     */
    fun changeFullNameDefault() {
        AppCoreUtilsExtended.hideKeyboard(activity)
        changeFullName(mFirstName!!.text.toString().trim { it <= ' ' }, mLastName!!.text.toString().trim { it <= ' ' })
    }

    /**
     * True only when both fields are non-empty and at least one of them differs from its saved
     * value. Example: with saved names Ann and Lee, Ann/Lee gives false, Ann/Li gives true, and an
     * empty last name gives false. The untrimmed text is compared, so a trailing space alone
     * counts as a change.
     */
    fun doValidation(): Boolean =
            !TextUtils.isEmpty(mFirstName!!.text.toString()) && !TextUtils.isEmpty(mLastName!!.text.toString()) && (!TextUtils.equals(savedFirstName, mFirstName!!.text.toString()) || (!TextUtils.equals(savedLastName, mLastName!!.text.toString())))

    /**
     * On focus loss both fields are refreshed, whichever one lost focus. A non-empty field within
     * maxLength hides its error and gets a description holding its text. An empty field gets the
     * enter-name error in its description. A field longer than maxLength is left unchanged. On
     * focus gain the keyboard is shown.
     */
    fun handleFocusEvent(hasFocus: Boolean, maxLength: Int) {
        if (!hasFocus) {
            if (!AppCoreUtils.isEmpty(mFirstName!!.text.toString())) {
                if (mFirstName!!.text!!.length <= maxLength) {
                    resetErrorLayout(mFirstName, firstNameErrorLayout)
                    firstNameTitleLayout!!.contentDescription = firstNameTitleLayout!!.hint.toString() + " " + mFirstName!!.text.toString() + " " + getString(R.string.double_tap_to_enter_text)
                }
            } else {
                firstNameTitleLayout!!.contentDescription = firstNameTitleLayout!!.hint.toString() + " " + getString(R.string.error_enter_firstname) + " " + getString(R.string.double_tap_to_enter_text)
            }
            if (!AppCoreUtils.isEmpty(mLastName!!.text.toString())) {
                if (mLastName!!.text!!.length <= maxLength) {
                    resetErrorLayout(mLastName, lastNameErrorLayout)
                    lastNameTitleLayout!!.contentDescription = lastNameTitleLayout!!.hint.toString() + " " + mLastName!!.text.toString() + " " + getString(R.string.double_tap_to_enter_text)
                }
            } else {
                lastNameTitleLayout!!.contentDescription = lastNameTitleLayout!!.hint.toString() + " " + getString(R.string.error_enter_lastname) + " " + getString(R.string.double_tap_to_enter_text)
            }
        } else {
            AppCoreUtilsExtended.showKeyboard(activity)
        }
    }

    /**
     * Consumes only an Enter key-down. It submits through the save-button checks and hides the
     * keyboard in either case. Other events return false so the field handles them normally. actionId
     * receives the key code.
     */
    fun handleKeyEvent(event: KeyEvent, actionId: Int): Boolean =
            if (event.action == KeyEvent.ACTION_DOWN && actionId == KeyEvent.KEYCODE_ENTER) {
                onClick(mSave!!)
                AppCoreUtilsExtended.hideKeyboard(activity)
                true
            } else {
                false
            }

    /**
     * Must run after onCreateView, because setListeners reads selfRef. The casts throw
     * ClassCastException if these ids resolve to other widget types.
     */
    fun initViews(view: View) {
        mFirstName = view.findViewById<View>(R.id.changeNameFirstNameTextField) as McDEditText
        mLastName = view.findViewById<View>(R.id.changeNameLastNameTextField) as McDEditText
        firstNameErrorLayout = view.findViewById<View>(R.id.changeNameFirstNameErrorLabel) as LinearLayout
        lastNameErrorLayout = view.findViewById<View>(R.id.changeNameLastNameErrorLabel) as LinearLayout
        firstNameTitleLayout = view.findViewById<View>(R.id.changeNameFirstNameTextFieldTitleLabel) as McDTextInputLayout

        firstNameTitleLayout!!.isFocusable = true
        firstNameTitleLayout!!.isFocusableInTouchMode = true
        firstNameTitleLayout!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        lastNameTitleLayout = view.findViewById<View>(R.id.changeNameLastNameTextFieldTitleLabel) as McDTextInputLayout

        lastNameTitleLayout!!.isFocusable = true
        lastNameTitleLayout!!.isFocusableInTouchMode = true
        lastNameTitleLayout!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        mSave = view.findViewById<View>(R.id.changeNameConfirmDetailsButton) as McDTextView
        scrollView = view.findViewById<View>(R.id.scroll_view) as ScrollView

        // The arguments are applied before setListeners, so filling the fields does not run the
        // watchers.
        if (arguments != null) {
            savedFirstName = arguments!!.getString(ARGS_FIRST_NAME, "")
            savedLastName = arguments!!.getString(ARGS_LAST_NAME, "")
            mFirstName!!.setText(savedFirstName)
            mLastName!!.setText(savedLastName)
        }

        // The descriptions are built after the fields are filled, so they include the starting
        // names.
        AccessibilityUtil.setAccessibilityDelegateForEditText(context, firstNameTitleLayout, firstNameTitleLayout!!.hint.toString() + " " + mFirstName!!.text.toString() + " " + getString(R.string.edit_box_acs) + " " + getString(R.string.acs_textfield_hint))

        AccessibilityUtil.setAccessibilityDelegateForEditText(context, lastNameTitleLayout, lastNameTitleLayout!!.hint.toString() + " " + mLastName!!.text.toString() + " " + getString(R.string.edit_box_acs) + " " + getString(R.string.acs_textfield_hint))

        setListeners()

        (activity as McDBaseActivity).setPopOverProperty(R.drawable.close_black, true)
        // The save button starts disabled because no watcher ran while the fields were filled; the
        // next edit updates it through doEnablingCheck.
        AppCoreUtils.updateButton(mSave, false, R.color.mcd_yellow_color_disabled, R.color.mcd_black)
        // The button label is replaced with the save string only for the AU country code.
        if (AppCoreUtils.getCountryCode() == CountryCode.AU.name) {
            mSave!!.setText(R.string.save)
        }
    }

    override fun getBeaconId(): String {
        return "145"
    }

    override fun getEventLabel(): String {
        return "Accounts > Profile"
    }

    //Interface methods

    override fun onClick(view: View) {
        val viewId = view.id
        when (viewId) {
            // Saving needs doValidation to pass. When the configuration asks for a
            // special-character check, both names must also pass isNameValid; otherwise an error
            // notification is shown instead of saving.
            R.id.changeNameConfirmDetailsButton -> if (doValidation()) {
                if (AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.specialCharacterCheckNeeded")) {
                    if (DataSourceHelper.getAccountProfileInteractor().isNameValid(mFirstName!!.text.toString()) && DataSourceHelper.getAccountProfileInteractor().isNameValid(mLastName!!.text.toString())) {
                        changeFullNameDefault()
                    } else {
                        (activity as McDBaseActivity).showErrorNotification(getString(R.string.text_error_special_character), false, true, AlertType.ERROR)
                    }
                } else {
                    changeFullNameDefault()
                }
            }
            // The title labels forward to their text field only when accessibility is on: focus
            // and keyboard move to the field, and the caret goes to the end of its text.
            R.id.changeNameFirstNameTextFieldTitleLabel -> if (AccessibilityUtil.isAccessibilityEnabled()) {
                AppCoreUtilsExtended.showFocusWithKeyboardNoAccessibilityCheck(activity, mFirstName)
                mFirstName!!.setSelection(mFirstName!!.text!!.length)
            }
            R.id.changeNameLastNameTextFieldTitleLabel -> if (AccessibilityUtil.isAccessibilityEnabled()) {
                AppCoreUtilsExtended.showFocusWithKeyboardNoAccessibilityCheck(activity, mLastName)
                mLastName!!.setSelection(mLastName!!.text!!.length)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (activity as BaseActivity).showToolbarSeperator(true)
        // Set before the view is returned, so setListeners, reached from onViewCreated, can read
        // it.
        selfRef = WeakReference(this)
        rootView = inflater.inflate(R.layout.fragment_change_full_name, container, false)
        return rootView
    }

    //Utility methods

    /**
     * Updates button based on user input
     */
    fun doEnablingCheck() {
        // When enabled, the button gets the bag-bar color and the button phrase in its spoken
        // description; when disabled, it gets the disabled color and the disabled phrase.
        if (doValidation()) {
            mSave!!.contentDescription = String.format("%s %s", mSave!!.text, resources.getString(R.string.acs_button))
            AppCoreUtils.updateButton(mSave, true, R.color.bottom_bag_bar_color, R.color.mcd_black)
        } else {
            mSave!!.contentDescription = String.format("%s %s", mSave!!.text, resources.getString(R.string.acs_button_disabled))
            AppCoreUtils.updateButton(mSave, false, R.color.mcd_yellow_color_disabled, R.color.mcd_black)
        }
    }
}
