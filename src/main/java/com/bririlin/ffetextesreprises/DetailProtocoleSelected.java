/*
 * Shows the scoring detail of one protocol, fetched from the web service for the discipline and
 * version passed in the launching Intent. onCreate reads the Intent extras, sets the toolbar title
 * and, when a network is reported, calls getData; otherwise it shows a dialog that either reopens
 * MainActivity or exits. getData runs the web call on an AsyncTask background thread. On the UI
 * thread it then flattens the response into FigureA rows with their Mouvements, sorts them by
 * figure number and binds them to the list view.
 */
package com.bririlin.ffetextesreprises;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DetailProtocoleSelected extends AppCompatActivity {

    /**
     * Launch parameters from the Intent plus the web-service user and password read from string
     * resources; each is set once in onCreate.
     */
    private String DiscName, DiscId, protocoleTitre, Type, pwdFFE, userFFE, descriptifLibre, IdVersion;
    /**
     * Scratch values overwritten on every loop pass in onPostExecute; they only carry one figure
     * or movement into its constructor call.
     */
    private String description, numFigure, pointsMax, coef, titre, idees_direct, lettre;
    /**
     * Set on the background thread in doInBackground to the last response, or null when the
     * service returns none.
     */
    ProtocoleChoice listFigures;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_protocole_selected);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        //Getting back intent parameters
        Intent i = getIntent();
        // getStringExtra returns null for any key the launching Intent did not supply.
        DiscId = i.getStringExtra("DiscId");
        DiscName = i.getStringExtra("DiscName");
        Type = i.getStringExtra("Type");
        IdVersion = i.getStringExtra("IdVersion");

        protocoleTitre = i.getStringExtra("titreProtocole");

        // getSupportActionBar can still return null, so the back arrow and title are set only when
        // a bar exists.
        if (actionBar != null) {
            //Activation back action menu and set title
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(protocoleTitre);
        }

        //Get system ressources
        userFFE = getString(R.string.userFFE);
        pwdFFE = getString(R.string.pwdFFE);

        // The web request starts only when a network is reported; otherwise the list stays unbound
        // and the dialog below is the only way forward.
        if (isNetworkConnected()) {
            getData(userFFE, pwdFFE, DiscId, IdVersion);
        }
        else{
            AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(this);

            dlgAlert.setTitle("FFE");
            dlgAlert.setIcon(R.mipmap.ic_launcher_round);
            dlgAlert.setMessage("Connection non disponible. Réessayer ultérieurement.");
            dlgAlert.setPositiveButton("Recharger",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //Go back to the disciplines screen
                            Intent reload = new Intent(getApplicationContext(), MainActivity.class);
                            // With CLEAR_TOP, an existing MainActivity in the task is brought
                            // forward and the activities above it, this one included, are
                            // finished.
                            reload.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(reload);
                        }
                    });
            dlgAlert.setNegativeButton("Quitter",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Ends the whole process at once, not just this activity.
                            System.exit(0);
                        }
                    });
            dlgAlert.show();
        }
    }

    /**
     * Starts an anonymous AsyncTask, so the network call runs off the UI thread and the list is
     * built back on the UI thread in onPostExecute.
     */
    private void getData(final String user, final String password, final String DiscId, final String IdVersion) {
        new AsyncTask<Object, Object, ProtocoleChoice> () {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ProtocoleChoice doInBackground(Object... params) {

                WebServiceConnect service = new WebServiceConnect();

                //get protocoles from DISC & VERSION inside a JSON object associated to a ProtocolChoice object
                listFigures = service.getDetailProtocolesJSON(user, password, DiscId, DetailProtocoleSelected.this.IdVersion);

                if (listFigures != null){
                    return listFigures;
                }
                return listFigures;
            }

            @Override
            protected void onPostExecute(ProtocoleChoice protocoleDetail) {
                // Collects the rows for both branches below; listMoveA is not filled.
                ArrayList<FigureA> listA = new ArrayList<FigureA>();
                ArrayList<Mouvements> listMoveA = new ArrayList<Mouvements>();

                // For "Libre", figures_a and figures_b are both copied into one FigureA list, with
                // movements built from description and titre. For any other type, only figures_a
                // is used, with description, idees_direct and lettre. With no response, the list
                // is shown empty.
                if (protocoleDetail != null && Type.equals("Libre")) {
                    descriptifLibre = protocoleDetail.getProtocoles().getDescriptif();
                    // The isEmpty calls require getFigures_a and getFigures_b to be non-null lists
                    // in the response.
                    if (!protocoleDetail.getProtocoles().getFigures_type().getFigures_a().isEmpty()) {
                        for (int u = 0; u < protocoleDetail.getProtocoles().getFigures_type().getFigures_a().size(); u++){
                            numFigure = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getNum_figure();
                            pointsMax = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getPoints_max();
                            coef = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getCoefficient();
                            // A new list per figure, so each FigureA owns its own movements.
                            ArrayList<Mouvements> mouvements = new ArrayList<Mouvements>();
                            for (int v = 0; v < protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getMouvements().size(); v++){
                                description = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getMouvements().get(v).getDescription();
                                titre = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getMouvements().get(v).getTitre();
                                mouvements.add(new Mouvements(description, titre));
                            }
                            listA.add(new FigureA(numFigure, pointsMax, coef, mouvements));
                        }

                    }
                    if (!protocoleDetail.getProtocoles().getFigures_type().getFigures_b().isEmpty()) {
                        for (int u = 0; u < protocoleDetail.getProtocoles().getFigures_type().getFigures_b().size(); u++){
                            numFigure = protocoleDetail.getProtocoles().getFigures_type().getFigures_b().get(u).getNum_figure();
                            pointsMax = protocoleDetail.getProtocoles().getFigures_type().getFigures_b().get(u).getPoints_max();
                            coef = protocoleDetail.getProtocoles().getFigures_type().getFigures_b().get(u).getCoefficient();
                            ArrayList<Mouvements> mouvements = new ArrayList<Mouvements>();
                            for (int v = 0; v < protocoleDetail.getProtocoles().getFigures_type().getFigures_b().get(u).getMouvements().size(); v++){
                                description = protocoleDetail.getProtocoles().getFigures_type().getFigures_b().get(u).getMouvements().get(v).getDescription();
                                titre = protocoleDetail.getProtocoles().getFigures_type().getFigures_b().get(u).getMouvements().get(v).getTitre();
                                mouvements.add(new Mouvements(description, titre));
                            }
                            // FigureB data is rebuilt as FigureA so both groups share one list
                            // type, one sort and one adapter.
                            listA.add(new FigureA(numFigure, pointsMax, coef, mouvements));
                        }

                    }
                }
                else if (protocoleDetail != null) {

                    if (!protocoleDetail.getProtocoles().getFigures_type().getFigures_a().isEmpty()) {
                        for (int u = 0; u < protocoleDetail.getProtocoles().getFigures_type().getFigures_a().size(); u++){
                            numFigure = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getNum_figure();
                            pointsMax = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getPoints_max();
                            coef = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getCoefficient();
                            ArrayList<Mouvements> mouvements = new ArrayList<Mouvements>();
                            for (int v = 0; v < protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getMouvements().size(); v++){
                                description = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getMouvements().get(v).getDescription();
                                idees_direct = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getMouvements().get(v).getIdees_direct();
                                lettre = protocoleDetail.getProtocoles().getFigures_type().getFigures_a().get(u).getMouvements().get(v).getLettre();
                                mouvements.add(new Mouvements(description, idees_direct, lettre));
                            }
                            listA.add(new FigureA(numFigure, pointsMax, coef, mouvements));
                        }

                    }
                }

                // Sorts numerically, not as text: num_figure values "10", "2", "1" end up as 1, 2,
                // 10, whereas string order would give 1, 10, 2. Figures from figures_a and
                // figures_b are interleaved by number.
                Collections.sort(listA, new Comparator<FigureA>() {
                    @Override
                    public int compare(FigureA s1, FigureA s2) {
                        // parseInt throws NumberFormatException if any num_figure is null or not
                        // an integer, so every figure number must be a plain integer string.
                        return Integer.compare(Integer.parseInt(s1.getNum_figure()), Integer.parseInt(s2.getNum_figure()));
                    }
                });

                // The adapter is created and bound even when listA is empty, which leaves an empty
                // list on screen.
                CustomListAdapterProtocoleSelected adapter = new CustomListAdapterProtocoleSelected(DetailProtocoleSelected.this, listA);
                list = findViewById(android.R.id.list);
                list.setAdapter(adapter);

            }
        } .execute();
    }

    /**
     * Treats any active network reported by ConnectivityManager as available; null means no
     * network.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }
}
