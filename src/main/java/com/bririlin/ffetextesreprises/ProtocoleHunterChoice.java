/*
 * Holds a protocol-detail response as Gson fills it: the parsed protocol in protocoles plus the
 * message, list and error values, exposed through getters only, with toString printing all four.
 */
package com.bririlin.ffetextesreprises;

public class ProtocoleHunterChoice {
    private protocoleHunter protocoles;
    private String message;
    private Boolean list, error;

    public String getMessage() {
        return message;
    }

    public Boolean getList() {
        return list;
    }

    public Boolean getError() {
        return error;
    }
    public protocoleHunter getProtocoles() {
        return protocoles;
    }

    @Override
    public String toString() {
        return "ProtocoleHunterChoice{" +
                "message='" + message + '\'' +
                ", list=" + list +
                ", error=" + error +
                ", protocoles=" + protocoles +
                '}';
    }
}
