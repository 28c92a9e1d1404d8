/*
 * Checks that a sign-up using an existing user's name as refer code shows on that user's referrals
 * screen, and that the invite screen shows, copies and shares the user's refer code, which equals
 * the name.
 */
package fenverio.dhatearnonline.dhatearnonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;

public class ReferralTest extends AppTest {

    @Test
    public void aReferredRegistrationShowsInReferrals() {
        String upline = newName();
        HomeActivity home = signIn(upline);
        register(newName(), upline);
        waitForToast("Registration Successful and Refercode Applied Successfully");

        ReferralsActivity referrals = open(home, R.id.referralsbtn, ReferralsActivity.class);
        // Referral figures load asynchronously; the screen's progress dialog closing marks them
        // ready.
        waitUntil(() -> !referrals.progressDialog.isShowing());
        // One referred sign-up is expected to count as 1 and earn 10.
        assertEquals("10", text(referrals, R.id.referralearning));
        assertEquals("1", text(referrals, R.id.totalreferal));
        assertEquals("1", text(referrals, R.id.textView13));
    }

    @Test
    public void inviteShowsCopiesAndSharesTheReferCode() {
        String name = newName();
        HomeActivity home = signIn(name);
        InviteFriendActivity invite = open(home, R.id.invitefriendbtn, InviteFriendActivity.class);
        assertEquals(name, text(invite, R.id.refercodecopy1));

        click(invite, R.id.refercodecopy2);
        waitForToast("Refer Code Copied");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(name, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.share_btn);
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text joins the share message, the store link and the refer code with blank
        // lines between them.
        assertEquals(context.getString(R.string.app_share_text) + "\n\nUrl: " + context.getString(R.string.play_store_link) + "\n\nRefer Code: " + name,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
