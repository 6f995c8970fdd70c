package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertEquals;

import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ZzTrustCheckTest extends JobTestBase {
    @Test
    public void firebaseStubAndStart() {
        Object[] got = new Object[1];
        FirebaseDatabase.getInstance("https://app-database.example/").getReference().addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { got[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { got[0] = e.getMessage(); }
        });
        waitFor(() -> got[0] != null);
        System.out.println("TRUSTCHECK firebase: " + got[0] + " provider0=" + java.security.Security.getProviders()[0].getName());
        assertEquals(server.domain() + ",127.0.0.1", ((Map<?, ?>) got[0]).get("pinjamankilat"));
        storeHost();
        Robolectric.buildActivity(StartActivity.class).setup();
        Class<? extends android.app.Activity> vp = com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity.class;
        waitForStart(vp);
        System.out.println("TRUSTCHECK start -> VerifyPhone ok");
    }
}
