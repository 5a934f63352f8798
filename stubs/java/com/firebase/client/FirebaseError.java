// Stand-in for the legacy Firebase client: a failed read. The local document is never refused.
package com.firebase.client;

public class FirebaseError {
}
