package com.daltatia.locknotefree.locknote;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Launch screen that opens Login_Key from a background thread after a fixed delay.
 */
public class Splash extends Activity {

    Thread splashThread;
    DatabaseHandler handler;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Show the splash screen for five seconds, then open the PIN login
        splashThread=new Thread(){
            public void run(){
                try{
                    // An interrupt from onDestroy throws here, so the catch skips starting
                    // Login_Key.
                    sleep(5000);
                    Intent k=new Intent(Splash.this,Login_Key.class);
                    startActivity(k);
                    finish();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };
        splashThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen early cancels the pending launch of the login
        splashThread.interrupt();
    }
}
