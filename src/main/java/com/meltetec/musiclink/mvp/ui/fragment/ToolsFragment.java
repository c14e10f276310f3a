/*
 * Builds a tools screen with a tinted status-bar strip, a toolbar showing only a title, and a
 * vertical list of seven tutorial cards. Tapping a card, or one of three social help rows, opens
 * Html5Activity with a "title" extra and a "url" extra; the URL is a fixed base, a help path and
 * the current language code. The fourth clickable view, btn_create_smart, opens SmartUrlActivity
 * instead. initData relies on the @BindView fields already being bound, since every step it runs
 * touches them.
 */
package com.meltetec.musiclink.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.TutorialModel;
import com.meltetec.musiclink.mvp.ui.activity.Html5Activity;
import com.meltetec.musiclink.mvp.ui.activity.SmartUrlActivity;
import com.meltetec.musiclink.mvp.ui.adapter.TutorialQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends BaseFragment {

    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv_tutorials)
    RecyclerView mRecyclerView;
    /**
     * A plain View tinted through BarUtils with colorPrimaryDark, so the strip under the system
     * status bar matches the theme.
     */
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;


    /**
     * Takes no arguments and puts nothing in a Bundle, because all screen state is built in
     * initData.
     */
    public static ToolsFragment newInstance() {
        ToolsFragment fragment = new ToolsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; passing container still lets the layout's root params resolve.
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(mFakeStatusBar, ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        // Turns off nested scrolling for the list, so it does not take part in nested scrolling
        // with its parent layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The order of this list is the contract with the click switch below: index 0 is music,
        // and so on through index 6 for event. Reordering or inserting an entry here without
        // changing the switch opens the wrong help page.
        List<TutorialModel> list = new ArrayList<>();
        list.add(new TutorialModel(R.drawable.type_music, getString(R.string.music), getString(R.string.music_tutorial_desc)));
        list.add(new TutorialModel(R.drawable.type_artistpage, getString(R.string.artist_page), getString(R.string.artist_tutorial_desc)));
        list.add(new TutorialModel(R.drawable.musictype_presave, getString(R.string.pre_save), getString(R.string.pre_save_tutorial_desc)));
        list.add(new TutorialModel(R.drawable.musictype_socialunlock, getString(R.string.social_unlock), getString(R.string.social_unlock_tutorial_desc)));
        list.add(new TutorialModel(R.drawable.smarturl, getString(R.string.smart_url), getString(R.string.smart_url_tutorial_desc)));
        list.add(new TutorialModel(R.drawable.type_tickets, getString(R.string.tickets), getString(R.string.ticket_tutorial_desc)));
        list.add(new TutorialModel(R.drawable.type_event, getString(R.string.event), getString(R.string.event_tutorial_desc)));
        TutorialQuickAdapter adapter = new TutorialQuickAdapter(list);
        // Maps the adapter position to a title and help path. For example, position 4 gives the
        // smart URL title and "prom/help/what-is-smart-url/". A position outside 0..6 leaves both
        // strings empty, so the page opens with a blank title and the bare base URL plus the
        // language query.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String title = "";
            String urlPath = "";
            switch (position) {
                case 0:
                    title = getString(R.string.music);
                    urlPath = "prom/help/what-is-music/";
                    break;
                case 1:
                    title = getString(R.string.artist_page);
                    urlPath = "prom/help/what-is-artist-page/";
                    break;
                case 2:
                    title = getString(R.string.pre_save);
                    urlPath = "prom/help/what-is-pre-save/";
                    break;
                case 3:
                    title = getString(R.string.social_unlock);
                    urlPath = "prom/help/what-is-social-unlock/";
                    break;
                case 4:
                    title = getString(R.string.smart_url);
                    urlPath = "prom/help/what-is-smart-url/";
                    break;
                case 5:
                    title = getString(R.string.tickets);
                    urlPath = "prom/help/what-is-tickets/";
                    break;
                case 6:
                    title = getString(R.string.event);
                    urlPath = "prom/help/what-is-event/";
                    break;
            }

            Intent intent = new Intent(mContext, Html5Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // The base ends with a slash and each path has none at its start, so they join with
            // exactly one slash. Position 2 yields base + "prom/help/what-is-pre-save/?lang=" +
            // the code from CommonUtils.getLangCode().
            bundle.putString("url", String.format("%s%s?lang=%s", "https://api.promo-pages.example/", urlPath, CommonUtils.getLangCode()));
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first card gets the 10dp top gap, so the space above the list appears
                // once. getChildAdapterPosition returns NO_POSITION (-1) for a view being removed,
                // and such a view gets no top offset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(10);
                }
                // Every card gets 14dp below and on both sides, so adjacent cards sit 14dp apart.
                outRect.bottom = SizeUtils.dp2px(14);
                outRect.left = SizeUtils.dp2px(14);
                outRect.right = SizeUtils.dp2px(14);
            }
        });
    }

    private void initToolbar() {
        mToolbarTitle.setText(R.string.tools);
        // GONE rather than INVISIBLE, so the hidden back arrow also takes no space in the toolbar.
        mToolbarBack.setVisibility(View.GONE);
    }

    /**
     * Ignores any data passed in; the screen uses only its local tutorial list.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Left empty, so nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * One handler serves all four ids by switching on view.getId(). The three social rows send the
     * same "title" and "url" extras as the tutorial list.
     */
    @OnClick({R.id.btn_create_smart, R.id.item_ins, R.id.item_tw, R.id.item_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create_smart:
                ArmsUtils.startActivity(SmartUrlActivity.class);
                break;
            // Each case has its own braces so the intent and bundle names can be declared again in
            // the next case.
            case R.id.item_ins: {
                Intent intent = new Intent(mContext, Html5Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.setting_instagram));
                bundle.putString("url", String.format("%sprom/help/setting-in-instagram/?lang=%s", "https://api.promo-pages.example/", CommonUtils.getLangCode()));
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            break;

            case R.id.item_tw: {
                Intent intent = new Intent(mContext, Html5Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.setting_twitter));
                bundle.putString("url", String.format("%sprom/help/setting-in-twitter/?lang=%s", "https://api.promo-pages.example/", CommonUtils.getLangCode()));
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            break;

            case R.id.item_fb: {
                Intent intent = new Intent(mContext, Html5Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.setting_facebook));
                bundle.putString("url", String.format("%sprom/help/setting-in-facebook/?lang=%s", "https://api.promo-pages.example/", CommonUtils.getLangCode()));
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            break;
        }
    }
}
