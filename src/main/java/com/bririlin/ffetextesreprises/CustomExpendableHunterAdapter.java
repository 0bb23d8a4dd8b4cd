/*
 * Feeds an ExpandableListView with one group per header title and, under each group, the Notes
 * that the map holds for that title. Group rows show the title in bold, and child rows show the
 * note's points line and then the text of its items. Both kinds of row find their data by position
 * through getGroup and getChild, which read the header list first and then the map. Every header
 * therefore needs a list in the map, even an empty one. Rows handed back by the list are refilled
 * rather than inflated again.
 */
package com.bririlin.ffetextesreprises;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Groups are header titles. Each title is the key to its own list of Notes children in the map; a
 * child shows the note's description with its points, then its items.
 */
public class CustomExpendableHunterAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to reach the layout inflater when a row has to be built.
     */
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child notes keyed by header title
    private HashMap<String, ArrayList<Notes>> _listDataChild;

    /**
     * Keeps the list and map it is given rather than copies, so whatever they hold when a row is
     * bound is what the row shows.
     */
    public CustomExpendableHunterAdapter(Context context, List<String> listDataHeader,
                                         HashMap<String, ArrayList<Notes>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two lookups: the position picks a title from the header list, and the title picks the
        // notes list from the map. With headers Parcours and Cavalier, (1, 0) returns the first
        // note under Cavalier.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which shift when the data changes; hasStableIds returning false
        // matches this.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A null convertView means the list has no row to recycle, so one is inflated; a recycled
        // row keeps its layout and only its texts are set below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.notes_types_list_layout, null);
        }

        Notes note = (Notes) getChild(groupPosition, childPosition);

        TextView descNote = convertView.findViewById(R.id.desc_note);
        TextView items = convertView.findViewById(R.id.item_description);

        // Worded as in CustomExpendableAdapter: "Allures sur 20 points", or "Sur 20 points"
        // without a description.
        if (!note.getDesc().isEmpty()) {
            // Max is appended as the note holds it, so a note "Tracé" with max 20 reads "Tracé sur
            // 20 points", and an empty description with max 20 reads "Sur 20 points".
            descNote.setText(note.getDesc() + " sur " + note.getMax() + " points");
        } else {
            descNote.setText("Sur " + note.getMax() + " points");
        }
        // Each Item gives its own line, "- desc".
        StringBuilder itemLines = new StringBuilder();
        // A note without items leaves the builder empty, which also clears any text that a
        // recycled row still held.
        for (Item item : note.getItems()) {
            itemLines.append(item);
        }
        items.setText(itemLines);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the header has no list in the map; an empty list gives a group with no
        // children.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        // Set on every bind, so new and recycled headers look the same.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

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
