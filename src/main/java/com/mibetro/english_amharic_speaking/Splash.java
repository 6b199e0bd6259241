/*
 * Shows the splash layout, then a background thread waits 1.5 s and starts Home_with_Grid. onPause
 * finishes the splash, so it is not left on the back stack.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(1500);

                } catch (InterruptedException e) {
                    e.printStackTrace();

                } finally {
                    // Placed in finally so the home screen still starts if the sleep is
                    // interrupted.
                    Intent intent1 = new Intent(getApplicationContext(), Home_with_Grid.class);
                    startActivity(intent1);
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means Back from the home screen does not return here.
        finish();
    }


}
