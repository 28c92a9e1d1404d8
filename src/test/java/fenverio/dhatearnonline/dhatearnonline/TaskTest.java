/*
 * Drives the daily task list and single tasks end to end against the backend. A test signs in,
 * opens Today's Tasks, then either reads or sets task state straight through backend() or plays a
 * task with watchAd, which walks the task screen, two data screens and the timer, where the ad
 * dialog is closed or opened. reopened imitates a finished task returning home with the
 * "taskactivity" extra, and loaded waits for the fragment's progress dialog to close before
 * buttons are read. Server errors come from failing(), which AppTest clears after each test.
 */
package fenverio.dhatearnonline.dhatearnonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

public class TaskTest extends AppTest {

    /**
     * Toast expected on the day's first visit, when the tasks are reset.
     */
    static final String NEW_TASKS = "Your Today's New Tasks Are Waiting for You\nNow,Complete all tasks and earn Money";

    @Test
    public void theFirstVisitOfTheDayResetsTheTasks() {
        String name = newName();
        HomeActivity home = signIn(name);
        click(home, R.id.todaytaskbtn);
        TaskFragment tasks = loaded(home);
        assertEquals(NEW_TASKS, ShadowToast.getTextOfLatestToast());
        // LocalDate.toString gives the ISO yyyy-MM-dd form that the backend must now hold as the
        // saved date.
        assertEquals(LocalDate.now().toString(), backend(R.string.fetch_date_from_saved_task, "name___", name, "pass___", PASSWORD));
        for (int task = 1; task <= 20; task++) {
            assertTrue(taskButton(tasks, task).isEnabled());
        }

        // Task 3 is marked done straight at the backend, with no ad played.
        backend(R.string.task_three_link, "name___", name, "pass___", PASSWORD);
        int toasts = ShadowToast.shownToastCount();
        tasks = reopened();
        assertFalse(taskButton(tasks, 3).isEnabled());
        assertTrue(taskButton(tasks, 2).isEnabled());
        // An unchanged toast count shows that a second visit on the same day neither resets the
        // tasks nor greets again.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedLoadNeitherCrashesNorResetsTheTasks() {
        String name = newName();
        HomeActivity home = signIn(name);
        click(home, R.id.todaytaskbtn);
        loaded(home);
        backend(R.string.task_three_link, "name___", name, "pass___", PASSWORD);

        // With the date fetch failing, task 3 must stay disabled, and the status string keeps '1'
        // at index 2, the third task, so nothing was reset.
        failing("fetch_date_from_saved_task");
        TaskFragment tasks = reopened();
        assertFalse(taskButton(tasks, 3).isEnabled());
        assertEquals('1', backend(R.string.display_or_disable_tasks_link, "namee", name, "passs", PASSWORD).charAt(2));

        // A failing status fetch brings the load-error toast instead.
        failing("display_or_disable_tasks_link");
        reopened();
        assertEquals("Your Tasks Could Not Load, Please Try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImpressionTaskEarnsFiftyAtThirty() {
        String name = newName();
        Task1Activity task = startTask(name, 1);
        assertEquals("0/30", text(task, R.id.textView10));
        // Preset to 29 so a single watched ad brings the count to 30 and ends the task.
        preferences().edit().putInt("Impression1", 29).apply();

        Task1Activity after = watchAd(task, false);
        assertEquals("30/30", text(after, R.id.textView10));
        ok(dialogSaying("Your Task 1 Is Completed"));
        // The wallet update is asynchronous, so the balance is polled until the 50 arrives.
        waitUntil(() -> "50".equals(balance(name)));
        // Index 0 of the status string stands for task 1, now marked done.
        assertEquals('1', backend(R.string.display_or_disable_tasks_link, "namee", name, "passs", PASSWORD).charAt(0));
        // The finished task returns home with "taskactivity" = "task", which makes HomeActivity
        // reopen the task list.
        assertEquals("task", started(after, HomeActivity.class).getStringExtra("taskactivity"));
    }

    @Test
    public void anEvenTaskNeedsItsClickToo() {
        String name = newName();
        Task1Activity task = startTask(name, 2);
        assertEquals("0/1", text(task, R.id.textView17));
        preferences().edit().putInt("Impression2", 29).apply();

        // the impression path: the ad closed unopened counts an impression after the count
        Task1Activity after = watchAd(task, false);
        assertEquals("30/30", text(after, R.id.textView10));
        assertEquals("0/1", text(after, R.id.textView17));
        ok(dialogSaying("Your Impression Task Is Completed\nPlease Complete Your Left Install Tasks"));
        assertNull(dialogSaying("Your Task 2 Is Completed"));

        // the click path: the ad opened counts a click, at once
        Task1Activity clicked = watchAd(after, true);
        assertEquals("30/30", text(clicked, R.id.textView10));
        assertEquals("1/1", text(clicked, R.id.textView17));
        ok(dialogSaying("Your Task 2 Is Completed"));
        waitUntil(() -> "50".equals(balance(name)));
    }

    @Test
    public void aFailedWalletUpdateIsNotReportedAsAdded() {
        String name = newName();
        Task1Activity task = startTask(name, 1);
        preferences().edit().putInt("Impression1", 29).apply();
        // The wallet post fails, yet the completion dialog still appears; only the toast after it
        // tells of the failure, and the balance stays 0.
        failing("add_wallet_link");
        watchAd(task, false);
        ok(dialogSaying("Your Task 1 Is Completed"));
        waitForToast("Rupees Not Added, Please Try Again");
        assertEquals("0", balance(name));
    }

    @Test
    public void withoutNetworkTheTimerCanBeLeft() {
        TaskDataOneActivity one = open(startTask(newName(), 1), R.id.start1, TaskDataOneActivity.class);
        TaskDataTwoActivity two = open(one, R.id.next, TaskDataTwoActivity.class);
        // Clearing the active network before the timer opens makes it report no connection, and
        // Back must then close it.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Task1_TimerActivity timer = open(two, R.id.next, Task1_TimerActivity.class);
        assertEquals("Please On Your Internet Connection and Open App again", ShadowToast.getTextOfLatestToast());
        timer.onBackPressed();
        assertTrue(timer.isFinishing());
    }

    @Test
    public void backLeavesTheTaskForTheTaskList() {
        Task1Activity task = startTask(newName(), 5);
        task.onBackPressed();
        // Confirming the leave dialog finishes the task and starts home, whose task list must load
        // again.
        ok(dialogSaying("Are You Sure To Leave Task?!\nIf Yes Your Impressions And Clicks\nBecome Zero So Don't Leave Complete\nThose First:)"));
        assertTrue(task.isFinishing());
        loaded(follow(task, HomeActivity.class));
    }

    /** Signs in, opens Today's Tasks and starts the task. */
    Task1Activity startTask(String name, int number) {
        HomeActivity home = signIn(name);
        click(home, R.id.todaytaskbtn);
        taskButton(loaded(home), number).performClick();
        Task1Activity task = follow(home, Task1Activity.class);
        // Starting a task is expected to finish the home screen.
        assertTrue(home.isFinishing());
        return task;
    }

    /** From the task screen through both data screens to the timer, where the ad is closed, opened first or not. */
    static Task1Activity watchAd(Task1Activity task, boolean open) {
        TaskDataOneActivity one = open(task, R.id.start1, TaskDataOneActivity.class);
        TaskDataTwoActivity two = open(one, R.id.next, TaskDataTwoActivity.class);
        Task1_TimerActivity timer = open(two, R.id.next, Task1_TimerActivity.class);
        // The ad is shown as an AlertDialog on the timer screen; its positive button opens the ad
        // and the negative one closes it unopened.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ad.getButton(open ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        if (!open) {
            // Closed unopened, the timer must still be running after 4 seconds; the 2 more below,
            // 6 in all, let it return to the task screen, while an opened ad needs only those 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(shadowOf(timer).getNextStartedActivity());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(timer, Task1Activity.class);
    }

    /** The task list as a finished task reopens it, once its tasks have loaded. */
    static TaskFragment reopened() {
        // A fresh HomeActivity built with the extra runs showTasks from onCreate, as after a
        // finished task.
        return loaded(Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("taskactivity", "task")).setup().get());
    }

    static TaskFragment loaded(HomeActivity home) {
        // Runs the pending fragment commit so findFragmentById can find the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        TaskFragment tasks = (TaskFragment) home.getSupportFragmentManager().findFragmentById(R.id.homecontainer);
        // The dialog may still be null before loading starts, so both conditions are needed.
        waitUntil(() -> tasks.progressDialog != null && !tasks.progressDialog.isShowing());
        return tasks;
    }

    static android.widget.Button taskButton(TaskFragment tasks, int number) {
        // Buttons are found by resource name, so number 7 looks up the id "task_7_btn".
        return tasks.getView().findViewById(tasks.getResources().getIdentifier("task_" + number + "_btn", "id", tasks.getActivity().getPackageName()));
    }

    /**
     * The cast expects a support-library AlertDialog, and idling afterwards runs the work the
     * click posted.
     */
    static void ok(Dialog dialog) {
        assertNotNull("no such dialog", dialog);
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
