// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which the
// local Maven repository does not serve. It holds only the members the app calls and reads the database
// through the REST form of the same URL: GET <url>/.json. The system property firebase.database.url,
// when set, replaces the URL the code names (so runs and tests point it at the stand-in server).
package com.google.firebase.database;

public class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance(String url) {
        return new FirebaseDatabase(System.getProperty("firebase.database.url", url));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url);
    }
}
