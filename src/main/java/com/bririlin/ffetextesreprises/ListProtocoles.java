/*
 * Response envelope for a list of protocols: the items plus error, list and message flags. Its
 * getters return Boolean wrappers, so a missing flag comes back null and throws if unboxed.
 */
package com.bririlin.ffetextesreprises;

import java.util.ArrayList;

public class ListProtocoles {

    public ArrayList<protocoles> getProtocoles() {
        return protocoles;
    }

    public Boolean getError() {
        return error;
    }

    public Boolean getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    private ArrayList<protocoles> protocoles;

    private Boolean error;

    private Boolean list;

    private String message;

}
