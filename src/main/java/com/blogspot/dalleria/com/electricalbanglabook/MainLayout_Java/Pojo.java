/*
 * Holds one formula entry as thirteen immutable strings: each field is final, set once in the
 * constructor and read back unchanged through its own getter, with no setters and no checks on the
 * values. Each of blocks 1 to 3 is four fields sharing the same numeric suffix, so a caller
 * showing block n reads the four getters that end in _n.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

/**
 * One formula entry: its name and up to three blocks of formula title, formula, example title and
 * example details.
 */
public class Pojo {

    /**
     * The only field without a block suffix; each of the other twelve belongs to exactly one of
     * blocks 1, 2 or 3.
     */
    private final String FormulaName;
    private final String FormulaTitle_1;
    private final String Formula_1;
    private final String ExampleTitle_1;
    private final String ExampleDetails_1;
    private final String FormulaTitle_2;
    private final String Formula_2;
    private final String ExampleTitle_2;
    private final String ExampleDetails_2;
    private final String FormulaTitle_3;
    private final String Formula_3;
    private final String ExampleTitle_3;
    private final String ExampleDetails_3;

    /**
     * Arguments in FormulaJsonActivity's order: the name, then for each block 1 to 3 the formula
     * title, formula, example title and example details.
     */
    public Pojo(String FormulaName,
                String FormulaTitle_1, String Formula_1, String ExampleTitle_1, String ExampleDetails_1,
                String FormulaTitle_2, String Formula_2, String ExampleTitle_2, String ExampleDetails_2,
                String FormulaTitle_3, String Formula_3, String ExampleTitle_3, String ExampleDetails_3) {
        // Each argument is stored exactly as given: an empty string or null is kept and later
        // returned as is, so deciding whether a block is empty is left to whoever reads it.
        this.FormulaName = FormulaName;
        this.FormulaTitle_1 = FormulaTitle_1;
        this.Formula_1 = Formula_1;
        this.ExampleTitle_1 = ExampleTitle_1;
        this.ExampleDetails_1 = ExampleDetails_1;
        this.FormulaTitle_2 = FormulaTitle_2;
        this.Formula_2 = Formula_2;
        this.ExampleTitle_2 = ExampleTitle_2;
        this.ExampleDetails_2 = ExampleDetails_2;
        this.FormulaTitle_3 = FormulaTitle_3;
        this.Formula_3 = Formula_3;
        this.ExampleTitle_3 = ExampleTitle_3;
        this.ExampleDetails_3 = ExampleDetails_3;
    }

    /**
     * Each getter returns the stored reference itself; since the field is final and String is
     * immutable, the value cannot change after construction.
     */
    public String getFormulaName() {
        return FormulaName;
    }

    public String getFormulaTitle_1() {
        return FormulaTitle_1;
    }

    public String getFormula_1() {
        return Formula_1;
    }

    public String getExampleTitle_1() {
        return ExampleTitle_1;
    }

    public String getExampleDetails_1() {
        return ExampleDetails_1;
    }

    public String getFormulaTitle_2() {
        return FormulaTitle_2;
    }

    public String getFormula_2() {
        return Formula_2;
    }

    public String getExampleTitle_2() {
        return ExampleTitle_2;
    }

    public String getExampleDetails_2() {
        return ExampleDetails_2;
    }

    public String getFormulaTitle_3() {
        return FormulaTitle_3;
    }

    public String getFormula_3() {
        return Formula_3;
    }

    public String getExampleTitle_3() {
        return ExampleTitle_3;
    }

    public String getExampleDetails_3() {
        return ExampleDetails_3;
    }
}
