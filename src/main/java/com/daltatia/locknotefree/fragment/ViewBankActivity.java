/*
 * Shows one bank account full-screen, with a banner ad, using only values passed in the starting
 * Intent's extras. The login and transaction passwords start hidden behind a grey "Show Password"
 * placeholder; tapping either one shows its value in black. The share button sends a plain-text
 * summary to an app the user picks. That summary holds only the bank name, account name, account
 * number and IFSC, so the user id, the passwords and the other notes are never included.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class ViewBankActivity extends Activity{

    TextView bank_name,acc_name,acc_number,ifsc_no,branch_code,user_id,log_pass,
            trans_pass,others;

    String logpass;
    DatabaseHandler handler;
    Cursor cursor;
    Button share_bank;
    Toolbar toolbar;
    Button update_bank;
    int FLAG=1;
    AdRequest adrequest;
    AdView adview;
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fullscreen flag is set on the window before the content view is attached, so the
        // screen opens without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.viewbankpage);

        // Loads a banner into the layout's AdView using a default request with no extra targeting.
        adview = (AdView) findViewById(R.id.adView);
        adrequest = new AdRequest.Builder().build();
        adview.loadAd(adrequest);

        bank_name=(TextView)findViewById(R.id.bank_name);
        acc_name=(TextView)findViewById(R.id.account_name);
        acc_number=(TextView)findViewById(R.id.acc_number);
        ifsc_no=(TextView)findViewById(R.id.ifsc);
        branch_code = (TextView)findViewById(R.id.branch);
        user_id=(TextView)findViewById(R.id.cust_id);
        log_pass=(TextView)findViewById(R.id.login_password);
        trans_pass=(TextView)findViewById(R.id.trans_password);
        others=(TextView)findViewById(R.id.others);
        // setSelected(true) lets these longer values scroll as a marquee if their layout asks for
        // one.
        bank_name.setSelected(true);
        acc_name.setSelected(true);
        log_pass.setSelected(true);
        trans_pass.setSelected(true);
        others.setSelected(true);

        share_bank=(Button)findViewById(R.id.share);

        Intent i=getIntent();
        // These locals are final so the anonymous listeners below can read them. logpass is kept
        // in a field instead, which needs no final. Any extra that is missing comes back as null.
        final String bank=i.getStringExtra("bankkey");
        final String accname=i.getStringExtra("acnamekey");
        final String accnumber=i.getStringExtra("acnumberkey");
        final String ifsc=i.getStringExtra("ifsckey");
        final String branch=i.getStringExtra("branchkey");
        String userid=i.getStringExtra("useridkey");
        logpass=i.getStringExtra("logpasskey");
        final String transpass=i.getStringExtra("transpasskey");
        String otherso=i.getStringExtra("otherskey");


        bank_name.setText(bank);
        acc_name.setText(accname);
        acc_number.setText(accnumber);
        ifsc_no.setText(ifsc);
        branch_code.setText(branch);
        user_id.setText(userid);

        // The password text is not set here; the field holds a placeholder in light grey, where
        // 0xffbdbdbd is a fully opaque ARGB colour.
        log_pass.setText("Show Password");
        log_pass.setTextColor(0xffbdbdbd);


        trans_pass.setText("Show Password");
        trans_pass.setTextColor(0xffbdbdbd);

        others.setText(otherso);
        
        // A tap swaps in the real login password in black. Nothing here hides it again while the
        // activity lives.
        log_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log_pass.setText(logpass);
                log_pass.setTextColor(Color.BLACK);
            }
        });

        trans_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trans_pass.setText(transpass);
                trans_pass.setTextColor(Color.BLACK);
            }
        });


        share_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Values are joined with newlines. Because of how Java string concatenation
                    // works, a missing extra appears as the word "null", for example "IFSC: null".
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Bank Name: "+bank
                            +"\n"+"Acc Name: "+accname+"\n"+"Acc Number: "+accnumber
                            +"\n"+"IFSC: "+ifsc+"\n");
                    // The chooser asks the user each time which app gets the text.
                    startActivity(Intent.createChooser(shareIntent, "Title"));
                }
        });
    }
}
