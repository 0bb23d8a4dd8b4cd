/*
 * Start screen: builds a fixed list of five disciplines, shows them in a grid and opens
 * DetailDisciplineByDivision with the tapped discipline's code and name. Before the layout is set,
 * it requests any storage permissions not yet granted.
 */
package com.bririlin.ffetextesreprises;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed with the permission request so the result callback can tell it apart.
     */
    public final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    GridView gridView;
    /**
     * Reused for each tap; replaced by a new Intent on every click.
     */
    Intent i = new Intent();
    ArrayList<Discipline> Disciplineslist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView; the request runs asynchronously and its boolean result is
        // not used here.
        checkAndRequestPermissions();

        setContentView(R.layout.activity_main);
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Instantiation of disciplines grid
        Disciplineslist.add(new Discipline(0, R.drawable.logo_dressage_listitem_no_crop,"DRESSAGE", "DR"));
        // Each entry's last argument is the code that becomes the DiscId extra; the id argument is
        // 0 for all five.
        Disciplineslist.add(new Discipline(0, R.drawable.logo_para_dressage_listitem_no_crop,"PARA DRESSAGE", "PD"));
        Disciplineslist.add(new Discipline(0, R.drawable.logo_cce_listitem_no_crop,"COMPLET D'ÉQUITATION", "CE"));
        Disciplineslist.add(new Discipline(0, R.drawable.logo_attelage_listitem_no_crop,"ATTELAGE", "AT"));
        Disciplineslist.add(new Discipline(0, R.drawable.logo_hunter_listitem_no_crop,"HUNTER", "HU"));

        //Assignment of grid with list and adapter
        gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new CustomGridDisciplinesAdapter(this, Disciplineslist));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires every item in the grid adapter to be a Discipline.
                Discipline u = (Discipline) gridView.getAdapter().getItem(position);
                i = new Intent(getApplicationContext(), DetailDisciplineByDivision.class);
                i.putExtra("DiscId", u.getDiscipline_id());
                i.putExtra("DiscName", u.getDisciplineNom());
                startActivity(i);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    /**
     * Checks four permissions but adds only the two storage ones to the request. Returns true when
     * nothing was requested, false after a request was sent.
     */
    private boolean checkAndRequestPermissions() {

        int ext_storage_write = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int ext_storage_read = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE);
        int fine_location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse_location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ext_storage_write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ext_storage_read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Missing permissions are requested in one batch, so the user sees a single permission
        // flow.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]),REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
}
