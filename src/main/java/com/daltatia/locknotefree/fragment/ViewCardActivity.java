/*
 * Shows one card record full-screen, with a banner ad. Every value comes from the starting
 * Intent's extras, keyed "bknamekey" through "cvccodekey", and each is set on its TextView.
 * Nothing on this screen can be edited, and it has no buttons or listeners.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class ViewCardActivity extends Activity {

    TextView bk_name, cd_name, cd_number, c_type, exp_month, exp_year, cvc_code;
    DatabaseHandler handler;
    Cursor cursor;
    Spinner c_t;
    AdRequest adrequest;
    AdView adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fullscreen flag is set before the layout is attached, so the screen opens without
        // the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.viewcardpage);

        // Loads a banner into the layout's AdView with a default request.
        adview = (AdView) findViewById(R.id.adView);
        adrequest = new AdRequest.Builder().build();
        adview.loadAd(adrequest);


        bk_name = (TextView) findViewById(R.id.cbank_name);
        cd_name = (TextView) findViewById(R.id.card_name);
        cd_number = (TextView) findViewById(R.id.card_number);
        c_type = (TextView) findViewById(R.id.card_type);
        exp_month = (TextView) findViewById(R.id.exp_month);
        exp_year = (TextView) findViewById(R.id.exp_year);
        cvc_code = (TextView) findViewById(R.id.cvc_code);

        // Selecting these two views lets long names scroll as a marquee if the layout enables it.
        bk_name.setSelected(true);
        cd_name.setSelected(true);


        Intent i = getIntent();
        // Each value is read by its key; any extra that is absent comes back as null.
        String bkname = i.getStringExtra("bknamekey");
        String cdname = i.getStringExtra("cdnamekey");
        String cdnumber = i.getStringExtra("cdnumberkey");
        String ctype = i.getStringExtra("cardtypekey");
        String expmonth = i.getStringExtra("expmonthkey");
        String expyear = i.getStringExtra("expyearkey");
        String cvccode = i.getStringExtra("cvccodekey");


        bk_name.setText(bkname);
        cd_name.setText(cdname);
        cd_number.setText(cdnumber);
        // The card type is shown as plain text here, not through a spinner as in the update form.
        c_type.setText(ctype);
        exp_month.setText(expmonth);
        exp_year.setText(expyear);
        cvc_code.setText(cvccode);

    }
}
