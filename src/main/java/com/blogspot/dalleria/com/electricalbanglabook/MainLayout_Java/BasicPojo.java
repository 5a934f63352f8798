package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

/**
 * One basic electrical lesson. It holds the same main title and thirteen title/detail pairs as an
 * electronics lesson, so it is one; BasicRecyclerViewAdapter hands the pairs on under the Basic
 * keys that BasicElectricalDetailsActivity reads.
 */
public class BasicPojo extends ElectronicesBasicPojo {

    /**
     * The main title, then titles 1 to 13, then details 1 to 13.
     */
    public BasicPojo(String BasicMainTitle, String BasicTitle_1, String BasicTitle_2, String BasicTitle_3,
                     String BasicTitle_4, String BasicTitle_5, String BasicTitle_6, String BasicTitle_7,
                     String BasicTitle_8, String BasicTitle_9, String BasicTitle_10, String BasicTitle_11,
                     String BasicTitle_12, String BasicTitle_13,
                     String BasicDetails_1, String BasicDetails_2, String BasicDetails_3, String BasicDetails_4,
                     String BasicDetails_5, String BasicDetails_6, String BasicDetails_7, String BasicDetails_8,
                     String BasicDetails_9, String BasicDetails_10, String BasicDetails_11, String BasicDetails_12,
                     String BasicDetails_13) {
        super(BasicMainTitle, BasicTitle_1, BasicTitle_2, BasicTitle_3, BasicTitle_4, BasicTitle_5, BasicTitle_6,
                BasicTitle_7, BasicTitle_8, BasicTitle_9, BasicTitle_10, BasicTitle_11, BasicTitle_12, BasicTitle_13,
                BasicDetails_1, BasicDetails_2, BasicDetails_3, BasicDetails_4, BasicDetails_5, BasicDetails_6,
                BasicDetails_7, BasicDetails_8, BasicDetails_9, BasicDetails_10, BasicDetails_11, BasicDetails_12,
                BasicDetails_13);
    }
}
