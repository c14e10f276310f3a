/*
 * Describes an action offered on a platform, tagged with a numeric type; selected is view state
 * that transient keeps out of serialization.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class ActionBean {

    public ActionBean(int type, String action, String platform) {
        this.type = type;
        this.action = action;
        this.platform = platform;
    }

    /**
     * type : 0
     * action : Fans Gate
     * platform : Spotify
     */

    public int type;
    public String action;
    public String platform;
    public transient boolean selected;


}
