package com.daltatia.locknotefree.locknote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: Splash, then after its five seconds the screen it
 * opens, printed as the views a person sees. Run it with `mvn -B test -Dtest=StartApp`; its name
 * keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        show(splash);
        // Waits as long as the splash thread takes.
        splash.splashThread.join();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The screen is built from the class named in the intent, so whichever screen Splash
        // starts gets printed.
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get());
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        show(screen.getWindow().getDecorView());
    }

    private static void show(View view) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views without a positive id are printed with an empty name.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            // An empty field prints its hint instead of its text.
            System.out.println("[" + name + "] " + (text.length() > 0 ? text.getText() : text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
