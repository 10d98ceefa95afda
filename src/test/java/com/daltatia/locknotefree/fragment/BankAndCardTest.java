/*
 * Robolectric tests for the bank and card screens, run through MainActivity's menu with the
 * Screens helpers. Two private helpers add one bank or one debit card and return the list shown
 * after saving. The tests build on these to view a record in its own activity, edit it through the
 * long-press dialog's neutral button, delete it with the positive button, and check the
 * mandatory-field toasts. One test edits the SQLite file directly to check that a stored bank
 * outlives a version change.
 */
package com.daltatia.locknotefree.fragment;

import static com.daltatia.locknotefree.locknote.Screens.add;
import static com.daltatia.locknotefree.locknote.Screens.click;
import static com.daltatia.locknotefree.locknote.Screens.choose;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.Spinner;

import com.daltatia.locknotefree.locknote.MainActivity;
import com.daltatia.locknotefree.locknote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankAndCardTest {

    /**
     * Nine bank field ids, in the order of the texts that addBank passes.
     */
    private static final int[] BANK = {R.id.acc_bank, R.id.acc_name, R.id.acc_number, R.id.acc_ifsc,
            R.id.acc_branch, R.id.acc_id, R.id.acc_log, R.id.acc_trans, R.id.acc_others};
    /**
     * Card field ids in the order bank name, card holder, number, expiry month, expiry year, code;
     * cardNeedsEveryField blanks them by index.
     */
    private static final int[] CARD = {R.id.bk_name, R.id.cd_name, R.id.cd_number,
            R.id.exp_month, R.id.exp_year, R.id.cvc_code};

    private static ListView addBank(MainActivity main) {
        ListView banks = add(main, R.id.menu_add_bank, BANK, R.id.save, R.id.viewbank,
                "Axis", "Asha", "1001", "UTIB0001", "Pune", "C42", "log1", "trans1", "joint");
        assertTrue(shown(main) instanceof Bank_Fragment);
        return banks;
    }

    /**
     * Index 1 of the spin spinner is the entry that the list and view screens then show as "Debit
     * Card".
     */
    private static ListView addDebitCard(MainActivity main) {
        menu(main, R.id.menu_add_card);
        fill(main, CARD, "Axis", "Asha", "4111", "09", "2030", "123");
        ((Spinner) main.findViewById(R.id.spin)).setSelection(1);
        click(main, R.id.savecard);
        assertTrue(shown(main) instanceof Card_Fragment);
        return list(main, R.id.viewcard);
    }

    @Test
    public void bankIsAddedListedAndViewed() {
        MainActivity main = open(MainActivity.class);
        ListView banks = addBank(main);
        assertEquals(1, banks.getCount());
        assertEquals("Axis", text(main, R.id.bank_name));
        assertEquals("1001", text(main, R.id.acc_number));

        // Tapping a bank row starts ViewBankActivity for that bank.
        tap(banks, 0);
        ViewBankActivity view = follow(main, ViewBankActivity.class);
        assertEquals("UTIB0001", text(view, R.id.ifsc));
        // Both passwords read "Show Password" until their view is clicked. A click swaps in the
        // stored value.
        assertEquals("Show Password", text(view, R.id.login_password));
        click(view, R.id.login_password);
        assertEquals("log1", text(view, R.id.login_password));
        assertEquals("Show Password", text(view, R.id.trans_password));
        click(view, R.id.trans_password);
        assertEquals("trans1", text(view, R.id.trans_password));

        click(view, R.id.share);
        // share starts a chooser, so the actual SEND intent sits inside its EXTRA_INTENT extra.
        Intent send = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text has four lines, each ending in a newline: bank, account name, account
        // number and IFSC. Branch, IDs, passwords and other notes are left out.
        assertEquals("Bank Name: Axis\nAcc Name: Asha\nAcc Number: 1001\nIFSC: UTIB0001\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bankIsUpdatedPrefilledThenDeleted() {
        MainActivity main = open(MainActivity.class);
        // The update fragment opens with every stored field filled in, including the login
        // password.
        choose(longPress(addBank(main), 0), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shown(main) instanceof Update_BankFragment);
        assertEquals("Asha", text(main, R.id.acc_name));
        assertEquals("log1", text(main, R.id.acc_log));

        // Only the account name is changed. The other eight fields keep their filled-in values
        // when saved.
        fill(main, new int[]{R.id.acc_name}, "Asha K");
        click(main, R.id.save);
        assertTrue(shown(main) instanceof Bank_Fragment);
        ListView banks = list(main, R.id.viewbank);
        assertEquals(1, banks.getCount());
        assertEquals("Asha K", text(main, R.id.account_name));

        choose(longPress(banks, 0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, banks.getCount());
    }

    @Test
    public void bankSurvivesAnUpdateThatRaisesTheSchemaVersion() {
        MainActivity main = open(MainActivity.class);
        addBank(main);
        // Opens the app's database file, locknote.db, outside the app to change its stored
        // version.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("locknote.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // Lowering the stored user version by one means the app's next open finds a file older
        // than the version it expects.
        db.setVersion(db.getVersion() - 1);
        db.close();
        // Reopening the bank list reads the database again, and the earlier row must still be
        // there.
        assertTrue(menu(main, R.id.menu_banks) instanceof Bank_Fragment);
        assertEquals(1, list(main, R.id.viewbank).getCount());
    }

    @Test
    public void bankNeedsBankNameAndNumber() {
        MainActivity main = open(MainActivity.class);
        menu(main, R.id.menu_add_bank);
        String mandatory = "Bank Name, ACC Name & ACC Number are Mandatory";
        // Each case leaves one of the three fields empty, and all three cases expect the same
        // toast.
        expectToasts(main, new int[]{R.id.acc_bank, R.id.acc_name, R.id.acc_number}, R.id.save,
                new String[]{"", "Asha", "1001", mandatory},
                new String[]{"Axis", "", "1001", mandatory},
                new String[]{"Axis", "Asha", "", mandatory});
        // After the three failed saves the bank list is still empty.
        assertTrue(menu(main, R.id.menu_banks) instanceof Bank_Fragment);
        assertEquals(0, list(main, R.id.viewbank).getCount());
    }

    @Test
    public void cardIsAddedListedAndViewed() {
        MainActivity main = open(MainActivity.class);
        ListView cards = addDebitCard(main);
        assertEquals(1, cards.getCount());
        assertEquals("Debit Card", text(main, R.id.card_type));

        tap(cards, 0);
        ViewCardActivity view = follow(main, ViewCardActivity.class);
        assertEquals("4111", text(view, R.id.card_number));
        assertEquals("Debit Card", text(view, R.id.card_type));
        assertEquals("2030", text(view, R.id.exp_year));
    }

    @Test
    public void cardUpdateKeepsItsTypeThenDeletes() {
        MainActivity main = open(MainActivity.class);
        choose(longPress(addDebitCard(main), 0), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(shown(main) instanceof Update_CardFragment);
        // The update screen sets the spinner back to the card's stored type.
        assertEquals("Debit Card", ((Spinner) main.findViewById(R.id.spin)).getSelectedItem().toString());
        assertEquals("09", text(main, R.id.exp_month));

        fill(main, new int[]{R.id.exp_year}, "2031");
        click(main, R.id.savecard);
        ListView cards = list(main, R.id.viewcard);
        assertEquals("2031", text(main, R.id.exp_year));
        // Changing only the year keeps the card type as "Debit Card".
        assertEquals("Debit Card", text(main, R.id.card_type));

        choose(longPress(cards, 0), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, cards.getCount());
    }

    @Test
    public void cardNeedsEveryField() {
        MainActivity main = open(MainActivity.class);
        menu(main, R.id.menu_add_card);
        // Each pass builds a fresh array and blanks one of the six fields. For example, empty = 2
        // clears the card number, while the seventh entry is the toast every case expects.
        for (int empty = 0; empty < CARD.length; empty++) {
            String[] texts = {"Axis", "Asha", "4111", "09", "2030", "123", "All the Fields are Mandatory"};
            texts[empty] = "";
            expectToasts(main, CARD, R.id.savecard, texts);
        }
        assertTrue(menu(main, R.id.menu_cards) instanceof Card_Fragment);
        assertEquals(0, list(main, R.id.viewcard).getCount());
    }
}
