/*
 * Holds one search-history record as three mutable fields. They are set through the three-argument
 * constructor or the setters and returned unchanged, with no checks, so any of them may be null.
 */
package com.belnovik.libcore.dbcenter.param;

/**
 * One search term of a user.
 */
public class SearchHistoryParam {

    private Long id;
    private String user;
    private String content;

    /**
     * user and content are both Strings, so passing them in swapped order compiles; the order is
     * id, user, content.
     */
    public SearchHistoryParam(Long id, String user, String content) {
        this.id = id;
        this.user = user;
        this.content = content;
    }

    public SearchHistoryParam() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
