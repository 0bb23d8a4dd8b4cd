/*
 * Lists the protocols of one discipline that belong to a single reprise type, sorted by title, and
 * opens a detail screen for the one tapped. onCreate reads the discipline id, name and type from
 * the launching intent and titles the toolbar with name and type. It then either starts getData
 * or, without an active network, shows a dialog that returns to MainActivity or ends the process.
 * getData fetches the discipline's full protocol list in the background, keeps the rows whose type
 * equals the chosen one, sorts them and binds them. The chosen type and the discipline name decide
 * which of three screens a tap opens, each given the row's title and version id.
 */
package com.bririlin.ffetextesreprises;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DetailProtocoleByType extends AppCompatActivity {

    /**
     * Scratch fields overwritten for every row in the loop; after it they hold the last row read,
     * whether it matched the type or not.
     */
    private String id;
    private String id_version;
    private String type_reprise_code;
    private String type_reprise;
    private String etat;
    private String division;
    private String titre;
    private String duree_reprise;
    private String discipline_code;
    private String discipline;
    private String date_publication;
    private String date_debut_validite;
    private String date_fin_validite;

    ListView list;
    /**
     * Written by doInBackground; onPostExecute uses its parameter of the same name instead.
     */
    ListProtocoles listProtocoles;
    TextView title;
    TextView noInfos;

    private String DiscName;
    /**
     * Replaced in onCreate by the "Type" extra; it filters the rows and chooses the click branch.
     */
    String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_protocole_by_type);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        Intent intent = getIntent();
        String DiscId = intent.getStringExtra("DiscId");
        DiscName = intent.getStringExtra("DiscName");
        // The type sent by DetailDisciplineByDivision from its tapped row.
        type = intent.getStringExtra("Type");
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Example: name HUNTER and type Club give the title "HUNTER Club".
            actionBar.setTitle(DiscName+" "+type);
        }

        String user = getString(R.string.userFFE);
        String pwd = getString(R.string.pwdFFE);

        // With no active network no fetch happens, and the dialog decides what follows.
        if (isNetworkConnected()) {
            getData(user, pwd, DiscId);
        } else {
            final AlertDialog.Builder alert = new AlertDialog.Builder(DetailProtocoleByType.this);
            alert.setTitle("FFE");
            alert.setIcon(R.mipmap.ic_launcher_round);

            alert.setMessage("Connection non disponible. Réessayer ultérieurement.");
            alert.setPositiveButton("Recharger", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    // CLEAR_TOP brings back the MainActivity already in the back stack and closes
                    // the screens above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            alert.setNegativeButton("Quitter", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the process, not just this activity.
                    System.exit(0);
                }
            });
            alert.show();
        }
    }

    /**
     * Sends the same discipline request as the previous screen; filtering by type happens only
     * here, in onPostExecute.
     */
    private void getData(final String user, final String password, final String DiscId) {

        AsyncTask<Object, Object, ListProtocoles> task = new AsyncTask<Object, Object, ListProtocoles>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ListProtocoles doInBackground(Object... param) {
                WebServiceConnect wsc = new WebServiceConnect();

                // A null from the service is passed on as is; onPostExecute then throws on its
                // first getProtocoles call and falls into the catch.
                listProtocoles = wsc.getProtocolesJSON(user, password, DiscId);

                if (listProtocoles != null) {
                    return listProtocoles;
                }
                return null;
            }

            @Override
            protected void onPostExecute(final ListProtocoles listProtocoles) {
                ArrayList<protocoles> sectionArray = null;

                try {
                    // A non-empty fetch where no row matches leaves sectionArray empty rather than
                    // null, so nothing throws: the adapter gets an empty list and the
                    // no-information text stays hidden.
                    if (!listProtocoles.getProtocoles().isEmpty()) {
                        sectionArray = new ArrayList<>();
                        for (int i = 0; i < listProtocoles.getProtocoles().size(); i++) {

                            id = listProtocoles.getProtocoles().get(i).getId();
                            id_version = listProtocoles.getProtocoles().get(i).getId_version();
                            type_reprise_code = listProtocoles.getProtocoles().get(i).getType_reprise_code();
                            type_reprise = listProtocoles.getProtocoles().get(i).getType_reprise();
                            etat = listProtocoles.getProtocoles().get(i).getEtat();
                            division = listProtocoles.getProtocoles().get(i).getDivision();
                            titre = listProtocoles.getProtocoles().get(i).getTitre();
                            duree_reprise = listProtocoles.getProtocoles().get(i).getDuree_reprise();
                            discipline_code = listProtocoles.getProtocoles().get(i).getDiscipline_code();
                            discipline = listProtocoles.getProtocoles().get(i).getDiscipline();
                            date_publication = listProtocoles.getProtocoles().get(i).getDate_publication();
                            date_debut_validite = listProtocoles.getProtocoles().get(i).getDate_debut_validite();
                            date_fin_validite = listProtocoles.getProtocoles().get(i).getDate_fin_validite();

                            // Exact, case-sensitive match: with type Club, rows typed club are
                            // left out. A null type_reprise throws and ends in the catch.
                            if (type_reprise.equals(type)) { // if type égal au type sélectionné
                                sectionArray.add(new protocoles(id, id_version, type_reprise_code, type_reprise, etat, division, titre, duree_reprise, discipline_code, discipline, date_publication, date_debut_validite, date_fin_validite));
                            }
                        }
                    }
                    // An empty result leaves sectionArray null, which ends in the catch below
                    Collections.sort(sectionArray, new Comparator<protocoles>() {

                        @Override
                        public int compare(protocoles o1, protocoles o2) {
                            // String.compareTo orders by character code, so capitalised titles
                            // sort before lowercase ones: "Zeta" comes before "alpha". A null
                            // title throws and ends in the catch.
                            return o1.getTitre().compareTo(o2.getTitre());
                        }
                    });

                    CustomListAdapterProtocoleParType adapter = new CustomListAdapterProtocoleParType(DetailProtocoleByType.this, sectionArray);
                    list = findViewById(android.R.id.list);
                    list.setAdapter(adapter);

                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                            // Read from the adapter, so the item is the sorted row shown at this
                            // position.
                            protocoles p = (protocoles) list.getAdapter().getItem(position);

                            // The "Libre" check comes before the discipline check, so a Libre test
                            // of HUNTER opens the Libre screen. Every branch sends the DiscId.
                            if (type.equals("Libre")) {
                                // Besides the discipline id and name, each target receives the
                                // row's type, title and version id.
                                Intent intent = new Intent(view.getContext(), DetailProtocoleLibreSelected.class);
                                intent.putExtra("DiscId", DiscId);
                                intent.putExtra("DiscName", DiscName);
                                intent.putExtra("Type", p.getType_reprise());
                                intent.putExtra("titreProtocole", p.getTitre());
                                intent.putExtra("IdVersion", p.getId_version());
                                startActivity(intent);
                            } else if (DiscName.equals("HUNTER")) {
                                Intent intent = new Intent(view.getContext(), ProtocoleExpeHunterChoice.class);
                                intent.putExtra("DiscId", DiscId);
                                intent.putExtra("DiscName", DiscName);
                                intent.putExtra("Type", p.getType_reprise());
                                intent.putExtra("titreProtocole", p.getTitre());
                                intent.putExtra("IdVersion", p.getId_version());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(view.getContext(), DetailProtocoleSelected.class);
                                intent.putExtra("DiscId", DiscId);
                                intent.putExtra("DiscName", DiscName);
                                intent.putExtra("Type", p.getType_reprise());
                                intent.putExtra("titreProtocole", p.getTitre());
                                intent.putExtra("IdVersion", p.getId_version());
                                startActivity(intent);
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Reached on a null service result, an empty fetch or any exception while
                    // building the list; it hides the title and list and shows the no-information
                    // text.
                    title = findViewById(R.id.title);
                    title.setVisibility(View.GONE);
                    list = findViewById(android.R.id.list);
                    list.setVisibility(View.GONE);
                    noInfos = findViewById(R.id.text_noinfos);
                    noInfos.setVisibility(View.VISIBLE);
                }
            }
        };
        task.execute();
    }
    /**
     * Only the presence of an active network is tested; no request is sent to confirm it.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
