/*
 * Exercises registration and login through the real screens against the backend that AppTest
 * starts, checking toasts, field errors, the screens that get started and what login writes to
 * shared preferences. Each test takes a fresh name from newName, so repeated runs don't trip the
 * backend's taken-name check.
 */
package fenverio.dhatearnonline.dhatearnonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    @Test
    public void registerWithAndWithoutAReferCode() {
        // The first user registers without a refer code, then its name serves as the second user's
        // refer code, which must bring the longer success toast.
        String upline = newName();
        RegisterActivity first = register(upline, "");
        waitForToast("Registration Successful");
        follow(first, LoginActivity.class);

        RegisterActivity second = register(newName(), upline);
        waitForToast("Registration Successful and Refercode Applied Successfully");
        follow(second, LoginActivity.class);
    }

    @Test
    public void aTakenNameIsRefused() {
        String name = newName();
        // registered finishes a first sign-up, so this second one with the same name must be
        // refused and start no screen.
        registered(name);
        RegisterActivity again = register(name, "");
        waitForToast("Username Already Taken");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void registerChecksEachField() {
        // Built directly rather than through the launcher, since only the field checks matter
        // here.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The form is checked field by field: each click fixes the field that failed before and
        // exposes the next check, from a two-letter name, a four-character password and a
        // five-digit mobile up to the unticked terms box.
        type(register, R.id.reg_UserName, "ab");
        click(register, R.id.signUp_btn);
        assertEquals("Enter Valid Username", error(register, R.id.reg_UserName));

        type(register, R.id.reg_UserName, newName());
        type(register, R.id.reg_PassWord, "1234");
        click(register, R.id.signUp_btn);
        assertEquals("Enter Strong Password", error(register, R.id.reg_PassWord));

        type(register, R.id.reg_PassWord, PASSWORD);
        type(register, R.id.reg_Mobile, "98765");
        click(register, R.id.signUp_btn);
        assertEquals("Enter Valid Mobile Number", error(register, R.id.reg_Mobile));

        type(register, R.id.reg_Mobile, "9876543210");
        click(register, R.id.signUp_btn);
        // The unticked terms box is reported by a toast rather than a field error.
        assertEquals("Please Agree Our Terms & Services", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void loginSavesTheUserAndOpensHome() {
        String name = newName();
        HomeActivity home = signIn(name);
        assertNotNull(home);
        assertEquals(name, preferences().getString("Username", null));
        assertEquals(PASSWORD, preferences().getString("Password", null));
        // The test expects the refer code saved at login to equal the user name, and the ad unit
        // ids to come from the app's own strings.
        assertEquals(name, preferences().getString("Refer_code", null));
        assertEquals(context.getString(R.string.banner_Ad_Unit), preferences().getString("Banner", null));
        assertEquals(context.getString(R.string.interstitial_Ad_Unit), preferences().getString("Interstitial", null));
    }

    @Test
    public void loginRefusesBadInput() {
        String name = newName();
        LoginActivity login = registered(name);
        type(login, R.id.login_UserName, "ab");
        click(login, R.id.loginbtn);
        assertEquals("Enter Valid Username", error(login, R.id.login_UserName));

        type(login, R.id.login_UserName, name);
        type(login, R.id.login_Password, "1234");
        click(login, R.id.loginbtn);
        assertEquals("Enter Valid Password", error(login, R.id.login_Password));

        // This password passes the local checks and reaches the backend, whose refusal must leave
        // nothing started and no user name saved.
        type(login, R.id.login_Password, "wrong-password");
        click(login, R.id.loginbtn);
        waitForToast("Invalid Username or Password");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(preferences().getString("Username", null));
    }
}
