/*
 * Holds one event entry as plain mutable data: a category name, a title, a time string and a list
 * of stream IDs, each read and replaced through its own getter and setter.
 */
package com.sydevo.newxupertvamehr.model.event.manual.event;

import java.util.List;

public class DADDYEventModel {
   String catName;
   String time;
   String title;
   List<String> streamIDS;
    /**
     * The parameter order is category, title, time, which differs from the field order, so callers
     * must pass the title before the time. The list is stored as given, not copied.
     */
    public DADDYEventModel(String catName, String title, String time, List<String> streamIDS) {
        this.catName = catName;
        this.time = time;
        this.title = title;
        this.streamIDS = streamIDS;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getStreamIDS() {
        return streamIDS;
    }

    public void setStreamIDS(List<String> streamIDS) {
        this.streamIDS = streamIDS;
    }
}
