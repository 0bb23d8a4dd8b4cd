/*
 * Lists DeductionBonus entries by showing only each one's description in a newly inflated
 * deduc_list_layout row. The view argument is ignored, so a new row is built for every position.
 */
package com.bririlin.ffetextesreprises;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapterDeduction extends ArrayAdapter<DeductionBonus> {

    private final Activity context;

    public CustomListAdapterDeduction(Activity context, ArrayList<DeductionBonus> deductionBonus) {
        super(context, R.layout.content_detail_hunter_protocol, deductionBonus);
        this.context = context;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        DeductionBonus deductionBonus = getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.deduc_list_layout, null, true);

        TextView infoTxt = rowView.findViewById(R.id.deduc_infos);

        infoTxt.setText(deductionBonus.getDesc());


        return rowView;
    }
}
