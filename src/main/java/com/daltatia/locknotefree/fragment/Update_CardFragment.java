/*
 * Edits one stored card record in place, in the same way as the bank update screen. The card
 * number saved under "cd_no" in the "MobileKing" preferences selects the record through
 * DatabaseHandler. Its values fill the reused add_card form, and the type spinner is set to the
 * stored type. On "Update" the form's values go to updateCardDetail, the text fields are cleared,
 * and a Card_Fragment replaces this fragment in its container. The card number field takes no
 * typing, so the loaded number is sent back unchanged.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

import java.util.Arrays;

public class Update_CardFragment extends Fragment {

    /**
     * Text fields of the inflated add_card layout; the card type is held by the spinner c_t
     * instead.
     */
    EditText bk_name,cd_name,cd_number,exp_month,exp_year,cvc_code;
    /**
     * Working copies of the seven stored values, refreshed from the form on each save.
     */
    String bkname,cdname,cdnumber,cdtype,expmonth,expyear,cvccode;
    DatabaseHandler handler;
    Cursor cursor;
    Button savecard;
    Spinner c_t;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_card, container, false);
        bk_name=(EditText)rootView.findViewById(R.id.bk_name);
        cd_name=(EditText)rootView.findViewById(R.id.cd_name);
        cd_number=(EditText)rootView.findViewById(R.id.cd_number);
        c_t=(Spinner)rootView.findViewById(R.id.spin);
        exp_month=(EditText)rootView.findViewById(R.id.exp_month);
        exp_year=(EditText)rootView.findViewById(R.id.exp_year);
        cvc_code=(EditText)rootView.findViewById(R.id.cvc_code);
        savecard=(Button)rootView.findViewById(R.id.savecard);
        savecard.setText("Update");

        // Removing the key listener makes the card number read-only while it stays visible.
        cd_number.setKeyListener(null);

        // setSelected(true) is what lets a TextView run a marquee when its layout asks for one.
        bk_name.setSelected(true);
        cd_name.setSelected(true);

        SharedPreferences pref = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);

        // This is null when no card number has been stored; the lookup then gets null.
        String cd_no=pref.getString("cd_no", null);

        handler=new DatabaseHandler(getActivity());

        cursor=handler.getalldataByCdNumber(cd_no);

        // Only the first matching row is used. Columns 1 to 7 are read in order and column 0 is
        // skipped. With no row, the fields stay blank.
        if(cursor.moveToFirst()) {
            bkname=cursor.getString(1);
            cdname=cursor.getString(2);
            cdnumber=cursor.getString(3);
            cdtype=cursor.getString(4);
            expmonth=cursor.getString(5);
            expyear=cursor.getString(6);
            cvccode=cursor.getString(7);

            bk_name.setText(bkname);
            cd_name.setText(cdname);
            cd_number.setText(cdnumber);
            // The spinner shows the stored card type.
            c_t.setSelection(Arrays.asList(getResources().getStringArray(R.array.card_types)).indexOf(cdtype));
            exp_month.setText(expmonth);
            exp_year.setText(expyear);
            cvc_code.setText(cvccode);
        }
        cursor.close();



        savecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bkname=bk_name.getText().toString();
                cdname=cd_name.getText().toString();
                cdnumber=cd_number.getText().toString();
                // The saved type is the one the spinner shows, which starts at the stored type.
                cdtype=c_t.getSelectedItem().toString();
                expmonth=exp_month.getText().toString();
                expyear=exp_year.getText().toString();
                cvccode=cvc_code.getText().toString();
                // A new handler is built on each save from the current activity.
                handler=new DatabaseHandler(getActivity());
                handler.updateCardDetail(bkname,cdname,cdnumber,cdtype,expmonth,
                        expyear,cvccode);
                bk_name.setText("");
                cd_name.setText("");
                cd_number.setText("");
                exp_month.setText("");
                exp_year.setText("");
                cvc_code.setText("");

                // getId() is this fragment's container, so Card_Fragment takes its place; commit()
                // schedules the swap.
                FragmentManager fm = getFragmentManager();
                Fragment fragment_frame = new Card_Fragment();
                fm.beginTransaction().replace(getId(), fragment_frame)
                        .commit();
            }
        });

        return rootView;
    }
}
