/*
 * Signs the user in by posting the trimmed username and password to the login link and acting on
 * the server's plain-text reply. A click that passes the length checks starts weblogin, and its
 * reply is always shown as a toast. Only the exact reply "Login Successful" saves the credentials,
 * the refer code and both ad unit ids in shared preferences, then opens HomeActivity and finishes
 * the activities below it in the task. The other screens read those saved values.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class LoginActivity extends AppCompatActivity {

    EditText login_user, login_pass;
    Button login_btn;
    TextView notReg;

    /**
     * These are kept as fields because onPostExecute saves them after the background request
     * completes.
     */
    String login_str_user,login_str_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Typeface face = Typeface.createFromAsset(getAssets(),"fonts/quicksand_bold.ttf");

        login_user = findViewById(R.id.login_UserName) ;
        login_user.setTypeface(face);
        login_pass = findViewById(R.id.login_Password) ;
        login_pass.setTypeface(face);

        notReg = findViewById(R.id.notReg_RegisterNow);
        notReg.setTypeface(face);
        notReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,RegisterActivity.class);
                startActivity(intent);
            }
        });

        login_btn = findViewById(R.id.loginbtn);
        login_btn.setTypeface(face);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user = login_user.getText().toString().trim();
                String pass = login_pass.getText().toString().trim();
                // The checks use trimmed text: a username needs at least three characters and a
                // password at least five, so "ab" fails and "abc" passes.
                if (user.length() <= 2) {
                    login_user.setError("Enter Valid Username");
                }else if (pass.length() < 5) {
                    login_pass.setError("Enter Valid Password");
                }else{
                    // The fields are read again rather than reusing user and pass; the values
                    // match as long as the text does not change in between.
                    login_str_user = login_user.getText().toString().trim();
                    login_str_pass = login_pass.getText().toString().trim();
                    new weblogin().execute(login_str_user,login_str_pass);
                }
            }
        });
    }//end of oncreate



    class weblogin extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String name = strings[0];
            String pass = strings[1];
            try {
                // Builds a form-encoded body with the keys name__ and pass__.
                data = URLEncoder.encode("name__","UTF-8")+"="+URLEncoder.encode(name,"UTF-8")+ "&" +URLEncoder.encode("pass__","UTF-8")+"="+URLEncoder.encode(pass,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link = getString(R.string.login_link);
            String response = "";
            try {
                URL url = new URL(link);
                URLConnection connection = url.openConnection();
                connection.setDoOutput(true);
                OutputStreamWriter dataout = new OutputStreamWriter(connection.getOutputStream());
                dataout.write(data);
                dataout.flush();
                InputStream inputStream = connection.getInputStream();
                int i;
                while ((i = inputStream.read()) != -1) {
                    response = response + (char) i;
                }
                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A malformed link returns an empty response instead, which shows an empty toast
                // and does not match the success text.
                response = "Login Failed, Please Try Again";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(LoginActivity.this,s,Toast.LENGTH_SHORT).show();
            // The comparison is exact and case-sensitive, so a reply with a trailing newline or
            // space is treated as a failure even though the toast reads the same.
            if(s.equals("Login Successful")){
                SharedPreferences sp = getSharedPreferences(getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Username",login_str_user);
                editor.putString("Password",login_str_pass);
                // The refer code is the username itself; InviteFriendActivity shows and shares
                // this value.
                editor.putString("Refer_code",login_str_user);
                // The ad unit ids are copied from resources into preferences because the other
                // screens read them from there; before a successful login those screens get empty
                // strings.
                editor.putString("Banner",getString(R.string.banner_Ad_Unit));
                editor.putString("Interstitial",getString(R.string.interstitial_Ad_Unit));
                editor.apply();

                Intent intent = new Intent(LoginActivity.this,HomeActivity.class);
                startActivity(intent);
                // finishAffinity closes this activity and those below it in the task, so pressing
                // Back from HomeActivity does not return to this screen.
                finishAffinity();

            }
        }
    }
}
