/*
 * Plain holder; users stays null unless a reply or caller fills it.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

/**
 * One page of a link's fans.
 */
public class UserAnalysisResp {

    public List<UserBean> users;
}
