/*
 * Response envelope for one protocol: the protocol itself plus list, error and message flags.
 * There is no constructor or setter, so all fields stay null unless something else sets them, and
 * unboxing a null Boolean throws.
 */
package com.bririlin.ffetextesreprises;

public class ProtocoleChoice {
    public protocole getProtocoles() {
        return protocoles;
    }

    public Boolean getList() {
        return list;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    private protocole protocoles;

    private Boolean list;

    private Boolean error;

    private String message;

}
