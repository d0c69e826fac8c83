/*
 * Turns a telemetry value spec string into a runtime value in three steps. getFetchInfo parses the
 * spec into a source keyword, a fetch type and a list of names. getBaseObject asks DataFetchUtil
 * for a starting object from that source. getValueFromObject then walks the remaining names with
 * SerializationExtractor, ReflectionExtractor or ExpressionEvaluator. extractValue chains the
 * three and yields null when parsing, the source lookup or the walk gives nothing.
 */
package com.ralnotra.mcdglobaltelemetry.util

import com.ralnotra.mcdglobaltelemetry.constants.GTConstants
import com.ralnotra.mcdglobaltelemetry.model.FetchInfo
import org.aspectj.lang.JoinPoint

class DataFetchFactory {

    companion object {

        /**
         * The base lookup always receives a null package name from here, so an APP_METHOD source
         * gets null for it.
         */
        fun extractValue(value : String?, joinPoint : JoinPoint?, result: Any?): Any? {
            val serializable: Any?
            val fetchInfo = getFetchInfo(value)
            var baseObject = getBaseObject(fetchInfo, joinPoint, result, null)
            // A null pair means the spec could not be parsed or named an unknown source. Otherwise
            // the first element is the starting object and the second the names still to walk.
            serializable = if (baseObject != null) {
                getValueFromObject(baseObject.first, baseObject.second, fetchInfo?.fetchType, joinPoint, result)
            } else {
                null
            }
            return serializable
        }

        /**
         * NONE needs no lookup and pairs a null base with the full hierarchy. This suits
         * expressions, since the E branch of getValueFromObject never passes the base object on.
         * An unrecognised keyword gives null.
         */
        fun getBaseObject(fetchInfo: FetchInfo?, joinPoint : JoinPoint?, result: Any?, packageName : String?): Pair<Any?, ArrayList<String>>? {
            if (fetchInfo == null) {
                return null
            }
            return when (fetchInfo.fetchFrom) {
                "APP_METHOD" -> DataFetchUtil.fetchBaseObjectFromAppMethod(fetchInfo.objectHierarchy, packageName)
                "NONE" -> Pair(null, fetchInfo.objectHierarchy)
                "RETURN" -> DataFetchUtil.fetchBaseObjectFromReturn(result, fetchInfo.objectHierarchy)
                "TEMP" -> DataFetchUtil.fetchBaseObjectFromTempCache(fetchInfo.objectHierarchy)
                "PARAM" -> DataFetchUtil.fetchBaseObjectFromParam(joinPoint, fetchInfo.objectHierarchy)
                "CLASS_METHOD" -> DataFetchUtil.fetchBaseObjectFromClassMethod(joinPoint, fetchInfo.objectHierarchy)
                "OUTER_CLASS_METHOD" -> DataFetchUtil.fetchBaseObjectFromOuterClassMethod(joinPoint, fetchInfo.objectHierarchy)
                "SUPER_CLASS_METHOD" -> DataFetchUtil.fetchBaseObjectFromSuperClassMethod(joinPoint, fetchInfo.objectHierarchy)
                "CLASS_PROPERTY" -> DataFetchUtil.fetchBaseObjectFromClassProperty(joinPoint, fetchInfo.objectHierarchy)
                "OUTER_CLASS_PROPERTY" -> DataFetchUtil.fetchBaseObjectFromOuterClassProperty(joinPoint, fetchInfo.objectHierarchy)
                "SUPER_CLASS_PROPERTY" -> DataFetchUtil.fetchBaseObjectFromSuperClassProperty(joinPoint, fetchInfo.objectHierarchy)
                "GLOBAL" -> DataFetchUtil.fetchBaseObjectFromGlobalCache(fetchInfo.objectHierarchy)
                else -> {
                    null
                }
            }
        }

        /**
         * Braces are stripped before splitting. If the split of "{RETURN.S.user.name}" yields
         * ["RETURN","S","user","name"], and both RETURN and S are listed in GTConstants, the
         * result is source RETURN, type S and hierarchy ["user","name"].
         */
        fun getFetchInfo(value: String?): FetchInfo? {
            val formattedValue = value?.replace("{", "")?.replace("}", "")
            // An expression keeps the original value, braces included, as its only hierarchy
            // entry, so ExpressionEvaluator later evaluates exactly the string passed in.
            if (Util.isExpression(value)) {
                return FetchInfo("NONE", "E", arrayListOf(value!!), formattedValue)
            }
            val requestArray = Util.splitStringByDot(formattedValue) ?: return null
            return if (requestArray.isNullOrEmpty()) null else if (GTConstants.FetchFrom.names().contains(requestArray[0])) {
                // A missing second token, or one that is not a known fetch type, defaults the type
                // to R and stays in the hierarchy. Here removeAt(1) both drops the type token and
                // returns it.
                val fetchType: String = if (requestArray.size < 2 || !GTConstants.FetchType.names().contains(requestArray[1])) {
                    "R"
                } else {
                    requestArray.removeAt(1)
                }
                val fetchFrom: String = requestArray[0]
                // Dropping the source token leaves only the names to walk, so a spec holding just
                // a source ends with an empty hierarchy.
                requestArray.removeAt(0)
                FetchInfo(fetchFrom, fetchType, requestArray, formattedValue)
            } else if (GTConstants.FetchType.names().contains(requestArray[0])) {
                // Without a source token the lookup is NONE, but a leading type token is still
                // consumed.
                val fetchType : String = requestArray[0]
                requestArray.removeAt(0)
                FetchInfo("NONE", fetchType, requestArray, formattedValue)
            } else {
                FetchInfo("NONE", "R", requestArray, formattedValue)
            }
        }

        /**
         * A null fetch type returns null before any work is done, and a null or empty hierarchy
         * returns the base object unchanged.
         */
        fun getValueFromObject(data: Any?, objectHierarchy : ArrayList<String>?, fetchType: String?, joinPoint: JoinPoint?, returnResult: Any?) : Any? {
            fetchType ?: return null
            try {
                if (objectHierarchy.isNullOrEmpty()) {
                    return data
                }
                if (objectHierarchy.size < 1 && fetchType == "S") {
                    if (data !is Collection<*> || data.isNotEmpty()) {
                        return data
                    }
                    return null
                }

                return when (fetchType) {
                    "S" -> SerializationExtractor.filterJsonData(
                        data,
                        objectHierarchy
                    )
                    "R" -> ReflectionExtractor.getActualDataFromObject(
                        data,
                        objectHierarchy
                    )
                    "E" -> ExpressionEvaluator.getEvaluatedObject(
                        objectHierarchy, joinPoint, returnResult
                    )
                    else -> null
                }
            } catch (exception: Exception) {
                // Any exception from an extractor, such as a missing JSON key or a failed cast, is
                // printed here, and the method then falls through to return null.
                exception.printStackTrace()
            }
            return null
        }
    }
}
