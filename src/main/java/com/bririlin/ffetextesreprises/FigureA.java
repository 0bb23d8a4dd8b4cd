/*
 * Immutable holder for one scored figure: its number, maximum points and coefficient, all kept as
 * strings, plus the ordered movements that make it up. DetailProtocoleSelected sorts these by
 * parsing num_figure as an integer.
 */
package com.bririlin.ffetextesreprises;

import java.util.ArrayList;

class FigureA  {

    private String num_figure;

    private String points_max;

    private String coefficient;

    public String getNum_figure() {
        return num_figure;
    }

    public String getPoints_max() {
        return points_max;
    }

    public String getCoefficient() {
        return coefficient;
    }

    /**
     * Returns the list given to the constructor itself, so changes made through it show up in this
     * figure.
     */
    public ArrayList<Mouvements> getMouvements() {
        return mouvements;
    }

    private ArrayList<Mouvements> mouvements;

    /**
     * Values are stored as given; none is checked, so any of them may be null.
     */
    public FigureA(String num_figure, String points_max, String coefficient, ArrayList<Mouvements> mouvements) {
        this.num_figure = num_figure;
        this.points_max = points_max;
        this.coefficient = coefficient;
        this.mouvements = mouvements;
    }

    @Override
    public String toString() {
        return "FigureA{" +
                "num_figure='" + num_figure + '\'' +
                ", points_max='" + points_max + '\'' +
                ", coefficient='" + coefficient + '\'' +
                ", mouvements=" + mouvements +
                '}';
    }
}
