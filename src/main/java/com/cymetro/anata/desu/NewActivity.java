/*
 * Main screen: it keeps the StartApp ad switches as static fields, so they last for the whole
 * process and every activity shares them, and its guide button starts Sc_wv_two.
 */
package com.cymetro.anata.desu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class NewActivity extends AppCompatActivity {

    // impostazioni StartApp lette dallo splash screen (1 attivo, 0 no)
    private static int startApp;
    private static int startApp_Ban;
    private static int startApp_Inter;

    public static void setStartApp(int value) {
        startApp = value;
    }

    public static void setStartApp_Ban(int value) {
        startApp_Ban = value;
    }

    /**
     * Tests read this after the splash runs; a value of 0 makes a newly created guide screen skip
     * its banner.
     */
    public static int getStartApp_Ban() {
        return startApp_Ban;
    }

    public static void setStartApp_Inter(int value) {
        startApp_Inter = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);

        // apro la guida
        findViewById(R.id.button_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NewActivity.this is needed here, since plain this inside the anonymous listener
                // is the listener, not a Context.
                startActivity(new Intent(NewActivity.this, Sc_wv_two.class));
            }
        });
    }
}
