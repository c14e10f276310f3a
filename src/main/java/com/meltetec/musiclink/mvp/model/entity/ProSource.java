/*
 * Enumerates seventeen constants, each tied to an explicit int from 1 to 17 that getValue returns.
 */
package com.meltetec.musiclink.mvp.model.entity;

public enum ProSource {
    TemplateMusic(1),
    Insights(2),
    LinkDomain(3),
    DomainSettings(4),
    GoogleAnalytics(5),
    AffiliateProgram(6),
    MemberShip(7),
    PreSave(8),
    SocialUnlock(9),
    ThemePreSave(10),
    ThemeSocialUnlock(11),
    ThemeMusic(12),
    ThemeTickets(13),
    ThemeEvents(14),
    ThemeWebSite(15),
    HideLogo(16),
    ThemeArtist(17),
    ;


    /**
     * Equals ordinal() + 1 as declared; for example, ThemePreSave gives 10. The numbers are
     * explicit, so reordering the constants does not change them.
     */
    private int value;

    ProSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
