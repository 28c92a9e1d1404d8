/*
 * Lets a new user sign up through a form whose entries are checked on the device before one
 * registration request is sent. A click on the sign-up button runs the checks in a fixed order and
 * flags only the first field that fails. When every check passes, the trimmed entries go to a
 * background task together with the device id read in onCreate. The task posts them as a
 * URL-encoded form and shows the server's reply text in a toast. It moves to the login screen only
 * when that reply exactly matches one of two success messages.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class RegisterActivity extends AppCompatActivity {
    EditText reg_username, reg_pass, reg_mobile, reg_refercode;
    Button reg_btn;
    CheckBox checkBox;
    String reg_str_user, reg_str_pass, reg_str_mobile, reg_str_refer;
    /**
     * This is read once from the platform's ANDROID_ID setting and sent with each registration
     * attempt.
     */
    String deviceID;

    @SuppressLint({"ClickableViewAccessibility", "HardwareIds"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // One bundled font is applied to the checkbox, the four fields and the button.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/quicksand_bold.ttf");

        checkBox = findViewById(R.id.checkbox1);
        checkBox.setTypeface(typeface);
        reg_username = findViewById(R.id.reg_UserName);
        reg_username.setTypeface(typeface);
        reg_pass = findViewById(R.id.reg_PassWord);
        reg_pass.setTypeface(typeface);
        reg_mobile = findViewById(R.id.reg_Mobile);
        reg_mobile.setTypeface(typeface);
        reg_refercode = findViewById(R.id.reg_Refercode);
        reg_refercode.setTypeface(typeface);

        reg_btn = findViewById(R.id.signUp_btn);
        reg_btn.setTypeface(typeface);
        reg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch is an else-if, so only one error shows per click. The trimmed
                // username needs at least 3 characters: "ab" fails and "abc" passes.
                if (reg_username.getText().toString().trim().length() <= 2) {
                    reg_username.setError("Enter Valid Username");

                } else if (reg_pass.getText().toString().trim().length() < 5) {
                    reg_pass.setError("Enter Strong Password");

                } else if (reg_mobile.getText().toString().isEmpty() || reg_mobile.getText().toString().length() != 10) {
                    reg_mobile.setError("Enter Valid Mobile Number");

                } else if (!checkBox.isChecked()) {
                    checkBox.setError("Please Agree Our Terms & Services");
                    Toast.makeText(RegisterActivity.this, "Please Agree Our Terms & Services", Toast.LENGTH_SHORT).show();
                } else {
                    // The referral code has no check and may be sent as an empty string.
                    reg_str_refer = reg_refercode.getText().toString().trim();
                    reg_str_user = reg_username.getText().toString().trim();
                    reg_str_pass = reg_pass.getText().toString().trim();
                    reg_str_mobile = reg_mobile.getText().toString().trim();

                    // The order of these arguments must match the indexes that doInBackground
                    // reads: user, password, mobile, referral code.
                    new registerAsyncTask().execute(reg_str_user, reg_str_pass, reg_str_mobile, reg_str_refer);
                }
            }
        });
    }

    class registerAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            String line = "";
            String user_name = strings[0];
            String pass_word = strings[1];
            String mobile_no = strings[2];
            String refercode = strings[3];
            String encodeUser = "", encodeusername = "", encodePass = "", encodepassword = "", encodeMob = "", encodeMobile = "", encoderef = "", encodeRefer = "",
                    encodeDevice = "", encodeDeviceID = "", finalData = "";

            try {
                encodeUser = "name_";
                encodeusername = URLEncoder.encode(user_name, "UTF-8");
                encodePass = "pass_";
                encodepassword = URLEncoder.encode(pass_word, "UTF-8");
                encodeMob = "mobile_";
                encodeMobile = URLEncoder.encode(mobile_no, "UTF-8");
                encoderef = "uplinerefercode";
                encodeRefer = URLEncoder.encode(refercode, "UTF-8");
                encodeDevice = "deviceid";
                encodeDeviceID = URLEncoder.encode(deviceID, "UTF-8");

                finalData = encodeUser + "=" + encodeusername + "&" + encodePass + "=" + encodepassword + "&" + encodeMob + "=" + encodeMobile + "&" + encoderef + "=" + encodeRefer + "&" + encodeDevice + "=" + encodeDeviceID;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String LINK = getString(R.string.register_link);

            try {
                // The endpoint address comes from a string resource.
                URL url = new URL(LINK);

                URLConnection urlConnection = url.openConnection();
                // For an HTTP URL, enabling output makes this request a POST carrying finalData.
                urlConnection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(finalData);
                outputStreamWriter.flush();
                InputStream inputStream = urlConnection.getInputStream();
                int data = inputStream.read();

                while (data != -1) {
                    // Each byte becomes one char, so only single-byte characters in the reply are
                    // kept as sent.
                    line = line + (char) data;
                    data = inputStream.read();
                }
                return line;

            } catch (MalformedURLException e) {
                // In this case line stays empty, so the toast is blank and no screen change
                // follows.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // This message replaces any text already read, so the user sees the failure
                // message and the form stays open.
                line = "Registration Failed, Please Try Again";
            }
            return line;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(RegisterActivity.this, s, Toast.LENGTH_LONG).show();

            if (s.equals("Registration Successful")) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            } else if (s.equals("Registration Successful and Refercode Applied Successfully")) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            }
        }
    }
}
