// Stand-in for the Firebase Realtime Database client: a working replacement holding one JSON tree
// per process in memory, with only the members this app calls.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    JsonElement tree;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
