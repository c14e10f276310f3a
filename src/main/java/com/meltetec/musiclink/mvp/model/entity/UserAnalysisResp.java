package com.meltetec.musiclink.mvp.model.entity;

import java.util.List;

/**
 * One page of a link's fans, with the number of countries they come from.
 */
public class UserAnalysisResp {

    public List<UserBean> users;

    public int countryCount;
}
