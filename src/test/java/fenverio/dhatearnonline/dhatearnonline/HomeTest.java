/*
 * Checks the home screen after sign-in: each button starts its screen or shows the task list, each
 * of those screens names home as its Up parent, and the article list holds ten titles that open
 * with the matching content.
 */
package fenverio.dhatearnonline.dhatearnonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class HomeTest extends AppTest {

    @Test
    public void eachButtonStartsItsScreen() {
        HomeActivity home = signIn(newName());
        // started consumes the next started intent, so each click is matched against its own
        // screen in turn.
        click(home, R.id.watchandearnbtn);
        started(home, WatchAndEarnActivity.class);
        click(home, R.id.redeembtn);
        started(home, RequestActivity.class);
        click(home, R.id.referralsbtn);
        started(home, ReferralsActivity.class);
        click(home, R.id.invitefriendbtn);
        started(home, InviteFriendActivity.class);
        click(home, R.id.contactusbtn);
        started(home, ContactUsActivity.class);

        click(home, R.id.todaytaskbtn);
        // The fragment transaction commits asynchronously, so the looper must run before the
        // container holds TaskFragment and the listener has hidden the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homecontainer) instanceof TaskFragment);
        assertEquals(View.GONE, home.findViewById(R.id.articles).getVisibility());
    }

    @Test
    public void upFromEachScreenLeadsHome() {
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(WatchAndEarnActivity.class, RequestActivity.class,
                ReferralsActivity.class, InviteFriendActivity.class, ContactUsActivity.class)) {
            // Built with no sign-in, so the Up target cannot depend on how the screen was reached.
            AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(HomeActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void anArticleOpensWithItsContent() {
        HomeActivity home = signIn(newName());
        ListView articles = home.findViewById(R.id.articles);
        assertEquals(10, articles.getAdapter().getCount());
        // Position 9 is the tenth and last title, so the extra key becomes "data_10".
        articles.performItemClick(null, 9, 9);
        assertEquals("data10", started(home, Data1Activity.class).getStringExtra("data_10"));

        articles.performItemClick(null, 2, 2);
        // Position 2 is the third title; the opened article must show the content3 title and
        // description.
        Data1Activity article = follow(home, Data1Activity.class);
        assertEquals(context.getString(R.string.content3_title), ((TextView) article.findViewById(R.id.datahead)).getText().toString());
        assertEquals(context.getString(R.string.content3_desc), ((TextView) article.findViewById(R.id.data__)).getText().toString());
    }
}
