// Stand-in for Firebase Authentication (not served): there is no server; an anonymous sign-in
// names no one and opens only the in-memory database stand-in, so it succeeds here.
package com.google.firebase.auth;

/** What a sign-in gives; the app reads none of it, and the stand-in's sign-in gives none. */
public interface AuthResult {
}
