/*
 * Pairs a display name with its Locale and a selected flag for choosing a language.
 */
package com.meltetec.musiclink.mvp.model.entity;

import java.util.Locale;

public class LanguageBean {

    public LanguageBean(String language, Locale locale, boolean selected) {
        this.language = language;
        this.locale = locale;
        this.selected = selected;
    }

    public String language;
    public Locale locale;
    public boolean selected;

    /**
     * The two-argument form leaves selected false.
     */
    public LanguageBean(String language, Locale locale) {
        this.language = language;
        this.locale = locale;
    }
}
