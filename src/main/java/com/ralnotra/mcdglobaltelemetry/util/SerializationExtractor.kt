/*
 * Serializes objects to JSON with one shared Gson instance, then either walks that JSON by key
 * names or flattens non-primitive values into quote-free strings. GSON_INSTANCE combines
 * GTExclusionStrategy with any strategy GTMethodTracker supplies, so a field is serialized only if
 * no registered strategy skips it. filterJsonData produces the JSON text and filterJson descends
 * it recursively, handling arrays element by element. getJsonIfNotPrimitive uses the same instance
 * to build its flattened form.
 */
package com.ralnotra.mcdglobaltelemetry.util

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralnotra.mcdglobaltelemetry.tracker.GTMethodTracker
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONArray
import org.json.JSONObject

class SerializationExtractor {

    /** Custom gson exclusion strategy */
    class GTExclusionStrategy : ExclusionStrategy {

        /**
         * Whole classes are never skipped, so all filtering happens field by field.
         */
        override fun shouldSkipClass(clazz: Class<*>?): Boolean { return false }

        // Keeps only fields declared in app classes whose type is primitive or comes from java.lang, java.util or io.realm
        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            // Null field attributes count as skipped. The package checks are plain name-prefix
            // tests, so field types such as java.lang.Object or any java.util collection pass.
            return f?.let {
                (!(f.declaringClass.name.startsWith(GT_PACKAGE_NAME) &&
                        (f.declaredClass.isPrimitive ||
                        f.declaredClass.name.startsWith(JAVA_LANG) ||
                        f.declaredClass.name.startsWith(JAVA_UTILS) ||
                        f.declaredClass.name.startsWith(REALM_IO)))) } ?: run { true }
        }
    }

    @Instrumented
    companion object {

        private const val GT_PACKAGE_NAME = "com.ralnotra"
        private const val JAVA_LANG = "java.lang"
        private const val JAVA_UTILS = "java.util"
        private const val REALM_IO = "io.realm"
        private const val DOUBLE_QOUTES = "\""
        private val SERILIZATION_EXCLUSION_CLASSES = arrayOf("Byte",
                "Short",
                "Integer",
                "Long",
                "Float",
                "Double",
                "Character",
                "Boolean",
                "String")

        /**
         * Built once, when the companion object is initialised, so the tracker's strategy is read
         * only at that moment. When present, it is registered ahead of GTExclusionStrategy for
         * both serialization and deserialization.
         */
        private val GSON_INSTANCE : Gson = run {
            val builder = if (GTMethodTracker.exclusionStrategy() != null) {
                GsonBuilder()
                        .addSerializationExclusionStrategy(GTMethodTracker.exclusionStrategy())
                        .addSerializationExclusionStrategy(GTExclusionStrategy())
                        .addDeserializationExclusionStrategy(GTMethodTracker.exclusionStrategy())
                        .addDeserializationExclusionStrategy(GTExclusionStrategy())
            } else {
                GsonBuilder()
                        .addSerializationExclusionStrategy(GTExclusionStrategy())
                        .addDeserializationExclusionStrategy(GTExclusionStrategy())
            }
            builder.create()
        }

        /**
         * Consumes one name per level: an object yields the value under the first name, and an
         * array applies the remaining names to each element. For example, names ["items","name"]
         * on {"items":[{"name":"a"},{"name":"b"}]} give ["a","b"], and ["items","size"] give 2. A
         * name left over on a plain value returns null.
         */
        private fun filterJson(jsonElements: ArrayList<String> , jsonData: Any?): Any? {
            if(jsonElements.size == 0) {
                return jsonData
            } else {
                if(jsonData is JSONArray) {
                    // Only a single final name "size" is read as the array length; in any other
                    // position it is treated as a key.
                    return if(jsonElements.size == 1 && jsonElements[0] == "size") { jsonData.length() } else {
                        val values = jsonData
                        val lastIndex = values.length() - 1
                        val valueArray = arrayListOf<Any?>()
                        if (lastIndex >= 0) {
                            (0..lastIndex).map { index ->
                                val filters = ArrayList(jsonElements)
                                removeKeysExcept(filters.get(0), values.get(index) as JSONObject)
                                val filteredValue = removeKeysExcept(filters.get(0),
                                        values.get(index) as JSONObject)
                                filters.removeAt(0)
                                valueArray.add(filterJson(filters, filteredValue))
                            }
                        }
                        valueArray
                    }
                } else if(jsonData is JSONObject) {
                    val filters = jsonElements.get(0)
                    val values = removeKeysExcept(filters, jsonData)
                    // This branch removes from the list it was given, so the caller's list is
                    // shortened in place.
                    jsonElements.removeAt(0)
                    return filterJson(jsonElements, values)
                }
            }
            return null
        }

        private fun removeKeysExcept(key: String, jsonObject : JSONObject): Any? {
            // JSONObject.get throws JSONException when the key is absent, and the exception
            // propagates to the caller.
            return jsonObject.get(key)
        }

        fun filterJsonData(item: Any?, jsonElements : ArrayList<String>?) : Any? {
            // The item comes back unchanged when it is null or when the names are null or empty.
            return if(item != null && jsonElements != null && jsonElements.size > 0)  {
                val gson = GSON_INSTANCE
                // Because GSON_INSTANCE is declared as Gson, the GsonInstrumentation.toJson branch
                // is the one taken.
                var json = if(gson !is Gson) gson.toJson(item) else GsonInstrumentation.toJson(gson, item)
                // Object JSON is tried first, then array JSON. A serialized plain string or number
                // parses as neither, so the JSONArray constructor throws.
                filterJson(jsonElements, try { JSONObject(json)} catch (exe: Exception) {JSONArray(json)})
            } else {
                item
            }
        }

        /**
         * Boxed primitives and String, matched only by simple class name, come back untouched.
         * Anything else becomes its JSON text with every double quote removed, including quotes
         * inside values, and any serialization error gives null.
         */
        fun getJsonIfNotPrimitive(data: Any?) : Any? {
            if(data == null) {
                return null
            }
            var jsonItem: Any? = data
            try {
                val simpleClassName = data.javaClass.simpleName
                if (!SERILIZATION_EXCLUSION_CLASSES.contains(simpleClassName)) {
                    var gson = GSON_INSTANCE
                    var dataJson = if(gson !is Gson) gson.toJson(data) else GsonInstrumentation.toJson(gson, data)
                    // For lists, object arrays and sets, the outer brackets are cut first. For
                    // example, listOf("a","b") serializes to ["a","b"] and ends as a,b, while an
                    // empty list ends as an empty string. Primitive arrays such as IntArray are
                    // not Array<*>, so they keep their brackets.
                    jsonItem = if(data is List<*> || data is Array<*> || data is Set<*>) {
                        dataJson = dataJson.substring(1, dataJson.length - 1)
                        dataJson.replace(DOUBLE_QOUTES,"", false)
                    } else {
                        dataJson.replace(DOUBLE_QOUTES,"", false)
                    }
                }
            } catch (exe: Exception) {
                jsonItem = null
            }
            return jsonItem
        }
    }
}
