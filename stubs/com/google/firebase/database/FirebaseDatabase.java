// Local stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database: one JSON tree kept in the app's files as "firebase_database.json". Every read
 * and write goes to that file, so a later read, in this process or a new one, sees what was
 * written.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Reference at a path such as "users" or "users/abc". */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    private File file() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        return new File(context.getFilesDir(), "firebase_database.json");
    }

    private JSONObject load() throws IOException, JSONException {
        File file = file();
        if (!file.exists()) {
            return new JSONObject();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        }
        return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }

    /** The value at the path (see DataSnapshot), or null when there is none. */
    synchronized Object read(String[] path) throws IOException, JSONException {
        Object node = load();
        for (String key : path) {
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(key);
        }
        return fromJson(node);
    }

    /** Replaces the value at the path; null removes it. */
    synchronized void write(String[] path, Object value) throws IOException, JSONException {
        Object json = toJson(value);
        JSONObject root = load();
        if (path.length == 0) {
            root = json instanceof JSONObject ? (JSONObject) json : new JSONObject();
        } else {
            JSONObject node = root;
            for (int i = 0; i < path.length - 1; i++) {
                JSONObject child = node.optJSONObject(path[i]);
                if (child == null) {
                    child = new JSONObject();
                    node.put(path[i], child);
                }
                node = child;
            }
            if (json == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], json);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file())) {
            out.write(root.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Map, String, Number and Boolean as they are; any other object by its public non-null fields. */
    private static Object toJson(Object value) throws JSONException {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        JSONObject object = new JSONObject();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.putOpt(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    object.putOpt(field.getName(), toJson(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }

    private static Object fromJson(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> children = new TreeMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object child = fromJson(object.opt(key));
                if (child != null) {
                    children.put(key, child);
                }
            }
            return children.isEmpty() ? null : children;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }
}
