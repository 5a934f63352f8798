/*
 * An immutable holder for one main title and thirteen numbered title and detail text pairs. All
 * values are set once in the constructor and are only read through getters.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

public class ElectronicesBasicPojo {

    /**
     * There are no setters, and every field is final and assigned only in the constructor.
     */
    private final String ElBasicMainTitle;

    /**
     * Title number n pairs with details number n below, for n from 1 to 13.
     */
    private final String ElBasicTitle_1;
    private final String ElBasicTitle_2;
    private final String ElBasicTitle_3;
    private final String ElBasicTitle_4;
    private final String ElBasicTitle_5;
    private final String ElBasicTitle_6;
    private final String ElBasicTitle_7;
    private final String ElBasicTitle_8;
    private final String ElBasicTitle_9;
    private final String ElBasicTitle_10;
    private final String ElBasicTitle_11;
    private final String ElBasicTitle_12;
    private final String ElBasicTitle_13;

    private final String ElBasicDetails_1;
    private final String ElBasicDetails_2;
    private final String ElBasicDetails_3;
    private final String ElBasicDetails_4;
    private final String ElBasicDetails_5;
    private final String ElBasicDetails_6;
    private final String ElBasicDetails_7;
    private final String ElBasicDetails_8;
    private final String ElBasicDetails_9;
    private final String ElBasicDetails_10;
    private final String ElBasicDetails_11;
    private final String ElBasicDetails_12;
    private final String ElBasicDetails_13;

    /**
     * Parameter order is the main title, then titles 1 to 13, then details 1 to 13, all in one
     * run. Arguments passed as interleaved title and detail pairs would store text in the wrong
     * fields. Null arguments are stored as given.
     */
    public ElectronicesBasicPojo(String ElBasicMainTitle, String ElBasicTitle_1, String ElBasicTitle_2,
                                 String ElBasicTitle_3, String ElBasicTitle_4, String ElBasicTitle_5,
                                 String ElBasicTitle_6, String ElBasicTitle_7, String ElBasicTitle_8,
                                 String ElBasicTitle_9, String ElBasicTitle_10, String ElBasicTitle_11,
                                 String ElBasicTitle_12, String ElBasicTitle_13,
                                 String ElBasicDetails_1, String ElBasicDetails_2, String ElBasicDetails_3,
                                 String ElBasicDetails_4, String ElBasicDetails_5, String ElBasicDetails_6,
                                 String ElBasicDetails_7, String ElBasicDetails_8, String ElBasicDetails_9,
                                 String ElBasicDetails_10, String ElBasicDetails_11, String ElBasicDetails_12,
                                 String ElBasicDetails_13) {
        this.ElBasicMainTitle = ElBasicMainTitle;
        this.ElBasicTitle_1 = ElBasicTitle_1;
        this.ElBasicTitle_2 = ElBasicTitle_2;
        this.ElBasicTitle_3 = ElBasicTitle_3;
        this.ElBasicTitle_4 = ElBasicTitle_4;
        this.ElBasicTitle_5 = ElBasicTitle_5;
        this.ElBasicTitle_6 = ElBasicTitle_6;
        this.ElBasicTitle_7 = ElBasicTitle_7;
        this.ElBasicTitle_8 = ElBasicTitle_8;
        this.ElBasicTitle_9 = ElBasicTitle_9;
        this.ElBasicTitle_10 = ElBasicTitle_10;
        this.ElBasicTitle_11 = ElBasicTitle_11;
        this.ElBasicTitle_12 = ElBasicTitle_12;
        this.ElBasicTitle_13 = ElBasicTitle_13;

        this.ElBasicDetails_1 = ElBasicDetails_1;
        this.ElBasicDetails_2 = ElBasicDetails_2;
        this.ElBasicDetails_3 = ElBasicDetails_3;
        this.ElBasicDetails_4 = ElBasicDetails_4;
        this.ElBasicDetails_5 = ElBasicDetails_5;
        this.ElBasicDetails_6 = ElBasicDetails_6;
        this.ElBasicDetails_7 = ElBasicDetails_7;
        this.ElBasicDetails_8 = ElBasicDetails_8;
        this.ElBasicDetails_9 = ElBasicDetails_9;
        this.ElBasicDetails_10 = ElBasicDetails_10;
        this.ElBasicDetails_11 = ElBasicDetails_11;
        this.ElBasicDetails_12 = ElBasicDetails_12;
        this.ElBasicDetails_13 = ElBasicDetails_13;
    }

    /**
     * Each getter returns its field exactly as it was passed in, including null.
     */
    public String getElBasicMainTitle() {
        return ElBasicMainTitle;
    }

    public String getElBasicTitle_1() {
        return ElBasicTitle_1;
    }

    public String getElBasicTitle_2() {
        return ElBasicTitle_2;
    }

    public String getElBasicTitle_3() {
        return ElBasicTitle_3;
    }

    public String getElBasicTitle_4() {
        return ElBasicTitle_4;
    }

    public String getElBasicTitle_5() {
        return ElBasicTitle_5;
    }

    public String getElBasicTitle_6() {
        return ElBasicTitle_6;
    }

    public String getElBasicTitle_7() {
        return ElBasicTitle_7;
    }

    public String getElBasicTitle_8() {
        return ElBasicTitle_8;
    }

    public String getElBasicTitle_9() {
        return ElBasicTitle_9;
    }

    public String getElBasicTitle_10() {
        return ElBasicTitle_10;
    }

    public String getElBasicTitle_11() {
        return ElBasicTitle_11;
    }

    public String getElBasicTitle_12() {
        return ElBasicTitle_12;
    }

    public String getElBasicTitle_13() {
        return ElBasicTitle_13;
    }

    /**
     * The detail getters match the title getters by number, so getElBasicDetails_n belongs with
     * getElBasicTitle_n.
     */
    public String getElBasicDetails_1() {
        return ElBasicDetails_1;
    }

    public String getElBasicDetails_2() {
        return ElBasicDetails_2;
    }

    public String getElBasicDetails_3() {
        return ElBasicDetails_3;
    }

    public String getElBasicDetails_4() {
        return ElBasicDetails_4;
    }

    public String getElBasicDetails_5() {
        return ElBasicDetails_5;
    }

    public String getElBasicDetails_6() {
        return ElBasicDetails_6;
    }

    public String getElBasicDetails_7() {
        return ElBasicDetails_7;
    }

    public String getElBasicDetails_8() {
        return ElBasicDetails_8;
    }

    public String getElBasicDetails_9() {
        return ElBasicDetails_9;
    }

    public String getElBasicDetails_10() {
        return ElBasicDetails_10;
    }

    public String getElBasicDetails_11() {
        return ElBasicDetails_11;
    }

    public String getElBasicDetails_12() {
        return ElBasicDetails_12;
    }

    public String getElBasicDetails_13() {
        return ElBasicDetails_13;
    }
}
