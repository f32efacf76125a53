/*
 * Keeps a thread-safe map of string keys to string values, with typed getters that parse on read
 * and fall back to a caller's default, and an optional listener that set tells when a value really
 * changes. The map is saved as a JSON object and then as UTF-8 bytes, optionally encrypted, and is
 * restored by loadFromBytes, which replaces the whole map. Each access to the map, including
 * copying from another instance, locks on that map object, so reads, set, update and loading never
 * interleave.
 */
package com.transsion.kolun.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.transsion.kolun.data.DataSecurity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Property {
    /**
     * Charset passed to getBytes when serializing; loadFromBytes decodes with the same "utf-8"
     * literal, so the two must change together.
     */
    public static final String CHAR_SET = "utf-8";
    /**
     * Backing store, and also the lock object for every read and write of it.
     */
    private final ArrayMap<String, String> mProperties = new ArrayMap<>();
    /**
     * Called only from set, and only while the map lock is held; loadFromBytes and clear replace
     * values without calling it.
     */
    private PropertyChangedListener mListener;
    private final String mName;

    public interface PropertyChangedListener {
        /**
         * when property changed
         *
         * @param property the property which changes to.
         * @param key      the key which changes to.
         * @param content  the content.
         */
        void onChanged(Property property, String key, String content);
    }

    public Property() {
        mName = getClass().getSimpleName();
    }

    /**
     * Copies entries under the source's lock. The listener is assigned after the loop, so set runs
     * with no listener and copying raises no callbacks.
     */
    public Property(Property property) {
        mName = getClass().getSimpleName();
        if (property != null) {
            synchronized (property.mProperties) {
                for (int i = 0; i < property.mProperties.size(); ++i) {
                    set(property.mProperties.keyAt(i), property.mProperties.valueAt(i));
                }
                mListener = property.mListener;
            }
        }
    }

    public Property(String name) {
        mName = name;
    }

    public Property(String name, PropertyChangedListener listener) {
        mListener = listener;
        mName = name;
    }

    public Property(PropertyChangedListener listener) {
        mListener = listener;
        mName = getClass().getSimpleName();
    }

    /**
     * Called only from loadFromBytes, which already holds this lock; the nested synchronized is
     * reentrant.
     */
    private void clear() {
        synchronized (mProperties) {
            mProperties.clear();
        }
    }

    /**
     * On any failure the input comes back unchanged, so loadFromBytes goes on to parse the
     * undecrypted bytes as JSON.
     */
    public byte[] decrypt(byte[] bytes) {
        try {
            return DataSecurity.decrypt(bytes, 0);
        } catch (Exception e) {
            KolunLog.e(getClass().getSimpleName(), "Failed to decrypt " + e);
            return bytes;
        }
    }

    /**
     * Unlike decrypt, a failure yields an empty array, not the input.
     */
    public byte[] encrypt(byte[] bytes) {
        try {
            return DataSecurity.encrypt(bytes, 0);
        } catch (Exception e) {
            KolunLog.e(getClass().getSimpleName(), "Failed to encrypt " + e);
            return new byte[0];
        }
    }

    /**
     * Builds a new map and leaves this object untouched. Only string values pass: {"a":"1"} works,
     * but {"a":1}, a nested object or JSON null throws RuntimeException, which loadFromBytes
     * catches.
     */
    public ArrayMap<String, String> fromJsonObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) throw new RuntimeException("json object must not null");

        ArrayMap<String, String> map = new ArrayMap<>();
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object content = jsonObject.get(key);
            if (content instanceof String) {
                map.put(key, (String) content);
            } else {
                throw new RuntimeException("not expect " + content);
            }
        }

        return map;
    }

    /**
     * Returns a snapshot, so callers can iterate without the lock and later sets do not change it.
     */
    public ArrayList<String> getAllKeys() {
        synchronized (mProperties) {
            return new ArrayList<String>(mProperties.keySet());
        }
    }

    /**
     * A missing key reads as "" through get, so missing and empty values return defaultValue; any
     * other text goes to parseBoolean, which gives true only for "true" in any case, so "yes"
     * yields false, not the default.
     */
    public boolean getBoolean(final String key, boolean defaultValue) {
        String value = get(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                defaultValue = Boolean.parseBoolean(value);
            } catch (NumberFormatException ne) {
                // ignore
            }
        }
        return defaultValue;
    }

    public float getFloat(final String key, float defaultValue) {
        String value = get(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                defaultValue = Float.parseFloat(value);
            } catch (NumberFormatException ne) {
                // ignore
            }
        }
        return defaultValue;
    }

    /**
     * Example: "42" gives 42, while "4.2", "abc" or "3000000000" fail to parse and yield
     * defaultValue.
     */
    public int getInt(final String key, int defaultValue) {
        String value = get(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                defaultValue = Integer.parseInt(value);
            } catch (NumberFormatException ne) {
                // ignore
            }
        }
        return defaultValue;
    }

    public long getLong(final String key, final long defaultValue) {
        long returnValue = defaultValue;
        String value = get(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                returnValue = Long.parseLong(value);
            } catch (NumberFormatException ne) {
                // ignore
            }
        }
        return returnValue;
    }

    /**
     * Falls back to the class's simple name when the name constructor was given null.
     */
    public String getName() {
        return mName != null ? mName : getClass().getSimpleName();
    }

    /**
     * A stored empty string counts as absent and yields defaultValue.
     */
    public String getString(final String key, String defaultValue) {
        String value = get(key);
        if (!TextUtils.isEmpty(value))
            return value;
        return defaultValue;
    }

    /**
     * Returns the previous value, null when the key was new, or "" for a null or empty key, in
     * which case nothing is stored.
     */
    public String set(final String key, final String content) {
        String oldContent;
        if (TextUtils.isEmpty(key))
            return "";

        synchronized (mProperties) {
            oldContent = mProperties.put(key, content);
            if (mListener != null) {
                // null and "" are treated alike, so setting a new key to "" or replacing null with
                // "" raises no callback; only a real text change does, e.g. "1" to "2".
                String previousContent = oldContent == null ? "" : oldContent;

                String newContent;
                if (content == null)
                    newContent = "";
                else
                    newContent = content;

                // Runs with the map lock held, so other threads' reads and writes wait until the
                // listener returns.
                if (!previousContent.equals(newContent))
                    mListener.onChanged(this, key, newContent);
            }
        }
        return oldContent;
    }

    public int size() {
        synchronized (mProperties) {
            return mProperties.size();
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so entries stored as null are absent from
     * the result.
     */
    public JSONObject toJSONObject() {
        synchronized (mProperties) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < mProperties.size(); ++i) {
                    jsonObject.put(mProperties.keyAt(i), mProperties.valueAt(i));
                }
                return jsonObject;
            } catch (JSONException e) {
                KolunLog.w(getClass().getSimpleName(), "Failed to convert to json" + e);
            }
        }

        // Reached only when conversion failed; an empty object is returned instead of a partial
        // one.
        return new JSONObject();
    }

    @Override
    public String toString() {
        return mName + " " + toJSONObject().toString();
    }

    /**
     * Copies the source under its lock first, then applies it under this lock, so the two locks
     * are never held together. Each entry goes through set, so the listener fires for changed
     * values, and keys missing from the source are kept.
     */
    public void update(Property property) {
        if (property == null)
            return;

        ArrayMap<String, String> copy;
        synchronized (property.mProperties) {
            copy = new ArrayMap<>(property.mProperties);
        }
        synchronized (mProperties) {
            for (int i = 0; i < copy.size(); ++i)
                set(copy.keyAt(i), copy.valueAt(i));
        }
    }

    /**
     * covert to bytes
     * <p>
     * encrypted by default
     *
     * @return the bytes
     */
    public byte[] covertToBytes() {
        return covertToBytes(true);
    }

    /**
     * covert to bytes
     *
     * @param encrypted whether to encrypt the bytes
     * @return the bytes
     */
    public byte[] covertToBytes(boolean encrypted) {
        // to json first
        try {
            String json = toJSONObject().toString();
            KolunLog.d(getClass().getSimpleName(), "covertToBytes length " + json.length());
            // The logged length counts chars; multi-byte UTF-8 text gives a longer byte array.
            byte[] bytes = toJSONObject().toString().getBytes(CHAR_SET);
            if (encrypted)
                return encrypt(bytes);
            else
                return bytes;
        } catch (UnsupportedEncodingException ue) {
        }
        // error handle
        return new byte[0];
    }

    public String get(String key) {
        return get(key, "");
    }

    public String get(String key, String defaultValue) {
        synchronized (mProperties) {
            String value = mProperties.get(key);
            if (value != null) {
                return value;
            }
            return defaultValue;
        }
    }

    /**
     * Load property from bytes
     *
     * @param bytes bytes
     * @return the result
     */
    public boolean loadFromBytes(byte[] bytes) {
        return loadFromBytes(bytes, false);
    }

    /**
     * The one-argument form assumes plain input while covertToBytes() encrypts by default, so a
     * round trip of default bytes must pass true here.
     */
    public boolean loadFromBytes(byte[] bytes, boolean encrypted) {
        // bytes to json first
        if (bytes == null)
            return false;

        try {
            byte[] tmp = encrypted ? decrypt(bytes) : bytes;
            String json = new String(tmp, "utf-8");
            // The map is parsed in full before the lock is taken, so any error leaves current
            // contents intact; only a complete map replaces them.
            ArrayMap<String, String> map = fromJsonObject(new JSONObject(json));
            if (map != null) {
                synchronized (mProperties) {
                    clear();
                    mProperties.putAll(map);
                }
                return true;
            }
        } catch (JSONException | RuntimeException | UnsupportedEncodingException e) {
            KolunLog.w(getClass().getSimpleName(), "Exception in loadFromBytes " + e);
        }

        return false;
    }
}
