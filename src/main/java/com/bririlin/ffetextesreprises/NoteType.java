/*
 * Top level of a score hierarchy: a type with its description and min/max bounds, holding a list
 * of Notes, each of which holds Items. All values are strings, and toString recurses through the
 * nested lists.
 */
package com.bririlin.ffetextesreprises;

import java.util.ArrayList;

class NoteType {

    private String type;

    private String desc;

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public ArrayList<Notes> getNotes() {
        return notes;
    }

    private String max;

    private String min;

    /**
     * Kept as the list given to the constructor; it can be null.
     */
    private ArrayList<Notes> notes;

    public NoteType(String type, String desc, String max, String min, ArrayList<Notes> notes) {
        this.type = type;
        this.desc = desc;
        this.max = max;
        this.min = min;
        this.notes = notes;
    }

    @Override
    public String toString() {
        return "NoteType{" +
                "type='" + type + '\'' +
                ", desc='" + desc + '\'' +
                ", max='" + max + '\'' +
                ", min='" + min + '\'' +
                ", notes=" + notes +
                '}';
    }
}
