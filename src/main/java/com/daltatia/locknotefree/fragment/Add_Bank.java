/*
 * Form for a bank account record of nine text fields, saved as one row through
 * DatabaseHandler.insertData. Bank name, account name and account number must be non-empty; the
 * other six may be blank and are then passed as empty strings. On a successful save the fields are
 * cleared and Bank_Fragment replaces this fragment in its own container.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class Add_Bank extends Fragment {


    /**
     * One input per value passed to insertData, read into the String fields below in the same
     * order.
     */
    EditText acc_bank, acc_name, acc_number, acc_ifsc, acc_branch, acc_id, acc_log, acc_trans, acc_others;
    Button save;
    String bank, name, number,
            ifsc, branch, cust_id, log, trans, others;
    DatabaseHandler handler;
    InterstitialAd mInterstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.add_bank, container, false);


        acc_bank = (EditText) rootView.findViewById(R.id.acc_bank);
        acc_name = (EditText) rootView.findViewById(R.id.acc_name);
        acc_number = (EditText) rootView.findViewById(R.id.acc_number);
        acc_ifsc = (EditText) rootView.findViewById(R.id.acc_ifsc);
        acc_branch = (EditText) rootView.findViewById(R.id.acc_branch);
        acc_id = (EditText) rootView.findViewById(R.id.acc_id);
        acc_log = (EditText) rootView.findViewById(R.id.acc_log);
        acc_trans = (EditText) rootView.findViewById(R.id.acc_trans);
        acc_others = (EditText) rootView.findViewById(R.id.acc_others);
        save = (Button) rootView.findViewById(R.id.save);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All nine values are read on every click, before validation, so the check below
                // sees the current text.
                bank = acc_bank.getText().toString();
                name = acc_name.getText().toString();
                number = acc_number.getText().toString();
                ifsc = acc_ifsc.getText().toString();
                branch = acc_branch.getText().toString();
                cust_id = acc_id.getText().toString();
                log = acc_log.getText().toString();
                trans = acc_trans.getText().toString();
                others = acc_others.getText().toString();

                // Only these three are required; for example, bank and name filled but number
                // blank fails this test, shows the toast and writes nothing.
                if (bank.length() == 0 || name.length() == 0 || number.length() == 0) {

                    Toast.makeText(getActivity(), "Bank Name, ACC Name & ACC Number are Mandatory", Toast.LENGTH_LONG).show();

                } else {
                    handler = new DatabaseHandler(getActivity());
                    // Argument order must match insertData's parameters: bank, name, number, ifsc,
                    // branch, cust_id, log, trans, others.
                    handler.insertData(bank, name, number, ifsc, branch, cust_id, log, trans, others);

                    // Every field is emptied before the fragment is replaced.
                    acc_bank.setText("");
                    acc_name.setText("");
                    acc_number.setText("");
                    acc_ifsc.setText("");
                    acc_branch.setText("");
                    acc_id.setText("");
                    acc_log.setText("");
                    acc_trans.setText("");
                    acc_others.setText("");


                    FragmentManager fm = getFragmentManager();
                    // Shows the bank list in this fragment's own container, using getId() as the
                    // container id.
                    fm.beginTransaction().replace(getId(), new Bank_Fragment()).commit();

                }

            }
        });

        return rootView;
    }
}
