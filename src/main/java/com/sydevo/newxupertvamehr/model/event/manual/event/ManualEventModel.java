/*
 * Holds one manually defined match: two teams, each with a logo and a name, a match status, and a
 * list of StreamData entries holding the stream links and their options. The constructor sets the
 * values and setters can change them, but nothing is checked or copied.
 */
package com.sydevo.newxupertvamehr.model.event.manual.event;

import java.util.List;

public class ManualEventModel {
    String FirstTeamLogo;
    String FirstTeamName;
    String SecondTeamLogo;
    String SecondTeamName;
    String MatchStatus;
    /**
     * Each StreamData pairs a link with its headers and two flags, so one match can carry several
     * alternative streams.
     */
    List<StreamData>streamData;


    public ManualEventModel(String firstTeamLogo, String firstTeamName, String secondTeamLogo, String secondTeamName, String matchStatus, List<StreamData> streamData) {
        this.FirstTeamLogo = firstTeamLogo;
        this.FirstTeamName = firstTeamName;
        this.SecondTeamLogo = secondTeamLogo;
        this.SecondTeamName = secondTeamName;
        this.MatchStatus = matchStatus;
        this.streamData = streamData;

    }

    public String getFirstTeamLogo() {
        return FirstTeamLogo;
    }

    /**
     * The fields start with a capital letter, so setters assign them without "this". The
     * lower-case parameter names keep the fields from being shadowed.
     */
    public void setFirstTeamLogo(String firstTeamLogo) {
        FirstTeamLogo = firstTeamLogo;
    }

    public String getFirstTeamName() {
        return FirstTeamName;
    }

    public void setFirstTeamName(String firstTeamName) {
        FirstTeamName = firstTeamName;
    }

    public String getSecondTeamLogo() {
        return SecondTeamLogo;
    }

    public void setSecondTeamLogo(String secondTeamLogo) {
        SecondTeamLogo = secondTeamLogo;
    }

    public String getSecondTeamName() {
        return SecondTeamName;
    }

    public void setSecondTeamName(String secondTeamName) {
        SecondTeamName = secondTeamName;
    }

    public String getMatchStatus() {
        return MatchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        MatchStatus = matchStatus;
    }

    public List<StreamData> getStreamData() {
        return streamData;
    }

    public void setStreamData(List<StreamData> streamData) {
        this.streamData = streamData;
    }
}
