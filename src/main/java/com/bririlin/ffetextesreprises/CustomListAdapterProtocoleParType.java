/*
 * Lists protocoles items by their getTitre text, one per row. Each call inflates a new
 * protocoletyperepriselist_layout row and ignores the recycled view. A null item leaves the row's
 * default text. It differs from the type-based adapter only in the getter it reads.
 */
package com.bririlin.ffetextesreprises;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapterProtocoleParType extends ArrayAdapter<protocoles> {


    private final Activity context;

    public CustomListAdapterProtocoleParType(Activity context, ArrayList<protocoles> titreProto) {
        super(context, R.layout.content_detail_discipline_by_division, titreProto);

        this.context = context;


    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        protocoles proto = getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.protocoletyperepriselist_layout, null, true);

        TextView txtTitle = rowView.findViewById(R.id.type_reprise);


        if (proto != null) {
            txtTitle.setText(proto.getTitre());
        }
        return rowView;
    }


}
