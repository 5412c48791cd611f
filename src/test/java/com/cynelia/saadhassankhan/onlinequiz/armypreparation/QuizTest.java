/*
 * Robolectric tests of the quiz flow across screens. Questions steps through Global.count
 * questions and saves each answer, and it shows a toast when the bank is empty or runs out. Result
 * grades the score, shares it and offers a retry, and Last_Quiz lists the saved answers or leaves
 * when there are none. State passes through Global fields and the local database. Tests that need
 * rows insert them, and the no-questions tests expect each test to start with an empty table.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void quizAsksCountQuestionsSavesEachAnswerAndOpensResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.btnstart.performClick();
        // Building Questions from the intent MainActivity started runs it as the app would: after
        // the bank is loaded and the name has been copied.
        Questions quiz = Robolectric.buildActivity(Questions.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RadioButton[] options = {quiz.rdbtn1, quiz.rdbtn2, quiz.rdbtn3, quiz.rdbtn4};
        for (int n = 0; n < Global.count; n++) {
            // quiz.questionNo indexes the Global arrays, so the text shown must be the question at
            // that index.
            assertEquals(Global.questionArray[quiz.questionNo], quiz.tvQuestion.getText().toString());
            // Next stays disabled until an option is chosen.
            assertFalse(quiz.btnnext.isEnabled());
            // the first 12 answers are right, the last 3 wrong
            for (RadioButton option : options) {
                // Compares "option matches the answer" with n < 12. Below 12 it clicks the
                // matching option; from n = 12 on it clicks the first option that does not match,
                // so each of those answers is wrong.
                if (option.getText().toString().equals(Global.answerArray[quiz.questionNo]) == n < 12) {
                    option.performClick();
                    break;
                }
            }
            assertTrue(quiz.btnnext.isEnabled());
            quiz.btnnext.performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // Only the first 12 picks matched the answer.
        assertEquals(12, Global.trueanswer);
        Dbcon dbcon = new Dbcon(RuntimeEnvironment.getApplication());
        dbcon.open();
        dbcon.getlastQuiz();
        dbcon.close();
        // One saved last-quiz row for each question answered.
        assertEquals(Global.count, Global.last_your.length);
    }

    @Test
    public void quizWithNoQuestionsShowsItsToast() {
        // The table is empty here, so the screen has no question to show and Next stays off.
        Questions quiz = Robolectric.buildActivity(Questions.class).setup().get();
        assertEquals("Sorry No questions found, We are updationg", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.btnnext.isEnabled());
    }

    @Test
    public void quizRunningOutOfQuestionsShowsItsToast() {
        Dbcon dbcon = new Dbcon(RuntimeEnvironment.getApplication());
        dbcon.open();
        dbcon.createEntryQuestions(1, 1, 1, "What is the capital of Pakistan?", "Islamabad", "Lahore", "Islamabad", "Karachi", "Quetta", "mcq");
        dbcon.close();
        // With one question in the table, answering it and pressing Next leaves nothing to show
        // next.
        Questions quiz = Robolectric.buildActivity(Questions.class).setup().get();
        quiz.rdbtn2.performClick();
        quiz.btnnext.performClick();
        assertEquals("Sorry no Questions found:  We are updating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultGradesTheScoreSharesAndTriesAgain() {
        // The three scores give three different grades. So Excellent starts above 9 and no higher
        // than 12, and Good includes 9 but not 8.
        int[] scores = {12, 9, 8};
        String[] grades = {"You were Excellent", "You were Good", "You Failed"};
        for (int i = 0; i < scores.length; i++) {
            Global.trueanswer = scores[i];
            Result result = Robolectric.buildActivity(Result.class).setup().get();
            assertEquals(grades[i], result.tvgrade.getText().toString());
        }
        // Global.trueanswer is still 8 from the loop's last pass. 8/15 is 53.3%, shown as 53%.
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        assertEquals("Result:    8/15", result.tvnoofquestions.getText().toString());
        assertEquals("Percentage:    53%", result.tvpercentage.getText().toString());
        result.btnshare.performClick();
        // Share opens a chooser that wraps a plain-text send intent.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Try again returns to the home screen.
        result.btntryagain.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastQuizListsEachSavedAnswer() {
        Dbcon dbcon = new Dbcon(RuntimeEnvironment.getApplication());
        dbcon.open();
        // The arguments are question, correct answer and the answer given, in the order of the
        // three row lines.
        dbcon.createEntryLastQuiz("What is the capital of Pakistan?", "Islamabad", "Lahore");
        dbcon.createEntryLastQuiz("Which planet is known as the Red Planet?", "Mars", "Mars");
        dbcon.close();
        Last_Quiz last = Robolectric.buildActivity(Last_Quiz.class).setup().get();
        assertEquals(2, last.lv.getAdapter().getCount());
        // A null convertView forces a fresh inflate, so the row shows only what getView set.
        View row = last.lv.getAdapter().getView(0, null, last.lv);
        assertEquals("Question:    What is the capital of Pakistan?", ((TextView) row.findViewById(R.id.tvlastquestion)).getText().toString());
        assertEquals("Correct:    Islamabad", ((TextView) row.findViewById(R.id.tvlastcorrect)).getText().toString());
        assertEquals("Your answer:    Lahore", ((TextView) row.findViewById(R.id.tvlastyour)).getText().toString());
    }

    @Test
    public void lastQuizWithNoQuizShowsItsToastAndFinishes() {
        // With no saved quiz, the screen toasts and finishes itself during setup.
        Last_Quiz last = Robolectric.buildActivity(Last_Quiz.class).setup().get();
        assertEquals("Sorry You have not gave any quiz ", ShadowToast.getTextOfLatestToast());
        assertTrue(last.isFinishing());
    }
}
