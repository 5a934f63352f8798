package com.blogspot.dalleria.com.electricalbanglabook.MainLayout_Java;

/**
 * One notification of the "Notifications" database node, stored under the keys a pushed message
 * carries: title, content and webURL.
 */
public class FirebaseRecyclerViewModel {

    private String title;
    private String content;
    private String webURL;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getWebURL() {
        return webURL;
    }
}
