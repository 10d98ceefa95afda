/*
 * Shows one note read-only, with the title, text and date taken from the launching intent's
 * extras. An edit button passes the same values on. onCreate fills the views. The button's handler
 * re-reads the four extras, including the row id under "id_key", starts ViewNoteActivity with them
 * and finishes this activity.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class EditNoteActivity extends Activity{
	TextView tv_title, tv_note, tv_cudate;
	Button editnote;
	
	Cursor cursor;
	
	DatabaseHandler handler;
	Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editnotepadpage);
		//make full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle("VIEW NOTE");
		toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
		
		tv_title = (TextView)findViewById(R.id.titletext);
		tv_note = (TextView)findViewById(R.id.notetext);
		tv_cudate = (TextView)findViewById(R.id.cudate);
		editnote = (Button)findViewById(R.id.editnote);
		
		// Lets the note text scroll inside its TextView when it is longer than the view.
		tv_note.setMovementMethod(new ScrollingMovementMethod());
		
		Intent i = getIntent();
		// An extra is null when the launcher omits its key; setText then shows an empty view.
		String title = i.getStringExtra("titlekey");
		String note = i.getStringExtra("notekey");
		String mydate = i.getStringExtra("datekey");
		
		String col_id = i.getStringExtra("id_key");
		
		tv_title.setText(title);
		tv_note.setText(note);
		tv_cudate.setText(mydate);
		
		editnote.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The values are read again from the intent rather than from the views, so the
				// originals are forwarded, not whatever the views show.
				Intent i = getIntent();
				String title = i.getStringExtra("titlekey");
				String note = i.getStringExtra("notekey");
				String mydate = i.getStringExtra("datekey");
				
				String col_id = i.getStringExtra("id_key");
				
				tv_title.setText(title);
				tv_note.setText(note);
				tv_cudate.setText(mydate);
				
				Intent j = new Intent(getApplicationContext(), ViewNoteActivity.class);
				j.putExtra("titlekey", title);
				j.putExtra("notekey", note);
				j.putExtra("datekey", mydate);
				
				j.putExtra("id_key", col_id);
				
				startActivity(j);
				
				// finish removes this screen, so Back from ViewNoteActivity does not return here.
				finish();
			}});


	}
}
