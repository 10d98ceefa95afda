/*
 * A four-digit PIN login screen. Digit keys append to the temp buffer and copy it into the pin
 * view, and a text watcher on that view checks the PIN once it holds four characters. The check
 * compares temp with column 1 of each row from getAllRegData. A match opens MainActivity; a miss,
 * or no rows at all, shows a toast and resets the entry. The has_registered flag, written by
 * Register and ResetPassword, decides whether the register link or the forgot-PIN link is shown.
 */
package com.daltatia.locknotefree.locknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Login_Key extends Activity {
    String p,temp,pinno;
    EditText pin;
    Button login;
    DatabaseHandler handler;
    DatabaseHandler.DatabaseHelper helper;
    String logput,output;
    Cursor cursor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loginkey);
        // This local pin is a TextView that shadows the EditText field of the same name, and every
        // listener below uses the local one.
        final TextView pin= (TextView)findViewById(R.id.pin);
        final TextView one= (TextView)findViewById(R.id.b1);
        final TextView two= (TextView)findViewById(R.id.b2);
        final TextView three= (TextView)findViewById(R.id.b3);
        final TextView four= (TextView)findViewById(R.id.b4);
        final TextView five= (TextView)findViewById(R.id.b5);
        final TextView six= (TextView)findViewById(R.id.b6);
        final TextView seven= (TextView)findViewById(R.id.b7);
        final TextView eight= (TextView)findViewById(R.id.b8);
        final TextView nine= (TextView)findViewById(R.id.b9);
        final TextView zero= (TextView)findViewById(R.id.b0);
        TextView clear= (TextView)findViewById(R.id.clear);
        TextView forget=(TextView)findViewById(R.id.forget);
        final TextView tvreg=(TextView)findViewById(R.id.tvregister);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/gas.ttf");
        forget.setTypeface(custom_font);
        tvreg.setTypeface(custom_font);
        // Register.PREFS_KEY names the same preferences file that Register and ResetPassword write
        // has_registered into; before any registration the flag reads as its false default.
        SharedPreferences sp = getSharedPreferences(Register.PREFS_KEY,Context.MODE_PRIVATE);
        boolean has_reg = sp.getBoolean("has_registered", false);
        if(has_reg==true){
            tvreg.setVisibility(View.GONE);
        }
        else {
            tvreg.setVisibility(View.VISIBLE);
        }
        // The same has_registered key drives this link in reverse, so the register link shows only
        // before registration and the forgot-PIN link only after.
        boolean has_log = sp.getBoolean("has_registered", false);
        if(has_log==true){
            forget.setVisibility(View.VISIBLE);
        }
        else {
            forget.setVisibility(View.GONE);
        }

        tvreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i=new Intent(Login_Key.this,Register.class);
                startActivity(i);
            }
        });

        p=pin.getText().toString();
        // Starting from an empty string rather than null keeps the first concatenation from
        // producing "null1".
        temp="";
        one.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // Only the pressed background is set here; the digit itself goes into temp, which
                // holds the digits entered so far.
                one.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"1";
                // Each setText fires the watcher below, so pressing 1, 2, 3 and then 4 leaves temp
                // as "1234" and the fourth press runs the PIN check.
                pin.setText(temp);

            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                two.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"2";
                pin.setText(temp);
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                three.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"3";
                pin.setText(temp);
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                four.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"4";
                pin.setText(temp);
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                five.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"5";
                pin.setText(temp);
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                six.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"6";
                pin.setText(temp);
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                seven.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"7";
                pin.setText(temp);
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                eight.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"8";
                pin.setText(temp);
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                nine.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"9";
                pin.setText(temp);
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                zero.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                temp=temp+"0";
                pin.setText(temp);
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // Clearing the view fires the watcher with length 0, which does nothing; temp is
                // emptied too, so the next digit starts a fresh entry.
                clear.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonpress));
                pin.setText("");
                temp="";
            }
        });
        pin.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once four digits are entered, compare them against the stored PIN
                if(pin.getText().length()==4){
                    // A fresh handler and cursor are opened for each check and both are closed
                    // once the comparison loop ends.
                    handler=new DatabaseHandler(getApplication());
                    Cursor c=handler.getAllRegData();
                    if (c.moveToFirst()){
                        do{
                            // Column 1 of the row is treated as the stored PIN and compared with
                            // temp, which holds the same digits as the view at this point.
                            pinno= c.getString(1);
                            // Every row is compared in turn; a row equal to temp starts
                            // MainActivity, and a row that differs shows the toast and resets both
                            // the view and temp.
                            if(pinno.equals(temp)){
                                // Clearing the view retriggers the watcher with length 0, so no
                                // second check runs.
                                pin.setText("");
                                Intent y=new Intent(Login_Key.this,MainActivity.class);
                                startActivity(y);
                                // Finishing takes the login screen off the back stack, so Back
                                // from MainActivity does not return to it.
                                finish();
                            }
                            else{
                                Toast.makeText(getApplicationContext(), "Incorrect pin", Toast.LENGTH_LONG).show();
                                pin.setText("");
                                temp="";
                            }
                        }
                        while (c.moveToNext());

                    }else{
                        // An empty cursor means no registration row is stored, so the user is told
                        // to register instead of being told the PIN is wrong.
                        Toast.makeText(getApplicationContext(), "Kindly Register", Toast.LENGTH_LONG).show();
                        pin.setText("");
                        temp="";
                    }
                    c.close();
                    handler.close();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ResetPassword replaces the stored row with a new PIN and email and then comes
                // back to this screen.
                Intent k=new Intent(Login_Key.this,ResetPassword.class);
                startActivity(k);
            }
        });
    }

}
