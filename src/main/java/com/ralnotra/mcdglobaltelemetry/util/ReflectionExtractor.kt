package com.ralnotra.mcdglobaltelemetry.util

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reads values by name through reflection: a field of that name, else its getter
 * ("getName"/"isName") or a method of that name without parameters.
 */
object ReflectionExtractor {

    /**
     * Walks the names from [data]: a Map yields the entry of that key, "size" yields the size of a
     * collection, map, array or text, anything else a field or getter. A null on the way gives null.
     */
    fun getActualDataFromObject(data: Any?, objectHierarchy: ArrayList<String>): Any? {
        var current = data
        for (name in objectHierarchy) {
            current = current?.let { readValue(it, name) } ?: return null
        }
        return current
    }

    fun readValue(target: Any, name: String): Any? {
        if (target is Map<*, *>) {
            if (name == "size" && !target.containsKey(name)) return target.size
            return target[name]
        }
        if (name == "size") {
            when (target) {
                is Collection<*> -> return target.size
                is Array<*> -> return target.size
                is CharSequence -> return target.length
            }
        }
        return readMember(target, target.javaClass, name)
    }

    /** Reads the field or getter [name] of [target], looking from [type] up its superclasses. */
    fun readMember(target: Any, type: Class<*>?, name: String): Any? {
        findField(type, name)?.let { return it.get(target) }
        val capitalized = name.replaceFirstChar { it.uppercaseChar() }
        for (candidate in listOf("get$capitalized", "is$capitalized", name)) {
            findMethod(type, candidate)?.let { return it.invoke(target) }
        }
        return null
    }

    fun findField(type: Class<*>?, name: String): Field? {
        var current = type
        while (current != null) {
            current.declaredFields.firstOrNull { it.name == name }?.let {
                it.isAccessible = true
                return it
            }
            current = current.superclass
        }
        return null
    }

    fun findMethod(type: Class<*>?, name: String): Method? {
        var current = type
        while (current != null) {
            current.declaredMethods.firstOrNull { it.name == name && it.parameterTypes.isEmpty() }?.let {
                it.isAccessible = true
                return it
            }
            current = current.superclass
        }
        return null
    }
}
