package com.ralnotra.dsl.library.viewmodel

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.ralnotra.dsl.library.model.DSLInterfaceMode
import com.ralnotra.dsl.library.model.DesignTokenType
import com.ralnotra.dsl.library.model.TokenSetType
import com.ralnotra.dsl.library.model.TypographyTokenDataModel
import com.ralnotra.dsl.library.model.WidgetModelsDataSource
import com.ralnotra.dsl.library.model.mapToComposeFontStyle
import com.ralnotra.dsl.library.model.mapToComposeFontWeight
import com.ralnotra.dsl.library.model.valueByName
import com.ralnotra.dsl.library.theme.Type
import com.ralnotra.dsl.library.util.DSLLogger

/**
 * Object taking care of setup and data exposing interface of DSL module.
 * @see DSL.setup - method for DSL initialization
 */
object DSL : DSLProtocol {
    /**
     * Raw data passed to [DSL.setup].
     */
    private var setupData: ByteArray? = null

    /**
     * Map of values parsed during [DSL.setup] call.
     */
    var valuesMapViewModel: ValuesMapViewModel? = null
        private set

    /**
     * The logger used to log issues, warnings and regular logs, if set.
     */
    var logger: DSLLogger? = null

    /**
     * ValueMapViewModelProvider which can transform raw values map data to [ValuesMapViewModel].
     */
    private var valueMapViewModelProvider = object : ValueMapViewModelProvider {}

    /**
     * Interface mode for which we fetch values from parsed json file.
     * @see DSLInterfaceMode
     */
    var interfaceMode: DSLInterfaceMode = DSLInterfaceMode.Light

    /**
     * Wrapper for token lookup.
     */
    var tokenResolver: TokenResolver = object : TokenResolver {}

    /**
     * This method should be called as early as possible in an application and only once;
     * further calls are ignored with a warning until [DSL.reset] is called.
     *
     * @param jsonData json file data containing all tokens
     * @param logger logger receiving debug, warning and error messages, can be null
     * @param interfaceMode mode used for app color interpretation
     */
    override fun setup(jsonData: ByteArray?, logger: DSLLogger?, interfaceMode: DSLInterfaceMode) {
        // Set-up status depends only on a parsed model being present. If an earlier call failed to
        // parse, this call runs again instead of returning. The warning goes to the logger passed
        // in, not the stored one.
        if (isSetUp()) {
            logger?.warning(message = "setup() called multiple times during a single app session")
            return
        }
        // The logger is stored before parsing so that lookups and the errors below reach it.
        this.logger = logger
        this.setupData = jsonData
        this.interfaceMode = interfaceMode
        // Null when the json cannot be built into a model. The run branch below then logs the
        // error and the DSL stays not set up.
        valuesMapViewModel = WidgetModelsDataSource.buildModelFromJson(jsonData)?.let { rawTokenDataMap ->
            valueMapViewModelProvider.toViewModel(rawTokenDataMap)
        }

        valuesMapViewModel?.let { valuesMapViewModel ->
            // Asserts that required mappings are available
            TokenSetType.values().forEach { tokenSetType ->
                if (!valuesMapViewModel.valuesMap.keys.contains(tokenSetType.value)) {
                    logger?.error("Required token set(s) missing: ${tokenSetType.value}")
                }
            }
            // These are sets, so a name that appears in several token sets counts once per type.
            val borderWidth = mutableSetOf<String?>()
            val borderRadiuses = mutableSetOf<String?>()
            val colors = mutableSetOf<String?>()
            val spacings = mutableSetOf<String?>()
            val fontWeights = mutableSetOf<String?>()
            valuesMapViewModel.valuesMap.values.forEach {
                it.values.forEach { designTokenDataList ->
                    designTokenDataList.forEach { designTokenDataModel ->
                        when (designTokenDataModel.type) {
                            DesignTokenType.Color -> colors.add(designTokenDataModel.name)
                            DesignTokenType.BorderWidth -> borderWidth.add(designTokenDataModel.name)
                            DesignTokenType.BorderRadius -> borderRadiuses.add(designTokenDataModel.name)
                            DesignTokenType.Spacing -> spacings.add(designTokenDataModel.name)
                            DesignTokenType.FontWeight -> fontWeights.add(designTokenDataModel.name)
                            else -> {} // no-op
                        }
                    }
                }
            }
            logger?.debug("Setup complete. Tokens count: Color tokens: ${colors.size} Border Width tokens: ${borderWidth.size} Border Radius tokens: ${borderRadiuses.size} Spacing tokens: ${spacings.size}Font weight tokens: ${fontWeights.size}")

        } ?: run {
            logger?.error("Required token set(s) missing: global, light, dark")
        }
    }

    /**
     * Returns Float value of the border radius for the given name.
     */
    fun getBorderRadius(name: String): Float? {
        // Null when the token is missing or its value is not a plain number. For example, "4"
        // gives 4.0 and "4px" gives null.
        return tokenResolver.resolve(tokenName = name, mode = interfaceMode, type = DesignTokenType.BorderRadius)?.value?.toFloatOrNull()
    }

    /**
     * Returns Float value of the border width for the given name.
     */
    fun getBorderWidth(name: String): Float? {
        return tokenResolver.resolve(tokenName = name, mode = interfaceMode, type = DesignTokenType.BorderWidth)?.value?.toFloatOrNull()
    }

    /**
     * Returns true if [DSL.setup] has already been called, false otherwise.
     */
    fun isSetUp(): Boolean {
        // True only after a successful parse. A setup call whose json failed to parse leaves this
        // false.
        return valuesMapViewModel != null
    }

    /**
     * Clears all previously fetched values, the interface mode and the logger.
     */
    fun reset() {
        // Reset goes ahead even when not set up. The warning reaches a logger only if one is still
        // stored.
        if (!isSetUp()) {
            logger?.warning(message = "reset() called multiple times while DSL is not set up")
        }
        setupData = null
        interfaceMode = DSLInterfaceMode.Light
        valuesMapViewModel = null
        // Logged before the logger is cleared so that this message is still delivered.
        logger?.warning(message = "Reset complete")
        logger = null
    }

    /**
     * Returns Float value of the size for the given name.
     */
    fun getSizing(name: String): Float? {
        return tokenResolver.resolve(tokenName = name, mode = interfaceMode, type = DesignTokenType.Sizing)?.value?.toFloatOrNull()
    }

    /**
     * Returns Float value of the spacing for the given name.
     */
    fun getSpacing(name: String): Float? {
        return tokenResolver.resolve(tokenName = name, mode = interfaceMode, type = DesignTokenType.Spacing)?.value?.toFloatOrNull()
    }

    /**
     * Returns [TextStyle] for given name.
     */
    fun getTypography(name: String): TextStyle? {
        // Null when the token is missing or its complexValue is not a TypographyTokenDataModel.
        val textTokenDataModel = tokenResolver.resolve(
            name, interfaceMode, DesignTokenType.Typography
        )?.complexValue as? TypographyTokenDataModel ?: run { return null }
        // An unmapped weight falls back to Normal. The font style is also derived from the
        // fontWeight name.
        return TextStyle(
            fontSize = textTokenDataModel.fontSize.sp,
            fontWeight = mapToComposeFontWeight(valueByName(textTokenDataModel.fontWeight))
                ?: FontWeight.Normal,
            fontStyle = mapToComposeFontStyle(valueByName(textTokenDataModel.fontWeight)),
            fontFamily = Type().fontFamily
        )
    }
}
