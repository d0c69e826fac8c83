/*
 * Sets out what a page of the sign-in sheet may ask of the sheet that hosts it. The abstract
 * methods are the ones an implementing sheet must supply; each default method only forwards to one
 * of them with the same arguments, so changing the abstract target changes every alias at once.
 * The groups cover the toolbar and handle, accessibility focus and announcements, notifications
 * and dialogs, moving between pages, and legal links.
 */
package com.ralnotra.account.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.mcdcoreapp.common.interfaces.IBottomSheetNotificationDismiss;

/**
 * The sign-in sheet (LoginRegistrationMainFragment) as its pages see it: its toolbar, handle and
 * notifications, the pages it moves to, and the links it opens. Several pages name the same
 * action differently; those names are kept as default methods that call the one the sheet
 * implements.
 */
public interface LoginRegistrationListener {

    // ------------------------------------------------------------------ toolbar and handle

    void showToolbar();

    void resetToolbar();

    void setToolbarIcon(int iconResId);

    /**
     * Both icon aliases end in setToolbarIcon; overriding one alias on its own would make it
     * behave differently from the others.
     */
    default void setNavigationIcon(int iconResId) {
        setToolbarIcon(iconResId);
    }

    default void setBackIcon(int iconResId) {
        setToolbarIcon(iconResId);
    }

    void setBackButtonVisible(boolean visible);

    void setBackButtonContentDescription(String description);

    void enableBackButtonAccessibility();

    void disableBackButtonAccessibility();

    void showCloseButton(boolean show);

    /**
     * Alias of showCloseButton.
     */
    default void showCloseIcon(boolean show) {
        showCloseButton(show);
    }

    void setCloseButtonContentDescription(String description);

    void setCloseButtonAccessibilityYes();

    void setCloseButtonAccessibilityNo();

    void showHandleBar(boolean show);

    void setHandleBarContentDescription(String description);

    /**
     * Differs from setHandleBarContentDescription only by the capital B; both reach the same
     * implementation.
     */
    default void setHandlebarContentDescription(String description) {
        setHandleBarContentDescription(description);
    }

    void enableHandlebarAccessibility();

    void disableHandlebarAccessibility();

    void enableImportantViewsForAccessibility();

    void disableImportantViewsForAccessibility();

    void startDelayedTransition();

    void onExpandAnimationCompleted();

    void hideProgress();

    void dismissBottomSheet(boolean finishActivity);

    // ------------------------------------------------------------------ accessibility announcements

    void announce(String text);

    /**
     * A page calling this reaches the sheet's announce, not View's announceForAccessibility.
     */
    default void announceForAccessibility(String text) {
        announce(text);
    }

    void setSecondaryAnnouncement(String text);

    void resetAnnouncement();

    void enableAnnouncements();

    void clearErrorFocus();

    // ------------------------------------------------------------------ notifications

    void showErrorNotification(String message);

    /**
     * Overload that also takes the activity and a dismiss listener; the one-argument form has
     * neither.
     */
    void showErrorNotification(String message, Activity activity, IBottomSheetNotificationDismiss dismissListener);

    void showWarningNotification(String message, Activity activity, IBottomSheetNotificationDismiss dismissListener);

    void showErrorDialog(String message, Activity activity, IBottomSheetNotificationDismiss dismissListener);

    void showWarningDialog(String message, Activity activity, IBottomSheetNotificationDismiss dismissListener);

    void showSocialLoginError(String message, Activity activity, IBottomSheetNotificationDismiss dismissListener);

    /**
     * Uses the one-argument showErrorNotification, so no activity or dismiss listener is passed.
     */
    default void showErrorMessage(String message) {
        showErrorNotification(message);
    }

    void showNotice(String message);

    void showEmailAlreadyRegisteredError(String message);

    void showBottomSheetNotification(boolean show);

    void hideBottomSheetNotification(boolean animate);

    void dismissBottomSheetNotification(boolean animate);

    void setBottomSheetNotificationAlive(boolean alive);

    // ------------------------------------------------------------------ pages

    /** The customer continues with the e-mail address (sign-in or registration). */
    void continueWithEmail(boolean fromError);

    void onEmailSignUpSelected(boolean selected);

    void handleEmailIdentityError(McDException exception, String registeredEmailAddress, boolean fromErrorPage);

    void setSocialLoginInProgress(boolean inProgress);

    void onSocialLoginFailure(String errorMessage);

    void showGDPRConsentScreen(Bundle arguments, Intent socialRegistrationIntent);

    /**
     * Passes the arguments and the social registration intent through unchanged.
     */
    default void launchGDPRConsent(Bundle arguments, Intent socialRegistrationIntent) {
        showGDPRConsentScreen(arguments, socialRegistrationIntent);
    }

    void showCCPAConsentScreen(Bundle arguments, Intent socialRegistrationIntent);

    /**
     * Passes the arguments and the social registration intent through unchanged.
     */
    default void launchCCPARegistration(Bundle arguments, Intent socialRegistrationIntent) {
        showCCPAConsentScreen(arguments, socialRegistrationIntent);
    }

    /** The customer is registered: the sheet shows the check-your-e-mail page. */
    void onRegistrationSuccess(Bundle arguments);

    /**
     * Both completion aliases end in onRegistrationSuccess with the same arguments.
     */
    default void onRegistrationComplete(Bundle arguments) {
        onRegistrationSuccess(arguments);
    }

    default void onRegistrationCompleted(Bundle arguments) {
        onRegistrationSuccess(arguments);
    }

    // ------------------------------------------------------------------ links

    void openTermsAndConditions();

    /**
     * This and onTermsLabelClicked are both aliases of openTermsAndConditions.
     */
    default void showTermsAndConditions() {
        openTermsAndConditions();
    }

    default void onTermsLabelClicked() {
        openTermsAndConditions();
    }

    void openPrivacyStatement();

    /**
     * Alias of openPrivacyStatement.
     */
    default void onPrivacyStatementClicked() {
        openPrivacyStatement();
    }

    void openCaliforniaPrivacyNotice();

    /**
     * Alias of openCaliforniaPrivacyNotice.
     */
    default void openCaliforniaPrivacy() {
        openCaliforniaPrivacyNotice();
    }
}
