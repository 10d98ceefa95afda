/*
 * Shows every stored card in a list under an ad banner, binding seven card columns per row. A tap
 * opens ViewCardActivity with those seven values as extras. A long press offers delete, update or
 * cancel. The handler and cursor are opened once in onCreateView, shared with both listeners, and
 * closed in onDestroyView. Delete calls deleteByCdNumber and then requeries. Update stores the
 * card number under "cd_no" in shared preferences and replaces this fragment with
 * Update_CardFragment.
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

/**
 * Lists stored cards from getAllCardData, with a detail screen on tap and an update/delete dialog
 * on long press.
 */
public class Card_Fragment extends Fragment {
	ListView cardlist;
	DatabaseHandler handler;
	/**
	 * One cursor serves the adapter, both listeners and onDestroyView; getItemAtPosition hands
	 * back this same cursor moved to the chosen row.
	 */
	Cursor cursor;
	AdRequest adrequest;
	AdView adview;

	public Card_Fragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_card, container, false);
		adview = (AdView)rootView.findViewById(R.id.adView);
		adrequest = new AdRequest.Builder().build();
		adview.loadAd(adrequest);
		cardlist = (ListView)rootView.findViewById(R.id.viewcard);
		
		handler = new DatabaseHandler(getActivity());
		// The cursor must include an "_id" column for SimpleCursorAdapter, even though no listener
		// here reads it.
		cursor = handler.getAllCardData();
		
		
		// Seven columns map by index onto seven views; for example, the fourth, CARDTYPE, fills
		// card_type. Adding a column means adding its view id at the same index in to.
		String from[] = new String[]{"BANKNAME", "CARDNAME", "CARDNO", "CARDTYPE", "EXPMONTH", 
				"EXPYEAR", "CVCCODE"};
		int to[] = new int[]{R.id.cbank_name, R.id.card_name, R.id.card_number, R.id.card_type, R.id.exp_month, R.id.exp_year, R.id.cvc_code};
		
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.view_card, cursor, from, to);
		cardlist.setAdapter(adapter);
		cardlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// No row id is read or passed here, so the detail screen receives only the card's
				// column values.
				cursor = (Cursor) parent.getItemAtPosition(position);
				String bk_name = cursor.getString(cursor.getColumnIndex("BANKNAME"));
				String cd_name = cursor.getString(cursor.getColumnIndex("CARDNAME"));
				String cd_number = cursor.getString(cursor.getColumnIndex("CARDNO"));
				String c_t = cursor.getString(cursor.getColumnIndex("CARDTYPE"));
				String exp_month = cursor.getString(cursor.getColumnIndex("EXPMONTH"));
				String exp_year = cursor.getString(cursor.getColumnIndex("EXPYEAR"));
				String cvc_code = cursor.getString(cursor.getColumnIndex("CVCCODE"));
				
				Intent i = new Intent(getActivity(), ViewCardActivity.class);
				i.putExtra("bknamekey", bk_name);
				i.putExtra("cdnamekey", cd_name);
				i.putExtra("cdnumberkey", cd_number);
				i.putExtra("cardtypekey", c_t);
				i.putExtra("expmonthkey", exp_month);
				i.putExtra("expyearkey", exp_year);
				i.putExtra("cvccodekey", cvc_code);
				startActivity(i);
			}});
		
		cardlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				cursor = (Cursor) parent.getItemAtPosition(position);
				// The card number is the key used by both the Delete and the Update button.
				final String cd_no = cursor.getString(cursor.getColumnIndex("CARDNO"));
				
				AlertDialog.Builder ab = new AlertDialog.Builder(getActivity()); 
				ab.setTitle("Update/Delete");
				ab.setMessage("What would you like to do?");
				ab.setCancelable(false);
				
				// Delete acts at once, with no second confirmation; the toast is raised before
				// deleteByCdNumber runs.
				ab.setPositiveButton("Delete", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
						handler.deleteByCdNumber(cd_no);
						// Requery refreshes the shared cursor so the list drops the deleted card.
						cursor.requery();
					}});
				
				ab.setNeutralButton("Update", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which){
						// Uses the same preference file as the bank list. The card number reaches
						// Update_CardFragment only through the "cd_no" key written here, as the
						// new fragment gets no arguments.
						SharedPreferences sp = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("cd_no", cd_no);
						editor.commit();
						
						Fragment fr = new Update_CardFragment();
						FragmentManager fm = getFragmentManager();
						FragmentTransaction fragmentTransaction = fm.beginTransaction();
						// No back-stack entry is added, so after the swap the user cannot go Back
						// to this list.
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
				// True marks the long press as handled, so the tap listener does not fire as well.
				return true;
			}});
		

		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Each view creation opens a new handler and cursor, so each view destruction closes them.
		cursor.close();
		handler.close();
	}

}
