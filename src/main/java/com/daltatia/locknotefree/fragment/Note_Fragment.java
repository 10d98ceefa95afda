/*
 * Lists every note with its title and date under an ad banner. One DatabaseHandler and one cursor
 * are opened in onCreateView. They feed the SimpleCursorAdapter and are read by both listeners
 * through the adapter's positioned cursor. A tap sends the row's id, title, text and date to
 * EditNoteActivity. A long press asks for confirmation, deletes by id and requeries so the list
 * updates. onDestroyView closes the cursor and the handler.
 */
package com.daltatia.locknotefree.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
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
 * Lists notes from getAllNoteData, showing title and date, with tap to view and long press to
 * delete.
 */
public class Note_Fragment extends Fragment {
	ListView notelist;
	DatabaseHandler handler;
	/**
	 * Shared by the adapter, the listeners and onDestroyView; the listeners store back the same
	 * cursor, moved to the selected row.
	 */
	Cursor cursor;
	AdRequest adrequest;
	AdView adview;

	public Note_Fragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_note, container, false);
		adview = (AdView)rootView.findViewById(R.id.adView);
		adrequest = new AdRequest.Builder().build();
		adview.loadAd(adrequest);
		notelist = (ListView)rootView.findViewById(R.id.viewnote);
		
		handler = new DatabaseHandler(getActivity());
		cursor = handler.getAllNoteData();
		
		// Each row shows only TITLE and DATE; the NOTE text is read from the cursor only when a
		// row is tapped.
		String from[] = new String[]{"TITLE", "DATE"};
		int to[] = new int[]{R.id.titletext, R.id.cudate};
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.view_note, cursor, from, to);
		notelist.setAdapter(adapter);
		notelist.isStackFromBottom();
		
		notelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cursor = (Cursor) parent.getItemAtPosition(position);
				String col_id = cursor.getString(cursor.getColumnIndex("_id"));
				String title = cursor.getString(cursor.getColumnIndex("TITLE"));
				// NOTE must be among the query's columns even though it is not displayed;
				// otherwise getColumnIndex returns -1 and getString throws.
				String note = cursor.getString(cursor.getColumnIndex("NOTE"));
				String mydate = cursor.getString(cursor.getColumnIndex("DATE"));
				
				// EditNoteActivity reads these four keys back under the same names.
				Intent i = new Intent(getActivity(), EditNoteActivity.class);
				i.putExtra("titlekey", title);
				i.putExtra("notekey", note);
				i.putExtra("datekey", mydate);
				i.putExtra("id_key", col_id);
				startActivity(i);
				
			}});
		
		notelist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				cursor = (Cursor) parent.getItemAtPosition(position);
				// Captured as final before the dialog opens, since the shared cursor's position
				// may change while the dialog is showing.
				final String colid = cursor.getString(cursor.getColumnIndex("_id"));
				
				AlertDialog.Builder ab = new AlertDialog.Builder(getActivity()); 
				ab.setTitle("Delete Note");
				ab.setMessage("Are you sure that you want to delete the selected note?");
				// Not cancelable, so the user must choose Delete or Cancel.
				ab.setCancelable(false);
				
				ab.setPositiveButton("Delete", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
						
						// The note is deleted by its "_id", so only the selected row is removed.
						handler.deleteByNoteId(colid);
						// Requery reruns the query so the deleted note disappears from the list.
						cursor.requery();
					}});
				ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}});
				
				ab.create();
				ab.show();
				// Consumes the long press so no tap event follows it.
				return true;
			}});
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		cursor.close();
		handler.close();
	}
	
	
	
	
	
}
