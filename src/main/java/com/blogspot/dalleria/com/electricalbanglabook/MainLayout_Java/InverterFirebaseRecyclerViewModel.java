package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

/**
 * One entry of the "InverterManualBook" database node. The database maps the stored keys title,
 * desc, image and url onto the fields of the same names.
 */
public class InverterFirebaseRecyclerViewModel {

    private String title;
    private String desc;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
