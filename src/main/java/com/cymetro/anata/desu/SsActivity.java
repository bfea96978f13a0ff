package com.cymetro.anata.desu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SsActivity extends Activity {

    // Set the duration of the splash screen
    private static int SPLASH_TIME_OUT = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        //inizializza valori dalle risorse
        int stapp = getResources().getInteger(R.integer.stapp);
        int stapp_ban = getResources().getInteger(R.integer.stapp_ban);
        int stapp_inter = getResources().getInteger(R.integer.stapp_inter);



        NewActivity.setStartApp(stapp);


        // Each flag is set to 1 when its resource is 1, and set to 0 only when the other resource
        // is 1.
        if(stapp_ban == 1){
            NewActivity.setStartApp_Ban(stapp_ban);
            if(stapp_inter == 1) {
                NewActivity.setStartApp_Inter(1);
            }else{
                NewActivity.setStartApp_Inter(0);}
        }

        // When neither resource is 1, none of these setters runs and NewActivity keeps whatever
        // values it already held.
        if(stapp_inter == 1){NewActivity.setStartApp_Inter(stapp_inter); if(stapp_ban == 1){NewActivity.setStartApp_Ban(1);}else{NewActivity.setStartApp_Ban(0);}}



        // After 200 ms this opens NewActivity; finish removes the splash so Back cannot return to
        // it.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer. This will be useful when you
             * want to show case your app logo / company
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SsActivity.this, NewActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
