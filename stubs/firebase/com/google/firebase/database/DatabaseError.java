// Stand-in for Firebase's DatabaseError (see FirebaseDatabase.java): wraps the failure of the read.
package com.google.firebase.database;

public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public String getMessage() {
        return String.valueOf(cause.getMessage());
    }
}
