/*
 * Lets the user share the app's store link together with their refer code, and copy that code to
 * the clipboard, alongside two banners and an interstitial ad. onCreate reads the ad unit ids, and
 * only when a network is connected does it build the ads and wire the share button and both copy
 * views. onStart runs after onCreate and on each return to the screen, reloading the refer code
 * from shared preferences into refer_code and into the first copy view. LoginActivity stores the
 * username as that code, so the shared and copied text is the username.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class InviteFriendActivity extends AppCompatActivity {

    // ad
    String interstitialAdUnit,bannerAd, refer_code;
    /**
     * There are two independent banners, one per layout slot, each with its own request.
     */
    AdView adView,adView1;
    AdRequest adRequest,adRequest1;
    // ad
    InterstitialAd interstitialAd;

    // invite friend
    Button sharebtn;
    /**
     * This is rebuilt on each share tap, so no earlier extras carry over.
     */
    Intent intent;
    TextView refercode_copy1,refercode_copy2;

    // copy
    ClipboardManager clipboardManager;
    /**
     * refercode__ holds the last copied code, and sp_ is fetched again in each onStart.
     */
    String refercode__;
    SharedPreferences sp_;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);

        final Toolbar tb = findViewById(R.id.toolbar121);
        tb.setTitle("Invite Friends");
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tb.setTitleTextAppearance(InviteFriendActivity.this,R.style.quickTextAppearance);

        // sharedpreference for ads
        SharedPreferences sp = getSharedPreferences(getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);

        bannerAd = sp.getString("Banner","");
        interstitialAdUnit = sp.getString("Interstitial","");



        // With no network nothing below is wired, so the share button and copy views do nothing
        // and no toast explains why.
        if (isNetworkAvailable()) {
            // banner Ad
            RelativeLayout layout = findViewById(R.id.bannerAdAdView);
            adView = new AdView(InviteFriendActivity.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerAd);
            layout.addView(adView);

            adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);


            // banner Ad
            RelativeLayout layout1 = findViewById(R.id.bannerAdAdView1);
            adView1 = new AdView(InviteFriendActivity.this);
            adView1.setAdSize(AdSize.BANNER);
            // Both banners use the same unit id read from preferences.
            adView1.setAdUnitId(bannerAd);
            layout1.addView(adView1);

            adRequest1 = new AdRequest.Builder()
                    .build();
            adView1.loadAd(adRequest1);

            // interstitial ad
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(interstitialAdUnit);

            interstitialAd.loadAd(new AdRequest.Builder()
                    .build());

            //show after being loaded
            interstitialAd.setAdListener(new AdListener() {
                // This flag allows a single reload after the first failure; later failures request
                // nothing more.
                boolean reloaded;

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    //ad failed to load
                    if (!reloaded) {
                        reloaded = true;
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    // This is checked immediately after the reload call and is usually false; a
                    // successful reload is shown by onAdLoaded.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                }
            });

            // sharing link to other apps
            sharebtn = findViewById(R.id.share_btn);
            sharebtn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // refer_code comes from onStart, which runs after onCreate and before any tap,
                    // so it holds the saved code. An empty saved code gives "Refer Code: " with
                    // nothing after it.
                    intent.putExtra(Intent.EXTRA_TEXT,(getString(R.string.app_share_text)+"\n\nUrl: "+getString(R.string.play_store_link)+"\n\nRefer Code: "+refer_code));
                    startActivity(intent);
                }
            });

            // copy refer code to clipboard
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            refercode_copy1 = findViewById(R.id.refercodecopy1);
            refercode_copy2 = findViewById(R.id.refercodecopy2);

            refercode_copy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refercode__ = refercode_copy1.getText().toString().trim();
                    // The label is the shared preferences name string; only the text part is what
                    // a paste yields.
                    ClipData clipData = ClipData.newPlainText(getString(R.string.sharedpref_appname),refercode__);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(InviteFriendActivity.this,"Refer Code Copied",Toast.LENGTH_SHORT).show();
                }
            });

            refercode_copy2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both copy views read refercode_copy1, because only that view is filled by
                    // onStart, so tapping either one copies the same code.
                    refercode__ = refercode_copy1.getText().toString().trim();
                    ClipData clipData = ClipData.newPlainText(getString(R.string.sharedpref_appname),refercode__);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(InviteFriendActivity.this,"Refer Code Copied",Toast.LENGTH_SHORT).show();
                }
            });



        }


    }// end oncreate

    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo !=null && networkInfo.isConnected();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // get data from sharedpreferences
        sp_ = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        // the view is only looked up when the network was available in onCreate
        if (refercode_copy1 != null) {
            // This guard is needed because refercode_copy1 stays null when onCreate skipped the
            // setup.
            refercode_copy1.setText(sp_.getString("Refer_code","") );
        }
        refer_code = sp_.getString("Refer_code","");


    }
}
