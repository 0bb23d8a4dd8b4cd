/*
 * Shows each Discipline as a row with its name and its image resource. getView ignores the
 * recycled view argument and inflates a new discipline_list row on every call. The content_main
 * layout passed to super is not used by this getView.
 */
package com.bririlin.ffetextesreprises;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomGridDisciplinesAdapter extends ArrayAdapter<Discipline> {


    private final Activity context;

    CustomGridDisciplinesAdapter(Activity context, ArrayList<Discipline> disciplines) {
        super(context, R.layout.content_main, disciplines);
        this.context = context;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Discipline discipline = getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.discipline_list, null, true);

        TextView txtTitle = rowView.findViewById(R.id.textView1);
        ImageView imageView = rowView.findViewById(R.id.imageView1);


        // A null item leaves the freshly inflated row's default text and image.
        if (discipline != null) {

            txtTitle.setText(discipline.getDisciplineNom());
            imageView.setImageResource(discipline.getImgR());

        }
        return rowView;
    }
}
