/*
 * Form for a card record: six text fields plus a card type taken from a Spinner, saved as one row
 * through insertcardData. Every text field must be non-empty, while the spinner always contributes
 * its current selection without a check. After a save the text fields are cleared and
 * Card_Fragment replaces this fragment in its container.
 */
package com.daltatia.locknotefree.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.daltatia.locknotefree.locknote.DatabaseHandler;
import com.daltatia.locknotefree.locknote.R;

public class Add_Card extends Fragment {

    EditText bk_name, cd_name, cd_number, exp_month, exp_year, cd_type, cvc_code;
    String bkname, cdname, cdnumber, expmonth, expyear, cdtype, cvccode;
    Button savecard;
    Spinner c_t;
    DatabaseHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.add_card, container, false);


        // The card type is read from a Spinner found by R.id.spin rather than from an EditText.
        bk_name = (EditText) rootView.findViewById(R.id.bk_name);
        cd_name = (EditText) rootView.findViewById(R.id.cd_name);
        cd_number = (EditText) rootView.findViewById(R.id.cd_number);
        c_t = (Spinner) rootView.findViewById(R.id.spin);
        exp_month = (EditText) rootView.findViewById(R.id.exp_month);
        exp_year = (EditText) rootView.findViewById(R.id.exp_year);
        cvc_code = (EditText) rootView.findViewById(R.id.cvc_code);
        savecard = (Button) rootView.findViewById(R.id.savecard);


        savecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bkname = bk_name.getText().toString();
                cdname = cd_name.getText().toString();
                cdnumber = cd_number.getText().toString();
                // The spinner needs at least one item, since getSelectedItem returns null when it
                // is empty and toString would then throw.
                cdtype = c_t.getSelectedItem().toString();
                expmonth = exp_month.getText().toString();
                expyear = exp_year.getText().toString();
                cvccode = cvc_code.getText().toString();

                // All six text values are required; for example, leaving only the expiry year
                // blank shows the toast and saves nothing.
                if (bkname.length() == 0 || cdname.length() == 0 || cdnumber.length() == 0
                        || expmonth.length() == 0 || expyear.length() == 0 || cvccode.length() == 0) {
                    Toast.makeText(getActivity(), "All the Fields are Mandatory", Toast.LENGTH_LONG).show();
                } else {
                    handler = new DatabaseHandler(getActivity());
                    // Argument order must match insertcardData's parameters: bkname, cdname,
                    // cdnumber, cdtype, expmonth, expyear, cvccode.
                    handler.insertcardData(bkname, cdname, cdnumber, cdtype, expmonth, expyear, cvccode);

                    // Only the text fields are cleared; the spinner keeps its current selection.
                    bk_name.setText("");
                    cd_name.setText("");
                    cd_number.setText("");
                    exp_month.setText("");
                    exp_year.setText("");
                    cvc_code.setText("");

                    FragmentManager fm = getFragmentManager();
                    // getId() is this fragment's container, so the card list takes over that same
                    // slot.
                    fm.beginTransaction().replace(getId(), new Card_Fragment()).commit();

                }

            }
        });


        return rootView;
    }
}
