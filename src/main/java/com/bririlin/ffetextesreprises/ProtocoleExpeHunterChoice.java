/*
 * Fetches one protocol's note types and deduction or bonus entries in the background and shows
 * them. The notes of the first two note types fill an expandable list under the fixed headers
 * "Parcours" and "Cavalier", and the deductions fill a plain list. onCreate reads the discipline,
 * version and title from the launching intent. It starts getData only when a network is active,
 * and otherwise offers a dialog that returns to MainActivity or ends the process. getData runs the
 * web-service call in an AsyncTask, then rebuilds Item, Notes, NoteType and DeductionBonus objects
 * from the result on the UI thread before binding both adapters.
 */
package com.bririlin.ffetextesreprises;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProtocoleExpeHunterChoice extends AppCompatActivity {
    /**
     * Intent extras, credentials read from string resources, and scratch slots that onPostExecute
     * overwrites on every loop pass, so after a rebuild each scratch field holds only the last
     * entry read.
     */
    private String userFFE, pwdFFE, DiscId, DiscName, Type, IdVersion, coef, protocoleTitre, idees_direct,
            numFigure, lettre, description, DescNotesType, TypeNotesType, MaxNotesType,
            MinNotesType, descNotes, minNotes, maxNotes, descItem, minItem, maxItem, coefItem, operateurItem,
            descDeduc, minDeduc, typeDeduc, maxDeduc, operateurDeduc;
    private String pointsMax;
    /**
     * Set by doInBackground to the parsed response; onPostExecute reads it alongside its result
     * parameter, which is the same object.
     */
    ProtocoleHunterChoice listNotesTypes;
    CustomExpendableHunterAdapter listAdapter;
    CustomListAdapterDeduction listDeducAdapter;
    // A note type that the protocol lacks leaves its group without children.
    ArrayList<Notes> listNotes2 = new ArrayList<>(), listNotes3 = new ArrayList<>(), listNotes4 = null;
    ArrayList<DeductionBonus> listDeduc = null;
    ListView listViewDeduc;

    ExpandableListView  expListView, list;
    List<String> listDataHeaderHunter;

    /**
     * Built with exactly the two header strings as keys, each mapped to the notes shown under that
     * header.
     */
    HashMap<String, ArrayList<Notes>> listDataChildHunter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_exp_protocol_hunter_selected);
        Toolbar toolbarClasse = findViewById(R.id.toolbar);
        setSupportActionBar(toolbarClasse);
        final ActionBar ab = getSupportActionBar();

        Intent intent = getIntent();
        DiscId = intent.getStringExtra("DiscId");
        DiscName = intent.getStringExtra("DiscName");
        Type = intent.getStringExtra("Type");
        IdVersion = intent.getStringExtra("IdVersion");
        protocoleTitre = intent.getStringExtra("titreProtocole");

        // The action bar is null-checked before the up arrow and the protocol title are set on it.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(protocoleTitre);
        }
        // Account credentials come from string resources, not from user input, and are passed
        // unchanged to the web service.
        userFFE = getString(R.string.userFFE);
        pwdFFE = getString(R.string.pwdFFE);

        // Only checks that some network is active, not that the server answers, so getData can
        // still fail and return without drawing anything.
        if (isNetworkConnected()) {
            getData(userFFE, pwdFFE, DiscId, IdVersion);
        } else {
            // alert
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("FFE");
            alertDialog.setIcon(R.mipmap.ic_launcher_round);
            alertDialog.setMessage("Connection non disponible. Réessayer ultérieurement.");
            alertDialog.setPositiveButton("Recharger", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Recharger goes back to MainActivity; FLAG_ACTIVITY_CLEAR_TOP closes any
                    // activities above an existing MainActivity in the task.
                    Intent ErrorIntent = new Intent(getApplicationContext(), MainActivity.class);
                    ErrorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ErrorIntent);
                }
            });
            alertDialog.setNegativeButton("Quitter", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }
            });
            alertDialog.show();
        }
    }

    /**
     * The network fetch runs in doInBackground, while all list building and view binding happen in
     * onPostExecute on the UI thread, where views may be touched.
     */
    private void getData(final String user, final String password,
                         final String DiscId, final String IdVersion) {
        AsyncTask<Object,Object,ProtocoleHunterChoice> task = new AsyncTask<Object, Object, ProtocoleHunterChoice>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ProtocoleHunterChoice doInBackground(Object... params) {
                WebServiceConnect wsc = new WebServiceConnect();

                // A failed authentication, a non-200 reply or a parse error all make this call
                // return null, which becomes a null result.
                listNotesTypes = wsc.getDetailNotesProtocolesJSON(user, password,
                        DiscId, IdVersion);
                if (listNotesTypes != null)
                    return listNotesTypes;
                else
                    return null;
            }

            @Override
            protected void onPostExecute(final ProtocoleHunterChoice result) {
                // Nothing could be fetched from the web service
                if (result == null) {
                    return;
                }

                final ArrayList<NoteType> noteTypeList = new ArrayList<NoteType>();
                final ArrayList<DeductionBonus>deductionList = new ArrayList<>();

                //for expandable list
                listDataHeaderHunter = new ArrayList<String>();

                listDataChildHunter = new HashMap<String, ArrayList<Notes>>();
                // The headers are fixed and always two, whatever number of note types the protocol
                // has.
                listDataHeaderHunter.add("Parcours");
                listDataHeaderHunter.add("Cavalier");

                // Deduction / Bonus
                if(!ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getDeduction_bonus().isEmpty()) {
                    for (int i = 0; i < result.getProtocoles().getDeduction_bonus().size(); i++) {
                        descDeduc = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getDeduction_bonus().get(i).getDesc();
                        minDeduc = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getDeduction_bonus().get(i).getMin();
                        typeDeduc = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getDeduction_bonus().get(i).getType();
                        maxDeduc = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getDeduction_bonus().get(i).getMax();
                        operateurDeduc = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getDeduction_bonus().get(i).getOperateur();
                        deductionList.add(new DeductionBonus(minDeduc, descDeduc, typeDeduc, maxDeduc, operateurDeduc));
                    }
                }

                // Types de notes
                if(!ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getNotes_type().isEmpty()) {
                    // Builds a three-level tree in which each note type holds its notes and each
                    // note holds its items. Example: a type with 2 notes of 3 items each gives one
                    // NoteType, two Notes and six Items.
                    for (int i = 0; i < result.getProtocoles().getNotes_type().size(); i++) {
                        TypeNotesType = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getNotes_type().get(i).getType();
                        DescNotesType = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getNotes_type().get(i).getDesc();
                        MaxNotesType = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getNotes_type().get(i).getMax();
                        MinNotesType = ProtocoleExpeHunterChoice.this.listNotesTypes.getProtocoles().getNotes_type().get(i).getMin();

                        // Notes
                        ArrayList<Notes> notesList = new ArrayList<Notes>();
                        for (int j = 0; j < result.getProtocoles().getNotes_type().get(i).getNotes().size(); j++) {
                            descNotes = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getDesc();
                            minNotes = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getMin();
                            maxNotes = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getMax();

                            // Items
                            ArrayList<Item> itemList = new ArrayList<Item>();
                            for (int w = 0; w < result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().size(); w++) {
                                descItem=result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(w).getDesc();
                                minItem=result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(w).getMin();
                                maxItem=result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(w).getMax();
                                coefItem=result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(w).getCoef();
                                operateurItem=result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(w).getOperateur();

                                // Item takes max before min, unlike the getter order above; Notes
                                // and NoteType below also take max before min.
                                itemList.add(new Item(descItem, maxItem, minItem, coefItem, operateurItem));
                            }
                            notesList.add(new Notes(descNotes, maxNotes, minNotes, itemList));
                        }
                        noteTypeList.add(new NoteType(TypeNotesType, DescNotesType, MaxNotesType, MinNotesType, notesList));
                    }
                }

                // data
                for (int i = 0; i < noteTypeList.size(); i++) {
                    listNotes2 = noteTypeList.get(0).getNotes();
                }
                // Likewise, listNotes3 takes the second type's notes only when two or more types
                // exist, and a third or later type is never shown. Example: a protocol with one
                // type leaves Cavalier with an empty list.
                for (int i = 1; i < noteTypeList.size(); i++) {
                    listNotes3 = noteTypeList.get(1).getNotes();
                }

                // Adding data header
                listDataChildHunter.put(listDataHeaderHunter.get(0), listNotes2);
                listDataChildHunter.put(listDataHeaderHunter.get(1), listNotes3);

                // Recuperation information
                expListView = findViewById(R.id.hunterExp);
                // Adapters are created only after a non-null result, so after a failed fetch both
                // lists stay without an adapter.
                listAdapter = new CustomExpendableHunterAdapter(ProtocoleExpeHunterChoice.this, listDataHeaderHunter, listDataChildHunter);
                expListView.setAdapter(listAdapter);

                // Deduction / Bonus
                listViewDeduc = findViewById(R.id.list_view);
                // An empty deduction list is still bound and gives an empty list view.
                listDeducAdapter = new CustomListAdapterDeduction(ProtocoleExpeHunterChoice.this, deductionList);
                listViewDeduc.setAdapter(listDeducAdapter);

            }
        };
        task.execute();
    }

    private boolean isNetworkConnected() {
        // Any non-null NetworkInfo passes; its connected state is not checked.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }
}
