// Stand-in for the Firebase Realtime Database client: a path in the in-memory tree of
// FirebaseDatabase. Values are mapped to and from JSON by Gson; listeners are answered later on
// the main thread, as the real client answers from its network thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                this.path.add(part);
            }
        }
    }

    public DatabaseReference child(String pathString) {
        DatabaseReference child = new DatabaseReference(database, pathString);
        child.path.addAll(0, path);
        return child;
    }

    /** Stores the value at this path, replacing what was there; null removes the node. */
    public void setValue(Object value) {
        synchronized (database) {
            database.tree = with(database.tree, 0, value == null ? null : new Gson().toJsonTree(value));
        }
    }

    private JsonElement with(JsonElement node, int depth, JsonElement value) {
        if (depth == path.size()) {
            return value;
        }
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        JsonElement child = with(object.get(path.get(depth)), depth + 1, value);
        if (child == null) {
            object.remove(path.get(depth));
        } else {
            object.add(path.get(depth), child);
        }
        return object;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(read()));
            }
        });
    }

    private JsonElement read() {
        synchronized (database) {
            JsonElement node = database.tree;
            for (String part : path) {
                if (node == null || !node.isJsonObject()) {
                    return null;
                }
                node = node.getAsJsonObject().get(part);
            }
            return node == null ? null : node.deepCopy();
        }
    }
}
