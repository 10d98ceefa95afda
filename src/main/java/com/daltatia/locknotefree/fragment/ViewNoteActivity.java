/*
 * Opens a note for editing. The title, body and date arrive as Intent extras together with the
 * record id under "id_key". The title and body go into editable fields, and the date is shown as
 * text. Pressing the update button saves the edited title and body with a new timestamp through
 * updateNoteDetail for that id. It then starts MainActivity and finishes, so Back does not return
 * to this screen.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.MainActivity;
import com.daltatia.locknotefree.locknote.R;

import java.text.DateFormat;
import java.util.Calendar;

public class ViewNoteActivity extends Activity {

    EditText tv_title,tv_note;
    TextView tv_cudate;
    Button updatenote;
    DatabaseHandler handler;
    Cursor cursor;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fullscreen flag is set both before super.onCreate and again after setContentView
        // below.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);



        setContentView(R.layout.viewnotepage);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("UPDATE NOTE");
        // Sets the toolbar title to white, using the "#FFFFFF" hex form that parseColor accepts.
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));

        tv_title=(EditText)findViewById(R.id.titletext);
        tv_note=(EditText)findViewById(R.id.notetext);
        tv_cudate=(TextView)findViewById(R.id.cudate);
        updatenote=(Button)findViewById(R.id.updatenote);

        Intent i=getIntent();
        String title=i.getStringExtra("titlekey");
        String note=i.getStringExtra("notekey");
        String mydate=i.getStringExtra("datekey");
        // The record id arrives as a string and is passed on unchanged. It is final so the click
        // listener can use it.
        final String col_id=i.getStringExtra("id_key");


        tv_title.setText(title);
        tv_note.setText(note);
        // The date shown is the one received; a new one is created only when the note is saved.
        tv_cudate.setText(mydate);


        updatenote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String note=tv_note.getText().toString();
                String title=tv_title.getText().toString();
                // The timestamp uses the device's default locale format for date and time, taken
                // at the moment of the click.
                String mydate= DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
                // The application context is used, so the handler is not tied to this activity.
                DatabaseHandler handler=new DatabaseHandler(getApplicationContext());
                handler.updateNoteDetail(title, note,mydate,col_id);

                // finish() removes this screen after MainActivity starts, so it is not left under
                // the main screen.
                Intent i=new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
