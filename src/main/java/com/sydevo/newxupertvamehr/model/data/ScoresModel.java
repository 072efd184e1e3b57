/*
 * Holds one score line built through the constructor rather than by Moshi: a match date, a type,
 * and the name, image and score of each side, all as strings with getters and setters.
 */
package com.sydevo.newxupertvamehr.model.data;

public class ScoresModel {

    /**
     * The fields are package-private, so classes in this package can bypass the accessors. Scores
     * are strings, so no numeric check happens here.
     */
    String matchDate ,type,homename,homeimage,homescore,awayname,awayimage,awayscore;

    /**
     * All eight parameters are Strings, so the compiler cannot catch swapped arguments. The order
     * is date, type, home name, home image, home score, away name, away image, away score.
     */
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
