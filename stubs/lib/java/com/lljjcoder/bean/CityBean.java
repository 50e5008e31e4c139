/*
 * Stand-in for the JD-style city picker (com.lljjcoder), which no registry serves.
 * Written from this app's callers only: the city the user picked.
 */
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
