/*
 * Same shape as FigureA for the second figure group: number, maximum points and coefficient as
 * strings plus the movements. DetailProtocoleSelected copies each of these into a new FigureA so
 * that both groups appear in one list.
 */
package com.bririlin.ffetextesreprises;

import java.util.ArrayList;

class FigureB {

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

    public ArrayList<Mouvements> getMouvements() {
        return mouvements;
    }

    private ArrayList<Mouvements> mouvements;

    public FigureB(String num_figure, String points_max, String coefficient, ArrayList<Mouvements> mouvements) {
        this.num_figure = num_figure;
        this.points_max = points_max;
        this.coefficient = coefficient;
        this.mouvements = mouvements;
    }

    @Override
    public String toString() {
        return "FigureB{" +
                "num_figure='" + num_figure + '\'' +
                ", points_max='" + points_max + '\'' +
                ", coefficient='" + coefficient + '\'' +
                ", mouvements=" + mouvements +
                '}';
    }
}
