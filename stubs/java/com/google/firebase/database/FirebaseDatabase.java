// Stand-in for the Firebase Realtime Database client (its server can't be had here): the database
// is the JSON document firebase-database.json on the class path, read once per process.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final JsonElement root;

    private FirebaseDatabase(JsonElement root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(
                    FirebaseDatabase.class.getResourceAsStream("/firebase-database.json"), StandardCharsets.UTF_8)) {
                instance = new FirebaseDatabase(JsonParser.parseReader(reader));
            } catch (Exception e) {
                throw new IllegalStateException("firebase-database.json can't be read", e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root);
    }
}
