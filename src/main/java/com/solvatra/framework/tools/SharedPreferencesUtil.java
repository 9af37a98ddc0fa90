/*
 * Wraps one private SharedPreferences file. saveData and getData choose the typed put or get from
 * the runtime class of the value or the default. saveObject and getObject store a Java-serialized
 * object as a Base64 string under the key, so both pairs share the same key space.
 */
package com.solvatra.framework.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地数据保存，按值的类型存取
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "app_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Integer, Long, Boolean and Float are matched in that order; anything else, null
        // included, goes through putString, so another type such as Double fails the String cast.
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            editor.putString(key, (String) data);
        }
        // apply updates memory at once and writes to disk in the background, so a following
        // getData already sees the value.
        editor.apply();
    }

    /**
     * 返回值类型与默认值相同，调用方强转
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        // The default's class picks the getter, so read a key with a default of the type it was
        // saved as; a mismatch throws ClassCastException from SharedPreferences.
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, (String) defValue);
    }

    /**
     * 对象序列化后以 Base64 字符串保存
     */
    public static void saveObject(Context context, String key, Serializable object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream into bos before its bytes are read.
            oos.close();
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 未保存过时返回 null
     */
    public static Object getObject(Context context, String key) {
        String data = sp(context).getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
