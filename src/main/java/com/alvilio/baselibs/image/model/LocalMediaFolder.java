package com.alvilio.baselibs.image.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One folder of pictures on the device: its name and the paths of its pictures, newest first.
 */
public class LocalMediaFolder implements Serializable {

    private String name;
    private List<String> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }
}
