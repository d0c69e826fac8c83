/*
 * Holds the four string navigation arguments for a nutrition details screen in a map, and sends
 * each getter, equals, hashCode, toString and fromBundle call through a telemetry wrapper. Each
 * public method builds an AspectJ join point from a static descriptor kept in a companion object.
 * It then calls a ...WithTelemetry helper, which computes the value with a plain read or compute
 * helper, reports the value to the GTManager when one is available, and returns it boxed as Any?.
 * fromBundle fills the map from a Bundle and throws if any of the four keys is missing. The
 * companion init blocks set the descriptors, so the descriptors hold values before the methods
 * read them.
 */
package com.ralnotra.nutrition.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.nutrition.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Instances built by fromBundle hold all four keys. The map is public and mutable, so callers can
 * also put or remove entries directly, and the getters, equals and hashCode see those changes.
 */
class NutritionDetailsFragmentArgs : NavArgs {
    @JvmField
    val arguments = HashMap<String, Any?>()

    /**
     * Returns the stored external_id, or null when the key is absent or holds null. The value is
     * reported to telemetry on each call; the other getters below follow the same pattern.
     */
    fun getExternalId(): String? {
        // The join point carries this as both the executing object and the target, and takes no
        // arguments.
        val point = Factory.makeJP(getExternalIdPoint, this, this)
        // The helper returns Any?, so the result is cast back to String?. The second cast assumes
        // the join point object is also a ProceedingJoinPoint, as the helper's signature requires.
        return externalIdWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun getRecipeId(): String? {
        val point = Factory.makeJP(getRecipeIdPoint, this, this)
        return recipeIdWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * A non-String value stored under CATEGORY_NAME makes the cast in readCategoryName throw
     * ClassCastException.
     */
    fun getCategoryName(): String? {
        val point = Factory.makeJP(getCategoryNamePoint, this, this)
        return categoryNameWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * equals, hashCode and toString call these getters, so each of those calls also produces one
     * telemetry event per getter call.
     */
    fun getMenuName(): String? {
        val point = Factory.makeJP(getMenuNamePoint, this, this)
        return menuNameWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    /**
     * Unboxes the Boolean that equalsWithTelemetry returns. The join point records obj as its
     * single argument.
     */
    override fun equals(obj: Any?): Boolean {
        val point = Factory.makeJP(equalsPoint, this, this, obj)
        return Conversions.booleanValue(equalsWithTelemetry(this, obj, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * Objects that are equal give equal hashes, because hashCodeFields reads the same four getters
     * whose values equalsFields compares.
     */
    override fun hashCode(): Int {
        val point = Factory.makeJP(hashCodePoint, this, this)
        // Conversions.intValue unboxes the Integer returned through the Any? path. The value matches
        // hashCodeFields exactly.
        return Conversions.intValue(hashCodeWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    /**
     * The cast to non-null String holds because toStringFields always returns a built string.
     */
    override fun toString(): String {
        val point = Factory.makeJP(toStringPoint, this, this)
        return toStringWithTelemetry(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
    }

    /**
     * Holds only static join point descriptors. They are set when Builder's companion initializes
     * and are separate from the outer companion's fields of the same names.
     */
    class Builder {
        companion object {
            /**
             * Each field stays null until initJoinPoints runs from the init block below.
             */
            @JvmField
            var buildPoint: JoinPoint.StaticPart? = null
            @JvmField
            var setExternalIdPoint: JoinPoint.StaticPart? = null
            @JvmField
            var setRecipeIdPoint: JoinPoint.StaticPart? = null
            @JvmField
            var setCategoryNamePoint: JoinPoint.StaticPart? = null
            @JvmField
            var setMenuNamePoint: JoinPoint.StaticPart? = null
            @JvmField
            var getExternalIdPoint: JoinPoint.StaticPart? = null
            @JvmField
            var getRecipeIdPoint: JoinPoint.StaticPart? = null
            @JvmField
            var getCategoryNamePoint: JoinPoint.StaticPart? = null
            @JvmField
            var getMenuNamePoint: JoinPoint.StaticPart? = null

            init {
                initJoinPoints()
            }

            // Registers the static join point descriptors for the builder's methods.
            @JvmStatic
            fun initJoinPoints() {
                // Each makeMethodSig call lists, in order, the modifiers, method name, declaring
                // type, parameter types, parameter names, exception types and return type, with
                // empty strings where there are none.
                val factory = Factory("NutritionDetailsFragmentArgs.java", Builder::class.java)
                buildPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "build", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "", "", "", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs"), 180)
                setExternalIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExternalId", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "java.lang.String", "externalId", "", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder"), 186)
                setRecipeIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRecipeId", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "java.lang.String", "recipeId", "", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder"), 192)
                // Telemetry sees the method names written in these strings, such as
                // setCATEGORYNAME, so renaming a Kotlin method does not change what is reported.
                setCategoryNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCATEGORYNAME", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "java.lang.String", "CATEGORYNAME", "", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder"), 198)
                setMenuNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMENUNAME", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "java.lang.String", "MENUNAME", "", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder"), 204)
                getExternalIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalId", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "", "", "", "java.lang.String"), 211)
                getRecipeIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRecipeId", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "", "", "", "java.lang.String"), 217)
                getCategoryNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCATEGORYNAME", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "", "", "", "java.lang.String"), 223)
                getMenuNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMENUNAME", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs\$Builder", "", "", "", "java.lang.String"), 229)
            }
        }
    }

    /**
     * Each instance method pairs two helpers from here: a read or compute helper that produces the
     * value, and a ...WithTelemetry helper that reports the value and returns it.
     */
    companion object {
        @JvmField
        var fromBundlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getExternalIdPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getRecipeIdPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getCategoryNamePoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMenuNamePoint: JoinPoint.StaticPart? = null
        @JvmField
        var toBundlePoint: JoinPoint.StaticPart? = null
        @JvmField
        var equalsPoint: JoinPoint.StaticPart? = null
        @JvmField
        var hashCodePoint: JoinPoint.StaticPart? = null
        @JvmField
        var toStringPoint: JoinPoint.StaticPart? = null

        init {
            // Runs once, during initialization of the outer companion, before any method reads the
            // descriptors.
            initJoinPoints()
        }

        // Registers the static join point descriptors for the class's methods.
        @JvmStatic
        fun initJoinPoints() {
            // These descriptors name NutritionDetailsFragmentArgs as the declaring type, while
            // Builder's name the nested Builder class, so telemetry keeps the two sets apart.
            val factory = Factory("NutritionDetailsFragmentArgs.java", NutritionDetailsFragmentArgs::class.java)
            fromBundlePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fromBundle", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "android.os.Bundle", "bundle", "", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs"), 27)
            getExternalIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExternalId", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "", "", "", "java.lang.String"), 63)
            getRecipeIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRecipeId", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "", "", "", "java.lang.String"), 69)
            getCategoryNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCATEGORYNAME", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "", "", "", "java.lang.String"), 75)
            getMenuNamePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMENUNAME", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "", "", "", "java.lang.String"), 81)
            toBundlePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toBundle", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "", "", "", "android.os.Bundle"), 87)
            equalsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "java.lang.Object", "object", "", "boolean"), 109)
            hashCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "", "", "", "int"), 145)
            toStringPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toString", "com.ralnotra.nutrition.fragment.NutritionDetailsFragmentArgs", "", "", "", "java.lang.String"), 155)
        }

        /**
         * Checks key presence and then value for each of the four keys in turn, and returns false
         * at the first difference. For example, a map with external_id mapped to null and a map
         * without external_id both give getExternalId() == null, but the containsKey check tells
         * them apart, so they are unequal.
         */
        @JvmStatic
        fun equalsFields(args: NutritionDetailsFragmentArgs, obj: Any?, point: JoinPoint): Boolean {
            // Identity returns before any getter runs, so comparing an instance with itself
            // produces no getter telemetry.
            if (args === obj) {
                return true
            }
            // Requires exactly the same runtime class, so an instance of a subclass never compares
            // equal here.
            if (obj == null || args.javaClass != obj.javaClass) {
                return false
            }
            val other = obj as NutritionDetailsFragmentArgs
            if (args.arguments.containsKey("external_id") != other.arguments.containsKey("external_id")) {
                return false
            }
            // When this side is null, the other side must also be null. Otherwise String.equals
            // decides, and it returns false when the other side is null. Each getter call here
            // goes through telemetry.
            if (if (args.getExternalId() != null) !args.getExternalId().equals(other.getExternalId()) else other.getExternalId() != null) {
                return false
            }
            if (args.arguments.containsKey("recipe_id") != other.arguments.containsKey("recipe_id")) {
                return false
            }
            if (if (args.getRecipeId() != null) !args.getRecipeId().equals(other.getRecipeId()) else other.getRecipeId() != null) {
                return false
            }
            if (args.arguments.containsKey("CATEGORY_NAME") != other.arguments.containsKey("CATEGORY_NAME")) {
                return false
            }
            if (if (args.getCategoryName() != null) !args.getCategoryName().equals(other.getCategoryName()) else other.getCategoryName() != null) {
                return false
            }
            if (args.arguments.containsKey("MENU_NAME") != other.arguments.containsKey("MENU_NAME")) {
                return false
            }
            if (if (args.getMenuName() != null) !args.getMenuName().equals(other.getMenuName()) else other.getMenuName() != null) {
                return false
            }
            return true
        }

        /**
         * The result is computed first and reported afterwards, so the telemetry step never
         * changes it. When getGtManager returns null, the result is returned without being
         * reported.
         */
        @JvmStatic
        fun equalsWithTelemetry(args: NutritionDetailsFragmentArgs, obj: Any?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the result so that the same Any? value goes to trackExecution and back to
            // equals.
            val equalsFields = Conversions.booleanObject(equalsFields(args, obj, joinPoint))
            // getGtManager is queried on every call; this code keeps no reference to the manager.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, equalsFields)
            }
            return equalsFields
        }

        /**
         * Checks the keys in a fixed order, external_id, recipe_id, CATEGORY_NAME, MENU_NAME, and
         * throws IllegalArgumentException naming the first missing one. For example, a bundle with
         * only external_id and recipe_id fails on CATEGORY_NAME, even though MENU_NAME is also
         * absent.
         */
        @JvmStatic
        fun readFromBundle(bundle: Bundle, point: JoinPoint): NutritionDetailsFragmentArgs {
            val nutritionDetailsFragmentArgs = NutritionDetailsFragmentArgs()
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = NutritionDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("external_id")) {
                // Only containsKey is checked, so a key present with a null value is stored as
                // null rather than rejected. getString also yields null when the stored value is
                // not a String.
                nutritionDetailsFragmentArgs.arguments["external_id"] = bundle.getString("external_id")
                if (bundle.containsKey("recipe_id")) {
                    nutritionDetailsFragmentArgs.arguments["recipe_id"] = bundle.getString("recipe_id")
                    if (bundle.containsKey("CATEGORY_NAME")) {
                        nutritionDetailsFragmentArgs.arguments["CATEGORY_NAME"] = bundle.getString("CATEGORY_NAME")
                        if (bundle.containsKey("MENU_NAME")) {
                            nutritionDetailsFragmentArgs.arguments["MENU_NAME"] = bundle.getString("MENU_NAME")
                            // This return is reached only when all four keys exist, so every
                            // instance from this path holds every key.
                            return nutritionDetailsFragmentArgs
                        }
                        throw IllegalArgumentException("Required argument \"MENU_NAME\" is missing and does not have an android:defaultValue")
                    }
                    throw IllegalArgumentException("Required argument \"CATEGORY_NAME\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"recipe_id\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"external_id\" is missing and does not have an android:defaultValue")
        }

        /**
         * If readFromBundle throws, the exception propagates before trackExecution runs, so a
         * failed read is not reported here.
         */
        @JvmStatic
        fun fromBundleWithTelemetry(bundle: Bundle, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val nutritionDetailsFragmentArgs = readFromBundle(bundle, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, nutritionDetailsFragmentArgs)
            }
            return nutritionDetailsFragmentArgs
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): NutritionDetailsFragmentArgs {
            // Static entry point: the join point has no this or target, and it records the bundle
            // as its only argument.
            val point = Factory.makeJP(fromBundlePoint, null, null, bundle)
            return fromBundleWithTelemetry(bundle, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as NutritionDetailsFragmentArgs
        }

        /**
         * Plain map lookup with no telemetry. It returns null when the key is absent.
         */
        @JvmStatic
        fun readCategoryName(args: NutritionDetailsFragmentArgs, point: JoinPoint): String? {
            return args.arguments["CATEGORY_NAME"] as String?
        }

        /**
         * Reads the value, reports it when a GTManager is available, and returns it unchanged as
         * Any?.
         */
        @JvmStatic
        fun categoryNameWithTelemetry(args: NutritionDetailsFragmentArgs, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val categoryName = readCategoryName(args, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, categoryName)
            }
            return categoryName
        }

        @JvmStatic
        fun readExternalId(args: NutritionDetailsFragmentArgs, point: JoinPoint): String? {
            // The cast to String? throws ClassCastException if something other than a String was
            // put under external_id.
            return args.arguments["external_id"] as String?
        }

        /**
         * Same read, report and return sequence as categoryNameWithTelemetry, for external_id.
         */
        @JvmStatic
        fun externalIdWithTelemetry(args: NutritionDetailsFragmentArgs, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val externalId = readExternalId(args, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, externalId)
            }
            return externalId
        }

        @JvmStatic
        fun readMenuName(args: NutritionDetailsFragmentArgs, point: JoinPoint): String? {
            // The lookup uses the key MENU_NAME, which is the same key readFromBundle writes.
            return args.arguments["MENU_NAME"] as String?
        }

        /**
         * Same read, report and return sequence, for MENU_NAME.
         */
        @JvmStatic
        fun menuNameWithTelemetry(args: NutritionDetailsFragmentArgs, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val menuName = readMenuName(args, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, menuName)
            }
            return menuName
        }

        @JvmStatic
        fun readRecipeId(args: NutritionDetailsFragmentArgs, point: JoinPoint): String? {
            // The lookup uses the key recipe_id, which is the same key readFromBundle writes and
            // equalsFields checks.
            return args.arguments["recipe_id"] as String?
        }

        /**
         * Same read, report and return sequence, for recipe_id.
         */
        @JvmStatic
        fun recipeIdWithTelemetry(args: NutritionDetailsFragmentArgs, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val recipeId = readRecipeId(args, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, recipeId)
            }
            return recipeId
        }

        /**
         * Combines the four string hashes with multiplier 31, counting null as 0, and adds an
         * extra 31 after the external_id term. For example, all four null gives ((31*31)*31)*31 =
         * 923521. The arithmetic is on Int and wraps silently on overflow. Key presence is not
         * part of the hash.
         */
        @JvmStatic
        fun hashCodeFields(args: NutritionDetailsFragmentArgs, point: JoinPoint): Int {
            return ((((if (args.getExternalId() != null) args.getExternalId().hashCode() else 0) + 31) * 31 +
                    (if (args.getRecipeId() != null) args.getRecipeId().hashCode() else 0)) * 31 +
                    (if (args.getCategoryName() != null) args.getCategoryName().hashCode() else 0)) * 31 +
                    (if (args.getMenuName() != null) args.getMenuName().hashCode() else 0)
        }

        @JvmStatic
        fun hashCodeWithTelemetry(args: NutritionDetailsFragmentArgs, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Boxes the hash with Conversions.intObject so that it can pass through the Any?
            // return type.
            val hashCode = Conversions.intObject(hashCodeFields(args, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, hashCode)
            }
            return hashCode
        }

        /**
         * The labels are fixed text, independent of the map keys, and an absent or null value
         * prints as null. For example, with all four values null the result is
         * NutritionDetailsFragmentArgs{externalId=null, recipeId=null, CATEGORYNAME=null,
         * MENUNAME=null}.
         */
        @JvmStatic
        fun toStringFields(args: NutritionDetailsFragmentArgs, point: JoinPoint): String {
            val stringBuffer = StringBuilder()
            stringBuffer.append("NutritionDetailsFragmentArgs{").append("externalId=").append(args.getExternalId()).append(", ").append("recipeId=").append(args.getRecipeId()).append(", ").append("CATEGORYNAME=").append(args.getCategoryName()).append(", ").append("MENUNAME=").append(args.getMenuName()).append("}")
            return stringBuffer.toString()
        }

        /**
         * The full string, including the argument values, is passed to trackExecution whenever a
         * manager is available.
         */
        @JvmStatic
        fun toStringWithTelemetry(args: NutritionDetailsFragmentArgs, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val string = toStringFields(args, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, string)
            }
            return string
        }
    }
}
