/*
 * Robolectric tests of the two ways the Contact screen sends a form. The send button should hand a
 * mail intent to a chooser and empty the fields. insertToDatabase should post the form in the
 * background and toast the server's reply. The POST test starts a JDK HttpServer on loopback port
 * 8765 at /feedback, so the test build's feedback URL has to point there. The last test relies on
 * nothing listening on that port.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Polls up to 200 times at 50 ms, about 10 s, because the POST runs on a worker thread. Its
     * toast is posted to the main looper, which Robolectric runs only when idle() is called.
     * Returns null if no toast appears in time.
     */
    static String toastAfter(Contact contact) throws InterruptedException {
        contact.insertToDatabase("Ahmed Khan", "ahmed@mail.example", "Quiz", "More questions & answers");
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendStartsTheMailChooserAndClearsTheForm() {
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        contact.edname.setText("Ahmed Khan");
        contact.edemail.setText("ahmed@mail.example");
        contact.edsubject.setText("Quiz");
        contact.edmessage.setText("More questions");
        contact.btnsend.performClick();
        // The started activity is a chooser; the mail intent itself travels as its EXTRA_INTENT.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Quiz", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected body is name, email, a blank line, then the message, each ending in a
        // newline.
        assertEquals("Ahmed Khan\nahmed@mail.example\n\nMore questions\n", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The four texts joined together equal "" only if every field was cleared.
        assertEquals("", contact.edname.getText().toString() + contact.edemail.getText() + contact.edsubject.getText() + contact.edmessage.getText());
    }

    @Test
    public void insertToDatabasePostsTheFormAndToastsTheReply() throws Exception {
        String[] received = new String[1];
        // Binding to 8765 fails with an exception if another process already holds the port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        server.createContext("/feedback", exchange -> {
            // The handler runs on the server's thread, so it leaves the body in a one-element
            // array that the test thread reads once the toast has appeared.
            received[0] = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] reply = "stored".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
            assertEquals("stored", toastAfter(contact));
            // Encoded form: a space becomes +, @ becomes %40 and & becomes %26.
            assertEquals("username=Ahmed+Khan&email_id=ahmed%40mail.example&subject=Quiz&message=More+questions+%26+answers", received[0]);
        } finally {
            // Stopping in finally frees the port even when an assertion fails, so the no-server
            // test finds nothing listening.
            server.stop(0);
        }
    }

    @Test
    public void insertToDatabaseWithNoServerToastsTheError() throws Exception {
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        // With no server the connection fails, and the task's catch makes the toast start with
        // "Exception: ".
        assertTrue(toastAfter(contact).startsWith("Exception: "));
    }
}
