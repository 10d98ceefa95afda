/*
 * Sets up the app's main screen, which holds one list or add fragment at a time in content_frame.
 * onCreate inflates the layout and puts the bank list in the frame, onCreateOptionsMenu supplies
 * the menu, and onOptionsItemSelected maps each menu id to a new fragment. Every switch goes
 * through show, so only one fragment occupies the frame at any time.
 */
package com.daltatia.locknotefree.locknote;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.daltatia.locknotefree.fragment.Account_Fragment;
import com.daltatia.locknotefree.fragment.Add_Account;
import com.daltatia.locknotefree.fragment.Add_Bank;
import com.daltatia.locknotefree.fragment.Add_Card;
import com.daltatia.locknotefree.fragment.Add_Notes;
import com.daltatia.locknotefree.fragment.Add_Vip;
import com.daltatia.locknotefree.fragment.Bank_Fragment;
import com.daltatia.locknotefree.fragment.Card_Fragment;
import com.daltatia.locknotefree.fragment.Note_Fragment;
import com.daltatia.locknotefree.fragment.Vip_Fragment;

/**
 * Hosts the list and add fragments in content_frame. It opens on the bank list, and each item of
 * its options menu puts one list or add screen in the frame.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        show(new Bank_Fragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu be displayed; the item ids used below come from this menu
        // resource.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case builds a new fragment, so a screen keeps no field values between visits. Ids
        // not handled here fall through to the framework.
        switch (item.getItemId()) {
            case R.id.menu_banks: show(new Bank_Fragment()); return true;
            case R.id.menu_cards: show(new Card_Fragment()); return true;
            case R.id.menu_accounts: show(new Account_Fragment()); return true;
            case R.id.menu_vips: show(new Vip_Fragment()); return true;
            case R.id.menu_notes: show(new Note_Fragment()); return true;
            case R.id.menu_add_bank: show(new Add_Bank()); return true;
            case R.id.menu_add_card: show(new Add_Card()); return true;
            case R.id.menu_add_account: show(new Add_Account()); return true;
            case R.id.menu_add_vip: show(new Add_Vip()); return true;
            case R.id.menu_add_note: show(new Add_Notes()); return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    private void show(Fragment fragment) {
        // replace removes the current fragment in content_frame before adding the new one. Nothing
        // is added to the back stack, so Back does not return to the previous screen. commit only
        // schedules the change, which runs on a later pass of the main looper.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
