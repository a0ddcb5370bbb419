package com.kk.alvilio.model.bean;

/**
 * 地区（省、市）, one entry of the city.json asset
 */
public class CityBean {

    private int id;
    private String name;
    /**
     * The id of the enclosing area; provinces have parent_id 1.
     */
    private int parent_id;
    /**
     * 2 for a province, 3 for a city.
     */
    private int city_type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getCity_type() {
        return city_type;
    }
}
