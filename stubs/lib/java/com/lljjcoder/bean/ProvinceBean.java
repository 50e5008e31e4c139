/*
 * Stand-in for the JD-style city picker (com.lljjcoder), which no registry serves.
 * Written from this app's callers only: the province the user picked.
 */
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
