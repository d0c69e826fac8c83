package com.ralnotra.account.aet.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.account.aet.util.Event
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * Drives the check-email step of sign-up: it tells the user where the link was sent, opens the
 * mail app and leaves the flow on close or back.
 *
 * @param navigation Interface for the navigation actions of CheckEmailViewModel.
 */
class CheckEmailViewModel(private val navigation: CheckEmailNavigation) : ViewModel() {

    private val canOpenEmail: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /** Whether the mail app could be opened, sent once per try. */
    val canOpenEmailEvent: LiveData<Event<Boolean>>
        get() = canOpenEmail

    /**
     * The secondary text of the screen: the given template with the email that the link was sent
     * to, as cached by the earlier step.
     */
    fun getSecondaryText(template: String): String {
        val email = DataSourceHelper.getLocalCacheManagerDataSource().getString("email", null) ?: ""
        return String.format(template, email)
    }

    /** Handles the open-email button: asks the host to open a mail app and reports whether it could. */
    fun onOpenEmailClicked() {
        canOpenEmail.value = Event(navigation.openEmailApp())
    }

    fun onNoEmailAppsDialogDismissed() {
        navigation.closeCheckEmail()
    }

    fun onCloseClicked() {
        navigation.closeCheckEmail()
    }

    fun onBackPressed() {
        navigation.navigateBack()
    }

    /**
     * The interface to the navigation actions of CheckEmailViewModel.
     */
    interface CheckEmailNavigation {
        /** Opens the user's mail app; false when no app can handle it. */
        fun openEmailApp(): Boolean

        /** Leaves the sign-up flow. */
        fun closeCheckEmail()

        /** Goes back to the previous step. */
        fun navigateBack()
    }
}
