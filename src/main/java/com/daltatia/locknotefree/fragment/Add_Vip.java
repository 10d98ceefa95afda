/*
 * Collects a name and a phone number and saves them through insertvipData, then shows Vip_Fragment
 * in this fragment's own container. Validation runs in order, name first and number second, and
 * each failure shows a toast and stores nothing. A number is accepted only when it has ten or more
 * characters; the length is checked, not whether those characters are digits.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class Add_Vip extends Fragment {


    EditText vip_name, vip_number;
    String vipname, vipnumber;
    DatabaseHandler handler;
    Context context;
    Button savevip;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.add_vip, container, false);

        vip_name = (EditText) rootView.findViewById(R.id.vip_name);
        vip_number = (EditText) rootView.findViewById(R.id.vip_number);
        savevip = (Button) rootView.findViewById(R.id.savevip);


        savevip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipname = vip_name.getText().toString();
                vipnumber = vip_number.getText().toString();

                // The name is checked first, so with both fields empty only the name prompt
                // appears.
                if (vipname.length() == 0) {
                    Toast.makeText(getActivity(), "Enter Name", Toast.LENGTH_LONG).show();

                } else if (vipnumber.length() == 0 || vipnumber.length() <= 9) {
                    Toast.makeText(getActivity(), "Invalid Number - Number Should be 10 digits or more", Toast.LENGTH_LONG).show();
                } else {
                    handler = new DatabaseHandler(getActivity());
                    // The fields are cleared and the list shown only after this insert call
                    // returns.
                    handler.insertvipData(vipname, vipnumber);

                    vip_name.setText("");
                    vip_number.setText("");

                    FragmentManager fm = getFragmentManager();
                    fm.beginTransaction().replace(getId(), new Vip_Fragment()).commit();
                }

            }
        });

        return rootView;
    }
}
