/*
 * Shows a signed-in user's wallet balances and sends a redeem request for either a Paytm or a
 * PayPal-labelled payout option. onCreate reads the stored credentials and ad unit IDs and starts
 * two tasks that enable or disable each payout radio button from a server reply. When a network is
 * available, it also loads ads, starts the balance chain and wires up the radio group and the
 * submit button. Each nested AsyncTask posts a URL-encoded form to a link read from string
 * resources and returns the reply as text. The balance tasks run as a chain (current, then income,
 * then withdrawal) and share one progress dialog that the first task shows and the last one
 * dismisses.
 */
package fenverio.dhatearnonline.dhatearnonline;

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
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Fields are shared between onCreate and the nested tasks, whose onPostExecute methods run on the
 * main thread and write to these views.
 */
public class RequestActivity extends AppCompatActivity {

    TextView textViewcurrentbal;
    TextView textViewincomebal;
    TextView textViewwithdrawalbal;
    /**
     * Both radio buttons sit in radioGroup. The submit handler checks them to pick the wallet, and
     * the availability tasks may disable either one.
     */
    RadioButton radioPaytm, radioUPI;
    RadioGroup radioGroup;
    /**
     * paytmMobileNumber holds either a phone number or an email, depending on the checked radio
     * button. redeemamount is only checked for emptiness before it is sent.
     */
    EditText paytmMobileNumber, redeemamount;
    Button sendredeemrequest;
    /**
     * Read from SharedPreferences in onCreate and sent with every balance and redeem request; a
     * missing key yields an empty string.
     */
    String username, password;
    InterstitialAd interstitialAd;
    /**
     * The ad unit IDs also come from SharedPreferences, so both ad setups depend on those keys
     * having been stored earlier.
     */
    String interstitialAdUnit;
    String bannerAd;
    AdRequest adRequest;
    AdView adView;
    CardView crd;
    TextView txt;
    ImageView image;
    /**
     * Created and shown by currentbalAsyncTask and dismissed by withdrawalAsyncTask at the end of
     * the chain, so one dialog covers all three balance requests.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        Toolbar toolbar = findViewById(R.id.toolbar1211);
        toolbar.setTitle("Redeem");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextAppearance(this, R.style.quickTextAppearance);
        // Both availability tasks start before the network check and run whether online or not.
        // Their onPostExecute runs after onCreate has returned, so txt, image and the edit text
        // are assigned by then. Under execute's default serial executor they run one after the
        // other, ahead of the balance chain.
        new paytmAsyncTask().execute("name");
        new upiAsyncTask().execute("name");
        SharedPreferences preferences = getSharedPreferences(getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);
        username = preferences.getString("Username", "");
        password = preferences.getString("Password", "");
        bannerAd = preferences.getString("Banner", "");
        interstitialAdUnit = preferences.getString("Interstitial", "");
        textViewcurrentbal = findViewById(R.id.totalreferal);
        textViewincomebal = findViewById(R.id.incomebal);
        textViewwithdrawalbal = findViewById(R.id.withdraw);
        paytmMobileNumber = findViewById(R.id.editTextPaytmnum);
        redeemamount = findViewById(R.id.editTextAmount);
        txt = findViewById(R.id.textt);
        crd = findViewById(R.id.crrdd);
        sendredeemrequest = findViewById(R.id.button);
        image = findViewById(R.id.img);
        // Ads, the balance load and both listeners are set up only in this branch. Offline, the
        // screen shows no balances and the submit button has no click handler.
        if (isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(RequestActivity.this);
            // Insert the Ad Unit ID
            interstitialAd.setAdUnitId(interstitialAdUnit);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener shows the interstitial as soon as it loads, so it appears over this
            // screen without any user action.
            interstitialAd.setAdListener(new AdListener() {
                // Limits retries to one: the first failure requests another load, and later
                // failures do not.
                boolean reloaded;

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (!reloaded) {
                        reloaded = true;
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                    // Shows the ad only if one is already loaded at this point; otherwise nothing
                    // is shown.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });
            // The banner is built in code and added to the layout container so that its unit ID
            // can come from preferences.
            RelativeLayout adContainer = findViewById(R.id.bannerAdAdView);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerAd);
            adContainer.addView(adView);
            adRequest = new AdRequest
                    .Builder()
                    .build();
            adView.loadAd(adRequest);
            // Starts the balance chain; the income and withdrawal tasks are each launched from the
            // previous task's onPostExecute.
            new currentbalAsyncTask().execute(username, password);
            radioPaytm = findViewById(R.id.rediobtnpaytm);
            radioUPI = findViewById(R.id.radiobtnUPI);
            radioGroup = findViewById(R.id.radiogroup);
            // Switches the logo, hint and label between the two wallet modes. The availability
            // tasks set the same views, so whichever writes last decides what is shown.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.radiobtnUPI:
                            image.setImageResource(R.drawable.upi);
                            paytmMobileNumber.setHint("Enter PayPal Email ID");
                            txt.setText("Enter Your PayPal Email ID");
                            break;
                        case R.id.rediobtnpaytm:
                            image.setImageResource(R.drawable.paytmlogo);
                            paytmMobileNumber.setHint("Enter Number");
                            txt.setText("Please Double Check Your Paytm Number");
                            break;

                    }
                }
            });
            sendredeemrequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation depends on the checked wallet. If neither is checked, a blocking
                    // dialog is shown instead of sending anything.
                    if (radioPaytm.isChecked()) {

                        // Accepts the number only if its text is exactly ten characters long; 9 or
                        // 11 characters show the field error. The characters are not checked to be
                        // digits.
                        if (paytmMobileNumber.getText().toString().length() == 10 && (!paytmMobileNumber.getText().toString().isEmpty())) {
                            if (redeemamount.getText().toString().isEmpty()) {
                                redeemamount.setError("Enter Amount");
                            } else {
                                // Sends the redeem request, then queues a balance refresh. Under
                                // execute's default serial executor, the refresh request is sent
                                // only after the redeem reply has been read.
                                new redeembalAsyncTask().execute(username, password, redeemamount.getText().toString(), paytmMobileNumber.getText().toString(), "Paytm");
                                new currentbalAsyncTask().execute(username, password);
                            }
                        } else {
                            paytmMobileNumber.setError("Enter Valid PayTM Number");

                        }

                    } else if (radioUPI.isChecked()) {
                        // Any text longer than five characters passes: a six-character entry is
                        // sent, while a five-character one gets the field error. The text is not
                        // checked to be an email.
                        if (paytmMobileNumber.getText().toString().length() > 5 && (!paytmMobileNumber.getText().toString().isEmpty())) {
                            if (redeemamount.getText().toString().isEmpty()) {
                                redeemamount.setError("Enter Amount");
                            } else {
                                // This branch sends the wallet option "PayPal", while the Paytm
                                // branch sends "Paytm".
                                new redeembalAsyncTask().execute(username, password, redeemamount.getText().toString(), paytmMobileNumber.getText().toString(), "PayPal");
                                new currentbalAsyncTask().execute(username, password);


                            }
                        } else {
                            paytmMobileNumber.setError("Enter PayPal Email ID");

                        }

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RequestActivity.this);
                        // Not cancelable, so only the OK button, whose handler is empty, closes
                        // the dialog.
                        builder.setCancelable(false);
                        builder.setTitle(getString(R.string.app_name));
                        builder.setMessage("Please Select Any Wallet Option");
                        builder.setPositiveButton("OK!!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();
                    }
                }
            });
        } else {
            Toast.makeText(RequestActivity.this, "Please On Your Internet Connection and Open App again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false when there is no active network (getActiveNetworkInfo returns null) or when
     * the active network is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Starts HomeActivity without calling super, so this method does not finish the current
     * activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(RequestActivity.this, HomeActivity.class));
    }

    /**
     * First task of the balance chain. It owns the progress dialog and hands off to
     * incomebalAsyncTask.
     */
    class currentbalAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(RequestActivity.this);
            progressDialog.setMessage("Please Wait..\nYour Wallet Balance Is Loading...");
            progressDialog.show();
            // With cancel disabled, the dialog stays up until withdrawalAsyncTask dismisses it.
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            String name = strings[0];
            String passs = strings[1];

            String data = "";
            try {
                // Each key and value is URL-encoded so that characters such as & or = in the
                // password don't split the form. For example, the password a&b is sent as a%26b.
                data = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8") + "&";
                data += URLEncoder.encode("pass___", "UTF-8") + "=" + URLEncoder.encode(passs, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                data = "";
            }
            // The endpoint comes from a string resource; each balance task uses its own resource
            // and its own field names.
            String link = getString(R.string.display_current_balance_link);
            URL url;
            try {
                url = new URL(link);
                URLConnection urlconnection = url.openConnection();
                // setDoOutput(true) makes the written form the request body, which for an HTTP URL
                // turns the request into a POST.
                urlconnection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(urlconnection.getOutputStream());
                writer.write(data);
                writer.flush();
                // Reading the input stream completes the request. Each byte read is appended as
                // one char until read returns -1 at the end of the stream.
                InputStream inputStream = urlconnection.getInputStream();
                int ch = 0;
                while ((ch = inputStream.read()) != -1) {
                    response = response + (char) ch;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // On a failure, the text read so far is returned, which may be empty. onPostExecute
            // still shows it and starts the next task.
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The server reply is shown as-is, with no parsing.
            textViewcurrentbal.setText(s);
            // Balances load in sequence: current, income, then withdrawal
            new incomebalAsyncTask().execute(username, password);
        }
    }


    /**
     * Second link of the chain, started by currentbalAsyncTask.onPostExecute. It shows no dialog
     * of its own.
     */
    class incomebalAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            String name = strings[0];
            String passs = strings[1];

            String data = "";
            try {
                // The field names differ from the other balance tasks and are sent exactly as
                // written.
                data = URLEncoder.encode("na_me___", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8") + "&";
                data += URLEncoder.encode("pa_ss___", "UTF-8") + "=" + URLEncoder.encode(passs, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                data = "";
            }
            String link = getString(R.string.display_income_link);
            URL url;
            try {
                url = new URL(link);
                URLConnection urlconnection = url.openConnection();
                urlconnection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(urlconnection.getOutputStream());
                writer.write(data);
                writer.flush();
                InputStream inputStream = urlconnection.getInputStream();
                int ch = 0;
                while ((ch = inputStream.read()) != -1) {
                    response = response + (char) ch;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            textViewincomebal.setText(s);
            // Continues the chain even if this reply was empty.
            new withdrawalAsyncTask().execute(username, password);
        }
    }

    /**
     * Last link of the chain; its onPostExecute closes the dialog opened by currentbalAsyncTask.
     */
    class withdrawalAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            String name = strings[0];
            String passs = strings[1];

            String data = "";
            try {
                data = URLEncoder.encode("na__me___", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8") + "&";
                data += URLEncoder.encode("pa__ss___", "UTF-8") + "=" + URLEncoder.encode(passs, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                data = "";
            }
            String link = getString(R.string.display_withdraw_bal_link);
            URL url;
            try {
                url = new URL(link);
                URLConnection urlconnection = url.openConnection();
                urlconnection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(urlconnection.getOutputStream());
                writer.write(data);
                writer.flush();
                InputStream inputStream = urlconnection.getInputStream();
                int ch = 0;
                while ((ch = inputStream.read()) != -1) {
                    response = response + (char) ch;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            textViewwithdrawalbal.setText(s);
            // Dismissing here rather than in the first task keeps the dialog up across all three
            // requests.
            progressDialog.dismiss();
        }
    }

    /**
     * Sends one redeem request and shows the reply as a toast.
     */
    class redeembalAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disabling the button while the request runs blocks a second submit until
            // onPostExecute re-enables it.
            sendredeemrequest.setEnabled(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            String name = strings[0];
            String passs = strings[1];
            String amountredeem = strings[2];
            String mobilenumber = strings[3];
            String walletopt = strings[4];

            String data = "";
            try {
                // Unlike the balance tasks, this form uses plain field names, with five pairs
                // joined by &.
                data = URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8") + "&";
                data += URLEncoder.encode("pass", "UTF-8") + "=" + URLEncoder.encode(passs, "UTF-8") + "&";
                data += URLEncoder.encode("amount", "UTF-8") + "=" + URLEncoder.encode(amountredeem, "UTF-8") + "&";
                data += URLEncoder.encode("mobilenumber", "UTF-8") + "=" + URLEncoder.encode(mobilenumber, "UTF-8") + "&";
                data += URLEncoder.encode("walletopt", "UTF-8") + "=" + URLEncoder.encode(walletopt, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                data = "";
            }
            String link = getString(R.string.redeem_link);
            URL url;
            try {
                url = new URL(link);
                URLConnection urlconnection = url.openConnection();
                urlconnection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(urlconnection.getOutputStream());
                writer.write(data);
                writer.flush();
                InputStream inputStream = urlconnection.getInputStream();
                int ch = 0;
                while ((ch = inputStream.read()) != -1) {
                    response = response + (char) ch;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Only I/O failures produce this message. A malformed link leaves the reply empty,
                // so the toast shows empty text.
                response = "Redeem Request Failed, Please Try Again";
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(RequestActivity.this, "" + s, Toast.LENGTH_SHORT).show();
            // Re-enabled whatever the outcome, since onPostExecute runs for both successful and
            // failed requests.
            sendredeemrequest.setEnabled(true);
        }
    }

    /**
     * Asks the server whether the Paytm option is available, sending the literal argument passed
     * from onCreate.
     */
    class paytmAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            String name = strings[0];

            String data = "";
            try {
                // If encoding fails, data stays empty and an empty body is sent.
                data = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String link = getString(R.string.display_paytm_link);
            URL url;
            try {
                url = new URL(link);
                URLConnection urlconnection = url.openConnection();
                urlconnection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(urlconnection.getOutputStream());
                writer.write(data);
                writer.flush();
                InputStream inputStream = urlconnection.getInputStream();
                int ch = 0;
                while ((ch = inputStream.read()) != -1) {
                    response = response + (char) ch;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the exact replies "block" and "unblock" have any effect. Any other reply,
            // including an empty one after a failed request, leaves the radio button and views
            // unchanged.
            if (s.equals("block")) {
                radioPaytm.setEnabled(false);
            } else if (s.equals("unblock")) {
                radioPaytm.setEnabled(true);
                // On unblock, this also sets the hint, label and logo to Paytm mode; upiAsyncTask
                // sets the same views on its own unblock.
                paytmMobileNumber.setHint("Enter Your Paytm Number");
                txt.setText("Please Double Check Your Paytm Number");
                image.setImageResource(R.drawable.paytmlogo);
            }
        }
    }

    /**
     * Works like paytmAsyncTask, but for the second radio button and its own link.
     */
    class upiAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            String response = "";
            String name = strings[0];

            String data = "";
            try {
                data = URLEncoder.encode("name___", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String link = getString(R.string.display_upi_link);
            URL url;
            try {
                url = new URL(link);
                URLConnection urlconnection = url.openConnection();
                urlconnection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(urlconnection.getOutputStream());
                writer.write(data);
                writer.flush();
                InputStream inputStream = urlconnection.getInputStream();
                int ch = 0;
                while ((ch = inputStream.read()) != -1) {
                    response = response + (char) ch;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This task queues after paytmAsyncTask under the serial executor. If both reply
            // unblock, this branch runs later, so its PayPal texts and logo are shown until the
            // user picks a radio button.
            if (s.equals("block")) {
                radioUPI.setEnabled(false);
            } else if (s.equals("unblock")) {
                radioUPI.setEnabled(true);
                paytmMobileNumber.setHint("Enter PayPal ID");
                txt.setText("Enter PayPal Email ID");
                image.setImageResource(R.drawable.upi);
            }
        }
    }
}
