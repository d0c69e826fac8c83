/*
 * Signs the user out after the server reports an account state, and opens the registration landing
 * screen only once the logout succeeds. handleAccountStatus starts the logout. openSignIn then
 * builds the launch intent from the status and, for a frozen account, from the broadcast's extras.
 * A failed logout opens nothing and is only recorded with the status.
 */
package com.ralnotra.mcdcoreapp.subscriptions;

import android.content.Intent;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * An account frozen or deleted on the server signs the user out here; the sign-in screen then
 * opens and tells why (the status, and for a frozen account the broadcast's extras).
 */
public class GDPRPresenterImpl implements GDPRPresenter {

    private static final String TAG = "GDPRPresenterImpl";

    @Override
    public void handleAccountStatus(boolean isFrozen, String accountStatus, Intent intent) {
        McDLog.debug(TAG, "Account status " + accountStatus);
        // The sign-in screen is opened on the main thread after the logout completes. On error,
        // nothing opens.
        DataSourceHelper.getAccountProfileInteractor().logoutUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> openSignIn(isFrozen, accountStatus, intent),
                        error -> PerfAnalyticsInteractor.getInstance().recordError(error, accountStatus));
    }

    private void openSignIn(boolean isFrozen, String accountStatus, Intent intent) {
        Intent launch = new Intent();
        // A deleted account, a null intent or an intent without extras gives the screen only the
        // status.
        if (isFrozen && intent != null && intent.getExtras() != null) {
            launch.putExtras(intent.getExtras());
        }
        launch.putExtra("ACCOUNT_STATUS", accountStatus);
        // Together these flags start the landing screen in a fresh task with the earlier screens
        // cleared.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        DataSourceHelper.getAccountProfileInteractor().launch("REGISTRATION_LANDING", launch,
                ApplicationContext.getAppContext(), -1, AppCoreConstants.AnimationType.NONE);
    }
}
