// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
// This helper is the stand-in's own: it reads model fields by reflection and compares values for the queries.
package io.realm.internal;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectAccess {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> PRIMARY_KEYS = new ConcurrentHashMap<>();
    private static final Object NONE = new Object();

    private ObjectAccess() {
    }

    /** A value is stored as it is; anything else (an app class) is a model object. */
    public static boolean isValue(Object value) {
        if (value == null) {
            return true;
        }
        Class<?> type = value.getClass();
        if (type.isPrimitive() || type.isArray() || type.isEnum() || value instanceof Enum) {
            return true;
        }
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("kotlin.")
                || name.startsWith("android.") || name.startsWith("org.bson.");
    }

    /** The persisted fields: every instance field of the class and its superclasses, except @Ignore, static and transient ones. */
    public static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    result.add(field);
                }
            }
            return Collections.unmodifiableList(result);
        });
    }

    /** The field marked with a primary-key annotation (Realm Java or Realm Kotlin), or null. */
    public static Field primaryKey(Class<?> type) {
        Object found = PRIMARY_KEYS.computeIfAbsent(type, t -> {
            for (Field field : fields(t)) {
                if (field.isAnnotationPresent(PrimaryKey.class)
                        || field.isAnnotationPresent(io.realm.kotlin.types.annotations.PrimaryKey.class)) {
                    return field;
                }
            }
            return NONE;
        });
        return found == NONE ? null : (Field) found;
    }

    public static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads one property: Realm Java names fields, Realm Kotlin names properties, so the
     * field is tried first for Java and the getter first for Kotlin.
     */
    public static Object property(Object target, String name, boolean getterFirst) {
        Class<?> type = target.getClass();
        if (getterFirst) {
            Method getter = getter(type, name);
            if (getter != null) {
                return invoke(getter, target);
            }
        }
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return get(field, target);
            }
        }
        Method getter = getterFirst ? null : getter(type, name);
        if (getter != null) {
            return invoke(getter, target);
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    private static Method getter(Class<?> type, String name) {
        String cap = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String candidate : new String[]{"get" + cap, "is" + cap, name}) {
            try {
                Method method = type.getMethod(candidate);
                if (method.getReturnType() != void.class) {
                    return method;
                }
            } catch (NoSuchMethodException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static Object invoke(Method method, Object target) {
        try {
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The values a dotted path reaches from an object. A list on the way fans out, so a
     * condition on "list.field" holds when it holds for any element, as in Realm.
     */
    public static List<Object> values(Object target, String path, boolean getterFirst) {
        String[] parts = path.split("\\.");
        List<Object> current = new ArrayList<>();
        current.add(target);
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                next.add(item == null ? null : property(item, parts[i], getterFirst));
            }
            current = i < parts.length - 1 ? flatten(next) : next;
        }
        return current;
    }

    private static List<Object> flatten(List<Object> values) {
        List<Object> result = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof Collection) {
                result.addAll((Collection<?>) value);
            } else if (value instanceof Map) {
                result.addAll(((Map<?, ?>) value).values());
            } else {
                result.add(value);
            }
        }
        return result;
    }

    /** Realm-style equality: numbers by value, strings optionally without case. */
    public static boolean same(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b) == 0;
        }
        if (a instanceof Character) {
            a = a.toString();
        }
        if (b instanceof Character) {
            b = b.toString();
        }
        if (!caseSensitive && a instanceof String && b instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        if (a instanceof Enum && b instanceof String) {
            return ((Enum<?>) a).name().equals(b);
        }
        return a.equals(b);
    }

    /** Ordering for sorts and range conditions; nulls sort first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    private static int compareNumbers(Number a, Number b) {
        if (isWhole(a) && isWhole(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        if (a instanceof BigDecimal && b instanceof BigDecimal) {
            return ((BigDecimal) a).compareTo((BigDecimal) b);
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    private static boolean isWhole(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }
}
