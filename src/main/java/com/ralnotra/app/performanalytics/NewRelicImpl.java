/*
 * Implements the app's performance analytics interface on top of the New Relic agent. Most methods
 * pass their arguments straight to a matching static NewRelic call, and the state, event and plain
 * breadcrumb methods all go to recordBreadcrumb. initialize starts the agent only when the enabled
 * flag resource is true and the agent is not yet running. It then sets event buffer limits and a
 * device memory attribute. Next, in automation mode only, it shows the agent's uuid system
 * attribute in a toast. Whenever showUuidToast runs, it starts a background thread that records
 * whether the device is rooted.
 */
package com.ralnotra.app.performanalytics;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.app.R;
import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.performanalytics.IPAnalytics;
import com.ralnotra.mcdcoreapp.performanalytics.util.RootHelper;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.analytics.AnalyticsAttribute;
import com.newrelic.agent.android.analytics.AnalyticsControllerImpl;

import java.util.Iterator;
import java.util.Map;

public class NewRelicImpl implements IPAnalytics {
    private static final String TAG = "NewRelicImpl";
    /**
     * Used as the divisor from bytes to megabytes: 1.048576E06 is 1024 × 1024, so a totalMem of
     * 4294967296 bytes gives 4096.
     */
    private static final float PAYLOAD_CLEAR_SIZE = 1.048576E06F;
    /**
     * Maximum event buffer time handed to the agent during initialize.
     */
    private static final int NEW_RELIC_MAX_EVENT_BUFFER_INTERVAL = 60;
    /**
     * Maximum number of events the agent keeps pooled, set during initialize.
     */
    private static final int NEW_RELIC_MAX_EVENT_POOL_SIZE = 2000;

    @Override
    public void recordBreadcrumb(String message) {
        NewRelic.recordBreadcrumb(message);
    }

    @Override
    public void recordBreadcrumb(String name, Map<String, Object> attributes) {
        NewRelic.recordBreadcrumb(name, attributes);
    }

    @Override
    public void recordHandledException(Exception e, Map<String, Object> attributes) {
        NewRelic.recordHandledException(e, attributes);
    }

    @Override
    public void setUserId(String identifier) {
        NewRelic.setUserId(identifier);
    }

    @Override
    public void setInteractionName(String identifier) {
        NewRelic.setInteractionName(identifier);
    }

    @Override
    public void recordStateBreadcrumb(String content, Map<String, Object> state) {
        // State breadcrumbs are recorded as ordinary breadcrumbs, with the state map used as their
        // attributes.
        NewRelic.recordBreadcrumb(content, state);
    }

    @Override
    public void recordCustomEvent(String event, Map<String, Object> attributes) {
        NewRelic.recordCustomEvent(event, attributes);
    }

    @Override
    public void recordEventBreadcrumb(String eventName, Map<String, Object> eventAttributes) {
        // Event breadcrumbs also go to the plain breadcrumb call, with the event attributes
        // attached.
        NewRelic.recordBreadcrumb(eventName, eventAttributes);
    }

    @Override
    public void initialize(Context context) {
        // This flag resource gates all setup. When it is false, no agent start, toast or root
        // check happens.
        if (context.getResources().getBoolean(R.bool.isNewRelicEnabled)) {
            // Guards against starting the agent a second time if initialize is called again.
            if (!NewRelic.isStarted()) {
                String newRelicToken = context.getResources().getString(R.string.NRToken);
                // Agent start, limits and the memory attribute apply only with a non-null token,
                // while the uuid toast below runs either way.
                if (newRelicToken != null) {
                    NewRelic.withApplicationToken(newRelicToken).withCrashReportingEnabled(true).start(context);
                    NewRelic.setMaxEventBufferTime(NEW_RELIC_MAX_EVENT_BUFFER_INTERVAL);
                    NewRelic.setMaxEventPoolSize(NEW_RELIC_MAX_EVENT_POOL_SIZE);
                    String mID = (String) AppConfigurationManager.getConfiguration().getValue("connectors.Middleware.marketId");
                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    ActivityManager activityManager = (ActivityManager) ApplicationContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                    activityManager.getMemoryInfo(mi);
                    // Total device memory in bytes divided by 2^20 gives megabytes. For example,
                    // 3221225472 bytes becomes 3072.0.
                    float availableMegs = (float) mi.totalMem / PAYLOAD_CLEAR_SIZE;
                    // The attribute is set only for a positive result, so a zero total is never
                    // reported.
                    if (availableMegs > 0.0F) {
                        NewRelic.setAttribute("deviceMemoryMB", availableMegs);
                    }
                }

                // This is reached on every first initialization, even when no token was found.
                showUuidToast(context);
            }

        }
    }

    /**
     * Only in automation mode does this scan the agent's system attributes for one named uuid,
     * ignoring case, then show and log its value. Every path ends by starting the rooted-status
     * check.
     */
    public final void showUuidToast(Context context) {
        if (AppCoreUtilsExtended.isAutomationEnable()) {
            Iterator<AnalyticsAttribute> iterator = AnalyticsControllerImpl.getInstance().getSystemAttributes().iterator();

            AnalyticsAttribute aa;
            do {
                // With no uuid attribute, the loop exits here, which skips the toast but still
                // runs the root check.
                if (!iterator.hasNext()) {
                    this.checkRootedStatusAsync();
                    return;
                }

                aa = iterator.next();
            } while (!"uuid".equalsIgnoreCase(aa.getName()));

            Toast toast = Toast.makeText(context, "Created random UUID: " + aa.getStringValue(), Toast.LENGTH_LONG);
            View toastView = toast.getView();
            // getView may return null, so the white background and black message text are applied
            // only when a view is present.
            if (toastView != null) {
                toastView.setBackgroundColor(context.getResources().getColor(R.color.white));
                TextView toastMessage = toastView.findViewById(android.R.id.message);
                toastMessage.setTextColor(context.getResources().getColor(android.R.color.black));
            }

            toast.show();
            McDLog.log(TAG, "Created random UUID: " + aa.getStringValue());
        }

        // Reached when automation is off or after the uuid toast has been shown and logged.
        this.checkRootedStatusAsync();
    }

    /**
     * Runs the root check on a new thread so the caller does not wait on it.
     */
    public final void checkRootedStatusAsync() {
        (new Thread(NewRelicImpl::recordRootedStatus)).start();
    }

    /**
     * Stores the rooted state as a numeric attribute: 1.0 when rooted and 0.0 otherwise.
     */
    public static void recordRootedStatus() {
        boolean isRooted = (new RootHelper()).isRooted();
        NewRelic.setAttribute("isRooted", isRooted ? 1.0D : 0.0D);
    }
}
