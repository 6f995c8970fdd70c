// Stand-in for Firebase's DatabaseReference (see FirebaseDatabase.java): a single-value listener gets the
// value read once from <url>/.json on a worker thread, delivered on the main thread like the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
                HttpURLConnection c = (HttpURLConnection) new URL(base + "/.json").openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode());
                Object value;
                try (InputStream in = c.getInputStream()) {
                    value = DataSnapshot.convert(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                }
                main.post(() -> listener.onDataChange(new DataSnapshot(value)));
            } catch (Exception e) {
                // Network and HTTP failures go to onCancelled here; the real client waits for a
                // connection and cancels only on errors like a denied read.
                main.post(() -> listener.onCancelled(new DatabaseError(e)));
            }
        }, "firebase-database").start();
    }
}
