/*
 * Shows every stored account name and password in a list backed by a database cursor, with a
 * banner ad loaded above it. onCreateView opens a DatabaseHandler, fetches all account rows and
 * binds two of their columns to the row layout through a SimpleCursorAdapter. A long press on a
 * row opens a dialog that either deletes that account by name and re-runs the query, or stores the
 * name in shared preferences under acc_name and swaps in Update_AccountFragment. The cursor and
 * handler fields are shared by onCreateView, the dialog callbacks and onDestroyView, which closes
 * both.
 */
package com.daltatia.locknotefree.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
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

public class Account_Fragment extends Fragment {
    /**
     * Cursor over all account rows; the long-click handler reassigns it from the adapter, and
     * onDestroyView closes whatever it holds at that point.
     */
    Cursor cursor;
    ListView accountlist;
    DatabaseHandler handler;
    /**
     * Row count taken once, right after the adapter is set; deletes made later through the dialog
     * do not change it.
     */
    int itemCount;
    AdView adview;
    AdRequest adrequest;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_account, container, false);


        adview = (AdView) rootView.findViewById(R.id.adView);
        adrequest = new AdRequest.Builder()
                .build();

        // The ad request is built with no extra settings.
        adview.loadAd(adrequest);






        accountlist = (ListView) rootView.findViewById(R.id.viewaccount);

        handler = new DatabaseHandler(getActivity());
        // The cursor must stay open while the list shows it, so it is closed only in onDestroyView
        // and not here.
        cursor = handler.getAllAccountData();

        // These names must match columns of the cursor; SimpleCursorAdapter also requires the
        // cursor to contain an _id column or it throws.
        String from[] = {"ACCOUNTNAME", "ACCOUNTPASSWORD"};
        // from[i] is shown in the view with id to[i], so ACCOUNTNAME fills int_name and
        // ACCOUNTPASSWORD fills int_password in each row.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.view_account, cursor, from, new int[]{R.id.int_name, R.id.int_password});


        accountlist.setAdapter(adapter);

        // ************************************* Get Total Items Inside the Adapter *************************************
        itemCount = accountlist.getAdapter().getCount();

        // ************************************ Long click offers Update/Delete for the selected account *************************************
        accountlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // A cursor adapter returns its own cursor moved to the pressed row, so the name
                // read next belongs to that row.
                cursor = (Cursor) parent.getItemAtPosition(position);
                // Held in a final local so the dialog callbacks, which run later, still see this
                // row's name even after the cursor moves.
                final String acc_name = cursor.getString(cursor.getColumnIndex("ACCOUNTNAME"));

                AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());

                ab.setTitle("Update/Delete");
                ab.setMessage("What would you like to do?");
                // Not cancelable, so the dialog closes only through one of its three buttons.
                ab.setCancelable(false);

                ab.setPositiveButton("Delete", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_LONG).show();
                        handler.deleteByAccName(acc_name);
                        // requery re-runs the cursor's query so the list drops the deleted row
                        // without building a new adapter.
                        cursor.requery();
                    }
                });

                ab.setNeutralButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // commit writes synchronously, so the name is stored before the
                        // transaction below shows the update screen.
                        SharedPreferences sp = getActivity().getSharedPreferences("MobileKing", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("acc_name", acc_name);
                        editor.commit();

                        Fragment fr = new Update_AccountFragment();
                        FragmentManager fm = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        // Replaces whatever fragment sits in content_frame with the update screen.
                        fragmentTransaction.replace(R.id.content_frame, fr);
                        fragmentTransaction.commit();
                    }
                });

                ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                ab.create();
                ab.show();


                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cursor is closed before the database handler it reads through.
        cursor.close();
        handler.close();
    }
}
