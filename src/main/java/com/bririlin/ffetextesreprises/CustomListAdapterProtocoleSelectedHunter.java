/*
 * Shows one NoteType per row by appending text from its notes into three text views. Each note
 * adds one description line and one "points:" line. Each of the note's items adds its own
 * "description coef: value" line to the third view. Because of this, the third view's lines match
 * the notes only when every note has exactly one item. For example, notes with 2 and 1 items give
 * 2 lines in each of the first two views and 3 in the third.
 */
package com.bririlin.ffetextesreprises;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapterProtocoleSelectedHunter extends ArrayAdapter<NoteType> {


    private final Activity context;

    public CustomListAdapterProtocoleSelectedHunter(Activity context, ArrayList<NoteType> protocoleTab) {
        super(context, R.layout.content_detail_discipline_by_division, protocoleTab);

        this.context = context;


    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        NoteType proto = getItem(position);
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.notes_types_list_layout, null, true);

        TextView txtTitle = rowView.findViewById(R.id.desc_note);
        TextView txtPoints = rowView.findViewById(R.id.points);
        TextView itemTitle = rowView.findViewById(R.id.item_description);

        txtTitle.clearComposingText();
        txtPoints.clearComposingText();
        itemTitle.clearComposingText();

        proto.getType();

        // Nested loops walk every note and, inside it, every item, so the row's height grows with
        // the total item count.
        for (int i = 0; i < proto.getNotes().size(); i++) {
            txtTitle.append(proto.getNotes().get(i).getDesc() + "\n");
            txtPoints.append("points: " + proto.getNotes().get(i).getMax() + "\n");
            for (int j = 0; j < proto.getNotes().get(i).getItems().size(); j++){
                itemTitle.append(proto.getNotes().get(i).getItems().get(j).getDesc()+" coef: "
                        +proto.getNotes().get(i).getItems().get(j).getCoef()+"\n");
            }
        }
        return rowView;
    }


}
