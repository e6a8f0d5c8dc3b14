/*
 * Holds the parsed basketball live reply: score-table rows and text-live phrases, read-only
 * because only getters exist.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of basketballLiveInfo: the score table and the text live.
 */
public class BasketballLiveInfoResultBean {

    private List<LiveScore> livescores;
    private List<Phrases> phrases;

    public List<LiveScore> getLivescores() {
        return livescores;
    }

    public List<Phrases> getPhrases() {
        return phrases;
    }
}
