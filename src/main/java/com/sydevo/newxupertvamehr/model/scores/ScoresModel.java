/*
 * Holds one score line for a match: a date, a type, and for each of the home and away sides a
 * name, an image and a score. It is a plain mutable record whose eight values are all Strings, set
 * in the constructor and replaceable through setters.
 */
package com.sydevo.newxupertvamehr.model.scores;

public class ScoresModel {
    /**
     * The date is an unparsed string, so sorting by it compares characters rather than points in
     * time.
     */
    String matchDate;
    String type;
    String homename;
    String homeimage;
    /**
     * Scores are text, not numbers. A value such as "2" must be parsed before any arithmetic or
     * comparison, and a non-numeric placeholder would be stored as is.
     */
    String homescore;
    String awayname;
    String awayimage;
    String awayscore;
    public ScoresModel(String matchDate, String type, String homename, String homeimage, String homescore, String awayname, String awayimage, String awayscore) {
        this.matchDate = matchDate;
        this.type = type;
        this.homename = homename;
        this.homeimage = homeimage;
        this.homescore = homescore;
        this.awayname = awayname;
        this.awayimage = awayimage;
        this.awayscore = awayscore;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHomename() {
        return homename;
    }

    public void setHomename(String homename) {
        this.homename = homename;
    }

    public String getHomeimage() {
        return homeimage;
    }

    public void setHomeimage(String homeimage) {
        this.homeimage = homeimage;
    }

    public String getHomescore() {
        return homescore;
    }

    public void setHomescore(String homescore) {
        this.homescore = homescore;
    }

    public String getAwayname() {
        return awayname;
    }

    public void setAwayname(String awayname) {
        this.awayname = awayname;
    }

    public String getAwayimage() {
        return awayimage;
    }

    public void setAwayimage(String awayimage) {
        this.awayimage = awayimage;
    }

    public String getAwayscore() {
        return awayscore;
    }

    public void setAwayscore(String awayscore) {
        this.awayscore = awayscore;
    }
}
