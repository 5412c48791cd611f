/*
 * Seeds the local database on first run and routes the home buttons. onCreate opens Dbcon and
 * reads the questions into Global.questionArray. Only when that array comes back empty does it
 * parse the bundled JSON into the questions table, so the bank is written once and later launches
 * skip the parse. The Start button copies the saved name into Global fields just before opening
 * Questions.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Home screen, the app's start. While the questions table is empty it loads the question bank from
 * assets/questions.json through Dbcon, then its buttons open the quiz, the last quiz, Settings and
 * Contact.
 */
public class MainActivity extends AppCompatActivity {
    Button btnstart, btnlastquiz, btnsettings, btncontact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btnstart = findViewById(R.id.btnstart);
        btnlastquiz = findViewById(R.id.btnlastquiz);
        btnsettings = findViewById(R.id.btnsettings);
        btncontact = findViewById(R.id.btncontact);

        Dbcon dbcon = new Dbcon(getApplicationContext());
        dbcon.open();
        // Must run before the length check, which reads Global.questionArray as this call leaves
        // it.
        dbcon.getQuestions();
        if (Global.questionArray.length == 0) {
            loadQuestions(dbcon);
        }
        // Closed before the listeners are set; none of them use dbcon.
        dbcon.close();

        btnstart.setOnClickListener(v -> {
            // The name saved in Settings is the one that Result shows.
            Global.personname = getSharedPreferences(SettingsActivity.MY_PREFS_NAME, MODE_PRIVATE).getString("name", null);
            // Global.personname is null here if Settings was never saved, since null is the
            // default passed to getString.
            startActivity(new Intent(MainActivity.this, Questions.class));
        });
        btnlastquiz.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, Last_Quiz.class)));
        btnsettings.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, SettingsActivity.class)));
        btncontact.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, Contact.class)));
    }

    /**
     * Each bank entry needs course_id, id, subject_id, question, answer, type and an options array
     * of at least four strings; only the first four options are used. A missing asset, a missing
     * key or a shorter array throws and ends the loop at that entry. Entries already passed to
     * createEntryQuestions are not undone here, and a single toast reports the failure.
     */
    public void loadQuestions(Dbcon dbcon) {
        try {
            JSONArray bank = new JSONArray(new Scanner(getAssets().open("questions.json"), "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < bank.length(); i++) {
                JSONObject q = bank.getJSONObject(i);
                JSONArray options = q.getJSONArray("options");
                dbcon.createEntryQuestions(q.getInt("course_id"), q.getInt("id"), q.getInt("subject_id"), q.getString("question"),
                        q.getString("answer"), options.getString(0), options.getString(1), options.getString(2),
                        options.getString(3), q.getString("type"));
            }
        } catch (Exception e) {
            Toast.makeText(this, "Questions not loaded", Toast.LENGTH_SHORT).show();
        }
    }
}
