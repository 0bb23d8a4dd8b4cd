/*
 * Holds a discipline name, a FiguresType and a description, readable only through getters, since
 * the class declares no constructor or setter.
 */
package com.bririlin.ffetextesreprises;

class protocole {
    private String discipline;
    private FiguresType figures_type;
    private String descriptif;


    public String getDiscipline() {
        return discipline;
    }

    public FiguresType getFigures_type() {
        return figures_type;
    }

    public String getDescriptif() {
        return descriptif;
    }
}
