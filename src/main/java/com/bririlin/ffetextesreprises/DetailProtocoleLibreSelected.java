/*
 * Shows the details of a selected free-style protocol: a descriptive text and an expandable list
 * with two groups, technical notes and artistic notes, each listing figures with their movements.
 * onCreate reads the request parameters from the launching Intent. If a network is available it
 * calls getData; otherwise it shows a dialog offering to go back to MainActivity or end the app.
 * getData downloads the protocol on a background thread, then on the UI thread converts both
 * figure lists into FigureA objects sorted by figure number and hands headers and children to the
 * adapter.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DetailProtocoleLibreSelected extends AppCompatActivity {

    /**
     * Scratch fields reused by the copy loops in onPostExecute; each holds only the last value
     * read.
     */
    private String Type,titre,coef;
    private String numFigure,idees_direct,lettre,pointsMax,description,descriptifLibre;

    ProtocoleChoice listFigures;

    TextView descriptifView;
    ListView list;
    CustomExpendableLibreAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Group headers and a map from header text to that group's figures; the header strings
     * themselves are the map keys.
     */
    List<String> listDataHeaderLibre;
    HashMap<String, ArrayList<FigureA>> listDataChildLibre;

    // webservice FFE
    private String DiscId;
    private String DiscName;
    private String userFFE, pwdFFE, IdVersion;
    private String protocoleTitre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_protocole_libre_selected);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Intent intent = getIntent();
        DiscId =intent.getStringExtra("DiscId");
        DiscName =intent.getStringExtra("DiscName");
        // Type decides whether any data is shown: onPostExecute fills the lists only when it
        // equals "Libre". A missing extra leaves it null, which makes that equals call throw.
        Type =intent.getStringExtra("Type");
        IdVersion=intent.getStringExtra("IdVersion");
        protocoleTitre=intent.getStringExtra("titreProtocole");

        // Put a back (home) arrow button on the Toolbar
        // and change the title:
        if ((actionBar != null)) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(protocoleTitre);
        }

        // The request credentials come from string resources, not from the Intent.
        userFFE = getString(R.string.userFFE);
        pwdFFE = getString(R.string.pwdFFE);
//**************Vérification de la connexion ****
        if (isNetworkConnected()) {
            getData(userFFE, pwdFFE, DiscId,IdVersion);
        } else {
            AlertDialog.Builder hBuilder = new AlertDialog.Builder(DetailProtocoleLibreSelected.this);
            hBuilder.setTitle("FFE");
            hBuilder.setIcon(R.mipmap.ic_launcher_round);
            hBuilder.setMessage("Connection non disponible. Réessayer ultérieurement.");
            hBuilder.setPositiveButton("Recharger", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // MainActivity in the task, so this screen is closed rather than left
                    // underneath.
                    Intent mIntent = new Intent(getApplicationContext(),MainActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                }
            });
            hBuilder.setNegativeButton("Quitter", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }
            });


            hBuilder.show();
        }

    }

    private void getData(final String user, final String password, final String DiscId, final String idVersion) {
        new AsyncTask<Object, Object, ProtocoleChoice>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ProtocoleChoice doInBackground(Object... params) {

                WebServiceConnect ffeWC = new WebServiceConnect();
                // Blocks off the UI thread until the web service answers; the return value,
                // possibly null, becomes the result given to onPostExecute.
                listFigures = ffeWC.getDetailProtocolesJSON(user,password, DiscId,IdVersion);

                if(listFigures!=null) {
                    return listFigures;
                } else {
                    return null;
                }

            }

            @Override
            protected void onPostExecute(ProtocoleChoice result) {

                // Both lists hold FigureA objects; figures_b entries are converted into the same
                // class.
                ArrayList<FigureA> FigureAList = new ArrayList<FigureA>();
                ArrayList<FigureA> FigureBList = new ArrayList<FigureA>();

                // preparing list data
                listDataHeaderLibre = new ArrayList<>();
                listDataChildLibre = new HashMap<String, ArrayList<FigureA>>();
                listDataHeaderLibre.add("Notes techniques");
                listDataHeaderLibre.add("Notes artistiques");

                // With no result or a type other than "Libre", descriptifLibre keeps its previous
                // value (null on the first run) and the map stays empty.
                if (listFigures != null && Type.equals("Libre")) {
                    //on lit le descritif
                    descriptifLibre=listFigures.getProtocoles().getDescriptif();
                    //on lit les noms des figures
                    if (!listFigures.getProtocoles().getFigures_type().getFigures_a().isEmpty()) {
                        // For each figure, the number, maximum points and coefficient are read,
                        // then its movements are copied into a new list so no two figures share
                        // one.
                        for(int i = 0; i < result.getProtocoles().getFigures_type().getFigures_a().size(); i++) {

                            numFigure = listFigures.getProtocoles().getFigures_type().getFigures_a().get(i).getNum_figure();
                            pointsMax = listFigures.getProtocoles().getFigures_type().getFigures_a().get(i).getPoints_max();
                            coef = listFigures.getProtocoles().getFigures_type().getFigures_a().get(i).getCoefficient();
                            ArrayList<Mouvements> MvtList = new ArrayList<Mouvements>();

                            for(int j = 0; j < result.getProtocoles().getFigures_type().getFigures_a().get(i).getMouvements().size(); j++) {
                                description = listFigures.getProtocoles().getFigures_type().getFigures_a().get(i).getMouvements().get(j).getDescription();
                                titre = listFigures.getProtocoles().getFigures_type().getFigures_a().get(i).getMouvements().get(j).getTitre();

                                MvtList.add(new Mouvements(description, titre));
                            }
                            FigureAList.add(new FigureA(numFigure,pointsMax,coef, MvtList));

                            // The list is re-sorted after each addition, so when the loop ends it
                            // is in ascending numeric order: numbers "10", "2", "1" end as 1, 2,
                            // 10, whereas string order would give 1, 10, 2. A figure number that
                            // is not a plain integer makes parseInt throw NumberFormatException.
                            Collections.sort(FigureAList, new Comparator<FigureA>() {
                                @Override
                                public int compare(final FigureA object1, final FigureA object2) {
                                    return Integer.compare(Integer.parseInt(object1.getNum_figure()), Integer.parseInt(object2.getNum_figure()));
                                }

                            });

                        }


                        // The header text is the key, so changing a header string also changes the
                        // key its figures are stored under.
                        listDataChildLibre.put(listDataHeaderLibre.get(0), FigureAList); // Header, Child data
                    }


                    //on lit les noms des figures
                    if (!listFigures.getProtocoles().getFigures_type().getFigures_b().isEmpty()) {
                        // Same conversion and numeric sort as for figures_a, stored under the
                        // second header.
                        for(int i = 0; i < result.getProtocoles().getFigures_type().getFigures_b().size(); i++) {

                            numFigure = listFigures.getProtocoles().getFigures_type().getFigures_b().get(i).getNum_figure();
                            pointsMax = listFigures.getProtocoles().getFigures_type().getFigures_b().get(i).getPoints_max();
                            coef = listFigures.getProtocoles().getFigures_type().getFigures_b().get(i).getCoefficient();
                            ArrayList<Mouvements> MvtList = new ArrayList<Mouvements>();

                            for(int j = 0; j < result.getProtocoles().getFigures_type().getFigures_b().get(i).getMouvements().size(); j++) {
                                description = listFigures.getProtocoles().getFigures_type().getFigures_b().get(i).getMouvements().get(j).getDescription();
                                titre = listFigures.getProtocoles().getFigures_type().getFigures_b().get(i).getMouvements().get(j).getTitre();

                                MvtList.add(new Mouvements(description, titre));
                            }
                            FigureBList.add(new FigureA(numFigure,pointsMax,coef, MvtList));

                            Collections.sort(FigureBList, new Comparator<FigureA>() {
                                @Override
                                public int compare(final FigureA object1, final FigureA object2) {
                                    return Integer.compare(Integer.parseInt(object1.getNum_figure()), Integer.parseInt(object2.getNum_figure()));
                                }

                            });

                        }


                        listDataChildLibre.put(listDataHeaderLibre.get(1), FigureBList); // Header, Child data

                    }


                }

                // TextView treats null as empty text, so without a descriptive text the view is
                // blank.
                descriptifView = findViewById(R.id.descriptif);
                descriptifView.setText(descriptifLibre);



                    // The adapter is built even when the map is empty, so the groups still appear
                    // with no children.
                    expListView = findViewById(R.id.lvExp);
                    listAdapter = new CustomExpendableLibreAdapter(DetailProtocoleLibreSelected.this, listDataHeaderLibre, listDataChildLibre);


                    // setting list adapter
                    expListView.setAdapter(listAdapter);

            }
        }.execute();
    }


    /**
     * Returns true when the system reports an active default network; it does not test whether the
     * web service itself can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }



}
