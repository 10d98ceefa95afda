/*
 * Checks that MainActivity opens on the bank list and that a menu item swaps the fragment in
 * content_frame.
 */
package com.daltatia.locknotefree.locknote;

import static com.daltatia.locknotefree.locknote.Screens.menu;
import static com.daltatia.locknotefree.locknote.Screens.open;
import static com.daltatia.locknotefree.locknote.Screens.shown;
import static org.junit.Assert.assertTrue;

import com.daltatia.locknotefree.fragment.Add_Card;
import com.daltatia.locknotefree.fragment.Bank_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnBankListAndMenuReplacesTheFrame() {
        MainActivity main = open(MainActivity.class);
        assertTrue(shown(main) instanceof Bank_Fragment);
        // menu returns the fragment shown once the transaction has run, which here is the card add
        // screen.
        assertTrue(menu(main, R.id.menu_add_card) instanceof Add_Card);
    }
}
