/*
 * Reuses the add-account layout as an edit form for one stored account. onCreateView reads the
 * account name saved under "acc_name" in the "MobileKing" preferences and looks it up with
 * getalldataByAccName. It fills the two fields from the first matching row. The name field is made
 * read-only, so only the password can change. The Update button writes both values through
 * updateAccDetail and replaces this fragment with Account_Fragment.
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

public class Update_AccountFragment extends Fragment{
	EditText int_name, int_pass;
	Button saveaccount;
	
	String internetName, internetpassword;
	
	DatabaseHandler handler;
	Cursor cursor;
	
	public Update_AccountFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.add_account, container, false);
		int_name = (EditText)rootView.findViewById(R.id.interner_account);
		int_pass = (EditText)rootView.findViewById(R.id.interner_password);
		
		saveaccount = (Button)rootView.findViewById(R.id.saveaccount);
		
		saveaccount.setText("Update");
		
		// Removing the key listener stops typing into the name field, so the name that was looked
		// up is the one saved.
		int_name.setKeyListener(null);
		
		SharedPreferences sp = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);
		// Defaults to null when nothing was stored under "acc_name".
		String acc_name = sp.getString("acc_name", null);
		
		handler = new DatabaseHandler(getActivity());
		cursor = handler.getalldataByAccName(acc_name);
		
		// Columns are read by position, 1 for the name and 2 for the password, so the query's
		// column order must match. With no matching row, both fields stay empty.
		if (cursor.moveToFirst()){
			internetName = cursor.getString(1);
			internetpassword = cursor.getString(2);
			
			int_name.setText(internetName);
			int_pass.setText(internetpassword);
		}
		// The cursor is only needed to prefill the form, so it is closed here.
		cursor.close();
		
		saveaccount.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				internetName = int_name.getText().toString();
				internetpassword = int_pass.getText().toString();
		
				handler = new DatabaseHandler(getActivity());
				
				handler.updateAccDetail(internetName, internetpassword);
				
				int_name.setText("");
				int_pass.setText("");
				
				FragmentManager fm = getFragmentManager();
				// getId returns the id of the container this fragment was added to, so
				// Account_Fragment takes its place there.
				fm.beginTransaction().replace(getId(), new Account_Fragment()).commit();
			}});
		
		return rootView;
	}
}
