/*
 * Holds nine string properties for one interview entry, each with its own getter and setter. The
 * public no-argument constructor, together with those pairs, lets bean-style mappers create an
 * empty instance and fill it one property at a time.
 */
package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

public class InterviewFirebaseRecyclerViewModel {

    private String A_Title;
    private String B_Desc;
    private String C_Desc;
    private String D_Desc;
    private String G_Desc;
    private String H_Desc;
    private String I_WebURL;
    private String E_ImageURL;
    private String F_WebURL;


    public FirebaseRecyclerViewModel get(int i) {
        return null;
    }
    /**
     * Leaves every field null until the setters fill them.
     */
    public InterviewFirebaseRecyclerViewModel() {
    }
    public InterviewFirebaseRecyclerViewModel(String A_Title, String B_Desc, String C_Desc, String D_Desc) {
        this.A_Title = A_Title;
        this.B_Desc = B_Desc;
        this.C_Desc = C_Desc;
        this.D_Desc = D_Desc;
        this.G_Desc = G_Desc;
        this.H_Desc = H_Desc;
        this.I_WebURL = I_WebURL;
        this.E_ImageURL = E_ImageURL;
        this.F_WebURL = F_WebURL;
    }


    /**
     * Each getter returns null for a property that was never set.
     */
    public String getA_Title() {
        return A_Title;
    }

    /**
     * Each setter stores the value as given, with no checks, so null and empty strings are kept as
     * they are.
     */
    public void setA_Title(String title) {
        this.A_Title = title;
    }

    public String getB_Desc() {
        return B_Desc;
    }

    public void setB_Desc(String description) {
        this.B_Desc = description;
    }

    public String getC_Desc() {
        return C_Desc;
    }

    public void setC_Desc(String description) {
        this.C_Desc = description;
    }

    public String getD_Desc() {
        return D_Desc;
    }

    public void setD_Desc(String description) {
       this. D_Desc = description;
    }


    public String getE_ImageURL() {
        return E_ImageURL;
    }

    public void setE_ImageURL(String ImageURL) {
        this.E_ImageURL = ImageURL;
    }

    public String getF_WebURL() {
        return F_WebURL;
    }

    public void setF_WebURL(String WebURL) {
        this.F_WebURL = WebURL;
    }

    public String getG_Desc() {
        return G_Desc;
    }

    public void setG_Desc(String g) {
        this. G_Desc = g;
    }

    public String getH_Desc() {
        return H_Desc;
    }

    public void setH_Desc(String h) {
        this. H_Desc = h;
    }

    public  String getI_WebURL() {
        return I_WebURL;
    }

    public void setI_WebURL(String I_WebURL) {
        this.I_WebURL  =I_WebURL;
    }
}
