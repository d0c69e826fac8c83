/*
 * Shows the app's version and whether the configured minimum version asks for an update. It also
 * lets a tap reload the server configuration. When the view is created, the version text and the
 * update flag are computed at once and passed to a VersionInfoObserver through a Single that
 * delivers on the main thread. The observer lives only as long as the view. A tap on the
 * configuration title shows a loading indicator and passes the configuration fetch's result on to
 * a ConfigTitleResponseListener.
 */
package com.ralnotra.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.appupgrade.util.AppUpgradeUtil
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.config.ServerConfig
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The about screen's version page (routing rule ABOUT_VERSION_FRAGMENT): the app's version, whether
 * the configuration asks for a newer one, and the configuration title, whose tap loads the server
 * configuration again.
 */
class AboutVersionFragment : McDBaseFragment() {

    /**
     * Set in onViewCreated and released in onDestroyView, so each new view gets its own observer.
     */
    private var observer: VersionInfoObserver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_version, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val version = getString(R.string.about_app_version)
        val text = getString(R.string.title_app_version) + " " + version
        // The minimum version comes from the app configuration and is compared with this build's
        // version string by AppUpgradeUtil.
        val minimum = AppConfigurationManager.getInstance().getStringForKey("appParams.minimumAppVersion")
        val isUpdateAvailable = AppUpgradeUtil.isAppUpgradeRequired(AppUpgradeUtil.getAppUpgradeStatus(version, minimum))
        observer = VersionInfoObserver(this, text, isUpdateAvailable)
        // The flag is already known at this point. The Single only hands it to the observer on the
        // main thread instead of inline.
        Single.fromCallable { isUpdateAvailable }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer!!)
        view.findViewById<View>(R.id.about_config_title).setOnClickListener(ConfigTitleClickListener(this))
    }

    override fun onDestroyView() {
        // Releases this view's observer and clears the field before the view goes away.
        observer?.dispose()
        observer = null
        super.onDestroyView()
    }

    /** A tap on the configuration title loads the server configuration again. */
    class ConfigTitleClickListener(val fragment: AboutVersionFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // The indicator is started here, and this click handler does not stop it.
            AppDialogUtilsExtended.startActivityIndicator(fragment.activity, R.string.loading)
            val listener = ConfigTitleResponseListener(this)
            // A null response is replaced by Unit, so the listener always receives a non-null
            // value. The exception and telemetry pass through unchanged.
            ServerConfig.getSharedInstance().fetchConfig { response, exception, telemetry -> listener.onResponse(response ?: Unit, exception, telemetry) }
        }
    }

    companion object {
        /** Shows the version text, and the update notice when a newer version is asked for; an error shows as well. */
        @JvmStatic
        fun showVersionInfo(fragment: AboutVersionFragment, text: String, isUpdateAvailable: Boolean, exception: McDException?) {
            // When called after the view is gone, nothing is shown.
            val view = fragment.view ?: return
            view.findViewById<TextView>(R.id.about_version_text).text = text
            view.findViewById<View>(R.id.about_version_update).visibility = if (isUpdateAvailable) View.VISIBLE else View.GONE
            // An error is shown in addition to the version text, not instead of it.
            if (exception != null) {
                fragment.showErrorNotification(exception.message, false, true, com.ralnotra.mcduikit.widget.util.AlertType.ERROR)
            }
        }
    }
}
