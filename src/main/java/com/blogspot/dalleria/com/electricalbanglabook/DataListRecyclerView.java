package com.blogspot.dalleria.com.electricalbanglabook;

/**
 * One short form entry: a drawable name, the title and details shown in the list, two more
 * title/details pairs for the details screen, and its category.
 */
public class DataListRecyclerView {
    private final String photo, showTitle, title_1, title_2, showDetails, details_1, details_2, category;

    public DataListRecyclerView(String photo, String showTitle, String title_1, String title_2,
                                String showDetails, String details_1, String details_2, String category) {
        this.photo = photo;
        this.showTitle = showTitle;
        this.title_1 = title_1;
        this.title_2 = title_2;
        this.showDetails = showDetails;
        this.details_1 = details_1;
        this.details_2 = details_2;
        this.category = category;
    }

    public String getImageName() {
        return photo;
    }

    public String getshowTitle() {
        return showTitle;
    }

    public String gettitle_1() {
        return title_1;
    }

    public String gettitle_2() {
        return title_2;
    }

    public String getshowDetails() {
        return showDetails;
    }

    public String getdetails_1() {
        return details_1;
    }

    public String getdetails_2() {
        return details_2;
    }

    public String getCategory() {
        return category;
    }
}
