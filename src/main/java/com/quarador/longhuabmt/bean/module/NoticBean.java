/*
 * Plain serializable holder for an id, a title and noticUrl, filled and read only through its
 * setters and getters.
 */
package com.quarador.longhuabmt.bean.module;

import java.io.Serializable;

public class NoticBean implements Serializable {
    private static final long serialVersionUID = -494244469760282219L;
    /**
     * Carries no SerializedName, so any name-based mapping uses the capitalised field name Id as
     * written.
     */
    private int Id;
    private String noticUrl;
    private String title;

    public int getId() {
        return this.Id;
    }

    public String getNoticUrl() {
        return this.noticUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setNoticUrl(String noticUrl) {
        this.noticUrl = noticUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
