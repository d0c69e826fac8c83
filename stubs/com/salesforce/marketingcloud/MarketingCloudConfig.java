// Stand-in for the Salesforce Marketing Cloud SDK (not served): a plain stand-in that lets the
// app's code run; it sends nothing and never becomes ready.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public final class MarketingCloudConfig {

    /** Opens a URL from a message. */
    public interface UrlHandler {
        PendingIntent handleUrl(Context context, String url, String urlSource);
    }

    private MarketingCloudConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Takes the settings and keeps none of them: there is no SDK to hand them to. */
    public static final class Builder {

        private Builder() {
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            return this;
        }

        public Builder setMarketingCloudServerUrl(String url) {
            return this;
        }

        public Builder setMid(String mid) {
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            return this;
        }

        public Builder setUrlHandler(UrlHandler handler) {
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            return this;
        }

        public Builder setPiAnalyticsEnabled(boolean enabled) {
            return this;
        }

        public Builder setUseLegacyPiIdentifier(boolean useLegacyPiIdentifier) {
            return this;
        }

        public MarketingCloudConfig build(Context context) {
            return new MarketingCloudConfig();
        }
    }
}
