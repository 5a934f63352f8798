// Stand-in for the Firebase Realtime Database client: a path into the local JSON document.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {
    DatabaseReference(JsonElement node) {
        super(node);
    }

    /** Walks down a slash-separated path; a missing child gives a reference whose value is null. */
    public DatabaseReference child(String path) {
        JsonElement current = node;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            current = current != null && current.isJsonObject() ? current.getAsJsonObject().get(key) : null;
        }
        return new DatabaseReference(current);
    }

    /** There is no server to stay in step with. */
    public void keepSynced(boolean keepSynced) {
    }

    /** The node's children in ascending key order. */
    public Query orderByKey() {
        if (node == null || !node.isJsonObject()) {
            return new Query(node);
        }
        JsonObject ordered = new JsonObject();
        for (Map.Entry<String, JsonElement> child : new TreeMap<>(node.getAsJsonObject().asMap()).entrySet()) {
            ordered.add(child.getKey(), child.getValue());
        }
        return new Query(ordered);
    }
}
