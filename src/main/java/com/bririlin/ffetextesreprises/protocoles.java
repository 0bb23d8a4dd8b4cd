/*
 * Immutable record describing one reprise: identifiers, type, state, division, title, duration,
 * discipline and three dates, all kept as strings. Values are set once through the constructor and
 * only read back through getters, and toString renders every field for logging or display. No
 * field is parsed or validated, so a date or duration is only as well formed as the text passed
 * in.
 */
package com.bririlin.ffetextesreprises;

class protocoles {
    private String id;
    private String id_version;
    private String type_reprise_code;
    private String type_reprise;
    private String etat;
    private String division;
    private String titre;
    /**
     * Duration is held as unparsed text; any arithmetic on it has to convert it first.
     */
    private String duree_reprise;
    private String discipline_code;
    private String discipline;
    /**
     * The three dates are unparsed strings, so comparing them as strings orders them lexically,
     * not by calendar, unless the format happens to sort that way.
     */
    private String date_publication;
    private String date_debut_validite;
    private String date_fin_validite;

    //Constructor
    public protocoles(String id, String id_version, String type_reprise_code, String type_reprise, String etat, String division, String titre, String duree_reprise, String discipline_code, String discipline, String date_publication, String date_debut_validite, String date_fin_validite) {
        // Thirteen positional strings are copied in declaration order; two swapped arguments still
        // compile, so callers must keep this exact order.
        this.id = id;
        this.id_version = id_version;
        this.type_reprise_code = type_reprise_code;
        this.type_reprise = type_reprise;
        this.etat = etat;
        this.division = division;
        this.titre = titre;
        this.duree_reprise = duree_reprise;
        this.discipline_code = discipline_code;
        this.discipline = discipline;
        this.date_publication = date_publication;
        this.date_debut_validite = date_debut_validite;
        this.date_fin_validite = date_fin_validite;
    }

    //getters

    public String getId() {
        return id;
    }

    public String getId_version() {
        return id_version;
    }

    public String getType_reprise_code() {
        return type_reprise_code;
    }

    public String getType_reprise() {
        return type_reprise;
    }

    public String getEtat() {
        return etat;
    }

    public String getDivision() {
        return division;
    }

    public String getTitre() {
        return titre;
    }

    public String getDuree_reprise() {
        return duree_reprise;
    }

    public String getDiscipline_code() {
        return discipline_code;
    }

    public String getDiscipline() {
        return discipline;
    }

    public String getDate_publication() {
        return date_publication;
    }

    public String getDate_debut_validite() {
        return date_debut_validite;
    }

    public String getDate_fin_validite() {
        return date_fin_validite;
    }

    //toString
    @Override
    public String toString() {
        // The trailing '\n' ends each record with a line break, so printing a list of these shows
        // one record per line, each after ArrayList's ", " separator.
        return "protocoles{" +
                "id='" + id + '\'' +
                ", id_version='" + id_version + '\'' +
                ", type_reprise_code='" + type_reprise_code + '\'' +
                ", type_reprise='" + type_reprise + '\'' +
                ", etat='" + etat + '\'' +
                ", division='" + division + '\'' +
                ", titre='" + titre + '\'' +
                ", duree_reprise='" + duree_reprise + '\'' +
                ", discipline_code='" + discipline_code + '\'' +
                ", discipline='" + discipline + '\'' +
                ", date_publication='" + date_publication + '\'' +
                ", date_debut_validite='" + date_debut_validite + '\'' +
                ", date_fin_validite='" + date_fin_validite + '\'' +
                '}'+'\n';
    }
}
