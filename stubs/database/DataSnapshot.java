// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot: a node's value as read (org.json), mapped onto a bean by its setters.
package database;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;

public class DataSnapshot {
    /** A JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL. */
    public final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * A new bean whose setter setXyz is called with each key xyz of the node's object (keys with
     * no setter are skipped); null when the node holds null.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == JSONObject.NULL) {
            return null;
        }
        // A node that is not an object fails this cast with ClassCastException, while Firebase
        // converts a String, Number or Boolean node to the type asked for.
        JSONObject object = (JSONObject) value;
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                // Only setters are used here, while Firebase also fills public fields.
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                        method.invoke(bean, convert(object.get(key), method.getParameterTypes()[0]));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new RuntimeException("Cannot map the node onto " + valueType.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        return value;
    }
}
