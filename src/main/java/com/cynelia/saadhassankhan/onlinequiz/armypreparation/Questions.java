/*
 * Runs one quiz round on an Android screen. onCreate asks Dbcon for questions, draws the first one
 * through showData, then calls deleteAll. Each Next press saves the shown question, its answer and
 * the chosen option through Dbcon, counts a correct pick, and calls showData again. showData and
 * checkExistOrNot share questionNo, questionCounter and alreadyContained. questionNo must keep the
 * index of the question on screen until Next has saved it.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.Intent;
import android.icu.text.AlphabeticIndex;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * Quiz screen. It shows Global.count questions, each picked at random from the Global arrays with
 * no repeats. Each answer is saved through Dbcon, and when all are done the score is stored in
 * Global and Result opens.
 */
public class Questions extends AppCompatActivity {
    Button btnnext;
    int questionNo;
    AlphabeticIndex.Record rc;
    String selected;
    TextView tvQuestion;
    RadioButton rdbtn1, rdbtn2, rdbtn3, rdbtn4;
    TextView textcounter;
    RadioGroup rdbgroup;
    int[] question_id;
    String[] question;
    String[] opt1;
    String[] opt2;
    String[] opt3;
    String[] opt4;
    String[] answer;
    int[] course_id;
    int questionCounter = 0;
    int totaltrue = 0;
    int alreadyContained[];
    String selectedOpt;
    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECTION_TIMEOUT = 10000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Adding fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        setContentView(R.layout.activity_questions);
        Global.selectedCourse="Army";
        // One slot per question of the round. The array must be sized from Global.count before
        // showData starts filling it.
        alreadyContained = new int[Global.count];
        textcounter = findViewById(R.id.textcounter);
        rdbtn1 = findViewById(R.id.rdbtn1);
        rdbtn2 = findViewById(R.id.rdbtn2);
        rdbtn3 = findViewById(R.id.rdbtn3);
        rdbtn4 = findViewById(R.id.rdbtn4);
        rdbgroup = findViewById(R.id.rdbgroup);
        tvQuestion = findViewById(R.id.tvQuestion);
        TextView view = findViewById(R.id.textsubject);
        AdView mAdView = findViewById(R.id.question0);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        btnnext = findViewById(R.id.btnnext);
        // Next stays disabled until a radio button is checked, so selected is always set before
        // the click handler reads it.
        btnnext.setEnabled(false);
        Dbcon dbcon = new Dbcon(getApplicationContext());
        dbcon.open();
        dbcon.getQuestions();
        // Draws the first question after getQuestions; on success questionCounter becomes 1.
        showData();
        if(!dbcon.deleteAll()){
            Toast.makeText(this, "Not Deleted", Toast.LENGTH_SHORT).show();
        }
        dbcon.close();
        // Shows how many questions have been drawn, including the one on screen, so it reads 1 on
        // the first question.
        textcounter.setText(""+questionCounter);
        rdbgroup.clearCheck();
        rdbgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // clearCheck fires this listener with checkedId -1. The guard skips that call so
                // clearing cannot enable Next.
                if (null != rb && checkedId > -1) {
                    selected = rb.getText().toString();
                    btnnext.setEnabled(true);
                }
            }
        });

        btnnext.setOnClickListener(v -> {
            Dbcon dbc = new Dbcon(getApplicationContext());

            dbc.open();
            // questionNo still indexes the shown question here, because showData has not yet drawn
            // the next one.
            long a = dbc.createEntryLastQuiz(Global.questionArray[questionNo], Global.answerArray[questionNo], selected);
            dbc.close();
            if (a <= 0) {
                Toast.makeText(Questions.this, "Not Inserted", Toast.LENGTH_SHORT).show();
            }
            // The choice counts as correct when the trimmed option text contains the trimmed
            // answer. For example, an option "B. 12" matches the answer "12".
            if (selected.trim().contains(Global.answerArray[questionNo].trim())) {
                totaltrue++;
            }
            btnnext.setEnabled(false);
            questionNo++;
            rdbtn1.setChecked(false);
            rdbtn2.setChecked(false);
            rdbtn3.setChecked(false);
            rdbtn4.setChecked(false);
            // Unchecks everything so no choice carries over into the next question.
            rdbgroup.clearCheck();
            showData();
            textcounter.setText(""+questionCounter);
        });
    }

    public void showData() {
     try {
         // Draws from the whole array, inclusive of both ends. With an empty array, max is -1 and
         // nextInt receives 0, which throws, so the outer catch shows its toast.
         questionNo = generateRandomNo(0, Global.questionArray.length - 1);
         // Once questionCounter reaches Global.count, the else branch stores the score and opens
         // Result.
         if (questionCounter < Global.count) {
             try {
                 // When every long enough question has been shown, no draw can succeed: the catch
                 // below shows its toast instead of drawing without end.
                 int longQuestions = 0;
                 for (String q : Global.questionArray) {
                     if (q.length() > 5) longQuestions++;
                 }
                 if (questionCounter >= longQuestions) {
                     throw new IllegalStateException("No unused question left");
                 }
                 // Questions of five characters or fewer are skipped. Each rejected or repeated
                 // draw redraws by recursion, which adds a stack frame per retry.
                 if (Global.questionArray[questionNo].length()>5) {
                     if (!checkExistOrNot(questionNo)) {
                         // The index is stored at slot questionCounter before the increment, so
                         // checkExistOrNot sees it on every later draw.
                         alreadyContained[questionCounter] = questionNo;
                         tvQuestion.setText(Global.questionArray[questionNo]);
                         rdbtn1.setText(Global.opt1Array[questionNo]);
                         rdbtn2.setText(Global.opt2Array[questionNo]);
                         rdbtn3.setText(Global.opt3Array[questionNo]);
                         rdbtn4.setText(Global.opt4Array[questionNo]);
                         btnnext.setEnabled(false);
                         questionCounter++;
                     } else {
                         showData();
                     }
                 }else{
                     showData();
                 }
             } catch (Exception e) {
                 Toast.makeText(getApplicationContext(), "Sorry no Questions found:  We are updating", Toast.LENGTH_LONG).show();
             }
         } else {
             Intent inte = new Intent(Questions.this, Result.class);
             // The score goes into Global before Result starts, because Result reads it from
             // there.
             Global.trueanswer = totaltrue;
             finish();
             startActivity(inte);
         }
     }catch(Exception e){
         Toast.makeText(this, "Sorry No questions found, We are updationg", Toast.LENGTH_SHORT).show();
     }
    }
    /**
     * Returns a value from min to max inclusive. For example, min 0 and max 9 give nextInt(10),
     * which yields 0 to 9, plus 0.
     */
    public int generateRandomNo(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Scans only the filled slots and returns true when getRand has already been shown this round.
     */
    public boolean checkExistOrNot(int getRand) {
        boolean b = false;
        // only the slots filled so far hold questions already shown
        for (int i = 0; i < questionCounter && i < Global.count; i++) {
            if (alreadyContained[i] == getRand) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Back abandons the round and opens MainActivity. Global.trueanswer is not updated.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

}
