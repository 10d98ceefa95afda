/*
 * Checks that Splash's background thread, once done, starts the PIN screen and finishes the
 * splash.
 */
package com.daltatia.locknotefree.locknote;

import static com.daltatia.locknotefree.locknote.Screens.follow;
import static com.daltatia.locknotefree.locknote.Screens.open;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensPinScreenAfterFiveSeconds() throws Exception {
        Splash splash = open(Splash.class);
        // Waits up to 8000 ms for the thread. The test then fails instead of hanging if no start
        // happens.
        splash.splashThread.join(8000);

        follow(splash, Login_Key.class);
        assertTrue(splash.isFinishing());
    }
}
