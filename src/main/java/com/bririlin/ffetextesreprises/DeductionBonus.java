/*
 * Holds one deduction or bonus entry as five strings that are set once in the constructor and read
 * through getters only. toString prints all five fields, which helps when logging the entries.
 */
package com.bririlin.ffetextesreprises;

class DeductionBonus {


    private String desc;
    private String min;
    private String type;
    private String max;

    public String getOperateur() {
        return operateur;
    }

    private String operateur;

    public String getDesc() {
        return desc;
    }

    public String getMin() {
        return min;
    }

    public String getType() {
        return type;
    }

    public String getMax() {
        return max;
    }



    /**
     * The parameter order is min, desc, type, max, operateur, which differs from the field order,
     * so callers must pass min first.
     */
    public DeductionBonus(String min, String desc, String type, String max, String operateur) {
        this.min = min;
        this.desc = desc;
        this.type = type;
        this.max=max;
        this.operateur = operateur;
    }


    @Override
    public String toString() {
        return "Deduction bonus{" +
                "desc='" +desc+'\''+", min=" +min+
                ", type=" + type +
                ", max=" +max+
                ", ope=" +operateur+ '}';
    }
}
