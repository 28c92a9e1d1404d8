/*
 * Shows progress for one of twenty numbered tasks and pays out when that task's thresholds are
 * met; the progress comes from SharedPreferences counters named Click<n>, Impression<n> and
 * Install<n>. Only when a network is up, onCreate loads a banner ad and calls
 * displayImpressionsAndClick. That method picks n from the intent's "value" or "final" extra,
 * fills the counters and may show dialogs. Confirming completion runs walletupdate, which opens
 * the shared progressDialog, then the matching taskN AsyncTask, whose onPostExecute dismisses it.
 * Both post the stored username and password as form fields.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class Task1Activity extends AppCompatActivity {

    /**
     * Counter labels filled by displayImpressionsAndClick as "current/target" text. impTxt gets
     * impressions against 30, clkTxt gets clicks against 0 or 1, and installTxt gets installs
     * against 0. If there is no network they keep whatever the layout sets, because the method is
     * not called.
     */
    TextView impTxt, clkTxt, installTxt;
    /**
     * The start button. Its click listener is attached only on the connected path of onCreate, so
     * when offline tapping it does nothing.
     */
    Button start_1;
    /**
     * Built once in onCreate with no targeting options and handed to adView.loadAd. It is kept as
     * a field but not read again in this class.
     */
    AdRequest adRequest;
    /**
     * Shared between the AsyncTasks. walletupdate.onPreExecute creates and shows it, and every
     * taskN.onPostExecute dismisses it. It stays null until the first walletupdate has been
     * executed.
     */
    ProgressDialog progressDialog;
    /**
     * Banner view created in code rather than inflated, so it can receive the ad unit id stored in
     * preferences before the ad loads.
     */
    AdView adView;

    /**
     * Ad unit id read from the "Banner" preference key. It falls back to an empty string when the
     * key has never been written.
     */
    String bannerAd;
    /**
     * Credentials copied from the "Username" and "Password" preferences at the start of
     * displayImpressionsAndClick. The completion dialog callbacks read them later and pass them to
     * walletupdate and the taskN requests.
     */
    String username__, password__;

    /**
     * Builds the screen, then splits on connectivity. With a network it sets up the ad, fills the
     * counters and wires the start button. Without one it only shows a toast, leaving the counters
     * at layout defaults and the button inert.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task1);

        // The toolbar is given its title before setSupportActionBar so the action bar starts with
        // the app name. The text appearance is applied to the same toolbar afterwards.
        Toolbar toolbar = findViewById(R.id.toolbar1);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.quickTextAppearance);

        // These view ids must exist in activity_task1. displayImpressionsAndClick writes to the
        // three TextViews without null checks.
        impTxt = findViewById(R.id.textView10);
        clkTxt = findViewById(R.id.textView17);
        start_1 = findViewById(R.id.start1);
        installTxt = findViewById(R.id.textView19);

        // Everything that touches the network or the counters sits inside this branch. The offline
        // path skips the ad request and all dialogs.
        if (isNetworkAvailable()) {

            // Both the banner id and, later, the task counters come from the same private
            // preferences file. Its name is the sharedpref_appname string resource.
            SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
            bannerAd = sharedPreferences.getString("Banner", "");

            // The banner is added to the RelativeLayout with bannerAdAdView as its container. No
            // layout params are passed, so the container's defaults position it.
            RelativeLayout relativeLayout = findViewById(R.id.bannerAdAdView);
            // In the Mobile Ads SDK the ad size and ad unit id must both be set before loadAd.
            // They are set here in that order, immediately after construction.
            adView = new AdView(Task1Activity.this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerAd);
            relativeLayout.addView(adView);

            // A default AdRequest with no extras. Loading it starts the banner fetch
            // asynchronously, so the counters below are filled without waiting for the ad.
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Reads the task number from the launching intent, fills the counters and may raise
            // reminder or completion dialogs. It runs only after the views are bound above, since
            // it writes to them.
            displayImpressionsAndClick();

            // The listener is set only here, inside the connected branch. It delegates to
            // startbtn, which decides from stored state whether to open the task screen.
            start_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startbtn();
                }
            });

        } else {
            // Short toast asking the user to enable the connection and reopen the app. The
            // activity stays open, with no ad and no listener on the start button.
            Toast.makeText(this, "Please On Your Internet Connection and Open App again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens TaskDataOneActivity when the "TaskStarted" preference holds any value from 1 to 20;
     * every one of those branches starts the same activity. Any other value, including the default
     * 0 when the key is missing, falls through and nothing happens.
     */
    public void startbtn() {

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        // 0 is the default when no task has been started. It matches no branch below, so the
        // button does nothing in that state.
        int taskClicked = sharedPreferences.getInt("TaskStarted", 0);

        // For example, TaskStarted=7 takes the seventh branch and starts TaskDataOneActivity with
        // no extras. TaskStarted=21 matches none and returns silently.
        if (taskClicked == 1) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 2) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 3) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 4) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 5) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 6) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 7) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 8) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 9) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 10) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 11) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 12) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 13) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 14) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 15) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 16) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 17) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 18) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 19) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        } else if (taskClicked == 20) {
            startActivity(new Intent(Task1Activity.this, TaskDataOneActivity.class));
        }

    }

    /**
     * Reports whether an active network exists and is connected, using the ConnectivityManager
     * system service.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode. The null check below turns that into false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Both conditions are needed: a present but still connecting network returns false here,
        // so onCreate takes the toast path.
        return networkInfo != null && networkInfo.isConnected();

    }

    /**
     * Drives the whole task screen in three passes over the same task number n (1 to 20). The
     * first pass fills the counters, the second nags about remaining clicks on even tasks, and the
     * third shows the completion dialog that triggers the payout. Each pass is an if/else-if chain
     * from 1 to 20, so at most one branch per pass runs.
     */
    @SuppressLint("SetTextI18n")
    public void displayImpressionsAndClick() {

        // The credentials are loaded here rather than in onCreate because the completion dialogs
        // created below capture them through the fields when their OK button is pressed.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        username__ = sharedPreferences.getString("Username", "");
        password__ = sharedPreferences.getString("Password", "");

        // && binds tighter than ||, so each test reads (value extra equals n) or (final extra
        // equals n). Branches are tried from 1 upward, so if "value" is "5" and "final" is "2",
        // the "2" branch wins. The launching intent must carry an extras bundle; getExtras() is
        // dereferenced directly.
        if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("1") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("1")) {

            // Each label shows the stored count followed by a fixed target. For example,
            // Impression1=12 shows "12/30". Missing counters read as 0, so a fresh task shows
            // "0/0", "0/30" and "0/0".
            clkTxt.setText(sharedPreferences.getInt("Click1", 0) + "/0");
            // The impression target is 30 for every task, matching the Impression<n> >= 30 tests
            // in the completion pass below.
            impTxt.setText(sharedPreferences.getInt("Impression1", 0) + "/30");
            // The install target is always shown as 0. The completion checks only require
            // Install<n> >= 0, which a missing key (default 0) already satisfies.
            installTxt.setText(sharedPreferences.getInt("Install1", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("2") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("2")) {

            // Even-numbered tasks show a click target of 1 and odd-numbered ones a target of 0.
            // This mirrors the completion pass, where even tasks need Click<n> >= 1 and odd tasks
            // only Click<n> >= 0.
            clkTxt.setText(sharedPreferences.getInt("Click2", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression2", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install2", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("3") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("3")) {

            // Task 3 follows the odd-task pattern: click target 0, impressions 30, installs 0.
            clkTxt.setText(sharedPreferences.getInt("Click3", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression3", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install3", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("4") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("4")) {

            // Task 4 follows the even-task pattern, showing a target of 1 for clicks.
            clkTxt.setText(sharedPreferences.getInt("Click4", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression4", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install4", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("5") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("5")) {

            clkTxt.setText(sharedPreferences.getInt("Click5", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression5", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install5", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("6") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("6")) {

            clkTxt.setText(sharedPreferences.getInt("Click6", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression6", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install6", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("7") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("7")) {

            clkTxt.setText(sharedPreferences.getInt("Click7", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression7", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install7", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("8") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("8")) {

            clkTxt.setText(sharedPreferences.getInt("Click8", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression8", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install8", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("9") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("9")) {

            clkTxt.setText(sharedPreferences.getInt("Click9", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression9", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install9", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("10") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("10")) {

            // Tasks 10 to 20 keep the same alternation: even numbers need one click, odd numbers
            // none.
            clkTxt.setText(sharedPreferences.getInt("Click10", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression10", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install10", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("11") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("11")) {

            clkTxt.setText(sharedPreferences.getInt("Click11", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression11", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install11", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("12") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("12")) {

            clkTxt.setText(sharedPreferences.getInt("Click12", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression12", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install12", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("13") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("13")) {

            clkTxt.setText(sharedPreferences.getInt("Click13", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression13", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install13", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("14") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("14")) {

            clkTxt.setText(sharedPreferences.getInt("Click14", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression14", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install14", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("15") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("15")) {

            clkTxt.setText(sharedPreferences.getInt("Click15", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression15", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install15", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("16") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("16")) {

            clkTxt.setText(sharedPreferences.getInt("Click16", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression16", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install16", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("17") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("17")) {

            clkTxt.setText(sharedPreferences.getInt("Click17", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression17", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install17", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("18") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("18")) {

            clkTxt.setText(sharedPreferences.getInt("Click18", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression18", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install18", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("19") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("19")) {

            clkTxt.setText(sharedPreferences.getInt("Click19", 0) + "/0");
            impTxt.setText(sharedPreferences.getInt("Impression19", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install19", 0) + "/0");

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("20") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("20")) {

            // The last branch covers task 20, an even task, so its click target is 1. A task
            // number outside 1 to 20 matches no branch and the labels keep their layout text.
            clkTxt.setText(sharedPreferences.getInt("Click20", 0) + "/1");
            impTxt.setText(sharedPreferences.getInt("Impression20", 0) + "/30");
            installTxt.setText(sharedPreferences.getInt("Install20", 0) + "/0");

        }


        // Second pass, only for even tasks. When impressions have reached 30 but the stored click
        // count is not exactly 1, it shows a reminder that the remaining work is not done. Odd
        // tasks have no branch here.
        if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("2") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("2")) {

            // Three conditions must all hold. Click2 is not 1, Impression2 is at least 30, and the
            // "task_btn" preference equals 2, which ties the reminder to the task currently
            // recorded as active. For example, Click2=0, Impression2=30, task_btn=2 shows the
            // reminder; task_btn=4 suppresses it.
            if (sharedPreferences.getInt("Click2", 0) != 1 && sharedPreferences.getInt("Impression2", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 2) {

                // The dialog is non-cancelable, so back or an outside tap cannot dismiss it. Only
                // the OK button closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                // Task 2's text mentions only install tasks; the other even tasks below mention
                // click or install tasks.
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Install Tasks");
                // The OK handler is empty. Pressing it just closes the dialog and leaves the user
                // on this screen.
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                // If Click2 is 2 or more, this reminder and the completion dialog in the third
                // pass both appear. Click2 != 1 and Click2 >= 1 are then true together.
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("4") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("4")) {

            // Same reminder for task 4. It requires Click4 other than 1, Impression4 at least 30
            // and task_btn equal to 4.
            if (sharedPreferences.getInt("Click4", 0) != 1 && sharedPreferences.getInt("Impression4", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 4) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                // Wording shared by tasks 4 to 20: the user is told that clicks or installs
                // remain.
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("6") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("6")) {

            // Task 6 reminder, gated on Click6, Impression6 and task_btn == 6 as in the other even
            // branches.
            if (sharedPreferences.getInt("Click6", 0) != 1 && sharedPreferences.getInt("Impression6", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 6) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("8") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("8")) {

            // Task 8 reminder. For example, Impression8=45 and Click8=0 with task_btn=8 shows it.
            if (sharedPreferences.getInt("Click8", 0) != 1 && sharedPreferences.getInt("Impression8", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 8) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("10") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("10")) {

            // Task 10 reminder with the same three-part gate on Click10, Impression10 and
            // task_btn.
            if (sharedPreferences.getInt("Click10", 0) != 1 && sharedPreferences.getInt("Impression10", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 10) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("12") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("12")) {

            // Task 12 reminder. An Impression12 below 30 keeps it hidden however many clicks are
            // stored.
            if (sharedPreferences.getInt("Click12", 0) != 1 && sharedPreferences.getInt("Impression12", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 12) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("14") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("14")) {

            // Task 14 reminder, keyed to task_btn == 14.
            if (sharedPreferences.getInt("Click14", 0) != 1 && sharedPreferences.getInt("Impression14", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 14) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("16") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("16")) {

            // Task 16 reminder, keyed to task_btn == 16.
            if (sharedPreferences.getInt("Click16", 0) != 1 && sharedPreferences.getInt("Impression16", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 16) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("18") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("18")) {

            // Task 18 reminder, keyed to task_btn == 18.
            if (sharedPreferences.getInt("Click18", 0) != 1 && sharedPreferences.getInt("Impression18", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 18) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("20") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("20")) {

            // Task 20 reminder, the last even branch. Task numbers outside the even set 2 to 20
            // show no reminder.
            if (sharedPreferences.getInt("Click20", 0) != 1 && sharedPreferences.getInt("Impression20", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 20) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Impression Task Is Completed\nPlease Complete Your Left Click or Install Tasks");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();

            }

        }


        // Third pass: the completion check. When task n's thresholds are met and task_btn equals
        // n, it shows a non-cancelable dialog whose OK button credits the wallet, reports task n,
        // and returns to HomeActivity.
        if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("1") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("1")) {

            // For odd tasks, Click1 >= 0 and Install1 >= 0 hold for any non-negative stored value,
            // including the default 0. So Impression1 >= 30 and task_btn == 1 are what actually
            // decide. For example, Impression1=30 and task_btn=1 with nothing else stored shows
            // the dialog.
            if (sharedPreferences.getInt("Click1", 0) >= 0 && sharedPreferences.getInt("Impression1", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 1 && sharedPreferences.getInt("Install1", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                // The message names the task number, here 1. Each branch below uses its own number
                // in the same text.
                builder.setMessage("Your Task 1 Is Completed");
                // OK starts two requests and a navigation, all from the UI thread. The requests
                // run in the background after this handler returns.
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // walletupdate must be executed first. AsyncTask.execute runs onPreExecute
                        // synchronously on the calling thread, so progressDialog is assigned and
                        // shown here, before task1 is even queued. The amount posted is the fixed
                        // string "50".
                        new walletupdate().execute(username__, password__, "50");
                        // task1 posts the same credentials to the task_one_link resource. Its
                        // onPostExecute dismisses the dialog that walletupdate opened. With the
                        // default serial AsyncTask executor it runs after walletupdate's
                        // background work.
                        new task1().execute(username__, password__);

                        // HomeActivity is started with the "taskactivity" extra set to "task".
                        // This activity is not finished here, so it stays on the back stack while
                        // the requests complete.
                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                // The completion dialog is built fresh on each call. If the activity is recreated,
                // displayImpressionsAndClick runs again and the dialog reappears while the
                // conditions still hold.
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("2") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("2")) {

            // Even tasks need at least one click. With Click2=0 this dialog stays hidden and only
            // the reminder from the second pass can appear. With Click2=1 the reminder's Click2 !=
            // 1 test fails, so only this dialog shows.
            if (sharedPreferences.getInt("Click2", 0) >= 1 && sharedPreferences.getInt("Impression2", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 2 && sharedPreferences.getInt("Install2", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 2 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Same sequence as task 1: walletupdate opens the progress dialog first,
                        // then task2 reports task 2 to the task_two_link resource and dismisses
                        // it.
                        new walletupdate().execute(username__, password__, "50");
                        new task2().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("3") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("3")) {

            // Task 3 is odd, so only Impression3 >= 30 and task_btn == 3 can block it; the click
            // and install tests pass from their defaults.
            if (sharedPreferences.getInt("Click3", 0) >= 0 && sharedPreferences.getInt("Impression3", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 3 && sharedPreferences.getInt("Install3", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 3 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task3().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("4") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("4")) {

            // Task 4 completion needs Click4 >= 1 on top of 30 impressions and task_btn == 4. Its
            // OK runs walletupdate and then task4.
            if (sharedPreferences.getInt("Click4", 0) >= 1 && sharedPreferences.getInt("Impression4", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 4 && sharedPreferences.getInt("Install4", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 4 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task4().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("5") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("5")) {

            // Task 5 is odd; its OK posts "50" through walletupdate and then runs task5.
            if (sharedPreferences.getInt("Click5", 0) >= 0 && sharedPreferences.getInt("Impression5", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 5 && sharedPreferences.getInt("Install5", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 5 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task5().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("6") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("6")) {

            // Task 6 completion needs at least one stored click, 30 impressions and task_btn == 6.
            if (sharedPreferences.getInt("Click6", 0) >= 1 && sharedPreferences.getInt("Impression6", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 6 && sharedPreferences.getInt("Install6", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 6 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task6().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("7") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("7")) {

            // Task 7 is odd. For example, Impression7=31, Click7=0, Install7=0 and task_btn=7
            // passes every test.
            if (sharedPreferences.getInt("Click7", 0) >= 0 && sharedPreferences.getInt("Impression7", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 7 && sharedPreferences.getInt("Install7", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 7 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task7().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("8") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("8")) {

            // Task 8 completion, even: Click8 >= 1 is required, and its OK handler runs task8
            // after walletupdate.
            if (sharedPreferences.getInt("Click8", 0) >= 1 && sharedPreferences.getInt("Impression8", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 8 && sharedPreferences.getInt("Install8", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 8 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task8().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("9") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("9")) {

            // Task 9 is odd; its dialog leads to walletupdate and then task9.
            if (sharedPreferences.getInt("Click9", 0) >= 0 && sharedPreferences.getInt("Impression9", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 9 && sharedPreferences.getInt("Install9", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 9 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task9().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("10") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("10")) {

            // Task 10 completion, even. For example, Click10=1, Impression10=30, task_btn=10 shows
            // the dialog, while Click10=0 leaves it hidden.
            if (sharedPreferences.getInt("Click10", 0) >= 1 && sharedPreferences.getInt("Impression10", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 10 && sharedPreferences.getInt("Install10", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 10 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task10().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("11") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("11")) {

            // Task 11 is odd, gated only in practice by impressions and task_btn == 11.
            if (sharedPreferences.getInt("Click11", 0) >= 0 && sharedPreferences.getInt("Impression11", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 11 && sharedPreferences.getInt("Install11", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 11 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task11().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("12") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("12")) {

            // Task 12 completion, even, requiring Click12 >= 1.
            if (sharedPreferences.getInt("Click12", 0) >= 1 && sharedPreferences.getInt("Impression12", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 12 && sharedPreferences.getInt("Install12", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 12 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task12().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("13") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("13")) {

            // Task 13 is odd; OK runs walletupdate and task13.
            if (sharedPreferences.getInt("Click13", 0) >= 0 && sharedPreferences.getInt("Impression13", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 13 && sharedPreferences.getInt("Install13", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 13 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task13().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("14") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("14")) {

            // Task 14 completion, even, requiring Click14 >= 1 and task_btn == 14.
            if (sharedPreferences.getInt("Click14", 0) >= 1 && sharedPreferences.getInt("Impression14", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 14 && sharedPreferences.getInt("Install14", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 14 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task14().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("15") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("15")) {

            // Task 15 is odd; OK runs walletupdate and task15.
            if (sharedPreferences.getInt("Click15", 0) >= 0 && sharedPreferences.getInt("Impression15", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 15 && sharedPreferences.getInt("Install15", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 15 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task15().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("16") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("16")) {

            // Task 16 completion, even, requiring Click16 >= 1.
            if (sharedPreferences.getInt("Click16", 0) >= 1 && sharedPreferences.getInt("Impression16", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 16 && sharedPreferences.getInt("Install16", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 16 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task16().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("17") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("17")) {

            // Task 17 is odd; OK runs walletupdate and task17.
            if (sharedPreferences.getInt("Click17", 0) >= 0 && sharedPreferences.getInt("Impression17", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 17 && sharedPreferences.getInt("Install17", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 17 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task17().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("18") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("18")) {

            // Task 18 completion, even, requiring Click18 >= 1 and task_btn == 18.
            if (sharedPreferences.getInt("Click18", 0) >= 1 && sharedPreferences.getInt("Impression18", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 18 && sharedPreferences.getInt("Install18", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 18 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task18().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("19") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("19")) {

            // Task 19 is odd; OK runs walletupdate and task19.
            if (sharedPreferences.getInt("Click19", 0) >= 0 && sharedPreferences.getInt("Impression19", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 19 && sharedPreferences.getInt("Install19", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 19 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task19().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        } else if (getIntent().getExtras().containsKey("value") && getIntent().getExtras().getString("value", "")
                .equals("20") || getIntent().getExtras().containsKey("final") && getIntent().getExtras().getString
                ("final", "").equals("20")) {

            // Task 20, the last branch, is even and needs Click20 >= 1. A task number outside 1 to
            // 20 produces no completion dialog.
            if (sharedPreferences.getInt("Click20", 0) >= 1 && sharedPreferences.getInt("Impression20", 0) >= 30 &&
                    sharedPreferences.getInt("task_btn", 0) == 20 && sharedPreferences.getInt("Install20", 0) >= 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage("Your Task 20 Is Completed");
                builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new walletupdate().execute(username__, password__, "50");
                        new task20().execute(username__, password__);

                        Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                        intent.putExtra("taskactivity", "task");
                        startActivity(intent);

                    }
                });
                builder.create().show();

            }

        }

    }

    /**
     * Replaces the default back behaviour with a confirmation dialog. super.onBackPressed is not
     * called, so this activity is closed only if the user confirms.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Task1Activity.this);
        // Non-cancelable, so a second back press cannot dismiss the prompt. The user must choose
        // OK or Cancel.
        builder.setCancelable(false);
        builder.setTitle("Alert");
        // The text warns that progress is lost on leaving. This method itself clears no preference
        // values; it only navigates.
        builder.setMessage("Are You Sure To Leave Task?!\nIf Yes Your Impressions And Clicks\n" +
                "Become Zero So Don't Leave Complete\nThose First:)");
        // OK starts HomeActivity with the same "taskactivity"="task" extra used after completion,
        // then finishes this activity so back from Home does not return here.
        builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Task1Activity.this, HomeActivity.class);
                intent.putExtra("taskactivity", "task");
                startActivity(intent);
                finish();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel leaves the dialog to close and keeps the user on the task screen.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //Do Nothing
            }
        });
        builder.create().show();
    }

    /**
     * Reports completion of task 20 by posting the stored credentials to the URL in the
     * task_twenteen_link string resource. Its onPostExecute dismisses the shared progressDialog,
     * so it depends on walletupdate having run first. The server's reply is returned from
     * doInBackground but only closes the dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task20 extends AsyncTask<String, String, String>
    {

        /**
         * The pre-execute hook adds nothing, so no progress UI is shown by this task itself; the
         * dialog comes from walletupdate.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a background thread. It expects strings[0] as the username and strings[1] as the
         * password, as passed from the completion dialog, and returns the raw response body or an
         * empty or partial string on failure.
         */
        @Override
        protected String doInBackground(String... strings) {

            // Collects the response one character per byte. If an IOException cuts the read short,
            // whatever was appended so far is still returned.
            StringBuilder stringBuilder = new StringBuilder();

            // Initialised to empty so that the concatenation below still compiles and yields "&"
            // if encoding were to fail.
            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            // Builds an application/x-www-form-urlencoded body. URLEncoder turns spaces into '+'
            // and escapes reserved characters, so a username like "a b&c" is sent as "a+b%26c".
            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // For example, username "ravi" and password "x1" give "name___=ravi&pass___=x1".
            fullurl = _name + "&" + _pass;

            // getString is called on the enclosing activity; the inner class is non-static and
            // reaches it through its implicit outer reference.
            String url = getString(R.string.task_twenteen_link);

            try {
                URL obj = new URL(url);
                // For an http or https URL this returns an HttpURLConnection. The cast is not
                // needed because only the base URLConnection methods are used.
                URLConnection conn = obj.openConnection();

                // Enabling output on an HTTP connection makes the request a POST instead of a GET.
                // It must be set before getOutputStream, which also opens the connection.
                conn.setDoOutput(true);

                // The writer uses the platform default charset. The body is already ASCII after
                // URL encoding, so the bytes are the same either way.
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                // flush pushes the buffered body to the connection. Reading the input stream next
                // completes the request and fetches the response.
                wr.flush();

                // Throws an IOException for HTTP error statuses and unreachable hosts. The catch
                // below then returns whatever was read, usually empty.
                InputStream inputStream = conn.getInputStream();

                int i;
                // read returns one byte at a time and -1 at end of stream. Each byte is cast
                // straight to a char, so multi-byte UTF-8 characters come out as several separate
                // chars.
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                // Failures are only printed. The method still returns normally and onPostExecute
                // still runs and dismisses the dialog.
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        /**
         * Runs on the UI thread after doInBackground. It ignores the response text.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Dismisses the dialog created in walletupdate.onPreExecute. If this task ran without
            // a preceding walletupdate in the activity's lifetime, progressDialog would still be
            // null here.
            progressDialog.dismiss();
        }
    }

    /**
     * Task 19 variant: same form body and byte-wise read as task20, sent to the task_nineteen_link
     * resource, and it dismisses the shared progressDialog when done. Only the completion dialog
     * of the odd task 19 branch starts it.
     */
    @SuppressLint("StaticFieldLeak")
    class task19 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // The only line that differs from the other task classes is this resource id, which
            // selects the endpoint for task 19.
            String url = getString(R.string.task_nineteen_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // This dismiss closes the "Rupees Are Added" dialog; walletupdate's own onPostExecute
            // only shows a toast and leaves the dialog open.
            progressDialog.dismiss();
        }
    }

    /**
     * Task 18 variant posting to task_eighteen_link. It is started from the even task 18
     * completion dialog, which requires Click18 >= 1.
     */
    @SuppressLint("StaticFieldLeak")
    class task18 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 18; the form field names name___ and pass___ are the same as in
            // every other task class.
            String url = getString(R.string.task_eighteen_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 17 variant posting to task_seventeen_link. It is started after walletupdate from the
     * odd task 17 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task17 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 17.
            String url = getString(R.string.task_seventeen_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 16 variant posting to task_sixteen_link. It is started from the even task 16 completion
     * dialog after the "50" wallet credit.
     */
    @SuppressLint("StaticFieldLeak")
    class task16 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 16.
            String url = getString(R.string.task_sixteen_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 15 variant posting to task_fifteen_link, started from the odd task 15 completion
     * dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task15 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 15.
            String url = getString(R.string.task_fifteen_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 14 variant posting to task_fourteen_link, started from the even task 14 completion
     * dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task14 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 14.
            String url = getString(R.string.task_fourteen_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 13 variant posting to task_thirteen_link, started from the odd task 13 completion
     * dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task13 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 13.
            String url = getString(R.string.task_thirteen_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 12 variant posting to task_twelve_link, started from the even task 12 completion
     * dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task12 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 12.
            String url = getString(R.string.task_twelve_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 11 variant posting to task_eleven_link, started from the odd task 11 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task11 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 11.
            String url = getString(R.string.task_eleven_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 10 variant posting to task_ten_link, started from the even task 10 completion dialog,
     * which needs at least one stored click.
     */
    @SuppressLint("StaticFieldLeak")
    class task10 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 10.
            String url = getString(R.string.task_ten_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 9 variant posting to task_nine_link, started from the odd task 9 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task9 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 9.
            String url = getString(R.string.task_nine_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 8 variant posting to task_eight_link, started from the even task 8 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task8 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 8.
            String url = getString(R.string.task_eight_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 7 variant posting to task_seven_link, started from the odd task 7 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task7 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 7.
            String url = getString(R.string.task_seven_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 6 variant posting to task_six_link, started from the even task 6 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task6 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 6.
            String url = getString(R.string.task_six_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 5 variant posting to task_five_link, started from the odd task 5 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task5 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 5.
            String url = getString(R.string.task_five_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 4 variant posting to task_four_link, started from the even task 4 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task4 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 4.
            String url = getString(R.string.task_four_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 3 variant posting to task_three_link, started from the odd task 3 completion dialog.
     */
    @SuppressLint("StaticFieldLeak")
    class task3 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 3.
            String url = getString(R.string.task_three_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 2 variant posting to task_two_link, started from the task 2 completion dialog, the only
     * even task whose reminder text mentions installs alone.
     */
    @SuppressLint("StaticFieldLeak")
    class task2 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 2.
            String url = getString(R.string.task_two_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            progressDialog.dismiss();
        }
    }

    /**
     * Task 1 variant posting to task_one_link, started from the task 1 completion dialog right
     * after walletupdate.
     */
    @SuppressLint("StaticFieldLeak")
    class task1 extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            String _name = "", _pass = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];

            try {
                _name = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            fullurl = _name + "&" + _pass;

            // Endpoint for task 1.
            String url = getString(R.string.task_one_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                InputStream inputStream = conn.getInputStream();

                int i;
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // As in every task class, the result string is passed in but only the shared dialog is
            // dismissed.
            progressDialog.dismiss();
        }
    }

    /**
     * Credits the wallet. It posts the username, password and a point amount to the
     * add_wallet_link resource, while a blocking progress dialog is shown. The dialog it opens is
     * closed by the taskN that follows it, and its own result only chooses a toast.
     */
    @SuppressLint("StaticFieldLeak")
    class walletupdate extends AsyncTask<String, String, String>
    {

        /**
         * Runs synchronously on the UI thread during execute(). This is why the completion
         * handlers call walletupdate before taskN: progressDialog is assigned before the next task
         * is created.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is created on every run and replaces the field. An earlier dialog still
            // showing would no longer be reachable through progressDialog.
            progressDialog = new ProgressDialog(Task1Activity.this);
            progressDialog.setMessage("Please Wait..\nYour Rupees Are Added To Your Wallet...");
            progressDialog.show();
            // Set after show, but still on the UI thread before any input is handled, so back
            // presses cannot dismiss the dialog while the requests run.
            progressDialog.setCancelable(false);
        }

        /**
         * Expects strings[0] username, strings[1] password and strings[2] the amount, which the
         * completion dialogs pass as "50". It returns the response body, or null only when the
         * request itself throws.
         */
        @Override
        protected String doInBackground(String... strings) {

            StringBuilder stringBuilder = new StringBuilder();

            // Same pattern as the task classes but with three fields, whose names namee__, passs__
            // and pointss differ from the task endpoints' name___ and pass___.
            String _name = "", _pass = "", _point = "";
            String fullurl;

            String username = strings[0];
            String password = strings[1];
            String point = strings[2];

            try {
                _name = URLEncoder.encode("namee__", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
                _pass = URLEncoder.encode("passs__", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");
                // The amount is encoded like the other fields, so "50" is sent unchanged.
                _point = URLEncoder.encode("pointss", "UTF-8") + "=" + URLEncoder.encode(point, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // For example, username "ravi", password "x1" and amount "50" give
            // "namee__=ravi&passs__=x1&pointss=50".
            fullurl = _name + "&" + _pass + "&" + _point;

            String url = getString(R.string.add_wallet_link);

            try {
                URL obj = new URL(url);
                URLConnection conn = obj.openConnection();

                // As in the task classes, enabling output turns the HTTP request into a POST
                // carrying the form body.
                conn.setDoOutput(true);

                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

                wr.write(fullurl);
                wr.flush();

                // An HTTP error status surfaces here as an IOException and takes the
                // null-returning path below.
                InputStream inputStream = conn.getInputStream();

                int i;
                // Reads the reply one byte at a time into chars; the content is not inspected
                // afterwards.
                while ((i = inputStream.read()) != -1) {
                    stringBuilder.append((char) i);
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Unlike the task classes, a failure returns null rather than a partial string.
                // onPostExecute relies on that to pick the failure toast.
                return null;
            }

            return stringBuilder.toString();
        }

        /**
         * Runs on the UI thread. It reports success whenever the request completed without an
         * IOException, whatever the server replied.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null result, meaning the request failed, shows the retry message; any non-null
            // result, even an empty one, shows the success message. The progress dialog is left
            // for taskN.onPostExecute to dismiss.
            Toast.makeText(Task1Activity.this, s == null ? "Rupees Not Added, Please Try Again" : "Rupees Added Successfully", Toast.LENGTH_LONG).show();
        }
    }

}
