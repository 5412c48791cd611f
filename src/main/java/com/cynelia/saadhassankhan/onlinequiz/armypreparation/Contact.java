/*
 * Runs a contact screen that sends mail. When the button is tapped, the click handler reads four
 * text fields, clears them, and passes the values to sendemail. sendemail packs them into an
 * ACTION_SEND mail intent with a fixed recipient and opens an app chooser. insertToDatabase is a
 * separate route that passes the same four strings, in the same order, to a new BackgroundTask.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Contact extends AppCompatActivity {
    Button btnsend;
    EditText edname,edemail,edsubject,edmessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android refuses window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_contact);

        btnsend=findViewById(R.id.btnsend);
        edname=findViewById(R.id.edname);
        edemail=findViewById(R.id.edemail);
        edsubject=findViewById(R.id.edsebject);

        edmessage=findViewById(R.id.edmessage);
        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
           public void onClick(View v) {
                // All four values are copied into locals before the fields are cleared below. If
                // the clearing ran first, sendemail would receive empty strings.
                String username=edname.getText().toString();
                String email=edemail.getText().toString();
                String subject=edsubject.getText().toString();
                String message=edmessage.getText().toString();
                edname.setText("");
                edmessage.setText("");
                edsubject.setText("");
                edemail.setText("");

                // The user's email is the first argument, to match the parameter order of
                // sendemail (email, name, subject, message).
                sendemail(email,username,subject,message);


            }

        });
    }




    public void sendemail(String email, String name, String subject, String message){
        // The sender's details go at the top of the body. For name "N", email "E" and message "M",
        // the body is "N\nE\n\nM\n". The typed email appears only here and never becomes the
        // sender or recipient.
        String body=name+"\n"+email+"\n\n"+message+"\n";

        Intent i=new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that declare support for mail
        // messages.
        i.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, so the single recipient is wrapped in a one-element
        // array.
        i.putExtra(Intent.EXTRA_EMAIL,new String[]{"feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT,subject);
        i.putExtra(Intent.EXTRA_TEXT,body);

        try{
            startActivity(Intent.createChooser(i,"Send mail..."));
        }catch(ActivityNotFoundException e){
            Toast.makeText(this,"There are no email clients installed.",Toast.LENGTH_SHORT).show();
        }

    }


    public void insertToDatabase(String username,String email_id,String subject,String message){
        BackgroundTask backgroundTask = new BackgroundTask(this);
        backgroundTask.execute(username,email_id,subject,message);

    }
}
