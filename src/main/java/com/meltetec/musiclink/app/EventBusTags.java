/*
 * Names the string tags used to label bus events, one per kind of update or user choice.
 */
package com.meltetec.musiclink.app;

/**
 * Interface fields are implicitly public static final. Values mix snake_case and camelCase, so a
 * sender and a receiver must use the same constant rather than retyped text.
 */
public interface EventBusTags {
    String TAG_UPDATE_ICON = "update_icon";
    String TAG_SITE_UPDATED = "site_updated";
    String TAG_UPLOAD_ICON = "upload_icon";
    String TAG_CHANGE_ICON = "change_icon";
    String ADD_AMAZON_PROGRAM = "addAmazonProgram";
    String APPLY_THEME = "applyTheme";
    String SELECT_ACTION = "selectAction";
    String ADD_SOCIAL = "addSocial";
    String ADD_OTHER_SOCIAL = "addOtherSocial";
    String LINK_SORT = "linkSort";
    String DELETE_LINK = "delete_link";
    String UPDATE_PROFILE = "updateProfile";
    String ADD_TERRITORY = "addTerritory";
    String REFRESH_SUBDOMAIN = "refreshSubdomain";
    String PWD_SET_SUCCESS = "pwdSetSuccess";
    String DISMISS_ADD_SOCIAL = "dismissAddSocial";
    String UPDATE_SOCIAL_ICON = "updateSocialIcon";
    String CHOOSE_SOCIAL = "chooseSocial";
    String ADD_PLATFORM = "addPlatform";
    String UPDATE_MEMBERSHIP = "updateMembership";
    String EDIT_TERRITORY = "editTerritory";
    String SELECT_EVENT = "selectEvent";
    String SEARCH_EVENT = "searchEvent";
    String CHOOSE_DOMAIN = "chooseDomain";
    String SWITCH_ARTIST_THEME = "switch_artist_theme";
    String CLOSE_ARTIST = "closeArtist";
    String UPDATE_PRESAVE_INFO = "updatePreSaveInfo";
    String SELECT_SAMPLE = "selectSample";
    String UPDATE_TICKET_INFO = "updateTicketInfo";
    String OVERVIEW_FILTER = "overviewFilter";
}
