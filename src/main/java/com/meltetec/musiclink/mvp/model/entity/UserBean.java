/*
 * Plain holder of five public strings with no logic; each stays null unless set.
 */
package com.meltetec.musiclink.mvp.model.entity;

/**
 * A fan who followed or pre-saved through a link. service is the platform key the fan came
 * through (its logo is assets/logos/&lt;service&gt;.png), product the name shown for it.
 */
public class UserBean {

    public String username;
    public String email;
    public String avatar;
    public String product;
    public String service;
}
