/*
 * Stand-in for the JD-style city picker (com.lljjcoder), which no registry serves.
 * Written from this app's callers only: the district the user picked; id is its numeric
 * administrative code as text.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    private final String id;
    private final String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
