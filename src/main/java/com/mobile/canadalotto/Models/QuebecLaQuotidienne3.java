/*
 * Holds one QuebecLaQuotidienne3 row as text: n1 to n3 and tirage_du. Each has a plain getter and
 * setter, with no checks, and reads as null until set.
 */
package com.mobile.canadalotto.Models;

public class QuebecLaQuotidienne3 {

    private String n1, n2, n3, tirage_du;

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
