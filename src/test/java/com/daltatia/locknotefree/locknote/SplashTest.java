package com.daltatia.locknotefree.locknote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensPinScreenAfterFiveSeconds() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.spashThread.join(8000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Login_Key.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
