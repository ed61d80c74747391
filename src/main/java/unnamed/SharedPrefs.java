/*
 * get reads through the whole preferences map, put picks the editor call by runtime type, and the
 * object pair stores and restores serialized bytes. Every write is committed with apply, so it
 * returns before the file is written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * One SharedPreferences file. Plain values keep their own type; Serializable objects (lists,
 * maps) are stored as Base64 text of their serialized form.
 */
public class SharedPrefs {
    public static final String TAG = "SharedPrefs";
    /**
     * Private mode makes the file readable only by this app.
     */
    public final SharedPreferences sp;

    public SharedPrefs(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * The stored value under key, or defaultValue when nothing is stored.
     */
    public Object get(String key, Object defaultValue) {
        Map<String, ?> all = sp.getAll();
        // containsKey is checked rather than testing for null, so the stored value is returned
        // whatever its type, even if it differs from the default's.
        return all.containsKey(key) ? all.get(key) : defaultValue;
    }

    /**
     * Stores value with the editor call of its type; null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, such as a Double or a String, is stored as its toString text, so a
            // Double 1.5 comes back from get as the String "1.5".
            editor.putString(key, value.toString());
        }
        // apply writes in the background, but the new value is visible to the next read at once.
        editor.apply();
    }

    /**
     * Stores a Serializable object; null removes the key.
     */
    public void putObject(String key, Object object) {
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The cast throws for an object that is not Serializable; the catch below then logs it
            // and nothing is stored.
            out.writeObject((Serializable) object);
            out.close();
            // NO_WRAP keeps the Base64 text on one line, and getObject decodes with the same flag.
            sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            LogUtil.e(TAG, "putObject " + key + " failed: " + e);
        }
    }

    /**
     * The object stored by putObject under key, or null when nothing (or nothing readable) is there.
     */
    public Object getObject(String key) {
        String text = sp.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Text that is not Base64, or bytes that no longer deserialize to a known class, throw
            // here and end as null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            LogUtil.e(TAG, "getObject " + key + " failed: " + e);
            return null;
        }
    }
}
