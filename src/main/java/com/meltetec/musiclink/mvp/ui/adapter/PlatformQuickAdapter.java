/*
 * Binds per-platform rows for entering or showing a music link: a URL field, a source field, cover
 * art, a platform logo, a bracketed content-type label and an artist-title line. What each row
 * shows depends on the mScanSucceed flag set through setScanSucceed; all rows share it, and it
 * takes effect on the next bind. Edits in either text field are written back to the bound item's
 * url. Pressing the search key in the link field reports the row to the registered
 * OnEditorActionListener.
 */
package com.meltetec.musiclink.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.musiclink.R;
import com.meltetec.musiclink.app.utils.CommonUtils;
import com.meltetec.musiclink.mvp.model.entity.PlatformBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PlatformQuickAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    private boolean mScanSucceed;
    private OnEditorActionListener mOnEditorActionListener;

    public PlatformQuickAdapter(int layoutResId, List<PlatformBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {
        // After a successful scan the detail group is hidden and the link field shown; before it
        // the reverse. A focused field keeps its last bind's watcher; it is removed before the
        // text is set.
        EditText et_link = helper.getView(R.id.et_link);
        EditText et_source = helper.getView(R.id.et_source);
        et_link.removeTextChangedListener((TextWatcher) et_link.getTag());
        et_source.removeTextChangedListener((TextWatcher) et_source.getTag());
        // setGone's flag means visible, so the detail group shows once a scan has succeeded and
        // the link field shows only before that. Both fields are filled from the same item.url.
        helper.setGone(R.id.group_detail, mScanSucceed)
                .setText(R.id.et_source, item.url)
                .setText(R.id.et_link, item.url)
                .setGone(R.id.et_link, !mScanSucceed)
                .addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.tv_territory);

        et_link.setHint(mContext.getString(R.string.enter_url_hint, item.platform));

        // One watcher serves both fields and writes to item.url. It is attached only while one of
        // them is focused, so the setText calls above leave the item unchanged.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                item.url = s.toString();
            }
        };
        et_link.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                et_link.addTextChangedListener(watcher);
            } else {
                et_link.removeTextChangedListener(watcher);
            }
        });
        et_source.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                et_source.addTextChangedListener(watcher);
            } else {
                et_source.removeTextChangedListener(watcher);
            }
        });
        // Both tags hold the same watcher, so the next bind can detach it from whichever field had
        // it.
        et_link.setTag(watcher);
        et_source.setTag(watcher);
        // A field that is already focused gets no focus-change call, so the watcher is attached
        // here directly.
        if (et_link.hasFocus()) {
            et_link.addTextChangedListener(watcher);
        } else if (et_source.hasFocus()) {
            et_source.addTextChangedListener(watcher);
        }
        // setOnEditorActionListener must be called before the search key is pressed. The reported
        // position is the adapter position less one, so the row at adapter position 1 reports 0.
        // Returning false leaves the key's default handling in place.
        et_link.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(v);
                mOnEditorActionListener.onEditorAction(v, helper.getAdapterPosition() - 1);
            }
            return false;
        });

        // The cover gets a center crop with 2dp rounded corners, music_bg as placeholder and error
        // image, and a thumbnail from CommonUtils.loadTransform.
        Glide.with(mContext)
                .load(CommonUtils.getImageLoadUrl(item.cover))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(2f), 0))).placeholder(R.drawable.music_bg).error(R.drawable.music_bg))
                .thumbnail(CommonUtils.loadTransform(mContext, R.drawable.music_bg, 2f))
                .into((ImageView) helper.getView(R.id.iv_music_cover));

        // Without an icon URL, a bundled resource for the platform is used; a remote icon is
        // circle-cropped.
        if (TextUtils.isEmpty(item.icon)) {
            Glide.with(mContext)
                    .load(CommonUtils.getResource(item.platform, mContext))
                    .into((ImageView) helper.getView(R.id.iv_logo));
        } else {
            Glide.with(mContext)
                    .load(CommonUtils.getImageLoadUrl(item.icon))
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_logo));
        }

        String musicType = "[%s]";
        String value;
        // Type 2 and any unlisted type fall through to the track label.
        switch (item.type) {
            case 1:
                value = mContext.getString(R.string.album);
                break;
            case 3:
                value = mContext.getString(R.string.artist);
                break;
            case 4:
                value = mContext.getString(R.string.playlist);
                break;
            default:
                value = mContext.getString(R.string.track);
                break;
        }
        // The label is upper-cased and bracketed, so an album string of "Album" becomes "[ALBUM]";
        // toUpperCase uses the default locale.
        value = String.format(musicType, value.toUpperCase());
        helper.setText(R.id.tv_music_type, value);

        // With both present the line reads "artist - title"; with one present it shows just that
        // one; with neither it is empty.
        if (TextUtils.isEmpty(item.artist) && TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_artist_title, "");
        } else if (TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_artist_title, item.artist);
        } else if (TextUtils.isEmpty(item.artist)) {
            helper.setText(R.id.tv_artist_title, item.title);
        } else {
            helper.setText(R.id.tv_artist_title, String.format("%s - %s", item.artist, item.title));
        }
    }

    public void setScanSucceed(boolean scanSucceed) {
        mScanSucceed = scanSucceed;
    }

    public interface OnEditorActionListener {
        void onEditorAction(TextView v, int position);
    }

    public void setOnEditorActionListener(OnEditorActionListener onEditorActionListener) {
        this.mOnEditorActionListener = onEditorActionListener;
    }
}
