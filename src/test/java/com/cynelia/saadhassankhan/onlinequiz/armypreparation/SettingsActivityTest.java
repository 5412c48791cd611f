/*
 * Checks that Update stores the three Settings fields and closes the screen. It also checks that a
 * new SettingsActivity fills its fields back from the saved preferences. numericals is read from
 * the MY_PREFS_questions file, while MainActivity reads the name from MY_PREFS_NAME.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void updateSavesAndTheScreenShowsItAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.edName.setText("Ahmed Khan");
        settings.edtheory.setText("10");
        settings.edNumericals.setText("5");
        settings.btnupdate.performClick();
        // Update finishes the activity after saving.
        assertTrue(settings.isFinishing());
        assertEquals("5", settings.getSharedPreferences(SettingsActivity.MY_PREFS_questions, Context.MODE_PRIVATE).getString("numericals", null));
        // A second instance shares no fields with the first, so its texts can only come from the
        // saved preferences.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Ahmed Khan", again.edName.getText().toString());
        assertEquals("10", again.edtheory.getText().toString());
        assertEquals("5", again.edNumericals.getText().toString());
    }
}
