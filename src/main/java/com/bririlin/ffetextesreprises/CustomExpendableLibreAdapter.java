/*
 * Backs an expandable list whose groups are header strings and whose children are FigureA objects.
 * The children of a group are looked up in the map under that group's header string, so each
 * header in the list needs a matching key. Child rows show the figure number, maximum points,
 * coefficient and a flattened list of its movements, and group rows show the header in bold. Ids
 * are the plain positions.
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

public class CustomExpendableLibreAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child figures keyed by header title
    private HashMap<String, ArrayList<FigureA>> _listDataChild;

    /**
     * The header list and the map are stored as given, not copied, and are read again on every
     * call.
     */
    public CustomExpendableLibreAdapter(Context context, List<String> listDataHeader,
                                        HashMap<String, ArrayList<FigureA>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // HashMap.get returns null for a header with no entry, so the following get call would
        // then throw a NullPointerException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, so two groups can report the same id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The inflater is fetched from the context each time a row has to be created.
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        FigureA figure = (FigureA) getChild(groupPosition, childPosition);

        // The list's toString gives the form "[A, B]", and removing the brackets leaves "A, B";
        // any bracket inside an element's own text is removed as well.
        String detailsMouv = figure.getMouvements().toString().replace("[","").replace("]","");
        String numFigure = String.valueOf(figure.getNum_figure());
        String pointsMax = String.valueOf(figure.getPoints_max());
        String coef = String.valueOf(figure.getCoefficient());

        TextView typeReprise = convertView.findViewById(R.id.type_reprise);
        TextView points = convertView.findViewById(R.id.points);
        TextView description = convertView.findViewById(R.id.movement_description);


        typeReprise.setText("fig "+numFigure);
        // The two values go on separate lines, so points max 10 and coefficient 2 give "points:
        // 10" over "coef: 2".
        points.setText("points: "+pointsMax+"\n"+"coef: "+coef);
        description.setText(detailsMouv);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs the same header-to-key match as getChild.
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
        // The bold typeface is set on every call, so recycled header rows keep it.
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
