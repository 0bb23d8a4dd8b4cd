/*
 * Pairs the two figure groups of one protocol; with no constructor or setters, either list stays
 * null unless something else sets the field.
 */
package com.bririlin.ffetextesreprises;

import java.util.ArrayList;

class FiguresType {

    private ArrayList<FigureA> figures_a;

    private ArrayList<FigureB> figures_b;

    public ArrayList<FigureA> getFigures_a() {
        return figures_a;
    }

    public ArrayList<FigureB> getFigures_b() {
        return figures_b;
    }


}
