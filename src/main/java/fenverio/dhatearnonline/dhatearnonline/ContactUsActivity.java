/*
 * Shows a contact form that posts the user's email or mobile number, a problem description,
 * today's date and the saved username to a server, and loads a banner and an interstitial ad
 * around it. onCreate reads the username and both ad unit ids from the app's shared preferences,
 * which LoginActivity writes on a successful login. The ads and the send button are set up only
 * when a network is connected; otherwise a toast appears and the form does nothing. A click that
 * passes the length checks starts contactusAsyncTask, and its server reply or error text comes
 * back as a toast.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ContactUsActivity extends AppCompatActivity {


    // ad
    InterstitialAd interstitialAd;
    /**
     * All four are filled in onCreate. todaysDate_ is formatted once when the screen opens, so a
     * form left open past midnight still sends the earlier date.
     */
    String interstitialAdUnit,username,bannerAd,todaysDate_;
    AdView adView;
    AdRequest adRequest;

    //contact us
    Button sendbtn;
    EditText mobemail, description_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        Toolbar tb = findViewById(R.id.toolbar121);
        tb.setTitle("Contact Us");
        setSupportActionBar(tb);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tb.setTitleTextAppearance(ContactUsActivity.this,R.style.quickTextAppearance);

        // get username from sharedpreference
        SharedPreferences sp = getSharedPreferences(getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);
        // This is an empty string when nobody has logged in, and that empty value is still posted
        // as the nme field.
        username = sp.getString("Username","");


        bannerAd = sp.getString("Banner","");
        interstitialAdUnit = sp.getString("Interstitial","");

        // Everything below, including the send button listener, is set up only in this branch.
        // Without a network the button has no listener and tapping it does nothing.
        if (isNetworkAvailable()) {

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(interstitialAdUnit);

            interstitialAd.loadAd(new AdRequest.Builder()
                    .build());

            //show after being loaded
            interstitialAd.setAdListener(new AdListener() {
                // This per-listener flag limits a failed load to a single retry; without it every
                // failure would start another load.
                boolean reloaded;

                @Override
                public void onAdLoaded() {
                    // Shows the interstitial as soon as it is ready, whether it came from the
                    // first load or from the retry.
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    //ad failed to load
                    if (!reloaded) {
                        reloaded = true;
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                        // This runs right after the retry is requested, so it normally finds
                        // nothing loaded yet; the retry's ad is shown by onAdLoaded instead.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }

                }
            });

            // banner ad
            RelativeLayout layout = findViewById(R.id.bannerAdAdView);
            adView = new AdView(ContactUsActivity.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerAd);
            layout.addView(adView);
            adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);

            // set date
            final Calendar c = Calendar.getInstance();
            // Uses the device's default locale, giving a short weekday, a short month, the day and
            // a four-digit year.
            final SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d, yyyy");
            todaysDate_ = sdf.format(c.getTime());

            // contact us
            mobemail = findViewById(R.id.editTextmobemail);
            description_ = findViewById(R.id.editTextdescription);
            sendbtn = findViewById(R.id.send);
            sendbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Length counts characters as typed, untrimmed: "12345 " (six characters)
                    // fails the minimum of seven, while seven spaces pass. Because the checks are
                    // chained, only one error shows per click.
                    if(mobemail.length() < 7){
                        mobemail.setError("Enter a valid Email/Mobile Number");
                    }else if (description_.length() < 20){
                        description_.setError("Enter Complete info about problem");
                    }else{
                        // The arguments are positional and must match the order doInBackground
                        // reads them: contact, description, date, username.
                        new contactusAsyncTask().execute(mobemail.getText().toString(),description_.getText().toString(),todaysDate_,username);
                    }
                }
            });

        } else {
            Toast.makeText(ContactUsActivity.this, "Please On Your Internet Connection and Open App again", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the form fields URL-encoded to the contact_us_link resource and hands the raw reply
     * text to onPostExecute, which shows it as a toast.
     */
    class contactusAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String data = "";
            String email_mob = strings[0];
            String content = strings[1];
            String date = strings[2];
            String username = strings[3];
            try {
                // Builds a form-urlencoded body with the keys email_mob, content, d_ate and nme.
                // UTF-8 is always available, so the catch would leave data empty only in theory.
                data = URLEncoder.encode("email_mob","UTF-8")+"="+URLEncoder.encode(email_mob,"UTF-8")+ "&" +
                        URLEncoder.encode("content","UTF-8")+"="+URLEncoder.encode(content,"UTF-8")+ "&" +
                        URLEncoder.encode("d_ate","UTF-8")+"="+URLEncoder.encode(date,"UTF-8") + "&" +
                        URLEncoder.encode("nme","UTF-8")+"="+URLEncoder.encode(username,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link = getString(R.string.contact_us_link);
            String response = "";
            try {
                URL url = new URL(link);
                URLConnection connection = url.openConnection();
                // Enabling output makes the connection send the written body as the request
                // content, which an HTTP connection sends as a POST.
                connection.setDoOutput(true);
                OutputStreamWriter dataout = new OutputStreamWriter(connection.getOutputStream());
                dataout.write(data);
                dataout.flush();
                InputStream inputStream = connection.getInputStream();
                int i;
                // Appends each byte as one char until read returns -1 at end of stream, and the
                // whole reply becomes the toast text.
                while ((i = inputStream.read()) != -1) {
                    response = response + (char) i;
                }
                return response;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A malformed link leaves response empty, so the toast is blank; an I/O failure
                // shows this retry message instead.
                response = "Message Not Sent, Please Try Again";
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(ContactUsActivity.this,s,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when an active network exists and reports connected; a null NetworkInfo
     * means there is no network at all.
     */
    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo !=null && networkInfo.isConnected();
    }

}
