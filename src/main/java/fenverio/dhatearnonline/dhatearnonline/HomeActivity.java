/*
 * Builds the home screen: a styled toolbar, five buttons that each start another screen, a list of
 * article titles that open Data1Activity, and a tasks button that swaps TaskFragment into the home
 * container. The task view and the article list share the screen, so a fragment back-stack
 * listener sets the list's visibility from the stack size. A launch intent whose "taskactivity"
 * extra equals "task" shows the task list at once, which is how a finished task comes back to the
 * list.
 */
package fenverio.dhatearnonline.dhatearnonline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class HomeActivity extends AppCompatActivity {

    /**
     * Kept as a field so the back-stack listener, which runs long after onCreate returns, can
     * still reach the list.
     */
    ListView articles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar1);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.quickTextAppearance);

        // The tasks button skips startOnClick because it swaps a fragment inside this activity
        // instead of starting another one.
        findViewById(R.id.todaytaskbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTasks();
            }
        });
        startOnClick(R.id.watchandearnbtn, WatchAndEarnActivity.class);
        startOnClick(R.id.redeembtn, RequestActivity.class);
        startOnClick(R.id.referralsbtn, ReferralsActivity.class);
        startOnClick(R.id.invitefriendbtn, InviteFriendActivity.class);
        startOnClick(R.id.contactusbtn, ContactUsActivity.class);

        // article N opens Data1Activity with "data_N" = "dataN"
        articles = findViewById(R.id.articles);
        articles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.content_titles)));
        articles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomeActivity.this, Data1Activity.class);
                // Positions are zero-based, hence the +1: the third row, position 2, sends key
                // "data_3" with value "data3".
                intent.putExtra("data_" + (position + 1), "data" + (position + 1));
                startActivity(intent);
            }
        });

        // the articles show again when Back leaves the tasks
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The same check also hides the list when showTasks pushes its entry, since any
                // count above zero gives GONE.
                articles.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Checking getExtras for null first avoids a crash on a plain launch, and putting the
        // constant first keeps a missing key, which reads as null, from throwing.
        if (getIntent().getExtras() != null && "task".equals(getIntent().getExtras().getString("taskactivity"))) {
            showTasks();
        }
    }

    public void showTasks() {
        // Each call pushes one more back-stack entry, so Back restores what the container held
        // before; commit is asynchronous, so the fragment appears only once the main looper runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.homecontainer, new TaskFragment()).addToBackStack(null).commit();
    }

    /**
     * The class is captured as final for the anonymous listener, and every click sends a new
     * intent for that screen.
     */
    private void startOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, screen));
            }
        });
    }
}
