/*
 * Shows a bottom sheet with two single-choice lists, one for the order of links and one for the
 * link type filter, each preselected from the values passed in. A tap on an unselected row posts a
 * Bundle tagged "linkSort" that carries the tapped value together with the other list's current
 * value, so a listener gets a full sort and type pair. Any tap on a row then closes the sheet.
 */
package com.meltetec.musiclink.mvp.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.mvp.model.entity.SortItem;
import com.meltetec.musiclink.mvp.ui.adapter.SortQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SortBottomPpw extends BottomPopupView {

    private Context mContext;
    /**
     * Current sort key. It is matched against "created", "updated" and "pv" to preselect a row,
     * and it is posted unchanged when only the type changes.
     */
    private String mSort;
    /**
     * Current link type code. It is matched against the codes in the type list, and it is posted
     * unchanged when only the sort changes.
     */
    private int mType;

    public SortBottomPpw(Context context, String sort, int type) {
        super(context);
        mContext = context;
        mSort = sort;
        mType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());

        RecyclerView rvSorts = findViewById(R.id.rv_sorts);
        rvSorts.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row pairs a localized label with the fixed key that is posted, so changing the
        // label text never changes what listeners receive.
        List<SortItem> items = new ArrayList<>();
        items.add(new SortItem(mContext.getString(R.string.create_date), "created"));
        items.add(new SortItem(mContext.getString(R.string.last_update), "updated"));
        items.add(new SortItem(mContext.getString(R.string.visits), "pv"));

        // Only the first match is marked. If mSort matches no key, for example when it is null, no
        // row starts selected.
        for (SortItem sortItem : items) {
            if (TextUtils.equals(sortItem.sort, mSort)) {
                sortItem.selected = true;
                break;
            }
        }

        SortQuickAdapter sortAdapter = new SortQuickAdapter(R.layout.recycle_item_sort, items);

        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortItem item = (SortItem) adapter.getItem(position);
            // Tapping the row that is already selected posts nothing, so listeners only hear about
            // real changes; the sheet closes either way. Example: the current sort is "pv" and the
            // user taps Last update, so the bundle holds sort "updated" with the old type.
            if (!item.selected) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("sort", item.sort);
                EventBus.getDefault().post(bundle, "linkSort");
            }
            dismiss();
        });
        // The header is a TextView built in code rather than inflated from a layout, and it is
        // added before the adapter is attached.
        sortAdapter.addHeaderView(inflateHeaderView(R.string.sort_by));
        rvSorts.setAdapter(sortAdapter);

        RecyclerView rvTypes = findViewById(R.id.rv_types);
        rvTypes.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows appear in this order, not sorted by code; 0 is the All row.
        List<SortItem> types = new ArrayList<>();
        types.add(new SortItem(mContext.getString(R.string.all), 0));
        types.add(new SortItem(mContext.getString(R.string.music), 1));
        types.add(new SortItem(mContext.getString(R.string.artist_page), 8));
        types.add(new SortItem(mContext.getString(R.string.pre_save), 3));
        types.add(new SortItem(mContext.getString(R.string.social_unlock), 4));
        types.add(new SortItem(mContext.getString(R.string.smart_url), 2));
        types.add(new SortItem(mContext.getString(R.string.tickets), 5));
        types.add(new SortItem(mContext.getString(R.string.event), 6));

        for (SortItem type : types) {
            // Codes are compared with ==. A type code with no row leaves nothing selected.
            if (type.type == mType) {
                type.selected = true;
                break;
            }
        }

        SortQuickAdapter typeAdapter = new SortQuickAdapter(R.layout.recycle_item_sort, types);

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortItem item = (SortItem) adapter.getItem(position);
            if (!item.selected) {
                Bundle bundle = new Bundle();
                // Here the sort is kept from mSort and only the type changes, which mirrors the
                // sort list above.
                bundle.putString("sort", mSort);
                bundle.putInt("type", item.type);
                EventBus.getDefault().post(bundle, "linkSort");
            }
            dismiss();
        });
        typeAdapter.addHeaderView(inflateHeaderView(R.string.link_type));
        rvTypes.setAdapter(typeAdapter);
    }

    /**
     * Builds a section title with 16sp text in the given font and colour, a fixed 50dp height,
     * 22dp left padding and vertical centering. stringId must be a string resource id because
     * setText(int) resolves it.
     */
    private View inflateHeaderView(int stringId){
        TextView textView = new TextView(mContext);
        textView.setText(stringId);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.maven_pro_black));
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_all_7));
        textView.setHeight(SizeUtils.dp2px(50));
        textView.setPadding(SizeUtils.dp2px(22), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sort_bottom_popup;
    }
}
