/*
 * Shows the saved answers from the last quiz in a list, alongside a banner ad and an interstitial
 * ad. On create it opens Dbcon, loads the last-quiz table into Global's arrays, and closes the
 * database again. It then passes those arrays to CustomAdapterLastQuiz, or shows a toast and
 * finishes when there are no rows.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Last_Quiz extends AppCompatActivity {
 ListView lv;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mobile ads library is initialized before any ad request below is built or loaded.
        MobileAds.initialize(this,getString(R.string.admob_app_id));
        // This must come before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_last__quiz);
        mInterstitialAd = new InterstitialAd(this);
        // The open, getlastQuiz, close sequence has to finish before the length check below, which
        // reads the arrays it fills. It uses the application context, not the activity.
        Dbcon lastQuiz = new Dbcon(getApplicationContext());
        lastQuiz.open();
        lastQuiz.getlastQuiz();
        lastQuiz.close();
        // The ad unit id has to be set before loadAd is called.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequesti = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequesti);
        AdView mAdView = findViewById(R.id.last0);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        lv=findViewById(R.id.lvlast);

         // getlastQuiz always allocates these arrays, so an empty table gives length 0 here
         // instead of a null pointer.
         if(Global.last_your.length>0) {
             lv.setAdapter(new CustomAdapterLastQuiz(this, Global.last_question, Global.last_correct, Global.last_your));
         }
        else{
             Toast.makeText(this,"Sorry You have not gave any quiz ",Toast.LENGTH_SHORT).show();
             finish();
         }
    }
}
