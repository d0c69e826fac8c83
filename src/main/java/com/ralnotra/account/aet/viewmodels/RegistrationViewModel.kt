package com.ralnotra.account.aet.viewmodels

import android.text.InputFilter
import android.text.InputType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.account.aet.util.RegistrationService
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.account.model.RegistrationConfig
import com.ralnotra.account.util.AccountHelper
import com.ralnotra.account.util.AccountHelperExtended
import com.ralnotra.account.util.PasswordRulesManager
import com.ralnotra.androidsdk.account.network.model.request.registration.RegistrationInfo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.TokenInfo
import com.ralnotra.common.factory.CoreObserver
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.SocialChannelConfig
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Drives the sign-up screens (the one-page form and the wizard's steps): it holds what the user
 * enters, tells which fields are invalid, enables the sign-up buttons and sends the registration.
 *
 * @param navigation          Interface for the navigation actions of RegistrationViewModel.
 * @param registrationService Instance of object that initiates server triggered actions.
 * @param analytics           Interface for the analytics actions of RegistrationViewModel.
 */
class RegistrationViewModel(
    private val navigation: RegistrationNavigation,
    var registrationService: RegistrationService,
    private val analytics: RegistrationAnalytics?
) : ViewModel() {

    @JvmField val mFirstName: MutableLiveData<String> = MutableLiveData()
    @JvmField val mLastName: MutableLiveData<String> = MutableLiveData()
    @JvmField val mEmail: MutableLiveData<String> = MutableLiveData()
    @JvmField val mZipCode: MutableLiveData<String> = MutableLiveData()
    @JvmField val mPassword: MutableLiveData<String> = MutableLiveData()
    @JvmField val mSubscribeChecked: MutableLiveData<Boolean> = MutableLiveData()

    private val signUpEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    private val passwordNextEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    private val firstNameInvalidData: MutableLiveData<Boolean> = MutableLiveData()
    private val lastNameInvalidData: MutableLiveData<Boolean> = MutableLiveData()
    private val emailInvalidData: MutableLiveData<Boolean> = MutableLiveData()
    private val zipCodeInvalidData: MutableLiveData<Boolean> = MutableLiveData()
    private val passwordLayoutHelper = PasswordRulesManager()
    private val socialChannels: MutableLiveData<Array<SocialChannelConfig?>?> = MutableLiveData()
    private val disposables = CompositeDisposable()

    /** The form's sign-up button: every field valid. */
    @JvmField val mSignUpButtonEnabled: LiveData<Boolean> = signUpEnabled

    /** The wizard's password step: the password meets the rules. */
    val passwordNextButtonEnabled: LiveData<Boolean>
        get() = passwordNextEnabled

    val firstNameInvalid: LiveData<Boolean>
        get() = firstNameInvalidData
    val lastNameInvalid: LiveData<Boolean>
        get() = lastNameInvalidData
    val emailInvalid: LiveData<Boolean>
        get() = emailInvalidData
    val zipCodeInvalid: LiveData<Boolean>
        get() = zipCodeInvalidData

    /** The market's social sign-up channels, one button each on the form. */
    val socialChannelConfigs: LiveData<Array<SocialChannelConfig?>?>
        get() = socialChannels

    init {
        mSubscribeChecked.value = false
        signUpEnabled.value = false
        passwordNextEnabled.value = false
        for (field in listOf(mFirstName, mLastName, mEmail, mZipCode, mPassword)) {
            signUpEnabled.addSource(field) { signUpEnabled.value = allFieldsValid }
        }
        passwordNextEnabled.addSource(mPassword) { passwordNextEnabled.value = isPasswordValid }
        socialChannels.value = AppCoreUtils.getSocialLoginChannels()
    }

    /**
     * The zip code field of the market's registration form ("user_interface_build.registration"),
     * when the form shows it.
     */
    private val zipCodeField: RegistrationConfig.Field? by lazy {
        val conf = AppConfigurationManager.getInstance().getObjectForKey("user_interface_build.registration")
        if (conf == null) null
        else Gson().fromJson(Gson().toJson(conf), RegistrationConfig::class.java)
            ?.fields?.firstOrNull { it.name == "zipCode" && it.show }
    }

    /** Letters and digits where the market's zip codes allow characters, digits otherwise. */
    fun getZipCodeInputType(): Int =
        if (zipCodeField?.allowCharacters == true) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER

    /** The configured zip code length, and the characters no name or zip may hold. */
    fun getZipCodeFilters(): Array<InputFilter> {
        val maxLength = zipCodeField?.maxLength ?: 0
        return if (maxLength > 0) arrayOf(InputFilter.LengthFilter(maxLength), AccountHelperExtended.nameBlockedCharactersFilter)
        else arrayOf(AccountHelperExtended.nameBlockedCharactersFilter)
    }

    fun getFirstNameMaxLength(): Int = AppConfigurationManager.getInstance().getIntForKey("user_interface.firstNameMaxLength")

    fun getLastNameMaxLength(): Int = AppConfigurationManager.getInstance().getIntForKey("user_interface.lastNameMaxLength")

    private val isFirstNameValid: Boolean
        get() = !mFirstName.value.isNullOrBlank()
    private val isLastNameValid: Boolean
        get() = !mLastName.value.isNullOrBlank()
    private val isEmailValid: Boolean
        get() = AccountHelper.isEmailValid(mEmail.value)
    private val isZipCodeValid: Boolean
        get() = zipCodeField == null || !mZipCode.value.isNullOrBlank()
    private val isPasswordValid: Boolean
        get() = AccountHelperExtended.isPasswordValid(mPassword.value)

    private val allFieldsValid: Boolean
        get() = isFirstNameValid && isLastNameValid && isEmailValid && isZipCodeValid && isPasswordValid

    fun getPasswordLayoutHelper(): PasswordRulesManager = passwordLayoutHelper

    // A field is checked when the user leaves it; while it has focus its error is hidden.
    fun onFirstNameFocusChanged(hasFocus: Boolean) {
        firstNameInvalidData.value = !hasFocus && !isFirstNameValid
    }

    fun onLastNameFocusChanged(hasFocus: Boolean) {
        lastNameInvalidData.value = !hasFocus && !isLastNameValid
    }

    fun onEmailFocusLost() {
        emailInvalidData.value = !isEmailValid
    }

    fun onZipCodeFocusChanged(hasFocus: Boolean) {
        zipCodeInvalidData.value = !hasFocus && !isZipCodeValid
    }

    /**
     * Handles the sign-up button: invalid fields show their errors and nothing is sent; otherwise
     * the registration is sent with the trimmed entries.
     */
    fun onSignUpClicked() {
        if (!allFieldsValid) {
            onFirstNameFocusChanged(false)
            onLastNameFocusChanged(false)
            onEmailFocusLost()
            onZipCodeFocusChanged(false)
            return
        }
        analytics?.trackSignUpButton()
        val registrationInfo = RegistrationInfo()
        registrationInfo.firstName = AppCoreUtils.getTrimmedText(mFirstName.value)
        registrationInfo.lastName = AppCoreUtils.getTrimmedText(mLastName.value)
        registrationInfo.email = AppCoreUtils.getTrimmedText(mEmail.value)
        registrationInfo.zipCode = AppCoreUtils.getTrimmedText(mZipCode.value)
        registrationInfo.country = AppCoreUtils.getCountryCode()
        registrationInfo.password = mPassword.value
        registrationInfo.setOptInForMarketing(mSubscribeChecked.value == true)
        register(registrationInfo)
    }

    private fun register(registrationInfo: RegistrationInfo) {
        registrationService.showLoadingIndicator(RegistrationService.Message.LOADING)
        val observer = object : CoreObserver<TokenInfo>() {
            override fun onResponse(tokenInfo: TokenInfo) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                // The check-email step shows the address that the link went to.
                DataSourceHelper.getLocalCacheManagerDataSource().putString("email", registrationInfo.email)
                navigation.navigateToCheckEmail()
            }

            override fun onError(exception: McDException) {
                AppDialogUtilsExtended.stopAllActivityIndicators()
                registrationService.showNotification(AccountDataSourceConnector.getInstance().getLocalizedMessage(exception),
                        false, true, exception, AlertType.ERROR)
            }
        }
        disposables.add(observer)
        AccountDataSourceConnector.getInstance().register(registrationInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        passwordLayoutHelper.cleaUp()
    }

    fun onPrivacyLinkClicked() {
        navigation.navigateToPrivacyLink()
    }

    fun onTermsAndConditionsLinkClicked() {
        navigation.navigateToTermsAndConditionsLink()
    }

    /**
     * The interface to the navigation actions of RegistrationViewModel.
     */
    interface RegistrationNavigation {
        /** Goes to the step that asks the user to open the e-mailed link. */
        fun navigateToCheckEmail()

        fun navigateToPrivacyLink()

        fun navigateToTermsAndConditionsLink()
    }

    /**
     * The interface to the analytics actions of RegistrationViewModel.
     */
    interface RegistrationAnalytics {
        fun trackSignUpButton()
    }
}
