/*
 * Shows every row from the bank table in a list under an ad banner, and sends the user to detail,
 * update or delete. onCreateView opens one DatabaseHandler and one cursor and binds three columns
 * to each row. It also wires tap and long-press listeners that read the selected row through that
 * same cursor. A tap copies ten columns into extras for ViewBankActivity. A long press offers
 * delete, which requeries the cursor, or update, which stores the account number in shared
 * preferences and swaps in Update_BankFragment.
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
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

/**
 * Lists the stored bank accounts from the cursor returned by getAllBankData, opening a detail
 * screen on tap and an update/delete dialog on long press.
 */
public class Bank_Fragment extends Fragment{
	ListView banklist;
	TextView tv;
	/**
	 * Opened in onCreateView and closed in onDestroyView; the Delete button reuses it, so it stays
	 * open as long as the list is shown.
	 */
	DatabaseHandler handler;
	/**
	 * Shared by the adapter, both listeners and onDestroyView. The listeners reassign it, but
	 * getItemAtPosition on a cursor adapter returns the adapter's own cursor moved to that row, so
	 * the object that gets closed stays the same.
	 */
	Cursor cursor;
	AdRequest adrequest;
	AdView adview;
	Toolbar toolbar;

	public Bank_Fragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_bank, container, false);
		adview = (AdView)rootView.findViewById(R.id.adView);
		adrequest = new AdRequest.Builder().build();
		adview.loadAd(adrequest);
		banklist = (ListView)rootView.findViewById(R.id.viewbank);
		
		handler = new DatabaseHandler(getActivity());
		// SimpleCursorAdapter needs an "_id" column in this cursor, and the tap listener also
		// reads "_id", so the query behind getAllBankData must return it.
		cursor = handler.getAllBankData();
		
		// from and to pair up by index: BANK fills bank_name, ACNAME fills account_name and
		// ACNUMBER fills acc_number. Both arrays must keep the same length and order.
		String from[] = new String[]{"BANK", "ACNAME", "ACNUMBER"};
		int to[] = new int[]{R.id.bank_name, R.id.account_name, R.id.acc_number};
		
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.view_bank, cursor, from, to);
		
		banklist.setAdapter(adapter);
		banklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("deprecation")
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cursor is now positioned on the tapped row, so the getString calls below
				// read that row. A column name missing from the query gives index -1, and
				// getString then throws.
				cursor = (Cursor) parent.getItemAtPosition(position);
				String col_id = cursor.getString(cursor.getColumnIndex("_id"));
				String bank = cursor.getString(cursor.getColumnIndex("BANK"));
				String acname = cursor.getString(cursor.getColumnIndex("ACNAME"));
				String acnumber = cursor.getString(cursor.getColumnIndex("ACNUMBER"));
				String ifsc = cursor.getString(cursor.getColumnIndex("IFSC"));
				String branch = cursor.getString(cursor.getColumnIndex("BRANCH"));
				String userid = cursor.getString(cursor.getColumnIndex("USERID"));
				String logpass = cursor.getString(cursor.getColumnIndex("LOGINPASS"));
				String transpass = cursor.getString(cursor.getColumnIndex("TRANSPASS"));
				String others = cursor.getString(cursor.getColumnIndex("OTHERS"));
				
				// Every value travels as a String extra, and ViewBankActivity must read the same
				// key names, e.g. the account number under "acnumberkey".
				Intent i = new Intent(getActivity(), ViewBankActivity.class);
				i.putExtra("id_key", col_id);
				i.putExtra("bankkey", bank);
				i.putExtra("acnamekey", acname);
				i.putExtra("acnumberkey", acnumber);
				i.putExtra("ifsckey", ifsc);
				i.putExtra("branchkey", branch);
				i.putExtra("useridkey", userid);
				i.putExtra("logpasskey", logpass);
				i.putExtra("transpasskey", transpass);
				i.putExtra("otherskey", others);
				startActivity(i);
			}
		});
		
		
		banklist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				cursor = (Cursor) parent.getItemAtPosition(position);
				// Final so the dialog's button handlers can capture it. It is read now because the
				// shared cursor's position can change before a button is pressed.
				final String acc_no = cursor.getString(cursor.getColumnIndex("ACNUMBER"));
				
				
				
				AlertDialog.Builder ab = new AlertDialog.Builder(getActivity()); 
				ab.setTitle("Update/Delete");
				ab.setMessage("What would you like to do?");
				// Back and outside taps do not dismiss the dialog, so the user has to pick one of
				// the three buttons.
				ab.setCancelable(false);
				
				ab.setPositiveButton("Delete", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_LONG).show();
						handler.deleteByAccount(acc_no);
						// Requery reruns the cursor's query so the adapter drops the deleted row
						// from the list.
						cursor.requery();
					}});
				
				ab.setNeutralButton("Update", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){
						// The account number reaches Update_BankFragment through the "MobileKing"
						// preference file under "acc_no", since no arguments are set on the new
						// fragment. commit writes synchronously, so the value is stored before the
						// swap.
						SharedPreferences sp = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("acc_no", acc_no);
						editor.commit();
						
						Fragment fr = new Update_BankFragment();
						FragmentManager fm = getFragmentManager();
						FragmentTransaction fragmentTransaction = fm.beginTransaction();
						// replace is used without addToBackStack, so Back does not return to this
						// list; the removed fragment's onDestroyView still closes the cursor and
						// handler.
						fragmentTransaction.replace(R.id.content_frame, fr);
						fragmentTransaction.commit();
					}
				});
				
				ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}});
				
				ab.create();
				ab.show();
				// Returning true consumes the long press, so the tap listener is not also called
				// for the same gesture.
				return true;
			}});
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The handler is closed after the cursor it produced.
		cursor.close();
		handler.close();
	}
	
	

}
