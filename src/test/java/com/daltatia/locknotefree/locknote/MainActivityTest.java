package com.daltatia.locknotefree.locknote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltatia.locknotefree.fragment.Add_Card;
import com.daltatia.locknotefree.fragment.Bank_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnBankListAndMenuReplacesTheFrame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof Bank_Fragment);

        shadowOf(main).clickMenuItem(R.id.menu_add_card);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof Add_Card);
    }
}
