/*
 * Shows twenty task buttons, disables those whose status character from the server is '1', and
 * re-enables them all when the server's saved date differs from today's date. On creation it reads
 * the stored username and password. If a network is connected, it starts a chain of background
 * POST requests and wires each button to record its task index in shared preferences and open
 * Task1Activity. The chain runs strictly in order, each request started from the previous one's
 * onPostExecute: task status, then today's date, then the saved date, then, on a new day, a reset
 * request. A single progress dialog, opened by the first request, is shared through a field and
 * dismissed by whichever step ends the chain.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * The fragment behind the daily task list; its AsyncTask classes are non-static inner classes, so
 * they can read and write the fields below and call getString and getActivity on the fragment.
 */
public class TaskFragment extends Fragment {

    /**
     * One button field per task, twenty in all; assigned in onCreateView and looked up again from
     * view in the background callbacks before being enabled or disabled.
     */
    Button task1btn;
    Button task2btn;
    Button task3btn;
    Button task4btn;
    Button task5btn;
    Button task6btn;
    Button task7btn;
    Button task8btn;
    Button task9btn;
    Button task10btn;
    Button task11btn;
    Button task12btn;
    Button task13btn;
    Button task14btn;
    Button task15btn;
    Button task16btn;
    Button task17btn;
    Button task18btn;
    Button task19btn;
    Button task20btn;
    /**
     * The inflated layout is kept in a field so the AsyncTask callbacks, which run after
     * onCreateView has returned, can find the buttons again.
     */
    View view;
    /**
     * Created and shown by dis_task, then dismissed by whichever later step ends the request
     * chain; no other step creates a dialog.
     */
    ProgressDialog progressDialog;

    /**
     * Credentials read from shared preferences with an empty-string default, so a missing login
     * sends empty values rather than null to URLEncoder.
     */
    String username, password;

    /**
     * Per-task status characters, filled from the first twenty characters of dis_task's response;
     * only the value '1' has an effect, and none of these starting values is '1'.
     */
    char taskfetch1 = 'a';
    char taskfetch2 = 'b';
    char taskfetch3 ='c';
    char taskfetch4 ='d';
    char taskfetch5 ='e';
    char taskfetch6 ='f';
    char taskfetch7 ='a';
    char taskfetch8 ='b';
    char taskfetch9 ='c';
    char taskfetch10 ='d';
    char taskfetch11 ='e';
    char taskfetch12 ='f';
    char taskfetch13 ='a';
    char taskfetch14 ='b';
    char taskfetch15 ='c';
    char taskfetch16 ='d';
    char taskfetch17 ='e';
    char taskfetch18 ='f';
    char taskfetch19 ='a';
    char taskfetch20 ='b';

    /**
     * Date text returned by displaydate, or null if that request failed; fetchdatefromsavedtask
     * compares it with the saved date, and it is already set at that point because displaydate's
     * onPostExecute assigns it before starting that request.
     */
    String todaysDate;

    /**
     * Builds the list screen and, when online, starts the loading chain and wires the buttons;
     * button states are applied asynchronously after this returns.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.frag_today_task,container,false);



        // displaydate later reads the same preferences file to reload the credentials; the editor
        // is final so each click listener below can capture it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.sharedpref_appname),Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // Read once here; a blank value still lets the requests go out, and the server's response
        // decides which buttons are disabled.
        username = sharedPreferences.getString("Username","");
        password = sharedPreferences.getString("Password","");

        task1btn = view.findViewById(R.id.task_1_btn);
        task2btn = view.findViewById(R.id.task_2_btn);
        task3btn = view.findViewById(R.id.task_3_btn);
        task4btn = view.findViewById(R.id.task_4_btn);
        task5btn = view.findViewById(R.id.task_5_btn);
        task6btn = view.findViewById(R.id.task_6_btn);
        task7btn = view.findViewById(R.id.task_7_btn);
        task8btn = view.findViewById(R.id.task_8_btn);
        task9btn = view.findViewById(R.id.task_9_btn);
        task10btn = view.findViewById(R.id.task_10_btn);
        task11btn = view.findViewById(R.id.task_11_btn);
        task12btn = view.findViewById(R.id.task_12_btn);
        task13btn = view.findViewById(R.id.task_13_btn);
        task14btn = view.findViewById(R.id.task_14_btn);
        task15btn = view.findViewById(R.id.task_15_btn);
        task16btn = view.findViewById(R.id.task_16_btn);
        task17btn = view.findViewById(R.id.task_17_btn);
        task18btn = view.findViewById(R.id.task_18_btn);
        task19btn = view.findViewById(R.id.task_19_btn);
        task20btn = view.findViewById(R.id.task_20_btn);

        // Without a connected network nothing is requested and no listeners are attached, so
        // tapping a button does nothing; the app must be reopened once online.
        if (isNetworkAvailable()) {

            // Starts the chain: dis_task shows the blocking dialog and each step passes the
            // credentials on to the next request.
            new dis_task().execute(username, password);

            // Each listener follows one pattern with its own index N: zero the Impression, Click
            // and Install counters for task N, record N under both TaskStarted and task_btn, store
            // the current installed-app count, then open Task1Activity with N as a string extra.
            // For task 1 this leaves Impression1, Click1 and Install1 at 0 and TaskStarted and
            // task_btn at 1.
            task1btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each apply() updates the in-memory preferences at once and writes to disk in
                    // the background, so the new values are visible to the next activity even
                    // before the write completes.
                    editor.putInt("Impression1",0).apply();
                    editor.putInt("Click1",0).apply();
                    editor.putInt("Install1",0).apply();
                    editor.putInt("TaskStarted",1).apply();
                    editor.putInt("task_btn", 1).apply();
                    // Snapshot of how many applications are installed at the moment the task
                    // starts, taken from the package manager with no filter flags (0).
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    // Every button opens this same activity; only the "value" extra and the stored
                    // task_btn and TaskStarted numbers differ between tasks.
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "1");
                    startActivity(intent);
                    // Finishing the host activity removes it from the back stack, so leaving
                    // Task1Activity does not return to this list.
                    getActivity().finish();
                }
            });

            // Task 2 repeats task 1's steps with index 2; the extra is the string "2", not an int,
            // so it has to be read with getStringExtra.
            task2btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    editor.putInt("Impression2",0).apply();
                    editor.putInt("Click2",0).apply();
                    editor.putInt("Install2",0).apply();
                    editor.putInt("TaskStarted",2).apply();
                    editor.putInt("task_btn", 2).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "2");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task3btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression3",0).apply();
                    editor.putInt("Click3",0).apply();
                    editor.putInt("Install3",0).apply();
                    editor.putInt("TaskStarted",3).apply();
                    editor.putInt("task_btn", 3).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "3");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task4btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression4",0).apply();
                    editor.putInt("Click4",0).apply();
                    editor.putInt("Install4",0).apply();
                    editor.putInt("TaskStarted",4).apply();
                    editor.putInt("task_btn", 4).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "4");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task5btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression5",0).apply();
                    editor.putInt("Click5",0).apply();
                    editor.putInt("Install5",0).apply();
                    editor.putInt("TaskStarted",5).apply();
                    editor.putInt("task_btn", 5).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "5");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task6btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression6",0).apply();
                    editor.putInt("Click6",0).apply();
                    editor.putInt("Install6",0).apply();
                    editor.putInt("TaskStarted",6).apply();
                    editor.putInt("task_btn", 6).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "6");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task7btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression7",0).apply();
                    editor.putInt("Click7",0).apply();
                    editor.putInt("Install7",0).apply();
                    editor.putInt("TaskStarted",7).apply();
                    editor.putInt("task_btn", 7).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "7");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task8btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression8",0).apply();
                    editor.putInt("Click8",0).apply();
                    editor.putInt("Install8",0).apply();
                    editor.putInt("TaskStarted",8).apply();
                    editor.putInt("task_btn", 8).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "8");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task9btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression9",0).apply();
                    editor.putInt("Click9",0).apply();
                    editor.putInt("Install9",0).apply();
                    editor.putInt("TaskStarted",9).apply();
                    editor.putInt("task_btn", 9).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "9");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            // Two-digit indices are stored the same way: task_btn and TaskStarted get the int 10,
            // and the extra gets the string "10".
            task10btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression10",0).apply();
                    editor.putInt("Click10",0).apply();
                    editor.putInt("Install10",0).apply();
                    editor.putInt("TaskStarted",10).apply();
                    editor.putInt("task_btn", 10).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "10");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task11btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression11",0).apply();
                    editor.putInt("Click11",0).apply();
                    editor.putInt("Install11",0).apply();
                    editor.putInt("TaskStarted",11).apply();
                    editor.putInt("task_btn", 11).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "11");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task12btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression12",0).apply();
                    editor.putInt("Click12",0).apply();
                    editor.putInt("Install12",0).apply();
                    editor.putInt("TaskStarted",12).apply();
                    editor.putInt("task_btn", 12).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "12");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task13btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression13",0).apply();
                    editor.putInt("Click13",0).apply();
                    editor.putInt("Install13",0).apply();
                    editor.putInt("TaskStarted",13).apply();
                    editor.putInt("task_btn", 13).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "13");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task14btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression14",0).apply();
                    editor.putInt("Click14",0).apply();
                    editor.putInt("Install14",0).apply();
                    editor.putInt("TaskStarted",14).apply();
                    editor.putInt("task_btn", 14).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "14");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task15btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression15",0).apply();
                    editor.putInt("Click15",0).apply();
                    editor.putInt("Install15",0).apply();
                    editor.putInt("TaskStarted",15).apply();
                    editor.putInt("task_btn", 15).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "15");
                    startActivity(intent);
                    getActivity().finish();

                }
            });

            task16btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression16",0).apply();
                    editor.putInt("Click16",0).apply();
                    editor.putInt("Install16",0).apply();
                    editor.putInt("TaskStarted",16).apply();
                    editor.putInt("task_btn", 16).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "16");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task17btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression17",0).apply();
                    editor.putInt("Click17",0).apply();
                    editor.putInt("Install17",0).apply();
                    editor.putInt("TaskStarted",17).apply();
                    editor.putInt("task_btn", 17).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "17");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task18btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression18",0).apply();
                    editor.putInt("Click18",0).apply();
                    editor.putInt("Install18",0).apply();
                    editor.putInt("TaskStarted",18).apply();
                    editor.putInt("task_btn", 18).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "18");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            task19btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression19",0).apply();
                    editor.putInt("Click19",0).apply();
                    editor.putInt("Install19",0).apply();
                    editor.putInt("TaskStarted",19).apply();
                    editor.putInt("task_btn", 19).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "19");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            // Last of the twenty listeners, index 20, which matches the twentieth status character
            // that dis_task reads from the response.
            task20btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putInt("Impression20",0).apply();
                    editor.putInt("Click20",0).apply();
                    editor.putInt("Install20",0).apply();
                    editor.putInt("TaskStarted",20).apply();
                    editor.putInt("task_btn", 20).apply();
                    editor.putInt("apps_installed", getActivity().getPackageManager().getInstalledApplications(0).size()).apply();
                    Intent intent = new Intent(getActivity(), Task1Activity.class);
                    intent.putExtra("value", "20");
                    startActivity(intent);
                    getActivity().finish();
                }
            });

        }
        else
            Toast.makeText(getActivity(),"Please On Your Internet Connection and Open App again",Toast.LENGTH_SHORT).show();


        // The view is returned whether or not a network was found; the background requests fill in
        // the button states later.
        return view;

    }

    /**
     * Returns true only when an active network exists and is connected; getActiveNetworkInfo
     * returns null when there is no default network, and the null check turns that into false.
     */
    private boolean isNetworkAvailable() {

        // The connectivity service is taken from the host activity's context.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Lint's static-field-leak warning is suppressed because this task is a non-static inner class
     * holding a reference to the fragment. It is the first request of the chain: it posts the
     * credentials, reads a per-task status string, and disables the tasks marked '1'.
     */
    @SuppressLint("StaticFieldLeak")
    class dis_task extends AsyncTask<String ,String ,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // getActivity() supplies the context; the dialog is stored in the shared field so
            // later tasks in the chain can dismiss it.
            progressDialog = new ProgressDialog(getActivity());
            // The \n splits the message into two lines in the dialog.
            progressDialog.setMessage("Please Wait..\nYour Tasks Are Loading...");
            progressDialog.show();
            // Not cancelable, so the back button and outside taps cannot close it; it stays up
            // until a step of the chain calls dismiss.
            progressDialog.setCancelable(false);

        }

        /**
         * Runs on a worker thread, so it only builds the body and performs the I/O, leaving all
         * view changes to onPostExecute.
         */
        @Override
        protected String doInBackground(String... strings) {
            // Collects the response characters; it is returned even when reading stops early.
            StringBuilder stringBuilder = new StringBuilder();
            String postData;
            // Callers pass exactly two strings, username then password; fewer would throw
            // ArrayIndexOutOfBoundsException here.
            String name = strings[0];
            String pass = strings[1];
            try {
                // Builds an application/x-www-form-urlencoded body. For example, name "ab c" and
                // password "x&y" give namee=ab+c&passs=x%26y, so spaces and ampersands in
                // credentials cannot break the field layout.
                postData = URLEncoder.encode("namee","UTF-8") + "=" + URLEncoder.encode(name,"UTF-8")
                        + "&" + URLEncoder.encode("passs","UTF-8") + "=" + URLEncoder.encode(pass,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so encode does not throw here in practice;
                // if it did, the request would still go out, with an empty body.
                postData = "";
                e.printStackTrace();
            }
            // The endpoint address comes from a string resource; a malformed value makes new URL
            // throw MalformedURLException, which is an IOException and lands in the catch below.
            String link = getString(R.string.display_or_disable_tasks_link);
            try {
                URL url = new URL(link);
                URLConnection urlConnection = url.openConnection();
                // For an HTTP link, enabling output turns the request into a POST that carries
                // postData as its body.
                urlConnection.setDoOutput(true);


                // Without a charset the writer uses the platform default, which matters only for
                // non-ASCII text; postData is already percent-encoded ASCII.
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(postData);
                // Flushing pushes the buffered body onto the connection before getInputStream
                // sends the request and waits for the reply.
                outputStreamWriter.flush();

                // Opening the input stream completes the request; for an HTTP connection, a status
                // of 400 or above makes it throw an IOException, which is handled below.
                InputStream inputStream = urlConnection.getInputStream();

                int data;
                // read() returns one byte at a time and -1 at the end of the stream; each byte
                // becomes one char, so a response of ASCII digits maps one byte to one task.
                while ((data = inputStream.read()) != -1){
                    stringBuilder.append((char) data);
                }

            } catch (IOException e) {
                // On any I/O failure the text read so far is returned, which may be empty;
                // onPostExecute treats a short result as a failed load.
                e.printStackTrace();
            }

            // Becomes the argument s of onPostExecute, which runs on the main thread.
            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Fewer than 20 characters means the status of some task is missing, so the chain
            // stops here: the dialog is closed, later requests never start, and this step disables
            // no button. An empty string after a network error takes this path too; characters
            // after the twentieth are ignored.
            if (s.length() < 20) {
                progressDialog.dismiss();
                // A later attempt happens only when onCreateView runs again and restarts the
                // chain.
                Toast.makeText(getActivity(),"Your Tasks Could Not Load, Please Try Again",Toast.LENGTH_SHORT).show();
                return;
            }
            // One character per task; '1' marks a task that is already done
            taskfetch1 = s.charAt(0);
            taskfetch2 = s.charAt(1);
            taskfetch3 = s.charAt(2);
            taskfetch4 = s.charAt(3);
            taskfetch5 = s.charAt(4);
            taskfetch6 = s.charAt(5);
            taskfetch7 = s.charAt(6);
            taskfetch8 = s.charAt(7);
            taskfetch9 = s.charAt(8);
            taskfetch10 = s.charAt(9);
            taskfetch11 = s.charAt(10);
            taskfetch12 = s.charAt(11);
            taskfetch13 = s.charAt(12);
            taskfetch14 = s.charAt(13);
            taskfetch15 = s.charAt(14);
            taskfetch16 = s.charAt(15);
            taskfetch17 = s.charAt(16);
            taskfetch18 = s.charAt(17);
            taskfetch19 = s.charAt(18);
            taskfetch20 = s.charAt(19);

            // Looks the buttons up again from the saved view; they resolve to the same widgets
            // assigned in onCreateView, since view is not re-inflated.
            task1btn = view.findViewById(R.id.task_1_btn);
            task2btn = view.findViewById(R.id.task_2_btn);
            task3btn = view.findViewById(R.id.task_3_btn);
            task4btn = view.findViewById(R.id.task_4_btn);
            task5btn = view.findViewById(R.id.task_5_btn);
            task6btn = view.findViewById(R.id.task_6_btn);
            task7btn = view.findViewById(R.id.task_7_btn);
            task8btn = view.findViewById(R.id.task_8_btn);
            task9btn = view.findViewById(R.id.task_9_btn);
            task10btn = view.findViewById(R.id.task_10_btn);
            task11btn = view.findViewById(R.id.task_11_btn);
            task12btn = view.findViewById(R.id.task_12_btn);
            task13btn = view.findViewById(R.id.task_13_btn);
            task14btn = view.findViewById(R.id.task_14_btn);
            task15btn = view.findViewById(R.id.task_15_btn);
            task16btn = view.findViewById(R.id.task_16_btn);
            task17btn = view.findViewById(R.id.task_17_btn);
            task18btn = view.findViewById(R.id.task_18_btn);
            task19btn = view.findViewById(R.id.task_19_btn);
            task20btn = view.findViewById(R.id.task_20_btn);

            // Only an exact '1' disables; any other character, such as '0', leaves the button as
            // it is. With the response "10000000000000000001", tasks 1 and 20 are disabled and the
            // other eighteen are left alone.
            if (taskfetch1 == '1')
                task1btn.setEnabled(false);
            if (taskfetch2 == '1')
                task2btn.setEnabled(false);
            if (taskfetch3 == '1')
                task3btn.setEnabled(false);
            if (taskfetch4 == '1')
                task4btn.setEnabled(false);
            if (taskfetch5 == '1')
                task5btn.setEnabled(false);
            if (taskfetch6 == '1')
                task6btn.setEnabled(false);
            if (taskfetch7 == '1')
                task7btn.setEnabled(false);
            if (taskfetch8 == '1')
                task8btn.setEnabled(false);
            if (taskfetch9 == '1')
                task9btn.setEnabled(false);
            if (taskfetch10 == '1')
                task10btn.setEnabled(false);
            if (taskfetch11 == '1')
                task11btn.setEnabled(false);
            if (taskfetch12 == '1')
                task12btn.setEnabled(false);
            if (taskfetch13 == '1')
                task13btn.setEnabled(false);
            if (taskfetch14 == '1')
                task14btn.setEnabled(false);
            if (taskfetch15 == '1')
                task15btn.setEnabled(false);
            if (taskfetch16 == '1')
                task16btn.setEnabled(false);
            if (taskfetch17 == '1')
                task17btn.setEnabled(false);
            if (taskfetch18 == '1')
                task18btn.setEnabled(false);
            if (taskfetch19 == '1')
                task19btn.setEnabled(false);
            if (taskfetch20 == '1')
                task20btn.setEnabled(false);

            // The next request starts only now, on the main thread, so the disabled states above
            // are applied before the date check can re-enable anything.
            new displaydate().execute(username,password);

        }
    }

    /**
     * Second request: posts the credentials and keeps the returned date text as todaysDate, then
     * starts the saved-date request.
     */
    @SuppressLint("StaticFieldLeak")
    class displaydate extends AsyncTask<String ,String ,String>{

        /**
         * No dialog is created here; the one from dis_task is still showing.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            StringBuilder stringBuilder = new StringBuilder();
            String postData;
            String name = strings[0];
            String pass = strings[1];
            try {
                // Same encoding as dis_task, but this endpoint takes the field names name___ and
                // pass___.
                postData = URLEncoder.encode("name___","UTF-8") + "=" + URLEncoder.encode(name,"UTF-8")
                        + "&" + URLEncoder.encode("pass___","UTF-8") + "=" + URLEncoder.encode(pass,"UTF-8") ;
            } catch (UnsupportedEncodingException e) {
                postData = "";
                e.printStackTrace();
            }
            String link = getString(R.string.display_date);
            try {
                URL url = new URL(link);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setDoOutput(true);


                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(postData);
                outputStreamWriter.flush();

                InputStream inputStream = urlConnection.getInputStream();

                int data;
                while ((data = inputStream.read()) != -1){
                    stringBuilder.append((char) data);
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Unlike dis_task, a failure here yields null rather than partial text; a null
                // todaysDate later makes the date comparison skip the reset.
                return null;
            }

            // The full body, possibly empty; an empty string is not null, so it still takes part
            // in the comparison as a date value.
            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Stored as-is, including any whitespace or line breaks the server sends, because the
            // comparison later uses equals.
            todaysDate = s;

            // Reloads the credentials from the same preference keys used in onCreateView before
            // passing them on.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.sharedpref_appname), Context.MODE_PRIVATE);
            username = sharedPreferences.getString("Username","");
            password = sharedPreferences.getString("Password","");

            // Started from onPostExecute so todaysDate is already set when the comparison in
            // fetchdatefromsavedtask runs.
            new fetchdatefromsavedtask().execute(username ,password);
        }
    }

    /**
     * Third request: fetches the date stored with the user's saved tasks and compares it with
     * todaysDate to decide whether a new day has begun.
     */
    @SuppressLint("StaticFieldLeak")
    class fetchdatefromsavedtask extends AsyncTask<String ,String ,String>{

        /**
         * As in displaydate, nothing is shown here; the dis_task dialog is still up.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            StringBuilder stringBuilder = new StringBuilder();
            String postData;

            String name = strings[0];
            String pass = strings[1];
            try {
                postData = URLEncoder.encode("name___","UTF-8") + "=" + URLEncoder.encode(name,"UTF-8")
                        + "&" + URLEncoder.encode("pass___","UTF-8") + "=" + URLEncoder.encode(pass,"UTF-8") ;
            } catch (UnsupportedEncodingException e) {
                postData = "";
                e.printStackTrace();
            }
            String link = getString(R.string.fetch_date_from_saved_task);
            try {
                URL url = new URL(link);
                URLConnection urlConnection = url.openConnection();
                urlConnection.setDoOutput(true);


                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(postData);
                outputStreamWriter.flush();

                InputStream inputStream = urlConnection.getInputStream();

                int data;
                while ((data = inputStream.read()) != -1){
                    stringBuilder.append((char) data);
                }

            } catch (IOException e) {
                e.printStackTrace();
                // null marks a failed request and, through the check below, keeps the buttons as
                // dis_task left them.
                return null;
            }

            // The returned text is the saved date, compared with todaysDate in onPostExecute.
            return stringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Looked up again so the enable calls below act on the visible buttons.
            task1btn = view.findViewById(R.id.task_1_btn);
            task2btn = view.findViewById(R.id.task_2_btn);
            task3btn = view.findViewById(R.id.task_3_btn);
            task4btn = view.findViewById(R.id.task_4_btn);
            task5btn = view.findViewById(R.id.task_5_btn);
            task6btn = view.findViewById(R.id.task_6_btn);
            task7btn = view.findViewById(R.id.task_7_btn);
            task8btn = view.findViewById(R.id.task_8_btn);
            task9btn = view.findViewById(R.id.task_9_btn);
            task10btn = view.findViewById(R.id.task_10_btn);
            task11btn = view.findViewById(R.id.task_11_btn);
            task12btn = view.findViewById(R.id.task_12_btn);
            task13btn = view.findViewById(R.id.task_13_btn);
            task14btn = view.findViewById(R.id.task_14_btn);
            task15btn = view.findViewById(R.id.task_15_btn);
            task16btn = view.findViewById(R.id.task_16_btn);
            task17btn = view.findViewById(R.id.task_17_btn);
            task18btn = view.findViewById(R.id.task_18_btn);
            task19btn = view.findViewById(R.id.task_19_btn);
            task20btn = view.findViewById(R.id.task_20_btn);

            // A saved date other than today's means a new day: re-enable and reset all tasks (null: a date did not load)
            if (s != null && todaysDate != null && ! s.equals(todaysDate)){
                // The match is exact: two responses that differ only by a trailing line break
                // count as different dates and trigger the reset.
                Toast.makeText(getActivity(),"Your Today's New Tasks Are Waiting for You\nNow,Complete all tasks and earn Money",Toast.LENGTH_LONG).show();

                // Re-enables all twenty buttons, including any that dis_task just disabled, before
                // the server reset below has finished.
                task1btn.setEnabled(true);
                task2btn.setEnabled(true);
                task3btn.setEnabled(true);
                task4btn.setEnabled(true);
                task5btn.setEnabled(true);
                task6btn.setEnabled(true);
                task7btn.setEnabled(true);
                task8btn.setEnabled(true);
                task9btn.setEnabled(true);
                task10btn.setEnabled(true);
                task11btn.setEnabled(true);
                task12btn.setEnabled(true);
                task13btn.setEnabled(true);
                task14btn.setEnabled(true);
                task15btn.setEnabled(true);
                task16btn.setEnabled(true);
                task17btn.setEnabled(true);
                task18btn.setEnabled(true);
                task19btn.setEnabled(true);
                task20btn.setEnabled(true);

                // Fourth and last request; the dialog stays up until it completes. It is created
                // from a class nested in this one, so the instance also holds a reference to this
                // fetchdatefromsavedtask.
                new updatealltasks().execute(username ,password);

            }
            else {

                // Reached when the dates match or either date request failed; the dialog opened by
                // dis_task is closed and the button states from dis_task remain.
                progressDialog.dismiss();

            }

        }

        /**
         * Nested inside fetchdatefromsavedtask rather than directly in the fragment, yet it still
         * reaches the fragment's getString and progressDialog through its enclosing instances.
         */
        @SuppressLint("StaticFieldLeak")
        class updatealltasks extends AsyncTask<String ,String ,String>{

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected String doInBackground(String... strings) {
                StringBuilder stringBuilder = new StringBuilder();
                String postData;

                String name = strings[0];
                String pass = strings[1];
                try {
                    // This endpoint names its fields ussrr and paass.
                    postData = URLEncoder.encode("ussrr","UTF-8") + "=" + URLEncoder.encode(name,"UTF-8")
                            + "&" + URLEncoder.encode("paass","UTF-8") + "=" + URLEncoder.encode(pass,"UTF-8") ;
                } catch (UnsupportedEncodingException e) {
                    postData = "";
                    e.printStackTrace();
                }
                // The reset endpoint address also comes from a string resource; it receives only
                // the two encoded credential fields.
                String link = getString(R.string.update_all_task_zero);
                try {
                    URL url = new URL(link);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.setDoOutput(true);


                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                    outputStreamWriter.write(postData);
                    outputStreamWriter.flush();

                    InputStream inputStream = urlConnection.getInputStream();

                    int data;
                    while ((data = inputStream.read()) != -1){
                        stringBuilder.append((char) data);
                    }

                } catch (IOException e) {
                    // Errors are only printed, and the returned string is not inspected
                    // afterwards, so the chain ends with the dialog closed and the buttons enabled
                    // whether or not the reset succeeded.
                    e.printStackTrace();
                }

                return stringBuilder.toString();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Ends the chain on the new-day branch; this is the only dismissal on that path.
                progressDialog.dismiss();
            }
        }

    }
}
