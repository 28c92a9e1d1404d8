/*
 * Loads the signed-in user's referral figures from two server endpoints and shows them, with an
 * interstitial ad and a banner ad on the same screen. When a network is connected, onCreate reads
 * the stored username, password and ad unit ids from private shared preferences, sets up both ads
 * and starts the first background task. The first task posts the credentials and shows the
 * returned earnings text, then its onPostExecute starts the second task, which posts the same
 * credentials and fills the referral count views. The two tasks share the username, password and
 * progressDialog fields, so the second task must run after the first, because it dismisses the
 * dialog the first one created.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class ReferralsActivity extends AppCompatActivity {
    /**
     * These are looked up only when a network is connected, and the task callbacks write the
     * response text into them.
     */
    TextView referaldisplay,refersuccessdisplay,referralearnings;

    AdRequest adRequest;
    AdView adView;
    String bannerAd;
    String interstitialAdUnit;
    InterstitialAd interstitialAd;
    /**
     * The first task creates this in onPreExecute and the second task dismisses it in
     * onPostExecute, so the dialog spans both requests.
     */
    ProgressDialog progressDialog;
    /**
     * Both values default to an empty string when nothing is stored, and the empty strings are
     * still sent to both endpoints.
     */
    String username,password;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrals);

        Toolbar toolbar=findViewById(R.id.toolbar121);
        toolbar.setTitle("Referrals");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(this,R.style.quickTextAppearance);

        // When offline, only the toolbar is set up: no ads load, no views are bound and no request
        // runs, so the screen stays empty apart from the toast.
        boolean connection = isNetworkAvailable();

        if (connection==true)
        {
            SharedPreferences    sharedPreferences=getSharedPreferences(getString(R.string.sharedpref_appname),MODE_PRIVATE);
            username=sharedPreferences.getString("Username","");
            password=sharedPreferences.getString("Password","");

            bannerAd = sharedPreferences.getString("Banner", "");
            interstitialAdUnit = sharedPreferences.getString("Interstitial", "");

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(interstitialAdUnit);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                // This flag belongs to the listener instance, so each activity creation allows one
                // extra load attempt after the first failure.
                boolean reloaded;

                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it loads, with no user action.
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (!reloaded) {
                        reloaded = true;
                        // A second failure does not retry again, because reloaded is already true.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                    // This checks the ad state immediately after the new load request, not after
                    // that load finishes.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });

            RelativeLayout AdsbannerAdView = findViewById(R.id.bannerAdAdView);

            // The banner view is built in code and placed inside the layout's container, with its
            // unit id taken from preferences.
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerAd);
            AdsbannerAdView.addView(adView);

            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            referaldisplay=findViewById(R.id.totalreferal);
            refersuccessdisplay=findViewById(R.id.textView13);
            referralearnings=findViewById(R.id.referralearning);

            // This starts a chain: the second request only begins from the first task's
            // onPostExecute, so the two never run in parallel.
            new referalbalanceAsyncTask().execute(username,password);
        }
        else {
            Toast.makeText(this, "Please On Your Internet Connection and Open App again", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activenetwork=connectivityManager.getActiveNetworkInfo();
        // The result is true only when an active network exists and reports itself connected; a
        // missing active network gives false.
        return activenetwork!=null && activenetwork.isConnected();
    }

    class referalbalanceAsyncTask extends AsyncTask<String,String,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog=new ProgressDialog(ReferralsActivity.this);
            progressDialog.setMessage("Please Wait..\nYour Referral Balance Is Loading...");
            progressDialog.show();
            // With cancelling off, back presses cannot close the dialog, so it stays until the
            // second task finishes.
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {

            String line="";
            String user_name=strings[0];
            String pass_word=strings[1];
            String encodeuser="", encodepass="",finalData="";

            try {
                encodeuser= URLEncoder.encode("na_m_e___","UTF-8")+"="+ URLEncoder.encode(user_name,"UTF-8");
                encodepass= URLEncoder.encode("pa_s_s___","UTF-8")+"="+URLEncoder.encode(pass_word,"UTF-8");
                finalData=encodeuser+"&"+encodepass;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link=getString(R.string.referral_income_display_link);
            try {
                URL url=new URL(link);
                URLConnection urlConnection=url.openConnection();
                // For an HTTP URL, enabling output makes the connection send a POST carrying the
                // body written below.
                urlConnection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter=new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(finalData);
                outputStreamWriter.flush();
                // The request is completed here, and this call blocks until the server starts its
                // reply.
                InputStream inputStream=urlConnection.getInputStream();
                int data=inputStream.read();
                while (data !=-1) {
                    // Each byte becomes one char, so only single-byte characters come through
                    // unchanged.
                    line=line+(char) data;
                    data=inputStream.read();
                }
                return line;

            } catch (MalformedURLException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return line;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The raw response text is shown as the earnings, even when it is empty after a failed
            // request.
            referralearnings.setText(s);
            new totalreferalsAsyncTask().execute(username,password);
        }
    }

    class totalreferalsAsyncTask extends AsyncTask<String,String ,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            String line="";
            String user_name=strings[0];
            String pass_word=strings[1];
            String encodeuser="", encodepass="",finalData="";

            try {
                // This request uses its own parameter names, which differ from those used by the
                // first task.
                encodeuser= URLEncoder.encode("name____","UTF-8")+"="+URLEncoder.encode(user_name,"UTF-8");
                encodepass= URLEncoder.encode("pass____","UTF-8")+"="+URLEncoder.encode(pass_word,"UTF-8");
                finalData=encodeuser+"&"+encodepass;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String link=getString(R.string.total_referrals_display_link);

            try {
                URL url=new URL(link);
                URLConnection urlConnection=url.openConnection();
                urlConnection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter=new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(finalData);
                outputStreamWriter.flush();
                InputStream inputStream=urlConnection.getInputStream();
                int data=inputStream.read();
                while (data!=-1){
                    line=line+(char)data;
                    data=inputStream.read();
                }
                return line;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return line;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The same response text is written into both views.
            referaldisplay.setText(s);
            refersuccessdisplay.setText(s);
            // This closes the dialog the first task opened, ending the loading state for the whole
            // chain.
            progressDialog.dismiss();
        }
    }
}
