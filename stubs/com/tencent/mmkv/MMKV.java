// Stand-in for com.tencent.mmkv.MMKV (the served AAR needs its native core): a key-value store with
// the members the app calls, kept in memory and written to a file under the app's files dir
// (files/mmkv/mmkv.default) after every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    /** The folder of the stores; null until initialize. */
    public static String rootDir;

    /** Store id -> file of the stores opened so far; a handle is an index into this table. */
    private static final Map<Long, File> handles = new HashMap<>();

    private static final int TYPE_STRING = 0, TYPE_INT = 1, TYPE_LONG = 2, TYPE_FLOAT = 3,
            TYPE_DOUBLE = 4, TYPE_BOOLEAN = 5, TYPE_BYTES = 6;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    /** Sets rootDir to files/mmkv of the app and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** Opens the default store and returns its handle (mode and crypt key are not used here). */
    public static synchronized long getDefaultMMKV(int mode, String cryptKey) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        long handle = 1;
        handles.put(handle, new File(rootDir, "mmkv.default"));
        return handle;
    }

    /** The store of a handle got from getDefaultMMKV, with what its file holds. */
    public MMKV(long handle) {
        synchronized (MMKV.class) {
            this.file = handles.get(handle);
        }
        if (file == null) throw new IllegalArgumentException("unknown MMKV handle " + handle);
        load();
    }

    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }

    /** The string stored under key, or defaultValue. */
    public synchronized String a(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /** The string stored under key, or defaultValue (the library's name for a(String, String)). */
    public String decodeString(String key, String defaultValue) {
        return a(key, defaultValue);
    }

    /** The long stored under key, or defaultValue. */
    public synchronized Long a(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    /** The int stored under key, or defaultValue. */
    public synchronized Integer a(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        return save();
    }

    private void load() {
        if (!file.isFile()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                int type = in.readByte();
                Object value;
                switch (type) {
                    case TYPE_STRING: value = in.readUTF(); break;
                    case TYPE_INT: value = in.readInt(); break;
                    case TYPE_LONG: value = in.readLong(); break;
                    case TYPE_FLOAT: value = in.readFloat(); break;
                    case TYPE_DOUBLE: value = in.readDouble(); break;
                    case TYPE_BOOLEAN: value = in.readBoolean(); break;
                    default: value = new byte[in.readInt()]; in.readFully((byte[]) value); break;
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof String) { out.writeByte(TYPE_STRING); out.writeUTF((String) v); }
                else if (v instanceof Integer) { out.writeByte(TYPE_INT); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeByte(TYPE_LONG); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeByte(TYPE_FLOAT); out.writeFloat((Float) v); }
                else if (v instanceof Double) { out.writeByte(TYPE_DOUBLE); out.writeDouble((Double) v); }
                else if (v instanceof Boolean) { out.writeByte(TYPE_BOOLEAN); out.writeBoolean((Boolean) v); }
                else { byte[] b = (byte[]) v; out.writeByte(TYPE_BYTES); out.writeInt(b.length); out.write(b); }
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
