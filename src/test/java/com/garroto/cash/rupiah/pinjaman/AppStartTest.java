package com.garroto.cash.rupiah.pinjaman;

import static org.junit.Assert.assertTrue;


import com.garroto.cash.rupiah.pinjaman.app.MyApp;
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appAndStartActivityStart() {
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication() instanceof MyApp);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
    }
}
