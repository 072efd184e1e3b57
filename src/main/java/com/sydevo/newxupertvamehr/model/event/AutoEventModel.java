/*
 * Carries one auto event. It holds both team names and image URLs, the time, tournament and status
 * texts, and the list of the event's channels. All are set in the constructor and read back
 * through getters.
 */
package com.sydevo.newxupertvamehr.model.event;

import java.io.Serializable;
import java.util.List;

/**
 * One auto event with its channels; Serializable so it travels to EventChannelsActivity as an
 * Intent extra.
 */
public class AutoEventModel implements Serializable {
    String homeTeamIMG;
    String awayTeamIMG;
    String homeTeam;
    String awayTeam;
    String time;
    String tournament;
    String status;
    /**
     * Serializing the event also writes this list and each AutoEventChannels in it. The concrete
     * List passed in must therefore be serializable as well, or writing the event throws.
     */
    List<AutoEventChannels> autoEventChannels;

    public AutoEventModel(String homeTeamIMG, String awayTeamIMG, String homeTeam, String awayTeam, String time, String tournament, String status, List<AutoEventChannels> autoEventChannels) {
        this.homeTeamIMG = homeTeamIMG;
        this.awayTeamIMG = awayTeamIMG;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.time = time;
        this.tournament = tournament;
        this.status = status;
        this.autoEventChannels = autoEventChannels;
    }

    public String getHomeTeamIMG() {
        return homeTeamIMG;
    }

    public String getAwayTeamIMG() {
        return awayTeamIMG;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getTime() {
        return time;
    }

    public String getTournament() {
        return tournament;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so changes made through it change this event.
     */
    public List<AutoEventChannels> getAutoEventChannels() {
        return autoEventChannels;
    }
}
