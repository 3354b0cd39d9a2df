/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load on a desktop JVM.
 * A working key-value store: each MMKV id is one file under <files dir>/mmkv, read when first used
 * after initialize() and written again on every change. Only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Each store is a Java-serialized map held in one static cache keyed by file path, not MMKV's
 * memory-mapped file format, so files written by the real library cannot be read here, nor the
 * reverse.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, HashMap<String, Serializable>> loaded = new HashMap<>();

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /**
     * Sets the folder the stores live in and forgets what was read before, as a new process would.
     */
    public static String initialize(Context context) {
        synchronized (loaded) {
            rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
            loaded.clear();
        }
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE, null);
    }

    /**
     * mode and cryptKey are ignored, so nothing is encrypted or shared between processes, whereas
     * MMKV encrypts the store with the key and keeps MULTI_PROCESS_MODE stores in step across
     * processes.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return new MMKV(mmapID);
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public String mmapID() {
        return mmapID;
    }

    private File file() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new File(rootDir, mmapID);
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Serializable> data() {
        File file = file();
        HashMap<String, Serializable> map = loaded.get(file.getPath());
        if (map == null) {
            map = new HashMap<>();
            if (file.isFile()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    map.putAll((Map<String, Serializable>) in.readObject());
                } catch (IOException | ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            loaded.put(file.getPath(), map);
        }
        return map;
    }

    private boolean save(HashMap<String, Serializable> map) {
        File file = file();
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(map);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean put(String key, Serializable value) {
        synchronized (loaded) {
            HashMap<String, Serializable> map = data();
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
            return save(map);
        }
    }

    private Object get(String key) {
        synchronized (loaded) {
            return data().get(key);
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * Rebuilds the value through the class's CREATOR; null when absent or not readable.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = get(key);
        if (!(value instanceof byte[])) {
            return null;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) {
        return get(key) != null;
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public void clearAll() {
        synchronized (loaded) {
            HashMap<String, Serializable> map = data();
            map.clear();
            save(map);
        }
    }
}
