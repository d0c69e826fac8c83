/*
 * Turns a design-token JSON document into a three-level map of set name, then token-type key, then
 * token name, each leading to a DesignTokenDataModel. getTokenMapFromJson decodes the given bytes,
 * or a built-in default document when none are given, into nested maps of JSONTokenItem.
 * buildModelFromJson walks every set, type key and token, matches the set and type keys to
 * TokenSetType and DesignTokenType, checks each value with Validator, and logs or skips anything
 * rejected. Accepted tokens go to handleValidToken, which writes into the map buildModelFromJson
 * built, so the set and type sub-maps must exist before it is called.
 */
package com.ralnotra.dsl.library.model

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.ralnotra.dsl.library.viewmodel.DSL
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal object WidgetModelsDataSource {

    /**
     * Returns null only when the JSON cannot be decoded; a null jsonData means the default
     * document is used, not an empty result.
     */
    internal fun buildModelFromJson(jsonData: ByteArray? = null)
            : MutableMap<String, MutableMap<String, MutableMap<String, DesignTokenDataModel>>>? {
        var tokenMap = this.getTokenMapFromJson(jsonData)?: return null

        // Built fresh on every call and filled in place by handleValidToken, which receives it as
        // tokenDataMap.
        val finalMap = mutableMapOf<String, MutableMap<String, MutableMap<String, DesignTokenDataModel>>>()
        for (set in tokenMap.keys) {
            // Every set key gets an entry before any check, so a set that is empty, null or
            // unmatched still appears as an empty map; "light": {} in the default document becomes
            // finalMap["light"] = {}.
            finalMap[set] = mutableMapOf()
            // A set whose JSON value is null is skipped here, leaving its empty entry in place.
            val s = tokenMap[set] ?: continue
            for (stype in s.keys) {
                // The type sub-map is created before the type key is matched, so an unknown type
                // key still appears as an empty map.
                finalMap[set]?.set(stype, mutableMapOf())
                val t = tokenMap[set]?.get(stype)?: continue
                for (tko in t.keys) {
                    // A type key matches an enum value either exactly or with "s" appended, so a
                    // key "colors" would match an entry whose value is "color". With no match, the
                    // token is dropped without any log.
                    val type = DesignTokenType.values()
                            .firstOrNull { it.value == stype || it.value + "s" == stype } ?: continue
                    // A set name that matches no TokenSetType drops each of its tokens silently,
                    // though its empty map stays in the result.
                    val setType = TokenSetType.values().firstOrNull { it.value == set } ?: continue
                    // The lambda's t is the token item itself, not the outer type map; a null item
                    // is logged as having no value.
                    tokenMap[set]?.get(stype)?.get(tko).also { t ->
                        if (t != null) {
                            // The validation result alone decides whether the token is stored,
                            // logged and skipped, or stored with a warning.
                            val validationResult = Validator.isValueValid(t.value, type)
                            when (validationResult) {
                                // Both valid results go through handleValidToken with the raw
                                // value, which chooses how to store it.
                                ValidationResult.RESULT_VALID_TYPOGRAPHY -> {
                                    handleValidToken(t.value, tko, type, t, set, setType, finalMap, stype)
                                }

                                ValidationResult.RESULT_VALID -> {
                                    handleValidToken(t.value, tko, type, t, set, setType, finalMap, stype)
                                }

                                // This branch and the null-item branch below log the same message,
                                // so both cases look alike in the log.
                                ValidationResult.RESULT_NO_VALUE -> {
                                    DSL.logger?.error("No value found for $type token, name: $tko from $setType. "
                                            + "Skipping that token")
                                }

                                ValidationResult.RESULT_INVALID_TYPOGRAPHY -> {
                                    DSL.logger?.error("Required value for $type, name: $tko from $setType missing: "
                                            + "fontSize. Skipping that token")
                                }

                                // A partly valid result keeps a Typography token, since only its
                                // size is usable, but drops a FontWeight token, which has nothing
                                // else to fall back on.
                                ValidationResult.RESULT_PARTIALLY_VALID_TYPOGRAPHY -> {
                                    when (type) {
                                        DesignTokenType.Typography -> {
                                            DSL.logger?.warning("Wrong Font weight ${t.value} from $setType for requested "
                                                    + "$type token, name: $tko mode: $setType. Only Font size is applied")
                                            handleValidToken(t.value, tko, type, t, set, setType, finalMap, stype)
                                        }

                                        DesignTokenType.FontWeight -> {
                                            DSL.logger?.error("Wrong value for $type token, name: $tko from $setType."
                                                    + " Skipping that token")
                                        }

                                        else -> {
                                            //Not used
                                        }
                                    }
                                }

                                // Rejected tokens are logged and left out, so an existing type map
                                // can stay empty.
                                ValidationResult.RESULT_NEGATIVE_VALUE -> {
                                    DSL.logger?.error("Negative value for $type token, name: $tko from $setType. "
                                            + "Skipping that token")
                                }

                                ValidationResult.RESULT_OUT_OF_LIMIT_VALUE -> {
                                    DSL.logger?.error("Wrong value for $type token, name: $tko from $setType. "
                                            + "Skipping that token")
                                }

                                ValidationResult.RESULT_WRONG_TYPE -> {
                                    DSL.logger?.error("Wrong value for $type token, name: $tko from $setType. "
                                            + "Skipping that token")
                                }

                                else -> {
                                    //Not used
                                }
                            }
                        }
                        else {
                            DSL.logger?.error("No value found for $type token, name: $tko from $setType. "
                                    + "Skipping that token")
                        }
                    }
                }
            }
        }
        // Unmatched sets and types remain as empty maps, so callers cannot treat a key's presence
        // as proof that it holds tokens.
        return finalMap
    }

    /**
     * Decodes the token JSON into maps keyed by set, then type, then token name, with
     * JSONTokenItem at the leaves. Returns null when Gson reports a syntax error; other exceptions
     * from decoding are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    @VisibleForTesting
    internal fun getTokenMapFromJson(jsonData: ByteArray? = null)
            : MutableMap<String, LinkedTreeMap<String, LinkedTreeMap<String, JSONTokenItem>>>? {
        // Without data, fall back to the built-in default token set
         val tokenizedJsonString = if (jsonData != null) {
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            String(jsonData)
        } else {
            """
{
  "global": {
    "colors": {
      "gold-500": {
        "value": "#ffbc0d"
      },
      "gold-800": {
        "value": "#c08b00"
      },
      "grey-700": {
        "value": "#292929"
      },
      "white": {
        "value": "#ffffff"
      },
      "button-text": {
        "value": "#292929"
      },
      "button-border": {
        "value": "#c08b00"
      },
      "button-background": {
        "value": "#ffbc0d"
      },
      "navbar-background": {
        "value": "#ffffff"
      },
      "main-background": {
        "value": "#ffffff"
      },
      "title-text": {
        "value": "#292929"
      },
      "secondary-text": {
        "value": "#292929"
      },
      "description-text": {
        "value": "#292929"
      },
      "subtitle-text": {
        "value": "#292929"
      },
      "instructions-text": {
        "value": "#292929"
      },
      "back-button-color": {
        "value": "#292929"
      },
      "secondary-background": {
        "value": "#ffffff"
      },
      "tertiary-background": {
        "value": "#ffffff"
      }
    },
    "spacing": {
      "space-xxs": {
        "value": 4
      },
      "space-xs": {
        "value": 8
      },
      "space-s": {
        "value": 16
      },
      "space-m": {
        "value": 24
      },
      "space-button-offset-bottom": {
        "value": 0
      },
      "space-button-offset-horizontal": {
        "value": 0
      },
      "space-button-offset-top": {
        "value": 1
      },
      "space-alert-vertical": {
        "value": 0
      },
      "space-alert-horizontal": {
        "value": 0
      },
      "space-instructions-all": {
        "value": 0
      },
      "space-scroll-spacing": {
        "value": 24
      },
      "space-scroll-inset-top": {
        "value": 16
      },
      "space-scroll-inset-horizontal": {
        "value": 24
      },
      "space-scroll-inset-bottom": {
        "value": 16
      },
      "space-instructions-spacing": {
        "value": 16
      },
      "space-instruction-spacing": {
        "value": 8
      },
      "space-banner-spacing": {
        "value": 4
      },
      "space-button-inset-bottom": {
        "value": 24
      },
      "space-button-inset-horizontal": {
        "value": 24
      },
      "space-button-inset-top": {
        "value": 24
      }
    },
    "sizing": {
      "size-m": {
        "value": 24
      },
      "size-alert-icon": {
        "value": 24
      }
    },
    "borderWidth": {
      "border-thin": {
        "value": 1
      },
      "borderWidth-button-top": {
        "value": 1
      },
      "borderWidth-button": {
        "value": 0
      }
    },
    "borderRadius": {
      "borderRadius-button-all": {
        "value": 0
      },
      "borderRadius-alert": {
        "value": 0
      }
    },
    "typography": {
      "app.headline2": {
        "value": {
          "fontWeight": "Bold",
          "fontSize": 24
        }
      },
      "app.headline6": {
        "value": {
          "fontWeight": "Bold",
          "fontSize": 14
        }
      },
      "app.body-large1": {
        "value": {
          "fontWeight": "Regular",
          "fontSize": 14
        }
      },
      "app.body-small2": {
        "value": {
          "fontWeight": "Regular",
          "fontSize": 12
        }
      }
    }
  },
  "light": {},
  "dark": {}
}
"""
        }

        // The TypeToken keeps the nested generic type at runtime, so Gson builds JSONTokenItem
        // objects at the third level instead of plain maps.
        val stringStringMap = object : TypeToken<Map<String, LinkedTreeMap<String, LinkedTreeMap<String,
                JSONTokenItem>>>>() {}.type
        var tokenizedMap: MutableMap<String, LinkedTreeMap<String, LinkedTreeMap<String, JSONTokenItem>>>? = null
        try {
            // Decoding goes through the instrumentation wrapper instead of calling Gson directly,
            // with a new Gson instance on each call.
            tokenizedMap = GsonInstrumentation.fromJson(Gson(), tokenizedJsonString, stringStringMap)
        } catch (exception: JsonSyntaxException) {
            // On malformed JSON the error is logged and the stack trace printed, and tokenizedMap
            // stays null, so buildModelFromJson returns null.
            DSL.logger?.error("JSON format does not follow the protocol.")
            exception.printStackTrace()
        }

        return tokenizedMap
    }

    /**
     * Builds one DesignTokenDataModel from a validated value and stores it under set, tokenType
     * and tokenName. A String is stored as is. A Double is stored as text, so 24.0 becomes "24.0".
     * A map is passed to typographyFromMap and stored as the typography part with a null string
     * value. Any other value gives a model where both are null.
     */
    @VisibleForTesting
    internal fun handleValidToken(value: Any?, tokenName: String, type: DesignTokenType, tokenItem: JSONTokenItem,
                                  set: String, existingSet: TokenSetType, tokenDataMap: MutableMap<String, MutableMap<String,
            MutableMap<String, DesignTokenDataModel>>>, tokenType: String) {
        val designTokenModel = (if (value is String) {
            DesignTokenDataModel(tokenName, type, tokenItem.additionalInfo, set, existingSet, value)
        } else {
            if (value is Double) {
                DesignTokenDataModel(tokenName, type, tokenItem.additionalInfo, set, existingSet, value.toString())
            } else {
                DesignTokenDataModel(tokenName, type, tokenItem.additionalInfo, set, existingSet, null,
                        (value as? LinkedTreeMap<String, Any>)?.let { typographyFromMap(it) })
            }
        })
        // Stores only when the set and type maps already exist, otherwise it does nothing. A token
        // name that is already present under the same set and type is overwritten.
        tokenDataMap[set]?.get(tokenType)?.set(tokenName, designTokenModel)
    }
}
