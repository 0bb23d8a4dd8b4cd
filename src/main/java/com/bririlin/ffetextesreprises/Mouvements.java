/*
 * One movement inside a figure. Of its two constructors, the three-argument one fills description,
 * idees_direct and lettre and leaves titre null. The two-argument one fills description and titre
 * and leaves the other two null.
 */
package com.bririlin.ffetextesreprises;

class Mouvements {

    public String getDescription() {
        return description;
    }

    public String getIdees_direct() {
        return idees_direct;
    }

    public String getLettre() {
        return lettre;
    }

    public String getTitre() {
        return titre;
    }

    private String description;

    private String idees_direct;

    private String lettre;

    private String titre;

    public Mouvements(String description, String idees_direct, String lettre) {
        this.description = description;
        this.idees_direct = idees_direct;
        this.lettre = lettre;
    }

    public Mouvements(String description, String titre) {
        this.description = description;
        this.titre = titre;
    }

    /**
     * Returns only the description, which is null if null was passed in.
     */
    @Override
    public String toString() {
        return description;
    }
}
