/*
 * Resets the stored PIN and email by replacing the registration row. On every submit it first
 * records the key from column 0 of the last row in the cursor. It then checks the email format,
 * that the two PINs match, and that the PIN has at least four characters, in that order. On
 * success it deletes the row with the recorded key, inserts the new values, returns to Login_Key
 * and sets the has_registered flag.
 */
package com.daltatia.locknotefree.locknote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ResetPassword extends Activity {
    EditText password1,password2,emailid;
    TextView reg;
    DatabaseHandler handler;
    DatabaseHandler.DatabaseHelper helper;
    String newpass,cnewpass,newemail,delpass;
    Button submit;
    /**
     * This has the same value as Register.PREFS_KEY, so the flag lands in the preferences file
     * that Login_Key reads.
     */
    public static final String PREFS_KEY="reg_key";
    Cursor cursor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetpassword);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        password1=(EditText)findViewById(R.id.newpass);
        password2=(EditText)findViewById(R.id.cnewpass);
        reg=(TextView)findViewById(R.id.reg_title);
        emailid=(EditText)findViewById(R.id.newemail);
        submit=(Button)findViewById(R.id.submit);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/gas.ttf");
        reg.setTypeface(custom_font);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                handler=new DatabaseHandler(getApplication());
                Cursor c=handler.getAllRegData();
                // Remember the key of the oldest registration row (they come newest first) to replace it
                if(c.moveToFirst()){
                    do{
                        // Each pass overwrites delpass, so after the loop it holds column 0 of the
                        // last row. With no rows it keeps its earlier value, which is null on the
                        // first submit.
                        delpass=c.getString(0);

                    }while(c.moveToNext());
                }
                // Only the cursor is closed here; the handler stays open because the delete below
                // uses it.
                c.close();
                newpass=password1.getText().toString();
                cnewpass=password2.getText().toString();
                newemail=emailid.getText().toString();
                password1.setText(newpass);
                password2.setText(cnewpass);
                emailid.setText(newemail);
                // This uses the same email pattern as Register, so the same addresses are accepted
                // in both places.
                if(!newemail.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"))   {
                    Toast.makeText(getApplicationContext(),"Email is invalid",Toast.LENGTH_LONG).show();
                }
                else if(!newpass.equals(cnewpass)){
                    Toast.makeText(ResetPassword.this,"PIN Miss Match",Toast.LENGTH_LONG).show();

                }
                else if(newpass.length()<4){
                    Toast.makeText(ResetPassword.this,"New Password Should 4 Digits",Toast.LENGTH_LONG).show();
                }
                else{
                    // The delete goes through the handler opened at the start of the click, and a
                    // new handler is created afterwards for the insert.
                    handler.deleteByRegId(delpass);
                    handler=new DatabaseHandler(getApplicationContext());
                    handler.insertRegData(newpass,cnewpass,newemail);
                    Intent i=new Intent(getApplicationContext(),Login_Key.class);
                    startActivity(i);
                    SharedPreferences sp = getSharedPreferences(PREFS_KEY,Context.MODE_PRIVATE);
                    SharedPreferences.Editor e=sp.edit();
                    e.putBoolean("has_registered", true);
                    // commit() writes synchronously before finish(), so Login_Key's onCreate sees
                    // has_registered as true.
                    e.commit();
                    finish();
                }
            }
        });

    }
}
