/*
 * Lets the user edit a name and two question settings kept in two SharedPreferences files. The
 * name goes under key "name" in one file, and the "theory" and "numericals" texts in the other.
 * onCreate fills each field from its saved value, and the update button writes all three back and
 * closes the screen.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Both constants are file names, not keys. Any reader of these values must use the same file
     * and key pair.
     */
    public static final String MY_PREFS_NAME = "Username";
    public static final String MY_PREFS_questions = "questions";
    EditText edNumericals, edtheory;
    EditText edName;
    Button btnupdate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        edNumericals = findViewById(R.id.edNumericalSett);
        edtheory = findViewById(R.id.edtheorySett);
        edName = findViewById(R.id.edNameSett);
        btnupdate = findViewById(R.id.btnChangeSet);

        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // The null default marks a value that was never saved; in that case the field keeps its
        // layout text.
        String restoredText = prefs.getString("name", null);
        if (restoredText != null) {
            edName.setText(restoredText);
        }
        SharedPreferences pref = getSharedPreferences(MY_PREFS_questions, MODE_PRIVATE);
        // Each saved value goes back into its own field.
        if(pref.getString("theory",null) !=null) {
            edtheory.setText(pref.getString("theory", null));
        }
        if(pref.getString("numericals",null)!=null){
            edNumericals.setText(pref.getString("numericals",null));
        }
        btnupdate.setOnClickListener(view -> {
            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_questions, MODE_PRIVATE).edit();
            // Values are stored as the typed text, so clearing a field saves an empty string
            // rather than removing the key.
            editor.putString("theory", edtheory.getText().toString());
            editor.putString("numericals", edNumericals.getText().toString());
            // apply updates the in-memory preferences at once and writes to disk later, so a
            // following getString already sees the new value.
            editor.apply();
            // The name lives in the other file, which needs its own editor and its own apply.
            editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
            editor.putString("name", edName.getText().toString());
            editor.apply();
            Toast.makeText(SettingsActivity.this, "Details Updated", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

}
