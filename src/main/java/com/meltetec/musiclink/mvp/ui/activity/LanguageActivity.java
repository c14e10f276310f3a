/*
 * Lists seven fixed languages, marks each one that matches the current locale, and shows them as a
 * divided RecyclerView. currentLocale parses the same "language$country" string that applyLanguage
 * writes, so the mark follows the last choice. Tapping an unmarked row stores and applies the new
 * locale, then restarts the app.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.Constants;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.LanguageBean;
import com.meltetec.musiclink.mvp.ui.adapter.LanguageQuickAdapter;
import com.meltetec.musiclink.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Language picker (Settings, Language). The choice is applied with CommonUtils.applyLanguage and
 * kept in SPUtils "Utils" under KEY_LOCALE as "language$country", the store and form blankj's
 * LanguageUtils reads when each activity starts (AppLifecyclesImpl falls back to the system
 * language only while it is empty). The app then restarts into MainActivity in the new language.
 */
public class LanguageActivity extends BaseActivity {

    private LanguageQuickAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.language);

        // The list order is the display order. The Locale constants differ in form: ENGLISH
        // carries no country, so it is stored as "en$", while SIMPLIFIED_CHINESE is zh_CN and is
        // stored as "zh$CN".
        List<LanguageBean> languages = new ArrayList<>();
        languages.add(new LanguageBean("English", Locale.ENGLISH));
        languages.add(new LanguageBean("Español", new Locale("es")));
        languages.add(new LanguageBean("Français", Locale.FRENCH));
        languages.add(new LanguageBean("Deutsch", Locale.GERMAN));
        languages.add(new LanguageBean("Português", new Locale("pt")));
        languages.add(new LanguageBean("日本語", Locale.JAPANESE));
        languages.add(new LanguageBean("简体中文", Locale.SIMPLIFIED_CHINESE));

        Locale current = currentLocale();
        for (LanguageBean bean : languages) {
            // Several rows can match at once; a stored "zh" with no country marks only the Chinese
            // row, but any country-less locale matches every row of its language.
            bean.selected = sameLanguage(bean.locale, current);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_languages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageQuickAdapter(languages);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LanguageBean bean = mAdapter.getItem(position);
            // Tapping the row that is already marked does nothing, so the app does not restart for
            // an unchanged choice; getItem can return null, hence the check.
            if (bean != null && !bean.selected) {
                applyLanguage(bean.locale);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(this, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(1f)));
    }

    private void applyLanguage(Locale locale) {
        // The final true makes SPUtils commit synchronously, so the value is on disk before the
        // task is cleared; e.g. Locale.FRENCH is stored as "fr$".
        SPUtils.getInstance("Utils").put(Constants.KEY_LOCALE, locale.getLanguage() + "$" + locale.getCountry(), true);
        CommonUtils.applyLanguage(locale);
        // A new task, so every screen is built again in the new language.
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; the pair drops every activity of the task
        // before MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** The stored choice, or the language the app shows when none is stored. */
    private Locale currentLocale() {
        String stored = SPUtils.getInstance("Utils").getString(Constants.KEY_LOCALE);
        // split must be above 0, so at least one letter has to come before the '$': "en$" gives
        // split 2 and Locale("en", ""), while "$CN" or a string with no '$' falls back.
        int split = TextUtils.isEmpty(stored) ? -1 : stored.indexOf('$');
        if (split > 0) {
            return new Locale(stored.substring(0, split), stored.substring(split + 1));
        }
        return new Locale(CommonUtils.getLangCode());
    }

    /** Same language; the country counts only where both name one (e.g. zh_CN and zh_TW). */
    private static boolean sameLanguage(Locale a, Locale b) {
        if (!TextUtils.equals(a.getLanguage(), b.getLanguage())) {
            return false;
        }
        // For example, en against en_US is true because one side names no country, but en_GB
        // against en_US is false.
        return TextUtils.isEmpty(a.getCountry()) || TextUtils.isEmpty(b.getCountry())
                || TextUtils.equals(a.getCountry(), b.getCountry());
    }
}
