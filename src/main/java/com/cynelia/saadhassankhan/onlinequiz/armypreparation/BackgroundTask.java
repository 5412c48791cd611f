/*
 * Runs the contact-form POST off the main thread through AsyncTask. doInBackground turns four
 * positional strings into a form body, sends it, and returns either the server's reply or an error
 * text. onPostExecute then gets that string on the UI thread. Both steps depend on the stored
 * Context: the first reads the URL resource from it, and the second needs it to show the toast.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Puts a contact form into the online database: POSTs username, email_id, subject and message as
 * form fields to the feedback_url server, then shows its reply, or the error, in a toast.
 */
public class BackgroundTask extends AsyncTask<String, Void, String> {
    Context ctx;

    public BackgroundTask(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // params must hold at least four strings, in the order username, email, subject,
            // message. Fewer strings or a null one make this line throw, and the catch turns that
            // into an error toast. URLEncoder writes a space as + and & as %26, so "More questions
            // & answers" becomes More+questions+%26+answers and cannot split the form.
            String data = "username=" + URLEncoder.encode(params[0], "UTF-8")
                    + "&email_id=" + URLEncoder.encode(params[1], "UTF-8")
                    + "&subject=" + URLEncoder.encode(params[2], "UTF-8")
                    + "&message=" + URLEncoder.encode(params[3], "UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(ctx.getString(R.string.feedback_url)).openConnection();
            conn.setConnectTimeout(Questions.CONNECTION_TIMEOUT);
            conn.setReadTimeout(Questions.READ_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(data.getBytes("UTF-8"));
            os.close();
            // The \\A delimiter makes next() return the whole body as one token. An empty body
            // makes next() throw NoSuchElementException, and HttpURLConnection throws on an error
            // status such as 404 or 500; both end in the catch below.
            String reply = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            conn.disconnect();
            return reply;
        } catch (Exception e) {
            // getMessage() may be null, which gives the text "Exception: null".
            return "Exception: " + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        Toast.makeText(ctx, result, Toast.LENGTH_LONG).show();
    }
}
