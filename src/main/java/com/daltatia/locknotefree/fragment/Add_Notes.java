/*
 * Saves a note with a title, a body and a timestamp through insertNoteData, and shows
 * Note_Fragment in this fragment's container when the title is non-empty. The timestamp is the
 * current date and time turned into text, so it is stored in display form.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

import java.text.DateFormat;
import java.util.Calendar;

public class Add_Notes extends Fragment {

    EditText title_text, note_text;
    String title, note, mydate;
    Button savenote;
    DatabaseHandler handler;
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.add_note, container, false);


        title_text = (EditText) rootView.findViewById(R.id.title_text);
        note_text = (EditText) rootView.findViewById(R.id.note_text);

        savenote = (Button) rootView.findViewById(R.id.savenote);


        savenote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title = title_text.getText().toString();
                note = note_text.getText().toString();
                // getDateTimeInstance uses the default locale and style, so the same moment is
                // saved as different text on devices with different locale settings.
                mydate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

                // A new handler is created on each click of the save button.
                handler = new DatabaseHandler(getActivity());
                handler.insertNoteData(title, note, mydate);

                if (title.length() == 0) {

                    title_text.setText("");


                } else if (title.length() != 0) {

                    // With a title present, both fields are cleared and the note list takes over
                    // this fragment's container.
                    title_text.setText("");
                    note_text.setText("");

                    FragmentManager fm = getFragmentManager();
                    fm.beginTransaction().replace(getId(), new Note_Fragment()).commit();


                }

            }
        });

        return rootView;
    }
}
