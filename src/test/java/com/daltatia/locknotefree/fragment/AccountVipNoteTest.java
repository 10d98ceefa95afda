/*
 * Robolectric tests that drive the account, VIP and note screens through MainActivity's menu with
 * the Screens helpers. Each record goes through the same path: add it from a menu add screen,
 * check its row in the list, then long-press the row. The neutral dialog button opens the update
 * screen and the positive one deletes the row. Validation tests fill in bad input, expect the
 * matching toast, and check that the add screen stays shown.
 */
package com.daltatia.locknotefree.fragment;

import static com.daltatia.locknotefree.locknote.Screens.add;
import static com.daltatia.locknotefree.locknote.Screens.choose;
import static com.daltatia.locknotefree.locknote.Screens.click;
import static com.daltatia.locknotefree.locknote.Screens.dialog;
import static com.daltatia.locknotefree.locknote.Screens.expectToasts;
import static com.daltatia.locknotefree.locknote.Screens.fill;
import static com.daltatia.locknotefree.locknote.Screens.follow;
import static com.daltatia.locknotefree.locknote.Screens.list;
import static com.daltatia.locknotefree.locknote.Screens.longPress;
import static com.daltatia.locknotefree.locknote.Screens.menu;
import static com.daltatia.locknotefree.locknote.Screens.open;
import static com.daltatia.locknotefree.locknote.Screens.shown;
import static com.daltatia.locknotefree.locknote.Screens.tap;
import static com.daltatia.locknotefree.locknote.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.daltatia.locknotefree.locknote.MainActivity;
import com.daltatia.locknotefree.locknote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountVipNoteTest {

    /**
     * Field ids in the order that fill, add and expectToasts pair them with texts: the name first,
     * then the secret or number.
     */
    private static final int[] ACCOUNT = {R.id.interner_account, R.id.interner_password};
    private static final int[] VIP = {R.id.vip_name, R.id.vip_number};
    private static final int[] NOTE = {R.id.title_text, R.id.note_text};

    @Test
    public void accountIsAddedUpdatedAndDeleted() {
        MainActivity main = open(MainActivity.class);
        // add saves through the add screen and returns the ListView of the list fragment that the
        // app shows after saving.
        ListView accounts = add(main, R.id.menu_add_account, ACCOUNT, R.id.saveaccount, R.id.viewaccount,
                "mail", "secret");
        assertTrue(shown(main) instanceof Account_Fragment);
        assertEquals("mail", text(main, R.id.int_name));
        assertEquals("secret", text(main, R.id.int_password));

        // Long-press opens a dialog whose neutral button leads to editing, while its positive
        // button deletes (see the end of this test).
        choose(longPress(accounts, 0), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shown(main) instanceof Update_AccountFragment);
        assertEquals("mail", text(main, R.id.interner_account));
        // A null key listener means the account name cannot be typed into on the update screen, so
        // only the password can change.
        assertNull(main.<EditText>findViewById(R.id.interner_account).getKeyListener());
        fill(main, ACCOUNT, "mail", "newer");
        click(main, R.id.saveaccount);
        // The save put a new list fragment in the frame, so the old ListView is stale and the list
        // is fetched again.
        accounts = list(main, R.id.viewaccount);
        // A count of 1 shows that the update replaced the row instead of adding a second one.
        assertEquals(1, accounts.getCount());
        assertEquals("newer", text(main, R.id.int_password));

        choose(longPress(accounts, 0), AlertDialog.BUTTON_POSITIVE);
        // The same ListView drops to zero rows, so the delete refreshes the shown list in place
        // without switching screens.
        assertEquals(0, accounts.getCount());
    }

    @Test
    public void accountNeedsNameAndPassword() {
        MainActivity main = open(MainActivity.class);
        menu(main, R.id.menu_add_account);
        // The first case leaves the name empty and the second leaves the password empty. Each
        // case's last entry is the toast it should raise.
        expectToasts(main, ACCOUNT, R.id.saveaccount,
                new String[]{"", "secret", "Enter Account Name"}, new String[]{"mail", "", "Enter Account Password"});
        // A failed save does not leave the add screen.
        assertTrue(shown(main) instanceof Add_Account);
    }

    @Test
    public void vipIsMessagedAndCalled() {
        MainActivity main = open(MainActivity.class);
        ListView vips = add(main, R.id.menu_add_vip, VIP, R.id.savevip, R.id.viewvip, "Ravi", "9876543210");
        assertTrue(shown(main) instanceof Vip_Fragment);
        assertEquals("9876543210", text(main, R.id.vip_number));

        tap(vips, 0);
        // Tapping a VIP row opens a dialog. Its positive button starts a VIEW intent on an sms:
        // URI built from the stored number.
        choose(dialog(), AlertDialog.BUTTON_POSITIVE);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9876543210", sms.getDataString());

        tap(vips, 0);
        // The neutral button places a call: ACTION_CALL on a tel: URI for the same number.
        choose(dialog(), AlertDialog.BUTTON_NEUTRAL);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876543210", call.getDataString());
    }

    @Test
    public void vipIsUpdatedAndDeleted() {
        MainActivity main = open(MainActivity.class);
        ListView vips = add(main, R.id.menu_add_vip, VIP, R.id.savevip, R.id.viewvip, "Ravi", "9876543210");
        choose(longPress(vips, 0), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shown(main) instanceof Update_VipFragment);
        assertEquals("9876543210", text(main, R.id.vip_number));
        // Only the number changes; the name is typed in again unchanged.
        fill(main, VIP, "Ravi", "9123456789");
        click(main, R.id.savevip);
        vips = list(main, R.id.viewvip);
        assertEquals(1, vips.getCount());
        assertEquals("9123456789", text(main, R.id.vip_number));

        choose(longPress(vips, 0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, vips.getCount());
    }

    @Test
    public void vipNeedsNameAndTenDigits() {
        MainActivity main = open(MainActivity.class);
        menu(main, R.id.menu_add_vip);
        // A 9-digit number is rejected, while the 10-digit one used in the other tests is
        // accepted.
        expectToasts(main, VIP, R.id.savevip, new String[]{"", "9876543210", "Enter Name"},
                new String[]{"Ravi", "987654321", "Invalid Number - Number Should be 10 digits or more"});
        assertTrue(shown(main) instanceof Add_Vip);
    }

    @Test
    public void noteIsAddedViewedEditedAndDeleted() throws InterruptedException {
        MainActivity main = open(MainActivity.class);
        ListView notes = add(main, R.id.menu_add_note, NOTE, R.id.savenote, R.id.viewnote, "Keys", "under the mat");
        assertTrue(shown(main) instanceof Note_Fragment);
        assertEquals("Keys", text(main, R.id.titletext));
        // The date shown for the new note is kept, so it can be compared after the edit.
        String added = text(main, R.id.cudate);

        tap(notes, 0);
        // Tapping a note starts EditNoteActivity, which shows the note body. Its editnote button
        // then starts ViewNoteActivity with the title filled in.
        EditNoteActivity read = follow(main, EditNoteActivity.class);
        assertEquals("under the mat", text(read, R.id.notetext));
        click(read, R.id.editnote);
        ViewNoteActivity edit = follow(read, ViewNoteActivity.class);
        assertEquals("Keys", text(edit, R.id.titletext));
        Thread.sleep(1000); // the date is stamped to the second from the real clock
        fill(edit, new int[]{R.id.titletext, R.id.notetext}, "House keys", "in the drawer");
        click(edit, R.id.updatenote);
        // updatenote starts a new MainActivity, which opens on the bank list, so the note list has
        // to be chosen from the menu again.
        main = follow(edit, MainActivity.class);
        assertTrue(menu(main, R.id.menu_notes) instanceof Note_Fragment);
        notes = list(main, R.id.viewnote);
        assertEquals("House keys", text(main, R.id.titletext));
        // Because of the one-second sleep, the edit stamps a date that differs from the one taken
        // when the note was added.
        assertNotEquals(added, text(main, R.id.cudate));
        tap(notes, 0);
        assertEquals("in the drawer", text(follow(main, EditNoteActivity.class), R.id.notetext));

        choose(longPress(notes, 0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, notes.getCount());
    }

    @Test
    public void noteWithoutTitleIsNotSaved() {
        MainActivity main = open(MainActivity.class);
        menu(main, R.id.menu_add_note);
        // The note has a body but no title.
        expectToasts(main, NOTE, R.id.savenote, new String[]{"", "text", "Enter Title"});
        assertTrue(shown(main) instanceof Add_Notes);
        // Switching to the note list and finding it empty shows that the failed save stored
        // nothing.
        menu(main, R.id.menu_notes);
        assertEquals(0, list(main, R.id.viewnote).getCount());
    }
}
