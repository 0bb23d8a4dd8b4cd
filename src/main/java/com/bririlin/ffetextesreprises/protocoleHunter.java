/*
 * Groups a list of NoteType entries with a list of DeductionBonus entries behind getters and
 * prints both in toString.
 */
package com.bririlin.ffetextesreprises;

import java.util.ArrayList;

class protocoleHunter {
    private ArrayList<NoteType> notes_type;
    private ArrayList<DeductionBonus> deduction_bonus;

    public ArrayList<NoteType> getNotes_type() {
        return notes_type;
    }

    public ArrayList<DeductionBonus> getDeduction_bonus() {
        return deduction_bonus;
    }

    @Override
    public String toString() {
        // Each list prints through ArrayList's own toString, so each entry shows via its toString,
        // and a field left unset prints as null.
        return "protocoleHunter{" +
                "notes_type=" + notes_type +
                ", deduction_bonus=" + deduction_bonus +
                '}';
    }
}
