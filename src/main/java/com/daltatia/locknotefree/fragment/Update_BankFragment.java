/*
 * Edits one stored bank account in place. On creation it reads the account number kept under
 * "acc_no" in the "MobileKing" preferences, looks that record up through DatabaseHandler and fills
 * the reused add_bank form with its values. Pressing the button, which is relabelled "Update",
 * writes all nine fields back through updateBankDetail, clears the form and swaps this fragment
 * for a Bank_Fragment in the same container. The account number field cannot be typed into, so the
 * number loaded from the record is the one sent back.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class Update_BankFragment extends Fragment {

    /**
     * View references from the inflated form, kept in fields so the click listener can read them
     * after onCreateView returns.
     */
    EditText acc_bank,acc_name,acc_number,acc_ifsc,
            acc_branch,acc_id,acc_log,acc_trans,acc_others;
    /**
     * Working copies of the nine values: first filled from the cursor, then overwritten from the
     * form when the user saves.
     */
    String bank,name,number,ifsc,branch,cust_id,log,trans,others;
    DatabaseHandler handler;
    Cursor cursor;
    Button save;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The add form's layout is reused for updating; only the button's label and text size
        // change below.
        View rootView = inflater.inflate(R.layout.add_bank, container, false);

        acc_bank=(EditText)rootView.findViewById(R.id.acc_bank);
        acc_name=(EditText)rootView.findViewById(R.id.acc_name);
        acc_number=(EditText)rootView.findViewById(R.id.acc_number);
        acc_ifsc=(EditText)rootView.findViewById(R.id.acc_ifsc);
        acc_branch=(EditText)rootView.findViewById(R.id.acc_branch);
        acc_id=(EditText)rootView.findViewById(R.id.acc_id);
        acc_log=(EditText)rootView.findViewById(R.id.acc_log);
        acc_trans=(EditText)rootView.findViewById(R.id.acc_trans);
        acc_others=(EditText)rootView.findViewById(R.id.acc_others);
        save=(Button)rootView.findViewById(R.id.save);
        save.setText("Update");
        // The size is given in density-independent units, so the label is 15dp on every screen
        // density.
        save.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);

        // With no key listener the field still shows its text but takes no keyboard input. The
        // account number therefore stays as loaded and reaches updateBankDetail unchanged.
        acc_number.setKeyListener(null);

        SharedPreferences pref = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);

        // This is null when nothing has been stored under "acc_no"; what the lookup then returns
        // is up to DatabaseHandler.
        String acc_no=pref.getString("acc_no", null);

        handler=new DatabaseHandler(getActivity());

        cursor=handler.getalldataByAccountNo(acc_no);

        // Only the first row is used. Columns 1 to 9 are read in order and column 0 is skipped. If
        // the lookup finds no row, the form stays empty.
        if(cursor.moveToFirst()){
            bank=cursor.getString(1);
            name=cursor.getString(2);
            number=cursor.getString(3);
            ifsc=cursor.getString(4);
            branch=cursor.getString(5);
            cust_id=cursor.getString(6);
            log=cursor.getString(7);
            trans=cursor.getString(8);
            others=cursor.getString(9);
            acc_bank.setText(bank);
            acc_name.setText(name);
            acc_number.setText(number);
            acc_ifsc.setText(ifsc);
            acc_branch.setText(branch);
            acc_id.setText(cust_id);
            acc_log.setText(log);
            acc_trans.setText(trans);
            acc_others.setText(others);
        }
        // Every value has already been copied into fields and views, so the cursor can be closed
        // before any click happens.
        cursor.close();



        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bank=acc_bank.getText().toString();
                name=acc_name.getText().toString();
                number=acc_number.getText().toString();
                ifsc=acc_ifsc.getText().toString();
                branch=acc_branch.getText().toString();
                cust_id=acc_id.getText().toString();
                log=acc_log.getText().toString();
                trans=acc_trans.getText().toString();
                others=acc_others.getText().toString();
                // Each save builds a new handler from the current activity instead of reusing the
                // one made at creation.
                handler=new DatabaseHandler(getActivity());
                handler.updateBankDetail(bank, name, number, ifsc, branch,
                        cust_id, log, trans, others);
                acc_bank.setText("");
                acc_name.setText("");
                acc_number.setText("");
                acc_ifsc.setText("");
                acc_branch.setText("");
                acc_id.setText("");
                acc_log.setText("");
                acc_trans.setText("");
                acc_others.setText("");


                // getId() is the id of the container holding this fragment, so Bank_Fragment
                // replaces it in that same spot. commit() schedules the change rather than running
                // it at once.
                FragmentManager fm = getFragmentManager();
                Fragment fragment_frame = new Bank_Fragment();
                fm.beginTransaction().replace(getId(), fragment_frame)
                        .commit();
            }
        });

        return rootView;
    }
}
