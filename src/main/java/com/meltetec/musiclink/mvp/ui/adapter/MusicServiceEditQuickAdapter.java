/*
 * Binds an editable, draggable list that mixes two row kinds, chosen per item by its itemType: 1
 * gives an editable service row and 2 gives a section header. The MultiTypeDelegate set in the
 * constructor maps each item to its view type and each type to its layout, and both
 * getDefItemViewType and onCreateDefViewHolder go through it. Service rows write edits back into
 * the bound PlatformBean, into rlsbtn or btntext according to the released flag fixed at
 * construction.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import java.util.List;

public class MusicServiceEditQuickAdapter extends BaseItemDraggableAdapter<PlatformBean, BaseViewHolder> {

    private MultiTypeDelegate<PlatformBean> mMultiTypeDelegate;

    /**
     * Fixed for the adapter's life; when true, the button text is read from and written to rlsbtn
     * instead of btntext.
     */
    private boolean mReleased;

    public MusicServiceEditQuickAdapter(List<PlatformBean> data, boolean released) {
        super(data);
        this.mReleased = released;

        // The delegate must be set here, before any bind, because getDefItemViewType and
        // onCreateDefViewHolder dereference it.
        this.setMultiTypeDelegate(new MultiTypeDelegate<PlatformBean>() {
            @Override
            protected int getItemType(PlatformBean entity) {
                return entity.itemType;
            }
        });

        // getItemType must return one of these two ids; any other value has no registered layout.
        getMultiTypeDelegate().registerItemType(1 , R.layout.recycle_item_music_service_edit)
                .registerItemType(2, R.layout.layout_music_service_section);

    }

    public MultiTypeDelegate<PlatformBean> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<PlatformBean> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mMultiTypeDelegate.getDefItemViewType(mData, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mMultiTypeDelegate.getLayoutId(viewType));
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformBean item) {

        switch (holder.getItemViewType()) {
            case 1:
                // The setGone and setVisible flags mean visible. In drag mode only the sort handle
                // shows; otherwise the text field and the next arrow show and the handle is gone.
                if (item.showDrag) {
                    holder.setGone(R.id.et_action, false);
                    holder.setVisible(R.id.iv_sort, true);
                    holder.setGone(R.id.iv_next, false);
                } else {
                    holder.setGone(R.id.iv_sort, false);
                    holder.setVisible(R.id.et_action, true);
                    holder.setGone(R.id.iv_next, true);
                }
                // A focused field keeps its last bind's watcher; it is removed before the text
                // is set.
                EditText et_action = holder.getView(R.id.et_action);
                et_action.removeTextChangedListener((TextWatcher) et_action.getTag());
                holder.setText(R.id.et_action, mReleased && item.rlsbtn != null ? item.rlsbtn : item.btntext);
                et_action.setHint(item.action);

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The focus check keeps programmatic text changes, such as the setText
                        // during a bind, from being written into the item.
                        if (et_action.hasFocus()) {
                            // When released, edits go to rlsbtn, and the field is filled from
                            // rlsbtn once it is set, else from btntext.
                            if (mReleased) {
                                item.rlsbtn = s.toString();
                            } else {
                                item.btntext = s.toString();
                            }
                        }
                    }
                };
                et_action.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        et_action.addTextChangedListener(watcher);
                    } else {
                        et_action.removeTextChangedListener(watcher);
                    }
                });
                // The watcher is stored in the tag so the next bind of this view can detach it
                // before setting new text.
                et_action.setTag(watcher);
                // A field that is already focused gets no focus-change call, so the watcher is
                // attached directly here.
                if (et_action.hasFocus()) {
                    et_action.addTextChangedListener(watcher);
                }

                // Without an icon URL, a bundled resource for the platform is used; a remote icon
                // is circle-cropped.
                if (TextUtils.isEmpty(item.icon)) {
                    Glide.with(mContext)
                            .load(CommonUtils.getResource(item.platform, mContext))
                            .into((ImageView) holder.getView(R.id.iv_logo));
                } else {
                    Glide.with(mContext)
                            .load(CommonUtils.getImageLoadUrl(item.icon))
                            .circleCrop()
                            .into((ImageView) holder.getView(R.id.iv_logo));
                }

                break;
            case 2:
                holder.setText(R.id.tv_section_name, item.sectionName);

                // The divider shows only under the section whose name matches the buy string, and
                // is gone under every other section.
                if (TextUtils.equals(mContext.getString(R.string.buy), item.sectionName)) {
                    holder.setGone(R.id.view_divider, true);
                } else {
                    holder.setGone(R.id.view_divider, false);
                }

                break;
        }
    }
}
