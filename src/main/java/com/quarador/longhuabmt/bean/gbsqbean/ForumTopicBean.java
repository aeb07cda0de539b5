/*
 * Describes one forum topic parsed by Gson. It holds the author's avatar and nickname, a board
 * name, a title, a thumbnail URL, like and reply counts, a status code, an integer topic id and a
 * long date value. All of these are exposed through getters and setters that do no checks.
 */
package com.quarador.longhuabmt.bean.gbsqbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForumTopicBean implements Serializable {
    /**
     * Pinned serialization version for stored instances.
     */
    private static final long serialVersionUID = -5060181237541165754L;

    @SerializedName("authorAvatarUrl")
    private String authorAvatarUrl;

    @SerializedName("authorNickName")
    private String authorNickName;

    @SerializedName("date")
    private long date;

    @SerializedName("fromBoard")
    private String fromBoard;

    @SerializedName("likes")
    private int likes;

    @SerializedName("replies")
    private int replies;

    @SerializedName("status")
    private int status;

    @SerializedName("thumbUrl")
    private String thumbUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("topicId")
    private int topicId;

    public String getAuthorAvatarUrl() {
        return authorAvatarUrl;
    }

    public String getAuthorNickName() {
        return authorNickName;
    }

    public long getDate() {
        return date;
    }

    public String getFromBoard() {
        return fromBoard;
    }

    public int getLikes() {
        return likes;
    }

    public int getReplies() {
        return replies;
    }

    /**
     * Status is an int whose meanings are not defined in this class. It reads 0 when the JSON
     * omits status, which looks the same as a status the server sends as 0.
     */
    public int getStatus() {
        return status;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * topicId is an int here, while the news id is a String. A JSON number outside int range
     * therefore makes Gson parsing fail rather than being cut short.
     */
    public int getTopicId() {
        return topicId;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    public void setAuthorNickName(String authorNickName) {
        this.authorNickName = authorNickName;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFromBoard(String fromBoard) {
        this.fromBoard = fromBoard;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

}
