// Stand-in for Firestore's query document snapshot (R8 name c.f.c.v.s): its fields, and the model
// object filled from them.
package c.f.c.v;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class s {
    private final Map<String, Object> data;

    public s(Map<String, Object> data) {
        this.data = data;
    }

    // getData(): numbers are Long or Double, text String, flags Boolean, objects Map, arrays List.
    public Map<String, Object> c() {
        return data;
    }

    // toObject(type): a new instance whose declared fields are set from the fields of the same name.
    public <T> T d(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !data.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(object, convert(data.get(field.getName()), field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map document to " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == String.class) {
                return String.valueOf(number);
            }
        }
        return value;
    }
}
