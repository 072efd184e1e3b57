/*
 * Holds one event entry as ten mutable strings: a category and its image, an event type, the home
 * and away team names and images, a title, a match status and an href. The constructor sets all
 * ten fields, and each one is read or replaced through its own getter and setter. Nothing is
 * validated or derived.
 */
package com.sydevo.newxupertvamehr.model.event.manual.event;

public class FSTVEventModel {
    String catname;
    String catImage;
    String eventType;
    String hometeamname;
    String hometeamimage;
    String awayteamname;
    String awayteamimage;
    String ppvtitle;
    /**
     * The status is kept as raw text, and no set of allowed values is checked here.
     */
    String matchstatus;
    String href;

    /**
     * All ten parameters are Strings, so the compiler cannot catch swapped arguments. The order
     * must match the field list, for example home name then home image, then away name then away
     * image.
     */
    public FSTVEventModel(String catname, String catImage, String eventType, String hometeamname, String hometeamimage, String awayteamname, String awayteamimage, String ppvtitle, String matchstatus, String href) {
        this.catname = catname;
        this.catImage = catImage;
        this.eventType = eventType;
        this.hometeamname = hometeamname;
        this.hometeamimage = hometeamimage;
        this.awayteamname = awayteamname;
        this.awayteamimage = awayteamimage;
        this.ppvtitle = ppvtitle;
        this.matchstatus = matchstatus;
        this.href = href;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCatImage() {
        return catImage;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getHometeamname() {
        return hometeamname;
    }

    public void setHometeamname(String hometeamname) {
        this.hometeamname = hometeamname;
    }

    public String getHometeamimage() {
        return hometeamimage;
    }

    public void setHometeamimage(String hometeamimage) {
        this.hometeamimage = hometeamimage;
    }

    public String getAwayteamname() {
        return awayteamname;
    }

    public void setAwayteamname(String awayteamname) {
        this.awayteamname = awayteamname;
    }

    public String getAwayteamimage() {
        return awayteamimage;
    }

    public void setAwayteamimage(String awayteamimage) {
        this.awayteamimage = awayteamimage;
    }

    public String getPpvtitle() {
        return ppvtitle;
    }

    public void setPpvtitle(String ppvtitle) {
        this.ppvtitle = ppvtitle;
    }

    public String getMatchstatus() {
        return matchstatus;
    }

    public void setMatchstatus(String matchstatus) {
        this.matchstatus = matchstatus;
    }

    /**
     * Returns the href exactly as stored, with no check that it is a usable link.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
