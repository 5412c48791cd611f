/*
 * Robolectric tests of the home screen. They check that the manifest launches MainActivity, that
 * the first launch loads the bundled question bank and a second launch adds nothing, that each
 * button starts its screen, and that a name saved in Settings reaches Result through the Start
 * button.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Counts the rows by reloading Global.questionArray from the database, so the number reflects
     * the table and not what an activity left in memory.
     */
    static int questionsInDatabase() {
        Dbcon dbcon = new Dbcon(RuntimeEnvironment.getApplication());
        dbcon.open();
        dbcon.getQuestions();
        dbcon.close();
        return Global.questionArray.length;
    }

    @Test
    public void startsFromManifestAndLoadsTheQuestionBankOnce() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        int loaded = questionsInDatabase();
        // The first launch found an empty table and wrote the 20 entries of the bundled bank.
        assertEquals(20, loaded);
        // The second launch finds a filled table and skips loading, so the count must not grow.
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertEquals(loaded, questionsInDatabase());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button[] buttons = {main.btnstart, main.btnlastquiz, main.btnsettings, main.btncontact};
        Class<?>[] screens = {Questions.class, Last_Quiz.class, SettingsActivity.class, Contact.class};
        // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
        // only the intent started by its own click.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void nameSavedInSettingsIsTheNameOnTheNextResult() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.edName.setText("Ahmed Khan");
        settings.btnupdate.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.btnstart.performClick();
        // Result is built without an intent, so the name it shows has to come from state that the
        // Start click set.
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        assertEquals("Student Name:    Ahmed Khan", result.tvname.getText().toString());
    }
}
