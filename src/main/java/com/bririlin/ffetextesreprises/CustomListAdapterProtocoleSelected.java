/*
 * Shows one FigureA per row: a "fig" number, its points and coefficient, then one line per
 * movement. Each call inflates a new figureslist_layout row. The movement letters and descriptions
 * go into one text view and each movement's direct-idea text into another, so that line n of each
 * column belongs to movement n.
 */
package com.bririlin.ffetextesreprises;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapterProtocoleSelected extends ArrayAdapter<FigureA> {


    private final Activity context;

    public CustomListAdapterProtocoleSelected(Activity context, ArrayList<FigureA> protocoleTab) {
        super(context, R.layout.content_detail_discipline_by_division, protocoleTab);

        this.context = context;


    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        FigureA proto = getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.figureslist_layout, null, true);

        TextView txtTitle = rowView.findViewById(R.id.type_reprise);
        TextView txtTitleCoef = rowView.findViewById(R.id.points);
        TextView desc = rowView.findViewById(R.id.movement_description);
        TextView coef = rowView.findViewById(R.id.figure_coef);

        // append below adds to whatever text these newly inflated views hold.
        desc.clearComposingText();
        coef.clearComposingText();

        txtTitle.setText("fig " +proto.getNum_figure());
        txtTitleCoef.setText("points: "+proto.getPoints_max()+"\n"
        +"coef: "+proto.getCoefficient());
        // Each pass appends one line to both columns, so a movement with letter "A" and
        // description "Trot" adds "A\t\t\tTrot" to desc and one matching line to coef.
        for(int i=0; i<proto.getMouvements().size(); i++){
            desc.append(proto.getMouvements().get(i).getLettre()+"\t\t\t"+proto.getMouvements().get(i).getDescription()+"\n");
            coef.append(proto.getMouvements().get(i).getIdees_direct()+"\n");
        }
        return rowView;
    }


}
