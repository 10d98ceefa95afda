/*
 * Robolectric tests of PIN registration, login and reset. register goes from the login screen to
 * Register, saves a PIN and follows back to the new login screen. press taps keypad buttons one
 * digit at a time. The tests check what a good or bad PIN leads to, and that failed register or
 * reset checks save nothing.
 */
package com.daltatia.locknotefree.locknote;

import static com.daltatia.locknotefree.locknote.Screens.click;
import static com.daltatia.locknotefree.locknote.Screens.expectToasts;
import static com.daltatia.locknotefree.locknote.Screens.fill;
import static com.daltatia.locknotefree.locknote.Screens.follow;
import static com.daltatia.locknotefree.locknote.Screens.open;
import static com.daltatia.locknotefree.locknote.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Keypad button ids indexed by digit, so KEYS[d] is the button for digit d.
     */
    private static final int[] KEYS = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4,
            R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};

    private static final int[] REGISTER = {R.id.email, R.id.cemail, R.id.pin1, R.id.pin2};
    private static final int[] RESET = {R.id.newpass, R.id.cnewpass, R.id.newemail};

    /**
     * The login screen's tvregister link starts Register. After a valid save, Register starts a
     * new Login_Key, which is returned.
     */
    private static Login_Key register(String pin) {
        Login_Key login = open(Login_Key.class);
        click(login, R.id.tvregister);
        Register register = follow(login, Register.class);
        fill(register, REGISTER, "me@mail.com", "me@mail.com", pin, pin);
        click(register, R.id.reg);
        return follow(register, Login_Key.class);
    }

    private static void press(Login_Key login, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' maps a character to its index, for example '7' to 7 and so R.id.b7. Only
            // digit characters give an index in range.
            click(login, KEYS[digit - '0']);
        }
    }

    @Test
    public void registerSavesThePinAndSwapsRegisterForForgetLink() {
        Login_Key login = register("1234");

        // Registering sets the has_registered flag in the Register.PREFS_KEY preferences and
        // stores exactly one row.
        assertTrue(login.getSharedPreferences(Register.PREFS_KEY, Context.MODE_PRIVATE)
                .getBoolean("has_registered", false));
        assertEquals(View.GONE, login.findViewById(R.id.tvregister).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.forget).getVisibility());
        assertEquals(1, new DatabaseHandler(login).getAllRegData().getCount());
    }

    @Test
    public void rightPinOpensMainScreen() {
        Login_Key login = register("1234");
        // Entering the stored four digits starts MainActivity and finishes the login screen.
        press(login, "1234");

        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetReplacesThePin() {
        Login_Key login = register("1234");
        click(login, R.id.forget);
        ResetPassword reset = follow(login, ResetPassword.class);
        fill(reset, RESET, "5678", "5678", "me@mail.com");
        click(reset, R.id.submit);
        login = follow(reset, Login_Key.class);

        // After the reset, the old PIN is refused and only the new one opens the main screen.
        press(login, "1234");
        assertEquals("Incorrect pin", ShadowToast.getTextOfLatestToast());
        press(login, "5678");
        follow(login, MainActivity.class);
    }

    @Test
    public void wrongPinOrNoRegistrationClearsThePin() {
        Login_Key login = open(Login_Key.class);
        // Without a registration, any PIN raises "Kindly Register".
        press(login, "1234");
        assertEquals("Kindly Register", ShadowToast.getTextOfLatestToast());

        login = register("1234");
        press(login, "4321");
        assertEquals("Incorrect pin", ShadowToast.getTextOfLatestToast());
        // A wrong PIN empties the pin field, so the next entry starts from nothing.
        assertEquals("", text(login, R.id.pin));
        press(login, "56");
        // clear wipes the partial "56", so the following four presses form exactly "1234".
        click(login, R.id.clear);
        press(login, "1234");
        follow(login, MainActivity.class);
    }

    @Test
    public void registerChecksSaveNothing() {
        Register register = open(Register.class);
        // Each case fails one check in turn: email format, email match, PIN length and PIN match.
        expectToasts(register, REGISTER, R.id.reg,
                new String[]{"me@mail", "me@mail", "1234", "1234", "Email is invalid"},
                new String[]{"me@mail.com", "you@mail.com", "1234", "1234", "Email Miss Match "},
                new String[]{"me@mail.com", "me@mail.com", "123", "123", "PIN Should be 4 Digits"},
                new String[]{"me@mail.com", "me@mail.com", "1234", "1243", "PIN Miss Match"});
        // No case starts a new screen, stores a registration row or sets the flag.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(0, new DatabaseHandler(register).getAllRegData().getCount());
        assertFalse(register.getSharedPreferences(Register.PREFS_KEY, Context.MODE_PRIVATE)
                .getBoolean("has_registered", false));
    }

    @Test
    public void resetChecksKeepTheOldPin() {
        Login_Key login = register("1234");
        // The reset screen is opened on its own, while the first login screen stays available for
        // the check at the end.
        ResetPassword reset = open(ResetPassword.class);
        expectToasts(reset, RESET, R.id.submit,
                new String[]{"5678", "5678", "me.mail.com", "Email is invalid"},
                new String[]{"5678", "5687", "me@mail.com", "PIN Miss Match"},
                new String[]{"567", "567", "me@mail.com", "New Password Should 4 Digits"});
        assertNull(shadowOf(reset).getNextStartedActivity());
        // After the failed resets the original PIN still opens the main screen.
        press(login, "1234");
        follow(login, MainActivity.class);
    }
}
