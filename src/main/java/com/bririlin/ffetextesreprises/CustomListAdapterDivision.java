/*
 * Declares an empty class with no fields or methods.
 */
package com.bririlin.ffetextesreprises;

public class CustomListAdapterDivision {

}
