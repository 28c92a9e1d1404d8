package fenverio.dhatearnonline.dhatearnonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in on the port that strings.xml names, and walks the app's screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String PASSWORD = "secret1";
    static boolean backendStarted;

    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws IOException {
        if (!backendStarted) {
            try {
                BackendServer.start(new URL(context.getString(R.string.login_link)).getPort());
            } catch (BindException startedByAnotherSandbox) {
                // the same JVM already serves it
            }
            backendStarted = true;
        }
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void backendWorksAgain() {
        System.clearProperty("backend.fail");
    }

    /** Makes the backend answer these requests (the last part of their URLs, comma-separated) with a server error. */
    static void failing(String requests) {
        System.setProperty("backend.fail", requests);
    }

    static String newName() {
        return "user" + System.nanoTime();
    }

    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /** The intent with which `from` started the given screen. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity that `from` started, of the given class, created and resumed as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Presses the button and follows to the screen that it starts. */
    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        click(from, button);
        return follow(from, screen);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The shown dialog whose message is the given text, or null. */
    static Dialog dialogSaying(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && view != null && message.equals(view.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the register screen from the launcher and signs up. */
    static RegisterActivity register(String name, String referCode) {
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = open(launcher, R.id.notReg_RegisterNow, RegisterActivity.class);
        type(register, R.id.reg_UserName, name);
        type(register, R.id.reg_PassWord, PASSWORD);
        type(register, R.id.reg_Mobile, "9876543210");
        type(register, R.id.reg_Refercode, referCode);
        ((CheckBox) register.findViewById(R.id.checkbox1)).setChecked(true);
        click(register, R.id.signUp_btn);
        return register;
    }

    /** Signs up a new user from the launcher; returns the login screen that registration opens. */
    static LoginActivity registered(String name) {
        RegisterActivity register = register(name, "");
        waitForToast("Registration Successful");
        return follow(register, LoginActivity.class);
    }

    /** Signs up a new user and logs in; returns the home screen that login opens. */
    static HomeActivity signIn(String name) {
        LoginActivity login = registered(name);
        type(login, R.id.login_UserName, name);
        type(login, R.id.login_Password, PASSWORD);
        click(login, R.id.loginbtn);
        waitForToast("Login Successful");
        return follow(login, HomeActivity.class);
    }

    SharedPreferences preferences() {
        return context.getSharedPreferences(context.getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);
    }

    /** What the backend answers to a form post, to check what a job stored there. */
    String backend(int link, String... fields) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        try {
            URLConnection connection = new URL(context.getString(link)).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String balance(String name) {
        return backend(R.string.display_current_balance_link, "name___", name, "pass___", PASSWORD);
    }
}
