/*
 * Each action on a view, menu, list or dialog is followed by running the main looper until it is
 * idle. That lets posted work such as fragment commits finish before the test reads the screen.
 * open and follow build activities through the full setup lifecycle. follow takes the intent that
 * the previous screen started, so screens chain the way the app starts them.
 */
package com.daltatia.locknotefree.locknote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens as a person would: typing, tapping, menus, lists and dialogs. */
public final class Screens {

    private Screens() {
    }

    /**
     * setup drives the activity through create, start and resume, so its views and first fragment
     * exist.
     */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that {@code from} started, with the intent it was started with. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the screen started nothing, next is null and this line throws. Otherwise it fails
        // when a different activity was started.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static void fill(Activity screen, int[] ids, String... texts) {
        // Stops at the shorter array, so extra texts are ignored. expectToasts relies on this to
        // keep each case's last entry as the toast.
        for (int i = 0; i < ids.length && i < texts.length; i++) {
            ((TextView) screen.findViewById(ids[i])).setText(texts[i]);
        }
    }

    /** Fills in each case, presses save, and expects the case's last entry as the toast. */
    public static void expectToasts(Activity screen, int[] ids, int save, String[]... cases) {
        for (String[] c : cases) {
            fill(screen, ids, c);
            click(screen, save);
            // Reads the most recent toast from any screen.
            assertEquals(c[c.length - 1], ShadowToast.getTextOfLatestToast());
        }
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static Fragment menu(MainActivity main, int item) {
        // Runs the activity's menu handler with the item, then idles so the replace transaction is
        // committed before shown reads the frame.
        shadowOf(main).clickMenuItem(item);
        idle();
        return shown(main);
    }

    /** Opens an add screen from the menu, fills it in and saves, and returns the list shown then. */
    public static ListView add(MainActivity main, int menuItem, int[] ids, int save, int listId, String... texts) {
        menu(main, menuItem);
        fill(main, ids, texts);
        click(main, save);
        return list(main, listId);
    }

    public static Fragment shown(Activity main) {
        // Returns the fragment in content_frame, or null when none is there.
        return main.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static ListView list(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // Turns the adapter's rows into child views. getChildAt in tap and longPress finds a row
        // only after this.
        shadowOf(list).populateItems();
        return list;
    }

    public static void tap(ListView list, int position) {
        // Sends the row view, position and id to the list's item click listener, the same as a
        // real tap.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        idle();
    }

    public static AlertDialog longPress(ListView list, int position) {
        // Calls the long-click listener directly, which throws if the list has none, and then
        // returns the dialog it opened.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position,
                list.getItemIdAtPosition(position));
        return dialog();
    }

    public static AlertDialog dialog() {
        // The latest alert dialog shown anywhere, not only one from a given list.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void choose(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
