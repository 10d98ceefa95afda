/*
 * Registration screen that takes the PIN and the email, each entered twice. The checks run in a
 * fixed order: email format, email match, PIN length, then PIN match. The first one that fails
 * shows a toast and stops. On success it inserts the row that Login_Key reads, opens Login_Key and
 * sets the has_registered flag.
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

public class Register extends Activity {
    EditText pin1,pin2,email1,email2;
    Button register;
    DatabaseHandler handler;
    String pin,cpin,email,cemail;
    /**
     * ResetPassword declares its own constant with the same "reg_key" value and Login_Key reads
     * through this one, so all three must keep naming the same file.
     */
    public static final String PREFS_KEY="reg_key";
    Cursor cursor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView reg_title= (TextView)findViewById(R.id.reg_title);
        pin1=(EditText)findViewById(R.id.pin1);
        pin2=(EditText)findViewById(R.id.pin2);
        email1=(EditText)findViewById(R.id.email);
        email2=(EditText)findViewById(R.id.cemail);
        register=(Button)findViewById(R.id.reg);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/gas.ttf");
        reg_title.setTypeface(custom_font);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pin=pin1.getText().toString();
                cpin=pin2.getText().toString();
                email=email1.getText().toString();
                cemail=email2.getText().toString();
                pin1.setText(pin);
                pin2.setText(cpin);
                email1.setText(email);
                email2.setText(cemail);
                if(!email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"))   {
                    Toast.makeText(getApplicationContext(),"Email is invalid",Toast.LENGTH_LONG).show();
                } else if(!email.equals(cemail)){
                    Toast.makeText(Register.this,"Email Miss Match ",Toast.LENGTH_LONG).show();

                }
                else if (pin.length()<4){
                    Toast.makeText(Register.this,"PIN Should be 4 Digits",Toast.LENGTH_LONG).show();

                }
                else if (!pin.equals(cpin)){
                    Toast.makeText(Register.this,"PIN Miss Match",Toast.LENGTH_LONG).show();
                }
                else{
                    handler=new DatabaseHandler(getApplicationContext());
                    // By this point pin and cpin are equal, and the email is stored alongside them
                    // in the same row.
                    handler.insertRegData(pin,cpin,email);
                    Intent i=new Intent(getApplicationContext(),Login_Key.class);
                    startActivity(i);
                    // finish() does not end this method, so the field clearing and the flag write
                    // below still run.
                    finish();
                    pin1.setText("");
                    pin2.setText("");
                    email1.setText("");
                    // The flag is committed synchronously, so by the time Login_Key's onCreate
                    // runs it hides the register link and shows the forgot-PIN link.
                    SharedPreferences sp = getSharedPreferences(PREFS_KEY,Context.MODE_PRIVATE);
                    SharedPreferences.Editor e=sp.edit();
                    e.putBoolean("has_registered", true);
                    e.commit();
                }
            }
        });
    }
}
