/*
 * Holds one community news entry read by Gson: an id, a title, a comment count, a long date value
 * and a picture URL, kept as plain fields behind getters and setters.
 */
package com.quarador.longhuabmt.bean.gbsqbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommNewsBean implements Serializable {
    private static final long serialVersionUID = 8928863233239792836L;

    @SerializedName("date")
    private long date;

    @SerializedName("newsId")
    private String newsId;


    /**
     * Unlike the fields around it, this one has no SerializedName, so Gson's default naming
     * matches it by the field name picUrl. Renaming the field changes the JSON key it reads.
     */
    private String picUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("commentCount")
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public long getDate() {
        return date;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
