/*
 * One scoring line: a description with maximum, minimum, coefficient and an operator, all as
 * strings, collected by Notes.
 */
package com.bririlin.ffetextesreprises;

class Item {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getCoef() {
        return coef;
    }

    public String getOperateur() {
        return operateur;
    }

    private String max;

    private String min;

    private String coef;

    private String operateur;

    public Item(String desc, String max, String min, String coef, String operateur) {
        this.desc = desc;
        this.max = max;
        this.min = min;
        this.coef = coef;
        this.operateur = operateur;
    }

    /**
     * Renders as a bullet line, e.g. desc "Rythme" gives "- Rythme" followed by a newline; the
     * other fields are left out.
     */
    @Override
    public String toString() {
        return "- " + (desc + "\n");
    }
}
