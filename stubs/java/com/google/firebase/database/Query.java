// Stand-in for the Firebase Realtime Database client: a node of the local JSON document.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class Query {
    final JsonElement node;

    Query(JsonElement node) {
        this.node = node;
    }

    /** The node's value, or null where the path holds nothing; read by the other stand-ins. */
    public JsonElement value() {
        return node;
    }
}
