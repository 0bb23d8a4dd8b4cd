/*
 * Plain value object for one grid tile on the disciplines screen: a numeric id, a drawable
 * resource, a display name and the short code sent on as the DiscId extra.
 */
package com.bririlin.ffetextesreprises;

public class Discipline {
    private int id;
    private int imgR;
    private String disciplineNom;
    private String discipline_id;

    public Discipline(int id, int imgR, String disciplineNom, String discipline_id) {
        this.id = id;
        this.imgR = imgR;
        this.disciplineNom = disciplineNom;
        this.discipline_id = discipline_id;
    }

    public int getId() {
        return id;
    }

    public int getImgR() {
        return imgR;
    }

    public String getDisciplineNom() {
        return disciplineNom;
    }

    public String getDiscipline_id() {
        return discipline_id;
    }
}
