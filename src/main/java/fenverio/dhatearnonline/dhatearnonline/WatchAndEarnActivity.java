/*
 * Offers rewarded video ads behind three buttons and reports each granted reward to a server.
 * onCreate reads the stored username, password and the interstitial and banner ad unit ids from
 * the private SharedPreferences file, then loads a banner and an interstitial that shows itself
 * once loaded. Any of the three buttons starts a rewarded video load; onRewardedVideoAdLoaded
 * shows it, and onRewarded starts walletupdate. walletupdate posts the credentials and a points
 * value in the background and reports the outcome in a toast. The activity itself, as
 * RewardedVideoAdListener, receives every rewarded video callback.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Implements the listener so that the ad SDK drives the flow: load, then show in
 * onRewardedVideoAdLoaded, then credit in onRewarded.
 */
public class WatchAndEarnActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Obtained once from MobileAds in onCreate and reused for every button press; its listener is
     * this activity.
     */
    private RewardedVideoAd rewardedVideoAd;
    Button watchbtn1,watchbtn2,watchbtn3;
    ProgressDialog progressDialog;
    AdView adView;
    AdRequest adRequest;
    /**
     * username__ and password__ are read once in onCreate and sent with every reward; a change to
     * the stored values while this screen is open is not picked up.
     */
    String username__,password__,interstitialAdUnit,bannerAd,username;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_and_earn);

        Toolbar toolbar= findViewById(R.id.toolbar121);
        toolbar.setTitle("Watch And Earn");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true );
        toolbar.setTitleTextAppearance(this, R.style.quickTextAppearance);


        SharedPreferences preferences=getSharedPreferences(getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);
        // A missing entry yields an empty string, which is still encoded and sent by walletupdate.
        username__=preferences.getString("Username","");
        password__=preferences.getString("Password","");

        interstitialAdUnit=preferences.getString("Interstitial","");
        bannerAd=preferences.getString("Banner","");

        // The interstitial ad unit comes from preferences rather than resources, so it is empty
        // unless another screen stored "Interstitial".
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnit);
        interstitialAd.loadAd(new AdRequest.Builder()
                .build());

        // The load finishes asynchronously, so a listener attached right after loadAd still
        // receives its result.
        interstitialAd.setAdListener(new AdListener(){
            // Per-listener flag allowing exactly one retry: the first failure sets it and reloads,
            // and a second failure does not reload again.
            boolean reloaded;

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (!reloaded) {
                    reloaded = true;
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                // show is called only if isLoaded reports a ready ad, since showing an unloaded
                // interstitial displays nothing.
                if(interstitialAd.isLoaded())
                    interstitialAd.show();
            }
        });

        // The banner is built in code because its unit id is only known at runtime from
        // preferences; it is added to the layout before the load so it has a parent to display in.
        RelativeLayout layout = findViewById(R.id.bannerAdAdView);
        adView=new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerAd);

        layout.addView(adView);

        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        watchbtn1 = findViewById(R.id.watchandearnbtn1);
        watchbtn2 = findViewById(R.id.watchandearnbtn2);
        watchbtn3 = findViewById(R.id.watchandearnbtn3);

        // The rewarded video ad instance is created before the button listeners so that every
        // click finds it set.
        rewardedVideoAd =
                MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        // All three buttons do the same thing: request a fresh rewarded video load. Nothing plays
        // at the click itself; the video appears only when onRewardedVideoAdLoaded fires.
        watchbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rewardedVideoAd.loadAd(getString(R.string.rewarded_Ad_Unit),
                        new AdRequest.Builder().build());

            }
        });

        watchbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rewardedVideoAd.loadAd(getString(R.string.rewarded_Ad_Unit),
                        new AdRequest.Builder().build());

            }
        });

        watchbtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rewardedVideoAd.loadAd(getString(R.string.rewarded_Ad_Unit),
                        new AdRequest.Builder().build());

            }
        });

    }

    /**
     * Shows the video as soon as it has loaded, so a button press leads straight to playback.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Called by the SDK when the viewer earns the reward. Each call starts a new walletupdate with
     * the stored username, password and the string "10" as the points value, so two rewards send
     * two separate requests.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        Toast.makeText(this, "Congratulations You Earned 20 Points", Toast.LENGTH_SHORT).show();

        new walletupdate().execute(username__,password__,"10");

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load only shows a toast; there is no retry, so the user has to press a button
     * again.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        Toast.makeText(this, "Please Try Again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }



    /**
     * An inner (non-static) class, so it can call getString and use the activity's progressDialog
     * field; the lint warning about holding the activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class walletupdate extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the activity field so that onPostExecute can dismiss it; because it is not
            // cancelable, the user cannot close it before the request ends.
            progressDialog=new ProgressDialog(WatchAndEarnActivity.this);
            progressDialog.setMessage("Please Wait..\nYour Points Are Added To Your Wallet...");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        /**
         * Expects three arguments: name, password and points, in that order. Builds a form-encoded
         * body, for example ("a b", "x", "10") gives namee__=a+b&passs__=x&pointss=10, since
         * URLEncoder turns spaces into plus signs.
         */
        @Override
        protected String doInBackground(String... strings) {
            URL url = null;
            StringBuilder sb = new StringBuilder();
            String name = strings[0];
            String pass = strings[1];
            String po = strings[2];
            String link = "";
            String data = "";
            try {
                data = URLEncoder.encode("namee__", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8") + "&" +
                        URLEncoder.encode("passs__", "UTF-8") + "=" + URLEncoder.encode(pass, "UTF-8") + "&" +
                        URLEncoder.encode("pointss", "UTF-8") + "=" + URLEncoder.encode(po, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The target URL comes from the add_wallet_link string resource.
            link=getString(R.string.add_wallet_link);
            try {
                url = new URL(link);
                URLConnection con = url.openConnection();
                // Enabling output lets the body be written; for an HTTP URL this also turns the
                // request into a POST.
                con.setDoOutput(true);
                OutputStreamWriter os = new OutputStreamWriter(con.getOutputStream());
                os.write(data);
                os.flush();
                // Reading the input stream sends the request and waits for the reply; for an HTTP
                // URL, an error status makes this throw IOException, which ends in the null
                // branch.
                InputStream is = con.getInputStream();
                int ch = 0;
                // Appends the reply byte by byte until read returns -1 at the end of the stream.
                while ((ch =is.read()) != -1) {
                    sb.append((char) ch);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A null result signals failure to onPostExecute; any reply that was read
                // completely, whatever its content, counts as success.
                return null;
            }
            return sb.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The message depends only on whether doInBackground returned null; the server's reply
            // text is never checked.
            Toast.makeText(WatchAndEarnActivity.this, s == null ? "Points Not Added, Please Try Again" : "Points Added Successfully", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        }
    }
}
