/*
 * Feeds an expandable list from a list of Notes. Each Notes is one group row, and its getItems()
 * list gives that group's child rows, which are cast to Item. Group rows show the note's
 * description and maximum points, and child rows show an item's description and points. Rows are
 * inflated through the inflater fetched once in the constructor and are refilled when the list
 * hands a recycled convertView back in.
 */
package com.bririlin.ffetextesreprises;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomExpendableAdapter extends BaseExpandableListAdapter {


    private final Activity context;
    private ArrayList<Notes> notes;



    private LayoutInflater inflater;

    /**
     * The adapter keeps the caller's list itself, not a copy, so every later call reads the list
     * as it stands at that moment.
     */
    public CustomExpendableAdapter(Activity context,ArrayList<Notes> notes) {
        super();
        this.context = context;
        this.notes = notes;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Throws if either position is out of range for the note list or that note's item list.
        return this.notes.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child gets id 0, which goes with hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

// A new row is inflated only when no recycled one is offered, so the setText calls below must
// overwrite every field a previous row may have filled.
if(convertView==null){

    convertView = inflater.inflate(R.layout.item_hunter_protocol, null);
}

        // The cast holds only while each element of getItems() is an Item.
        Item item = (Item) getChild(groupPosition, childPosition);


        String itemDesc = String.valueOf(item.getDesc());
        String max = String.valueOf(item.getMax());

        TextView itemDescription = convertView.findViewById(R.id.item_description);
        TextView points = convertView.findViewById(R.id.points);



        itemDescription.setText(itemDesc);
        // The points line is set only when max converts to a non-empty string, and cleared
        // otherwise, so a recycled row keeps no earlier item's points.
        if(!max.isEmpty()) {
            points.setText("points: " + max);
        } else {
            points.setText("");
        }




        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the group's own item list, so a note with no items shows as a group
        // that cannot expand.
        return this.notes.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.notes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return notes.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All groups share id 0, like the children.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if(convertView==null){

            convertView = inflater.inflate(R.layout.note_desc_hunter_protocol, null);
        }

        // The cast holds because getGroup returns the note list element itself.
        Notes note = (Notes) getGroup(groupPosition);

        TextView descNote = convertView.findViewById(R.id.desc_note);

     String desc = note.getDesc();
     String max = note.getMax();

     // desc must be non-null. With max "20", an empty desc gives "Sur 20 points" and desc
     // "Allures" gives "Allures sur 20 points".
     if(!desc.isEmpty()) {
         descNote.setText(desc + " sur " + max + " points"); // Groupe principale
     }else{
         descNote.setText("Sur "+max+" points"); // Groupe principale
     }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
