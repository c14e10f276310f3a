/*
 * Carries a part number, a LinkDetail.UnlockBean and a LinkBean basic.
 */
package com.meltetec.musiclink.mvp.model.entity;

public class SocialUnlockReq {

    public int part;
    public LinkDetail.UnlockBean unlock;

    public LinkBean basic;

}
