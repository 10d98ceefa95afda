/*
 * Collects an account name and password, rejects either when empty with a toast, and otherwise
 * inserts the pair through DatabaseHandler.insertAccountData. After a save it clears both fields
 * and replaces itself, in its own container, with Account_Fragment so the stored accounts are
 * listed.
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

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class Add_Account extends Fragment {

    EditText int_name, int_pass;
    Button saveaccount;
    String internetname, internetpassword;
    DatabaseHandler handler;
    int count;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.add_account, container, false);


        int_name = (EditText) rootView.findViewById(R.id.interner_account);
        int_pass = (EditText) rootView.findViewById(R.id.interner_password);
        saveaccount = (Button) rootView.findViewById(R.id.saveaccount);

        saveaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read on every click, before validation, so the checks below see
                // the current text.
                internetname = int_name.getText().toString();
                internetpassword = int_pass.getText().toString();

                // The name is checked first, so with both fields empty only the name prompt
                // appears and nothing is saved.
                if (internetname.length() == 0) {
                    Toast.makeText(getActivity(), "Enter Account Name", Toast.LENGTH_LONG).show();

                } else if (internetpassword.length() == 0) {
                    Toast.makeText(getActivity(), "Enter Account Password", Toast.LENGTH_LONG).show();
                } else {
                    handler = new DatabaseHandler(getActivity());
                    handler.insertAccountData(internetname, internetpassword);

                    int_name.setText("");
                    int_pass.setText("");

                    FragmentManager fm = getFragmentManager();
                    // getId() is the id of the container this fragment sits in, so the account
                    // list takes this fragment's place in that same slot.
                    fm.beginTransaction().replace(getId(), new Account_Fragment()).commit();
                }

            }
        });

        return rootView;
    }
}
