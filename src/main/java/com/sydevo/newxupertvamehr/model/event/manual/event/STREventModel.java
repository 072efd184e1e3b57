/*
 * Holds one event entry that its own methods never change: a name, two images, a time string, an
 * href, an integer category id and a match status, all set once in the constructor.
 */
package com.sydevo.newxupertvamehr.model.event.manual.event;

public class STREventModel {
    String name;
    String image1;
    String image2;
    String time;
    String href;
    int catid;
    String matchStatus;

    /**
     * Argument order matters here: catid is the only int, and it sits between href and
     * matchStatus.
     */
    public STREventModel(String name, String image1, String image2, String time, String href, int catid,String matchStatus) {
        this.name = name;
        this.image1 = image1;
        this.image2 = image2;
        this.time = time;
        this.href = href;
        this.catid = catid;
        this.matchStatus = matchStatus;
    }

    public String getName() {
        return name;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getTime() {
        return time;
    }

    public String getHref() {
        return href;
    }

    public int getCatid() {
        return catid;
    }

    public String getMatchStatus() {
        return matchStatus;
    }
}
