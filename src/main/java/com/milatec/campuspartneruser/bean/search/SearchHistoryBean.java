/*
 * Holds one search history entry. The two-argument constructor leaves type at its default 0, which
 * matches neither kind; time is stored but has no getter here.
 */
package com.milatec.campuspartneruser.bean.search;

/**
 * A search word: type 1 goods, 2 shops; time in milliseconds.
 */
public class SearchHistoryBean {
    private int type;
    private String name;
    private String time;

    public SearchHistoryBean(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public SearchHistoryBean(int type, String name, String time) {
        this.type = type;
        this.name = name;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
