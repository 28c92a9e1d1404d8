/*
 * Sends the contact form from a signed-in home screen: a valid message must bring the thank-you
 * toast, while a short contact or a short description must leave an error on that field.
 */
package fenverio.dhatearnonline.dhatearnonline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContactUsTest extends AppTest {

    @Test
    public void aValidMessageReachesSupport() {
        ContactUsActivity contact = open(signIn(newName()), R.id.contactusbtn, ContactUsActivity.class);
        type(contact, R.id.editTextmobemail, "9876543210");
        type(contact, R.id.editTextdescription, "My points did not reach my wallet today.");
        click(contact, R.id.send);
        waitForToast("Thank You, We Will Contact You Soon");
    }

    @Test
    public void anIncompleteMessageIsNotSent() {
        ContactUsActivity contact = open(signIn(newName()), R.id.contactusbtn, ContactUsActivity.class);
        type(contact, R.id.editTextmobemail, "98765");
        click(contact, R.id.send);
        assertEquals("Enter a valid Email/Mobile Number", error(contact, R.id.editTextmobemail));

        // An email address is accepted in the same field as a mobile number, so the check moves on
        // to the description, where "Help me" is refused.
        type(contact, R.id.editTextmobemail, "me@example.org");
        type(contact, R.id.editTextdescription, "Help me");
        click(contact, R.id.send);
        assertEquals("Enter Complete info about problem", error(contact, R.id.editTextdescription));
    }
}
