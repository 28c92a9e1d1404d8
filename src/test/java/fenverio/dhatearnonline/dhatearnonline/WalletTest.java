/*
 * Tests the two money screens reached from home: watch-and-earn, which adds points to the wallet,
 * and redeem, which checks a payout request and sends it within the balance. Balances are seeded
 * by posting to the add-wallet link straight from the test and read back through AppTest's
 * balance, the backend's answer as plain text.
 */
package fenverio.dhatearnonline.dhatearnonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    @Test
    public void aWatchedVideoAddsTen() {
        String name = newName();
        HomeActivity home = signIn(name);
        WatchAndEarnActivity watch = open(home, R.id.watchandearnbtn, WatchAndEarnActivity.class);
        click(watch, R.id.watchandearnbtn1);
        waitForToast("Points Added Successfully");
        // One watched video is expected to add 10 to a fresh wallet of 0.
        assertEquals("10", balance(name));
    }

    @Test
    public void aFailedWalletUpdateIsNotReportedAsAdded() {
        String name = newName();
        WatchAndEarnActivity watch = open(signIn(name), R.id.watchandearnbtn, WatchAndEarnActivity.class);
        // With the wallet post failing, the screen must report the failure and the balance must
        // stay 0.
        failing("add_wallet_link");
        click(watch, R.id.watchandearnbtn1);
        waitForToast("Points Not Added, Please Try Again");
        assertEquals("0", balance(name));
    }

    @Test
    public void aPaytmRequestWithinTheBalanceIsAccepted() {
        String name = newName();
        RequestActivity redeem = redeemScreen(name, "100");
        // With 100 seeded, both balance fields show 100 and the withdrawn total 0.
        assertEquals("100", text(redeem, R.id.totalreferal));
        assertEquals("100", text(redeem, R.id.incomebal));
        assertEquals("0", text(redeem, R.id.withdraw));

        ((RadioGroup) redeem.findViewById(R.id.radiogroup)).check(R.id.rediobtnpaytm);
        type(redeem, R.id.editTextPaytmnum, "9876543210");
        type(redeem, R.id.editTextAmount, "40");
        click(redeem, R.id.button);
        waitForToast("Redeem Request Sent Successfully");
        waitUntil(() -> "40".equals(text(redeem, R.id.withdraw)));
        // After withdrawing 40, the withdrawn total reads 40 and the remainder 100 − 40 = 60.
        assertEquals("60", text(redeem, R.id.totalreferal));

        // Back from redeem is expected to start HomeActivity.
        redeem.onBackPressed();
        started(redeem, HomeActivity.class);
    }

    @Test
    public void redeemRefusesBadRequests() {
        String name = newName();
        RequestActivity redeem = redeemScreen(name, "100");
        // With no wallet option chosen, the refusal comes as a dialog, not a field error.
        click(redeem, R.id.button);
        assertNotNull(dialogSaying("Please Select Any Wallet Option"));

        ((RadioGroup) redeem.findViewById(R.id.radiogroup)).check(R.id.rediobtnpaytm);
        type(redeem, R.id.editTextPaytmnum, "98765");
        click(redeem, R.id.button);
        assertEquals("Enter Valid PayTM Number", error(redeem, R.id.editTextPaytmnum));

        ((RadioGroup) redeem.findViewById(R.id.radiogroup)).check(R.id.radiobtnUPI);
        // Under UPI the same field takes an address, so the check moves on to the empty amount.
        type(redeem, R.id.editTextPaytmnum, "me@example.org");
        click(redeem, R.id.button);
        assertEquals("Enter Amount", error(redeem, R.id.editTextAmount));

        // 101 exceeds the seeded 100 by one, so the request is refused and the backend balance is
        // untouched.
        type(redeem, R.id.editTextAmount, "101");
        click(redeem, R.id.button);
        waitForToast("Insufficient Balance");
        assertEquals("100", balance(name));

        type(redeem, R.id.editTextAmount, "40");
        // 40 passes every local check, so only the failing redeem post can bring the error toast.
        failing("redeem_link");
        click(redeem, R.id.button);
        waitForToast("Redeem Request Failed, Please Try Again");
    }

    @Test
    public void aBlockedPayoutOptionIsDisabled() {
        // The property is cleared in finally because AppTest's @After clears only backend.fail.
        System.setProperty("backend.paytm", "block");
        try {
            RequestActivity redeem = redeemScreen(newName(), "0");
            assertFalse(redeem.findViewById(R.id.rediobtnpaytm).isEnabled());
            assertTrue(redeem.findViewById(R.id.radiobtnUPI).isEnabled());
        } finally {
            System.clearProperty("backend.paytm");
        }
    }

    /** Signs in a user whose wallet holds the points, and opens Redeem once its balances have loaded. */
    RequestActivity redeemScreen(String name, String points) {
        HomeActivity home = signIn(name);
        // Seeds the wallet with the given points before Redeem opens, so the screen loads that
        // balance.
        backend(R.string.add_wallet_link, "namee__", name, "passs__", PASSWORD, "pointss", points);
        RequestActivity redeem = open(home, R.id.redeembtn, RequestActivity.class);
        // The wait also needs text in textViewwithdrawalbal, not just a closed progress dialog.
        waitUntil(() -> !redeem.progressDialog.isShowing() && redeem.textViewwithdrawalbal.length() > 0);
        return redeem;
    }
}
