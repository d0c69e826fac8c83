package com.ralnotra.mcdglobaltelemetry.util

import com.ralnotra.mcdglobaltelemetry.tracker.GTMethodTracker
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.reflect.CodeSignature

/**
 * Finds the base object of a value reference. Each function takes the reference's names, uses the
 * first one (or, for APP_METHOD, the class and method names) to find the base object, and returns
 * it with the names still to walk; null when there is nothing to start from.
 */
object DataFetchUtil {

    private const val OUTER_INSTANCE_FIELD = "this$0"

    /** The value the method returned; every name is still to walk. */
    fun fetchBaseObjectFromReturn(result: Any?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        return Pair(result, ArrayList(objectHierarchy))
    }

    /** The argument whose parameter name is the first name. */
    fun fetchBaseObjectFromParam(joinPoint: JoinPoint?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val signature = joinPoint?.signature as? CodeSignature ?: return null
        val name = objectHierarchy.firstOrNull() ?: return null
        val index = signature.parameterNames?.indexOf(name) ?: -1
        val args = joinPoint.args
        if (index < 0 || args == null || index >= args.size) {
            return null
        }
        return Pair(args[index], rest(objectHierarchy))
    }

    /** The result of calling the method named first on the object whose method ran. */
    fun fetchBaseObjectFromClassMethod(joinPoint: JoinPoint?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val target = joinPoint?.getThis() ?: return null
        return callMethod(target, target.javaClass, objectHierarchy)
    }

    fun fetchBaseObjectFromSuperClassMethod(joinPoint: JoinPoint?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val target = joinPoint?.getThis() ?: return null
        return callMethod(target, target.javaClass.superclass, objectHierarchy)
    }

    /** As CLASS_METHOD, on the enclosing instance of the object whose method ran. */
    fun fetchBaseObjectFromOuterClassMethod(joinPoint: JoinPoint?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val outer = outerInstance(joinPoint) ?: return null
        return callMethod(outer, outer.javaClass, objectHierarchy)
    }

    /** The field named first of the object whose method ran. */
    fun fetchBaseObjectFromClassProperty(joinPoint: JoinPoint?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val target = joinPoint?.getThis() ?: return null
        return readProperty(target, target.javaClass, objectHierarchy)
    }

    fun fetchBaseObjectFromSuperClassProperty(joinPoint: JoinPoint?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val target = joinPoint?.getThis() ?: return null
        return readProperty(target, target.javaClass.superclass, objectHierarchy)
    }

    fun fetchBaseObjectFromOuterClassProperty(joinPoint: JoinPoint?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val outer = outerInstance(joinPoint) ?: return null
        return readProperty(outer, outer.javaClass, objectHierarchy)
    }

    /** The value stored in the temporary cache under the first name; reading it removes it. */
    fun fetchBaseObjectFromTempCache(objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val name = objectHierarchy.firstOrNull() ?: return null
        return Pair(GTMethodTracker.takeTempValue(name), rest(objectHierarchy))
    }

    /** The value stored in the global cache under the first name. */
    fun fetchBaseObjectFromGlobalCache(objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val name = objectHierarchy.firstOrNull() ?: return null
        return Pair(GTMethodTracker.globalValue(name), rest(objectHierarchy))
    }

    /**
     * The result of a static method without parameters of an app class: the names start with the
     * class name (inside [packageName] when one is given, else fully qualified), then the method.
     */
    fun fetchBaseObjectFromAppMethod(objectHierarchy: ArrayList<String>, packageName: String?): Pair<Any?, ArrayList<String>>? {
        for (end in 1 until objectHierarchy.size) {
            val simpleName = objectHierarchy.subList(0, end).joinToString(".")
            val className = if (packageName.isNullOrEmpty()) simpleName else "$packageName.$simpleName"
            val type = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                continue
            }
            val method = ReflectionExtractor.findMethod(type, objectHierarchy[end]) ?: return null
            return Pair(method.invoke(null), ArrayList(objectHierarchy.subList(end + 1, objectHierarchy.size)))
        }
        return null
    }

    private fun callMethod(target: Any, type: Class<*>?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val name = objectHierarchy.firstOrNull() ?: return null
        val method = ReflectionExtractor.findMethod(type, name) ?: return null
        return Pair(method.invoke(target), rest(objectHierarchy))
    }

    private fun readProperty(target: Any, type: Class<*>?, objectHierarchy: ArrayList<String>): Pair<Any?, ArrayList<String>>? {
        val name = objectHierarchy.firstOrNull() ?: return null
        return Pair(ReflectionExtractor.readMember(target, type, name), rest(objectHierarchy))
    }

    private fun outerInstance(joinPoint: JoinPoint?): Any? {
        val target = joinPoint?.getThis() ?: return null
        return ReflectionExtractor.findField(target.javaClass, OUTER_INSTANCE_FIELD)?.get(target)
    }

    private fun rest(objectHierarchy: ArrayList<String>): ArrayList<String> =
        ArrayList(objectHierarchy.drop(1))
}
