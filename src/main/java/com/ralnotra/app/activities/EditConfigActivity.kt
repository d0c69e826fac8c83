/*
 * Shows the app's boolean configuration flags in a searchable list and writes the user's edits
 * back into stored configuration. On creation, the live config map is flattened: top-level
 * booleans keep their own key, and booleans inside nested maps get dotted paths such as "a.b.c".
 * The adapter is built over that flattened map, and the search field narrows it by
 * case-insensitive substring. On save, each edited dotted key is split and walked back into the
 * nested live map, the whole map is serialized and saved. Only after a successful save is the
 * server config refreshed and a restart hint shown.
 */
package com.ralnotra.app.activities

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.androidsdk.configuration.persistence.model.Configuration
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.app.R
import com.ralnotra.app.adapter.EditConfigAdapter
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcduikit.widget.McDTextView
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

@Instrumented
class EditConfigActivity : McDBaseActivity() {

    /**
     * Flattened source of dotted keys to boolean values, filled once in onCreate before the
     * adapter exists and used unfiltered as the base for every search.
     */
    private var configMap: MutableMap<String, Any?> = HashMap()
    private lateinit var configAdapter: EditConfigAdapter
    private lateinit var mSearchConfig: EditText
    private lateinit var clearSearchButton: Button

    companion object {
        private val TAG = EditConfigActivity::class.java.canonicalName
        /**
         * Shared with flatten: reset to an empty string for each top-level entry in loadDataforUI
         * and set to that entry's key when its value is a map.
         */
        var rootKey: String? = null
    }

    /**
     * Builds a fresh map from the full configMap on every text change, so an empty query matches
     * every key and restores the whole list. Example: "Pay" matches "checkout.payment" because
     * both sides are lowercased with the default locale.
     */
    private fun filter(text: String) {
        val filteredMap: MutableMap<String, Any?> = HashMap()
        configMap.entries.forEach {
            if (it.key.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filteredMap[it.key] = it.value
            }
        }
        configAdapter.setFilteredConfig(filteredMap)
    }

    /**
     * Serializes the whole config tree to JSON into one Configuration record named serverConfig,
     * replacing the data in a single write.
     */
    private fun insertDataToRealmDB(currentConfig: Any?) {
        val storageManager = ConfigurationManager.getStorageManager()
        val storage = storageManager.getStorage()
        val configuration = Configuration()
        configuration.name = "serverConfig"
        configuration.config = McDUtils.getGson().toJson(currentConfig)
        // A failed save is logged, the storage is closed without commit and the error is passed on.
        try {
            storage.save(configuration)
        } catch (ex: Exception) {
            McDLog.w(ex)
            storageManager.close()
            throw ex
        }
        // Commit and close are reached only when save did not throw.
        storage.commit()
        storageManager.close()
    }

    /**
     * Only map values and Boolean values reach configMap; top-level strings, numbers and nulls are
     * not shown. Example: {"flagA": true, "feature": {"x": false}} gives "flagA" -> true and
     * "feature.x" -> false.
     */
    private fun loadDataforUI() {
        AppConfigurationManager.getInstance().getConfigMap().entries.forEach {
            rootKey = ""
            if (it.value is Map<*, *>) {
                rootKey = it.key
                configMap.putAll(flatten(it.key, it.value as MutableMap<String, Any?>))
            } else if ((it.value != null && it.value == true) || it.value == false) {
                configMap[it.key] = it.value
            }
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_edit_config

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun getNavigationActivity(): String? {
        return "ABOUT"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbar_save -> {
                editConfigExtended()
            }
            R.id.config_search_clear -> {
                // Setting empty text fires the TextWatcher, which re-filters to the full list and
                // hides the clear button.
                mSearchConfig.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolBarRightIcon()
        showBasketPrice(false)
        hideOnlyBasketError()
        showHideArchusView(true)
        showHideBottomBagBar(false)
        setToolBarLeftIcon(R.drawable.back)
        mToolBarLeftIcon?.setOnClickListener {
            onBackPressed()
        }
        mcdToolBar.setSaveText(R.string.save)
        val saveButton: McDTextView = findViewById(R.id.toolbar_save)
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.photoshare_prompt_dialog_body_bottom_margin))
        saveButton.setOnClickListener(this)

        // Must run before the adapter is created, since the adapter receives configMap at
        // construction.
        loadDataforUI()
        val recyclerView: RecyclerView = findViewById(R.id.featureFlag)
        recyclerView.layoutManager = LinearLayoutManager(this)
        configAdapter = EditConfigAdapter(this, configMap)
        recyclerView.adapter = configAdapter

        mSearchConfig = findViewById(R.id.config_search)
        clearSearchButton = findViewById(R.id.config_search_clear)
        clearSearchButton.setOnClickListener(this)

        mSearchConfig.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The clear button is visible only while the search field holds text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!s.toString().equals("")) {
                    clearSearchButton.visibility = View.VISIBLE
                } else {
                    clearSearchButton.visibility = View.GONE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        showSelector(7)
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }

    private fun showSuccessPopup() {
        // Not cancelable, so only the OK button dismisses the dialog.
        AlertDialog.Builder(this)
                .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, i -> dialogInterface.cancel() }
                .setTitle("Success").setMessage("Close the app and open again to apply the changes").setCancelable(false).show()
    }

    override fun trackBeaconView() {}

    /**
     * Merges the adapter's edited entries into the live config map, persists it, and refreshes
     * server config only if persistence succeeds.
     */
    private fun editConfigExtended() {
        val config = configAdapter.getEditedMap()
        var currentConfig = AppConfigurationManager.getInstance().getConfigMap()
        config.entries.forEach { entry ->
            if (entry.key.contains(".")) {
                // Example: "feature.pay.enabled" splits into ["feature", "pay", "enabled"];
                // trailing empty parts from a trailing dot are dropped.
                var stringField = entry.key.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                currentConfig.entries.forEach {
                    // Descends only into the top-level map whose key equals the first part,
                    // starting the walk at index 1. The call returns the same root map, so
                    // currentConfig keeps pointing at the tree being edited.
                    if (it.value is Map<*, *> && stringField[0] != null && it.key == stringField[0]) {
                        currentConfig = updateUserSelectedConfig(1, currentConfig, it.value as MutableMap<String, Any?>, stringField, entry)
                    }
                }
            } else {
                // Undotted keys came from top-level booleans and are written directly onto the
                // root map.
                currentConfig[entry.key] = entry.value
            }
        }
        // On a save failure an error dialog is shown and the method returns before the server
        // config refresh and success popup.
        try {
            insertDataToRealmDB(currentConfig)
        } catch (ex: Exception) {
            AlertDialog.Builder(this)
                    .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, i -> dialogInterface.cancel() }
                    .setTitle("Error").setMessage("The changes could not be saved").setCancelable(false).show()
            return
        }
        updateServerConfig()
        showSuccessPopup()
    }

    // Walks the nested config along the dotted key parts and writes the edited value at the leaf.
    private fun updateUserSelectedConfig(index: Int, currentConfig: MutableMap<String, Any?>, subMap: MutableMap<String, Any?>, stringField: Array<String>, entryConfig: Map.Entry<String, Any?>): MutableMap<String, Any?> {
        var i = index
        // A matching map child recurses with the next part index, and a matching non-map child has
        // its value replaced in place, so the edit lands inside the tree that the caller's root
        // references. Example: parts ["feature", "pay", "enabled"] at index 1 finds "pay",
        // recurses at 2, and sets "enabled".
        subMap.entries.forEach {
            if (it.value is Map<*, *> && stringField[i] != null && it.key == stringField[i]) {
                updateUserSelectedConfig(i + 1, currentConfig, it.value as MutableMap<String, Any?>, stringField, entryConfig)
            } else if (stringField[i] != null && it.key == stringField[i]) {
                subMap[it.key] = entryConfig.value
            }
        }
        // The root passed in is returned unchanged as a reference; all edits happened inside its
        // nested maps.
        return currentConfig
    }

    // Collects the boolean flags of a nested config map under dotted keys.
    private fun flatten(rootKey: String, subMap: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val configMap : MutableMap<String, Any?> = mutableMapOf()
        subMap.entries.forEach {
            if (it.value is Map<*, *>) {
                // Each level appends its own key to the prefix. Example: under root "feature",
                // {"pay": {"enabled": true}} yields "feature.pay.enabled".
                configMap.putAll(flatten(rootKey + "." + it.key, it.value as MutableMap<String, Any?>))
            } else if (it.value != null && (it.value == true || it.value == false)) {
                // At the top level the argument equals the stored root, so only one prefix is
                // added. Deeper maps receive their full dotted path as the argument.
                if (EditConfigActivity.rootKey == rootKey) {
                    configMap[rootKey + "." + it.key] = it.value
                } else {
                    configMap[rootKey + "." + it.key] = it.value
                }
            }
        }
        return configMap
    }

    /**
     * Clears the loaded flag and asks ServerConfig to update with a null argument, and runs only
     * after the new config was committed.
     */
    private fun updateServerConfig() {
        AppCoreConstants.setServerConfigLoaded(false)
        ServerConfig.getInstance().update(null)
        McDLog.debug(TAG, "Updating server config post notification")
    }
}
