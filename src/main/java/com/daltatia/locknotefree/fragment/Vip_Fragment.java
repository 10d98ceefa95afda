/*
 * Shows the saved VIP contacts in a list below a banner ad and lets the user act on each row
 * through dialogs. onCreateView opens a DatabaseHandler, takes a cursor over every VIP row with
 * the newest first, and binds its name and number columns to each list row. A tap offers to send a
 * message to the row's number or to call it. A long press offers to delete the row by name or to
 * save the name in shared preferences and show Update_VipFragment in its place. The listeners
 * share the cursor and handler fields, and onDestroyView closes both.
 */
package com.daltatia.locknotefree.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class Vip_Fragment extends Fragment {
	ListView viplist;
	DatabaseHandler  handler;
	/**
	 * Starts as the cursor from getAllVipData. The listeners reassign it to the item the adapter
	 * returns, which for a cursor adapter is that same cursor moved to the clicked row.
	 */
	Cursor cursor;
    AdView adview;
    AdRequest adrequest;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		View rootView = inflater.inflate(R.layout.fragment_vip, container, false);
		
		adview	=  (AdView) rootView.findViewById(R.id.adView);
	    adrequest = new AdRequest.Builder().build();
	    adview.loadAd(adrequest);
	
	viplist = (ListView)rootView.findViewById(R.id.viewvip);
	handler = new DatabaseHandler(getActivity());
	// The query also returns _id, which a cursor adapter needs. Rows come back in descending _id
	// order, so the entry added last is listed first.
	cursor = handler.getAllVipData();
	
	final String[] from = new String[] {"VIPNAME", "VIPNUMBER"};
	// Pairs with from by index: VIPNAME fills vip_name and VIPNUMBER fills vip_number in each
	// view_vip row.
	final int[] to = new int[] {R.id.vip_name, R.id.vip_number};

	SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.view_vip, cursor, from, to);
	viplist.setAdapter(adapter);
	viplist.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The adapter moves the shared cursor to the clicked row, so the two reads below
			// return that row's values.
			cursor =(Cursor)parent.getItemAtPosition(position);
			final String vip_name = cursor.getString(cursor.getColumnIndex("VIPNAME"));
			final String vip_no  = cursor.getString(cursor.getColumnIndex("VIPNUMBER"));
			AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
			ab.setTitle("Call/Send Message");
		    ab.setMessage("What do you like to do!");
		    // With cancel off, Back or a tap outside leaves the dialog open; only its three
		    // buttons close it.
		    ab.setCancelable(false);
		    ab.setPositiveButton("Send Message", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {			
					
					// An sms URI carrying the number, sent as ACTION_VIEW, opens a messaging app
					// addressed to that number.
					Intent i = new Intent(Intent.ACTION_VIEW,Uri.fromParts("sms", vip_no, null));
					startActivity(i);	
				}
				});
		    ab.setNeutralButton("Call", new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(getActivity(), "Calling " + vip_name, Toast.LENGTH_LONG).show();	
				    // ACTION_CALL places the call at once instead of opening the dialer, and the
				    // platform allows it only with the CALL_PHONE permission.
				    Intent dial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + vip_no));
				    startActivity(dial);
				}
			});   
		    ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {		
					dialog.cancel();				
				}
			});
		    ab.create();
		    ab.show();	
		}
	});
	viplist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){			
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
			cursor =(Cursor)parent.getItemAtPosition(position);
			final String vip_name = cursor.getString(cursor.getColumnIndex("VIPNAME"));
			final String vip_no = cursor.getString(cursor.getColumnIndex("VIPNUMBER"));
			AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
			ab.setTitle("Delete/Update");
		    ab.setMessage("What do you like to do!");
		    ab.setCancelable(false);
		    ab.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {	
					Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_LONG).show();
					// The delete matches on the name, so every VIP row with that name goes, not
					// only the one pressed. For example, two rows named "Home" both disappear.
					handler.deleteByvipName(vip_name);
					// Running the query again on the same cursor lets the adapter drop the deleted
					// row without a new cursor or adapter.
					cursor.requery();			
				}
				});
		    ab.setNeutralButton("Update", new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences sp = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);
				    SharedPreferences.Editor editor = sp.edit();
				    editor.putString("vip_name",vip_name);
				    // commit writes the name synchronously, so it is stored before the next
				    // fragment is created.
				    editor.commit();	
				    Fragment fr = new Update_VipFragment();
				    FragmentManager  fm = getFragmentManager();
				    FragmentTransaction fragmentTransaction = fm.beginTransaction();
				    // Replacing this fragment in content_frame destroys its view, which runs
				    // onDestroyView. No back-stack entry is added.
				    fragmentTransaction.replace(R.id.content_frame, fr);
				    fragmentTransaction.commit();
				}
			});   
		    ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {	
				@Override
				public void onClick(DialogInterface dialog, int which) {		
					dialog.cancel();				
				}
			});
		    ab.create();
		    ab.show();
		    // Returning true consumes the long press, so onItemClick does not also fire for it.
		    return true;		
		}
	});

	return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cursor is closed before the handler closes the database it reads from.
		cursor.close();
		handler.close();
	}
	
	}
