/*
 * Middle level of the score hierarchy: a described group with min/max bounds and its list of
 * Items. The no-argument constructor leaves every field null.
 */
package com.bririlin.ffetextesreprises;

import java.util.ArrayList;

class Notes {

    public String getDesc() {
        return desc;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    private String desc;

    private String max;

    private String min;

    private ArrayList<Item> items;

    public Notes(String desc, String max, String min, ArrayList<Item> items) {
        this.desc = desc;
        this.max = max;
        this.min = min;
        this.items = items;
    }

    /**
     * Creates an empty instance whose getters all return null.
     */
    public Notes() {
    }

    @Override
    public String toString() {
        return "Notes{" +
                "desc='" + desc + '\'' +
                ", max='" + max + '\'' +
                ", min='" + min + '\'' +
                ", items=" + items +
                '}';
    }
}
