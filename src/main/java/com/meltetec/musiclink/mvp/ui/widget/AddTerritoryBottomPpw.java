/*
 * Shows a bottom sheet listing countries from the countrys.json asset for the user to tick, with a
 * search box that filters by name. The list loads on an IO thread into mDatas, and when it
 * finishes, countries already in the caller's list are marked selected and locked. Search rebuilds
 * results from mDatas and replaces the adapter's data, while taps flip selected on the shared bean
 * objects, so ticks survive filtering. Save posts the newly ticked, unlocked countries as an array
 * on the "addTerritory" tag and dismisses.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.TerritoryBean;
import com.meltetec.musiclink.mvp.ui.adapter.SupportCountryQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AddTerritoryBottomPpw extends BottomPopupView implements View.OnClickListener {

    private Context mContext;
    private SupportCountryQuickAdapter mAdapter;

    /**
     * Full country list, filled once by the background load. Filtering never changes it.
     */
    private List<TerritoryBean> mDatas = new ArrayList<>();

    /**
     * Reused buffer for filtered matches, cleared at the start of every search.
     */
    private List<TerritoryBean> results = new ArrayList<>();
    /**
     * Territories the caller already has. They are matched against loaded rows by the country
     * field.
     */
    private List<TerritoryBean> mSelectedTerritories;

    public AddTerritoryBottomPpw(@NonNull Context context, List<TerritoryBean> territories) {
        super(context);
        mContext = context;
        mSelectedTerritories = territories;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_territory_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);

        SearchEditText etSearch = findViewById(R.id.et_search);
        // The search action filters without regard to case and with the query trimmed. It returns
        // false so the editor's default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    results.clear();

                    KeyboardUtils.hideSoftInput(etSearch);
                    for (TerritoryBean territory : mDatas) {
                        // Only the query is trimmed, not the name, so " fra " matches "France".
                        if (territory.countryName.toLowerCase().contains(v.getText().toString().toLowerCase().trim())) {
                            results.add(territory);
                        }
                    }
                    mAdapter.replaceData(results);
                    break;
            }
            return false;
        });

        // Also filters on every text change. Empty text matches every country, because
        // contains("") is always true.
        etSearch.setOnTextChangedListener(newText -> {
            results.clear();

            for (TerritoryBean territory : mDatas) {
                if (territory.countryName.toLowerCase().contains(newText.toLowerCase().trim())) {
                    results.add(territory);
                }
            }
            mAdapter.replaceData(results);
        });

        RecyclerView rvTerritories = findViewById(R.id.rv_territories);
        rvTerritories.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning off change animations stops a row from flashing when notifyItemChanged toggles
        // its tick.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) rvTerritories.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // onSuccess is delivered on the main thread after onCreate returns, and by then mAdapter,
        // assigned below, exists.
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<TerritoryBean>>() {

            @Override
            public List<TerritoryBean> doInBackground() {
                String countriesJson = ResourceUtils.readAssets2String("countrys.json");
                JSONArray jsonArray = null;
                try {
                    // On malformed JSON the stack trace is printed and an empty list is returned.
                    // Entries parsed before the error stay in mDatas.
                    jsonArray = new JSONArray(countriesJson);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject countryJson = jsonArray.getJSONObject(i);
                        String code = countryJson.getString("code");
                        String country = countryJson.getString("country");
                        mDatas.add(new TerritoryBean(country, code));
                    }

                    // Returns mDatas itself, so flags set in onSuccess land on the same beans that
                    // addTerritory reads.
                    return mDatas;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return new ArrayList<>();
            }

            @Override
            public void onSuccess(List<TerritoryBean> result) {
                // For example, if the caller already has one country, that row appears ticked and
                // tapping it does nothing.
                for (TerritoryBean territory : result) {
                    for (TerritoryBean bean : mSelectedTerritories) {
                        if (TextUtils.equals(territory.country, bean.country)) {
                            territory.selected = true;
                            territory.locked = true;
                            break;
                        }
                    }
                }

                mAdapter.addData(result);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
            }
        });

        mAdapter = new SupportCountryQuickAdapter(R.layout.recycle_item_music_service, new ArrayList<>());
        mAdapter.setEmptyView(inflateEmptyView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TerritoryBean bean = (TerritoryBean) adapter.getItem(position);
            if (!bean.locked) {
                // XOR with true flips the flag.
                bean.selected ^= true;
                adapter.notifyItemChanged(position);
            }
        });

        rvTerritories.setAdapter(mAdapter);

        rvTerritories.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(mContext, R.color.color_all_e))
                .setDividerHeight(SizeUtils.dp2px(1f)));
    }

    private View inflateEmptyView() {
        // Inflated with no parent and used as the adapter's empty view, with the manual-add button
        // hidden.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_search, null);
        emptyView.findViewById(R.id.btn_add_manually).setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                addTerritory();
                break;
            default:
                break;
        }
    }

    private void addTerritory() {
        List<TerritoryBean> selectedTerritories = new ArrayList<>();
        // Reads the full list, so rows hidden by a search filter are still included.
        for (TerritoryBean datum : mDatas) {
            // Locked rows are excluded, so only newly ticked countries are posted. If nothing is
            // ticked, an empty array is posted.
            if (datum.selected && !datum.locked) {
                selectedTerritories.add(datum);
            }
        }

        EventBus.getDefault().post(selectedTerritories.toArray(new TerritoryBean[]{}), "addTerritory");
        dismiss();
    }
}
