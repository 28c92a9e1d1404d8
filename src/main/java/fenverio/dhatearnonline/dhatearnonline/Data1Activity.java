/*
 * Displays one of ten title and description pairs, chosen by the launching intent, and loads a
 * banner and an interstitial ad unconditionally. onCreate reads the ad unit ids saved by
 * LoginActivity, starts both ads, then inspects the intent extras key by key. The first key from
 * data_1 to data_10 that is present wins, and its text is shown only when the extra's value equals
 * the matching string, for example data_3 with "data3". Any other intent leaves both text views
 * with whatever the layout defines.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Objects;

public class Data1Activity extends AppCompatActivity {

    /**
     * h_data receives the chosen title and c_data the chosen description.
     */
    TextView h_data,c_data;

    // ad
    InterstitialAd interstitialAd;
    String interstitialAdUnit,bannerAd;
    AdView adView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data1);

        Toolbar tb = findViewById(R.id.toolbar1);
        tb.setTitle(getString(R.string.app_name));
        setSupportActionBar(tb);
        tb.setTitleTextAppearance(Data1Activity.this,R.style.quickTextAppearance);

        h_data = findViewById(R.id.datahead);
        c_data = findViewById(R.id.data__);

        // sharedpreference for ads
        SharedPreferences sp = getSharedPreferences(getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);

        // Both are empty strings if nothing was saved, and those go straight to setAdUnitId.
        interstitialAdUnit = sp.getString("Interstitial","");
        bannerAd = sp.getString("Banner","");


        // interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnit);

        // This screen does no network check, so the load is attempted offline too, and the failure
        // path below then runs.
        interstitialAd.loadAd(new AdRequest.Builder()
                .build());

        //show after being loaded
        interstitialAd.setAdListener(new AdListener() {
            // This flag lets onAdFailedToLoad request only one retry per listener, so repeated
            // failures do not loop.
            boolean reloaded;

            @Override
            public void onAdLoaded() {
                // Shows the interstitial the moment any load succeeds, including the retry.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                //ad failed to load
                if (!reloaded) {
                    reloaded = true;
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                    // This is checked right after the retry is requested and is typically false; a
                    // successful retry is shown by onAdLoaded.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

            }
        });

        // banner ad
        RelativeLayout layout = findViewById(R.id.bannerAdAdView);
        adView = new AdView(Data1Activity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerAd);
        layout.addView(adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Keys are tested in order from data_1 to data_10, and the chain stops at the first key
        // present. An intent carrying both data_2 and data_5 shows content 2, and if data_2's
        // value is not "data2" nothing is shown, even though data_5 would match.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_1")){
            if(getIntent().getExtras().containsKey("data_1")){
                // Objects.equals treats a missing value as null, which is unequal to the literal,
                // so the branch is skipped instead of throwing.
                if(Objects.equals(getIntent().getExtras().getString("data_1"), "data1")){
                    h_data.setText(getString(R.string.content1_title));
                    c_data.setText(getString(R.string.content1_desc));
                }
            }
        }else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_2")){
            if(getIntent().getExtras().containsKey("data_2")){
                if(Objects.equals(getIntent().getExtras().getString("data_2"), "data2")){
                    h_data.setText(getString(R.string.content2_title));
                    c_data.setText(getString(R.string.content2_desc));
                }
            }
        }else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_3")){
            if(getIntent().getExtras().containsKey("data_3")){
                if(Objects.equals(getIntent().getExtras().getString("data_3"), "data3")){
                    h_data.setText(getString(R.string.content3_title));
                    c_data.setText(getString(R.string.content3_desc));
                }
            }
        }else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_4")){
            if(getIntent().getExtras().containsKey("data_4")){
                // Each branch follows the same rule: the key must be present and its value must
                // equal the key without the underscore.
                if(Objects.equals(getIntent().getExtras().getString("data_4"), "data4")){
                    h_data.setText(getString(R.string.content4_title));
                    c_data.setText(getString(R.string.content4_desc));
                }
            }
        }else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_5")){
            if(getIntent().getExtras().containsKey("data_5")){
                if(Objects.equals(getIntent().getExtras().getString("data_5"), "data5")){
                    h_data.setText(getString(R.string.content5_title));
                    c_data.setText(getString(R.string.content5_desc));

                }
            }
        }
        else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_6")){
            if(getIntent().getExtras().containsKey("data_6")){
                if(Objects.equals(getIntent().getExtras().getString("data_6"), "data6")){
                    h_data.setText(getString(R.string.content6_title));
                    c_data.setText(getString(R.string.content6_desc));
                }
            }
        }else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_7")){
            if(getIntent().getExtras().containsKey("data_7")){
                if(Objects.equals(getIntent().getExtras().getString("data_7"), "data7")){
                    h_data.setText(getString(R.string.content7_title));
                    c_data.setText(getString(R.string.content7_desc));
                }
            }
        }else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_8")){
            if(getIntent().getExtras().containsKey("data_8")){
                if(Objects.equals(getIntent().getExtras().getString("data_8"), "data8")){
                    h_data.setText(getString(R.string.content8_title));
                    c_data.setText(getString(R.string.content8_desc));
                }
            }
        }else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_9")){
            if(getIntent().getExtras().containsKey("data_9")){
                if(Objects.equals(getIntent().getExtras().getString("data_9"), "data9")){
                    h_data.setText(getString(R.string.content9_title));
                    c_data.setText(getString(R.string.content9_desc));
                }
            }
        }
        else if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("data_10")){
            // data_10 is the last key checked; an intent with none of the ten keys, or with no
            // extras, sets no text.
            if(getIntent().getExtras().containsKey("data_10")){
                if(Objects.equals(getIntent().getExtras().getString("data_10"), "data10")){
                    h_data.setText(getString(R.string.content10_title));
                    c_data.setText(getString(R.string.content10_desc));
                }
            }
        }

    }// end oncreate


}
