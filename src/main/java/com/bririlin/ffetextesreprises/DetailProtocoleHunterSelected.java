/*
 * Shows the scoring grid of one selected protocol. onCreate reads the discipline id, type, version
 * and title from the launching Intent, sets the toolbar title, then calls getData with credentials
 * taken from string resources. getData downloads the protocol on a background thread. Back on the
 * UI thread, it copies the nested note types, notes and items into NoteType, Notes and Item
 * objects, which feed the list adapter. The scratch fields only hold the values most recently read
 * in that copy.
 */
package com.bririlin.ffetextesreprises;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class DetailProtocoleHunterSelected extends AppCompatActivity {

    private String Type,coef;
    private String numFigure,idees_direct,lettre,pointsMax,description;
    /**
     * Scratch fields overwritten on each pass of the copy loops in onPostExecute; after the loops
     * end they hold only the last values read.
     */
    private String DescNotesType,TypeNotesType,MaxNotesType,MinNotesType;
    private String descNotes,minNotes,maxNotes;
    private String descItem,minItem,maxItem,coefItem,operateurItem;

    /**
     * Set by doInBackground and read again in onPostExecute, where it is the same object as the
     * result parameter, so the loops use both names for the same data.
     */
    ProtocoleHunterChoice listNotesTypes;
    ArrayList<Notes> listNotes = null;

    ListView list;
    // webservice FFE
    private String DiscId;
    private String DiscName;
    private String userFFE, pwdFFE, IdVersion;
    private String protocoleTitre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_protocole_hunter_selected);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Intent intent = getIntent();
        // Each extra is null if the caller did not put it; DiscId and IdVersion go straight into
        // the web service request.
        DiscId =intent.getStringExtra("DiscId");
        DiscName =intent.getStringExtra("DiscName");
        Type =intent.getStringExtra("Type");
        IdVersion=intent.getStringExtra("IdVersion");
        protocoleTitre=intent.getStringExtra("titreProtocole");

        // Put a back (home) arrow button on the Toolbar
        // and change the title:
        if ((actionBar != null)) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(protocoleTitre);
        }

        // The request credentials come from string resources rather than the Intent, so they are
        // the same for any protocol opened here.
        userFFE = getString(R.string.userFFE);
        pwdFFE = getString(R.string.pwdFFE);
        // Starts the asynchronous fetch; the ListView has no adapter until onPostExecute runs.
        getData(userFFE, pwdFFE, DiscId, IdVersion);

    }

    private void getData(final String user, final String password, final String DiscId, final String idVersion) {
        new AsyncTask<Object, Object, ProtocoleHunterChoice>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ProtocoleHunterChoice doInBackground(Object... params) {

                WebServiceConnect ffeWC = new WebServiceConnect();
                // Runs off the UI thread and blocks until the web service answers; whatever it
                // returns, including null, becomes the result passed to onPostExecute.
                listNotesTypes = ffeWC.getDetailNotesProtocolesJSON(user,password,DiscId,IdVersion);

                if(listNotesTypes!=null) {
                    return listNotesTypes;
                } else {
                    return null;
                }


            }

            @Override
            protected void onPostExecute(ProtocoleHunterChoice result) {

                // Built fresh on each run; if nothing came back or there are no note types, it
                // stays empty and the adapter gets an empty list.
                ArrayList<NoteType> NoteTypeList = new ArrayList<NoteType>();
                if(listNotesTypes != null && !listNotesTypes.getProtocoles().getNotes_type().isEmpty()) {

                    // Walks three levels: each note type holds notes, and each note holds items.
                    // For example, 2 note types with 3 notes of 4 items each yield 2 NoteType
                    // objects, 6 Notes and 24 Items.
                    for(int i = 0; i < result.getProtocoles().getNotes_type().size(); i++) {

                        TypeNotesType = listNotesTypes.getProtocoles().getNotes_type().get(i).getType();
                        DescNotesType = listNotesTypes.getProtocoles().getNotes_type().get(i).getDesc();
                        MaxNotesType = listNotesTypes.getProtocoles().getNotes_type().get(i).getMax();
                        MinNotesType = listNotesTypes.getProtocoles().getNotes_type().get(i).getMin();

                        ArrayList<Notes> NotesList = new ArrayList<Notes>();

                        for(int j = 0; j < result.getProtocoles().getNotes_type().get(i).getNotes().size(); j++) {

                            descNotes = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getDesc();
                            minNotes = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getMin();
                            maxNotes = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getMax();

                            // A new item list per note, so items are never shared between notes.
                            ArrayList<Item> ItemList = new ArrayList<Item>();

                            for(int k = 0; k < result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().size(); k++) {
                                descItem = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(k).getDesc();
                                minItem = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(k).getMin();
                                maxItem = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(k).getMax();
                                coefItem = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(k).getCoef();
                                operateurItem = result.getProtocoles().getNotes_type().get(i).getNotes().get(j).getItems().get(k).getOperateur();
                                // Item and Notes take max before min, the reverse of the order the
                                // getters are read in just above.
                                ItemList.add(new Item(descItem,maxItem,minItem,coefItem,operateurItem));
                            }//sortie item

                            NotesList.add(new Notes(descNotes,maxNotes,minNotes,ItemList));

                        } //sortie notes


                        // NoteType takes type, description, max, min, then its notes, in that
                        // order.
                        NoteTypeList.add(new NoteType(TypeNotesType,DescNotesType,MaxNotesType,MinNotesType,NotesList));

                    } //sortie notesType

                }//si résultats


                // The adapter is created only after the whole tree is built, so it never sees a
                // partly filled list.
                CustomListAdapterProtocoleSelectedHunter adapterFigures = new CustomListAdapterProtocoleSelectedHunter(DetailProtocoleHunterSelected.this, NoteTypeList);

                // The layout must contain a ListView with the id android.R.id.list, or setAdapter
                // fails on a null view.
                list = findViewById(android.R.id.list);
                list.setAdapter(adapterFigures);

            }
        }.execute();
    }

}
