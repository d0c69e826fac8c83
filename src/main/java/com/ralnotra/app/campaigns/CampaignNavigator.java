/*
 * Declares the navigation operations that campaign code calls without depending on a concrete
 * implementation: opening a campaign or one of its pages, a web view, an identifier screen, an AR
 * screen or an error page, and going back. Several methods take an optional Bundle of arguments.
 * The second navigateToIdentifier overload also takes a String-to-String map.
 */
package com.ralnotra.app.campaigns;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ralnotra.app.campaigns.data.CampaignPage;

import java.util.HashMap;

public interface CampaignNavigator {

    void navigateToCampaign(@NonNull String campaignId, @Nullable Bundle bundle);

    void navigateToPage(@NonNull String campaignId, @NonNull String pageId, @Nullable Bundle bundle);

    void navigateWithResumableBackStack(@NonNull String campaignId, @NonNull String pageId,
                                        Bundle bundle);

    void navigateToWebView(@NonNull String path);

    void navigateToIdentifier(@NonNull String path,
                              @NonNull String identifier,
                              boolean shouldStartVerification);

    void navigateToIdentifier(@NonNull String path,
                              @NonNull String identifier,
                              boolean shouldStartVerification,
                              @Nullable Bundle arguments,
                              @Nullable HashMap<String, String> equatableSet);

    /**
     * Unlike the other methods, this one takes the caller's FragmentActivity and a CampaignPage,
     * and none of its parameters is annotated for nullability.
     */
    void navigateToARScreen(FragmentActivity activity, CampaignPage page, Bundle arguments);

    void navigateToErrorPage(@Nullable String title,
                             @Nullable String message,
                             @Nullable String buttonText,
                             @Nullable Throwable cause,
                             boolean showCancel);

    void goBack();
}
