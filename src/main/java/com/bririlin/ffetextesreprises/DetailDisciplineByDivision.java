/*
 * Shows, for one discipline, the distinct reprise types of its protocols as a list, and opens
 * DetailProtocoleByType for the type the user taps. onCreate reads the discipline id and name from
 * the launching intent and titles the toolbar. It then either starts getData or, with no active
 * network, shows a dialog that returns to MainActivity or ends the process. getData fetches the
 * protocols through WebServiceConnect off the main thread, then on the main thread copies them,
 * keeps one entry per type and binds them to the list. Any exception while building the list hides
 * the title and list and shows the no-information text instead.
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
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class DetailDisciplineByDivision extends AppCompatActivity {

    /**
     * Scratch copies of the current protocol's attributes; the loop in onPostExecute overwrites
     * them for each row, so after it they hold the last row's values.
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

    /**
     * Bound by findViewById in both the success and the failure path; the click listener reads its
     * adapter to find the tapped item.
     */
    ListView list;
    TextView title;
    TextView noInfos;
    /**
     * Written on the background thread by doInBackground; onPostExecute works on its own parameter
     * of the same name, not on this field.
     */
    ListProtocoles listProtocoles;

    /**
     * Kept as a field so the click listener can forward it to the next screen.
     */
    private String DiscName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_discipline_by_division);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();


        Intent intent = getIntent();
        // DiscId is sent to the web service and forwarded on clicks; DiscName also becomes the
        // toolbar title.
        String DiscId = intent.getStringExtra("DiscId");
        DiscName = intent.getStringExtra("DiscName");
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(DiscName);
        }

        // The web-service user and password are read from string resources.
        String user = getString(R.string.userFFE);
        String pwd = getString(R.string.pwdFFE);

        if (isNetworkConnected()) {
            getData(user, pwd, DiscId);
        } else {
            // Without a network no request is made, and the dialog is the only way forward from
            // this screen.
            final AlertDialog.Builder alert = new AlertDialog.Builder(DetailDisciplineByDivision.this);
            alert.setTitle("FFE");
            alert.setIcon(R.mipmap.ic_launcher_round);

            alert.setMessage("Connection non disponible. Réessayer ultérieurement.");
            alert.setPositiveButton("Recharger", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // CLEAR_TOP brings back a MainActivity already in the back stack and finishes
                    // the activities above it, instead of stacking a new one.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            alert.setNegativeButton("Quitter", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process, not only this screen.
                    System.exit(0);
                }
            });
            alert.show();
        }
    }

    /**
     * Runs the fetch on an AsyncTask: doInBackground makes the network call and onPostExecute
     * builds the list on the UI thread. DiscId is final so the click listener can put it in the
     * next intent.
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

                // Whatever the service returns, null included, is handed to onPostExecute; a null
                // makes the first getProtocoles call there throw, which ends in the catch.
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
                    // Each row is rebuilt as a new protocoles object from its thirteen values,
                    // passing through the shared scratch fields.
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

                            sectionArray.add(new protocoles(id, id_version, type_reprise_code, type_reprise, etat, division, titre, duree_reprise, discipline_code, discipline, date_publication, date_debut_validite, date_fin_validite));
                        }
                    }

                    // Entries whose type_reprise matches ignoring case compare as equal, so the
                    // later one is not added. The others are kept in alphabetical order, ignoring
                    // case. Example: types Club, Amateur, Pro, club give the rows Amateur, Club, Pro.
                    Set<protocoles> set = new TreeSet<>(new Comparator<protocoles>() {
                        @Override
                        public int compare(protocoles o1, protocoles o2) {
                            return o1.getType_reprise().compareToIgnoreCase(o2.getType_reprise());
                        }
                    });
                    // An empty result leaves sectionArray null, which ends in the catch below
                    set.addAll(sectionArray);
                    // newList keeps the TreeSet order, so list positions follow the alphabetical
                    // type order, not the order the service returned.
                    final ArrayList<protocoles> newList = new ArrayList<protocoles>(set);

                    CustomListAdapterProtocole adapter = new CustomListAdapterProtocole(DetailDisciplineByDivision.this, newList);
                    list = findViewById(android.R.id.list);
                    list.setAdapter(adapter);

                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                            // The item comes from the adapter, so the type passed on is that of
                            // the deduplicated row shown at this position.
                            protocoles p = (protocoles) list.getAdapter().getItem(position);

                            Intent intent = new Intent(view.getContext(), DetailProtocoleByType.class);
                            // position is an index into the deduplicated list, not into the
                            // service result.
                            intent.putExtra("position", position);
                            intent.putExtra("DiscId", DiscId);
                            intent.putExtra("DiscName", DiscName);
                            // Only the type name selects the protocols on the next screen, which
                            // fetches the whole discipline again and filters by it.
                            intent.putExtra("Type", p.getType_reprise());
                            startActivity(intent);
                        }
                    });
                } catch (Exception ex) {
                    // Any exception while building the list, the null and empty cases included,
                    // lands here and swaps the title and list for the no-information text.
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
     * True when the system reports an active network; no request is sent to confirm it.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
