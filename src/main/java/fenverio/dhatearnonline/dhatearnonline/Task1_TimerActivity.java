package fenverio.dhatearnonline.dhatearnonline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class Task1_TimerActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    String interstitialAdUnit,bannerAd;

    TextView count1;
    CountDownTimer countDownTimer;
    int adClicks=0;

    AdView adView1,adView2;

    AdRequest adRequest1,adRequest2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task1__timer);
        Toolbar toolbar=findViewById(R.id.toolbar1);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this,R.style.quickTextAppearance);

        if (isNetworkAvailable()){

        SharedPreferences sp2 = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        interstitialAdUnit = sp2.getString("Interstitial", "");
        bannerAd= sp2.getString("Banner","");

            RelativeLayout layout1 = findViewById(R.id.bannerAdAdView);

            adView1 = new AdView(Task1_TimerActivity.this);
            adView1.setAdSize(AdSize.BANNER);
            adView1.setAdUnitId(bannerAd);


            layout1.addView(adView1);
            adRequest1 = new AdRequest.Builder()
                    .build();
            adView1.loadAd(adRequest1);


            RelativeLayout layout2= findViewById(R.id.bannerAdAdView1);

            adView2 = new AdView(Task1_TimerActivity.this);
            adView2.setAdSize(AdSize.BANNER);
            adView2.setAdUnitId(bannerAd);


            layout2.addView(adView2);
            adRequest2 = new AdRequest.Builder()
                    .build();
            adView2.loadAd(adRequest2);




        count1 = findViewById(R.id.count1);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnit);
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        interstitialAd.setAdListener(new AdListener() {
            boolean reloaded;

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
            @Override
            public void onAdLeftApplication() {
                adClicks=adClicks+1;

                Toast.makeText(Task1_TimerActivity.this, "Please Wait for 30 sec and Press Back", Toast.LENGTH_SHORT).show();

            }


            @Override
            public void onAdFailedToLoad(int error) {

                if (!reloaded) {
                    reloaded = true;
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdClosed(){
                updateTaskClickImpression();

            }

        });
        }
        else {
            Toast.makeText(Task1_TimerActivity.this, "Please On Your Internet Connection and Open App again", Toast.LENGTH_SHORT).show();

        }
    }
    public void updateTaskClickImpression(){
        final SharedPreferences sp8 = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        final SharedPreferences.Editor editor8 = sp8.edit();



        if (adClicks>0&&sp8.getInt("TaskStarted",0) ==2){
            editor8.putInt("Impression2", sp8.getInt("Impression2", 0)).apply();
            editor8.putInt("Click2",sp8.getInt("Click2",0)+1).apply();
            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","2");
            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==4)  {

            editor8.putInt("Impression4", sp8.getInt("Impression4", 0)).apply();
            editor8.putInt("Click4",sp8.getInt("Click4",0)+1).apply();

            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","4");

            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==6) {
            editor8.putInt("Impression6", sp8.getInt("Impression6", 0)).apply();
            editor8.putInt("Click6",sp8.getInt("Click6",0)+1).apply();
            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","6");
            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==8) {
            editor8.putInt("Impression8", sp8.getInt("Impression8", 0)).apply();
            editor8.putInt("Click8",sp8.getInt("Click8",0)+1).apply();
            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","8");
            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==10) {
            editor8.putInt("Impression10", sp8.getInt("Impression10", 0)).apply();
            editor8.putInt("Click10",sp8.getInt("Click10",0)+1).apply();

            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","10");

            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==12) {
            editor8.putInt("Impression12", sp8.getInt("Impression12", 0)).apply();
            editor8.putInt("Click12",sp8.getInt("Click12",0)+1).apply();

            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","12");
            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==14) {
            editor8.putInt("Impression14", sp8.getInt("Impression14", 0)).apply();
            editor8.putInt("Click14",sp8.getInt("Click14",0)+1).apply();

            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","14");
            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==16) {
            editor8.putInt("Impression16", sp8.getInt("Impression16", 0)).apply();
            editor8.putInt("Click16",sp8.getInt("Click16",0)+1).apply();
            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","16");
            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==18) {
            editor8.putInt("Impression18", sp8.getInt("Impression18", 0)).apply();
            editor8.putInt("Click18",sp8.getInt("Click18",0)+1).apply();

            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","18");
            startActivity(intent3);
        }else if (adClicks>0&&sp8.getInt("TaskStarted",0) ==20) {
            editor8.putInt("Impression20",sp8.getInt( "Impression20", 0)).apply();
            editor8.putInt("Click20", sp8.getInt("Click20",0)+1).apply();
            Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
            intent3.putExtra("final","20");
            startActivity(intent3);
        }
        else {
            countDownTimer = new CountDownTimer(5000, 1000) {
                @SuppressLint("SetTextI18n")

                @Override
                public void onTick(long l) {
                    count1.setText("" + l / 1000);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFinish() {
                    count1.setText("Finish");
                    count1.setTextSize(50);
                    if (sp8.getInt("TaskStarted", 0) == 1) {
                        editor8.putInt("Impression1", sp8.getInt("Impression1", 0) + 1).apply();
                        editor8.putInt("Click1",sp8.getInt("Click1",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "1");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 2) {
                        editor8.putInt("Impression2", sp8.getInt("Impression2", 0) + 1).apply();
                        editor8.putInt("Click2",sp8.getInt("Click2",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "2");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 3) {

                        editor8.putInt("Impression3", sp8.getInt("Impression3", 0) + 1).apply();
                        editor8.putInt("Click3",sp8.getInt("Click3",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "3");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 4) {
                        editor8.putInt("Impression4", sp8.getInt("Impression4", 0) + 1).apply();
                        editor8.putInt("Click4",sp8.getInt("Click4",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "4");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 5) {
                        editor8.putInt("Impression5", sp8.getInt("Impression5", 0) + 1).apply();
                        editor8.putInt("Click5",sp8.getInt("Click5",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "5");

                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 6) {
                        editor8.putInt("Impression6", sp8.getInt("Impression6", 0) + 1).apply();
                        editor8.putInt("Click6",sp8.getInt("Click6",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "6");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 7) {
                        editor8.putInt("Impression7", sp8.getInt("Impression7", 0) + 1).apply();
                        editor8.putInt("Click7",sp8.getInt("Click7",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "7");

                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 8) {
                        editor8.putInt("Impression8", sp8.getInt("Impression8", 0) + 1).apply();
                        editor8.putInt("Click8",sp8.getInt("Click8",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "8");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 9) {
                        editor8.putInt("Impression9", sp8.getInt("Impression9", 0) + 1).apply();
                        editor8.putInt("Click9",sp8.getInt("Click9",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "9");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 10) {
                        editor8.putInt("Impression10", sp8.getInt("Impression10", 0) + 1).apply();
                        editor8.putInt("Click10",sp8.getInt("Click10",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "10");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 11) {
                        editor8.putInt("Impression11", sp8.getInt("Impression11", 0) + 1).apply();
                        editor8.putInt("Click11",sp8.getInt("Click11",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "11");

                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 12) {
                        editor8.putInt("Impression12", sp8.getInt("Impression12", 0) + 1).apply();
                        editor8.putInt("Click12",sp8.getInt("Click12",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "12");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 13) {
                        editor8.putInt("Impression13", sp8.getInt("Impression13", 0) + 1).apply();
                        editor8.putInt("Click13",sp8.getInt("Click13",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "13");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 14) {
                        editor8.putInt("Impression14", sp8.getInt("Impression14", 0) + 1).apply();
                        editor8.putInt("Click14",sp8.getInt("Click14",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "14");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 15) {

                        editor8.putInt("Impression15", sp8.getInt("Impression15", 0) + 1).apply();
                        editor8.putInt("Click15",sp8.getInt("Click15",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "15");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 16) {
                        editor8.putInt("Impression16", sp8.getInt("Impression16", 0) + 1).apply();
                        editor8.putInt("Click16",sp8.getInt("Click16",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "16");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 17) {

                        editor8.putInt("Impression17", sp8.getInt("Impression17", 0) + 1).apply();
                        editor8.putInt("Click17",sp8.getInt("Click17",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "17");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 18) {
                        editor8.putInt("Impression18", sp8.getInt("Impression18", 0) + 1).apply();
                        editor8.putInt("Click18",sp8.getInt("Click18",0)).apply();
                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "18");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 19) {
                        editor8.putInt("Impression19", sp8.getInt("Impression19", 0) + 1).apply();
                        editor8.putInt("Click19",sp8.getInt("Click19",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);
                        intent3.putExtra("final", "19");
                        startActivity(intent3);
                    } else if (sp8.getInt("TaskStarted", 0) == 20) {
                        editor8.putInt("Impression20", sp8.getInt("Impression20", 0) + 1).apply();
                        editor8.putInt("Click20",sp8.getInt("Click20",0)).apply();

                        Intent intent3 = new Intent(Task1_TimerActivity.this, Task1Activity.class);

                        intent3.putExtra("final", "20");

                        startActivity(intent3);
                    }

                }
            }.start();
        }
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    public void onBackPressed() {
        // only a running timer holds the user here; without a shown ad there is none to wait for
        if (countDownTimer == null) {
            super.onBackPressed();
            return;
        }
        Toast.makeText(this, "Please Wait until the timer finish", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
