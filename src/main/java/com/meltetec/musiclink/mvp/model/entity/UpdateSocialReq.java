/*
 * Plain holder: state starts at 0, the hidden value, and socials starts null until the caller sets
 * them.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

/**
 * Social icons request body: state 1 shows the icons, 0 hides them; socials is left out when
 * hidden.
 */
public class UpdateSocialReq {

    public int state;

    public List<SocialBean> socials;

}
