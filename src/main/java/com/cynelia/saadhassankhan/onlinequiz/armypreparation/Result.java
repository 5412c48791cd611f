/*
 * Shows the score of the round just finished. It reads name, subject, course, correct count and
 * Global.count from Global, grades the percentage, and lets the user share the app as text or
 * return to MainActivity.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Result extends AppCompatActivity {
    TextView tvname,tvsubject,tvclass,tvnoofquestions,tvpercentage,tvgrade;
    Button btnshare, btntryagain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        tvname = findViewById(R.id.tvname);
        btnshare = findViewById(R.id.btnshare);
        btntryagain = findViewById(R.id.btntryagain);
        tvname = findViewById(R.id.tvname);
        tvsubject = findViewById(R.id.tvsubject);
        tvclass = findViewById(R.id.tvclass);
        tvnoofquestions = findViewById(R.id.tvnoofquestions);
        tvpercentage = findViewById(R.id.tvpercentage);
        tvgrade = findViewById(R.id.tvgrade);

        tvname.setText("Student Name:    "+Global.personname);
        tvsubject.setText("Subject:    "+Global.subject_name);
        tvclass.setText("Standard:    "+Global.selectedCourse);
        tvnoofquestions.setText("Result:    "+Global.trueanswer+"/"+Global.count);
        // Integer division truncates: 7 correct out of 9 gives 700/9 = 77, which grades as Good.
        // Global.count must be nonzero here, or the division throws ArithmeticException.
        int percent = (Global.trueanswer*100)/Global.count;
        tvpercentage.setText("Percentage:    "+percent+"%");
        // The bands are 80 and above Excellent, 60 to 79 Good, and below 60 Failed.
        if(percent>=80){
            tvgrade.setText("You were Excellent");
        }
        else if(percent>=60 && percent<80){
            tvgrade.setText("You were Good");
        }else{
            tvgrade.setText("You Failed");
        }
        btnshare.setOnClickListener(v -> {
            try {

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
                String sAux = "\nLet me recommend you this application: This is a quiz application containing SSC's and HSSC's all subject important mcqs" +
                        " ,Also we offer PAF Inital Test, Army Initial Test, and ISSB test important MCQS questions \n\n";
                // getPackageName adds this app's own id to the store link, so the text follows the
                // installed package.
                sAux = sAux + "https://play.google.com/store/apps/details?id="+getPackageName() +"\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                // The chooser lists every app that accepts text/plain. If starting it fails, the
                // catch shows the exception text in a toast.
                startActivity(Intent.createChooser(i, "Pick One"));

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            }

        });
        btntryagain.setOnClickListener(v -> {
            Intent in = new Intent(Result.this, MainActivity.class);
            // finish runs before the new screen starts, so Result does not stay on the back stack.
            finish();
            startActivity(in);
        });
    }
}
