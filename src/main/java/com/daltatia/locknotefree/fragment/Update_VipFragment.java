/*
 * Edits the number saved for one VIP contact. The contact name stored under "vip_name" in the
 * "MobileKing" preferences selects the record through DatabaseHandler, and the name and number
 * fill the reused add_vip form. The name field is read-only, so on "Update" the loaded name goes
 * back with whatever number was entered. The form is then cleared and a Vip_Fragment replaces this
 * fragment.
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

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class Update_VipFragment extends Fragment {


    EditText vip_name,vip_number;
    String vipname,vipnumber;
    DatabaseHandler handler;
    Cursor cursor;
    Button savevip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_vip, container, false);
        vip_name=(EditText)rootView.findViewById(R.id.vip_name);
        vip_number=(EditText)rootView.findViewById(R.id.vip_number);
        savevip=(Button)rootView.findViewById(R.id.savevip);
        savevip.setText("Update");

        // Without a key listener the name can be seen but not edited, so only the number can
        // change.
        vip_name.setKeyListener(null);

        SharedPreferences pref = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);

        // This is null when no name has been stored under "vip_name".
        String vipp_name=pref.getString("vip_name", null);

        handler=new DatabaseHandler(getActivity());

        cursor=handler.getalldataByvipName(vipp_name);

        // Only the first row is used: column 1 is the name and column 2 is the number.
        if(cursor.moveToFirst()) {
            vipname=cursor.getString(1);
            vipnumber=cursor.getString(2);

            vip_name.setText(vipname);
            vip_number.setText(vipnumber);


        }
        cursor.close();

        savevip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vipname=vip_name.getText().toString();
                vipnumber=vip_number.getText().toString();
                // A new handler is built on each save.
                handler=new DatabaseHandler(getActivity());
                handler.updatevipDetail(vipname,vipnumber);
                vip_name.setText("");
                vip_number.setText("");

                // getId() is this fragment's container, so Vip_Fragment replaces it there once the
                // queued commit runs.
                FragmentManager fm = getFragmentManager();
                Fragment fragment_frame = new Vip_Fragment();
                fm.beginTransaction().replace(getId(), fragment_frame)
                        .commit();
            }
        });

        return rootView;
    }
}
