/*
 * Shows a swipeable guide whose pages are built in code from two parallel resource arrays, with
 * buttons below it that open registration or login. initData first clears the "first_open"
 * preference, then attaches the adapter and the two button listeners. The adapter builds each page
 * when the ViewPager asks for it and removes it again when the pager releases that position. The
 * screen has no presenter, so nothing is injected.
 */
package com.meltetec.musiclink.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.musiclink.R;

/**
 * First-open guide: four pages, then the way to sign up or log in. Seeing it once ends the first
 * open, so the splash goes to sign-in or the main screen from then on.
 */
public class IntroActivity extends BaseActivity {

    /**
     * IMAGES and DESCRIPTIONS are read at the same position, so they must keep the same length and
     * order; getCount uses IMAGES alone, so a shorter DESCRIPTIONS would throw on the last pages.
     */
    private static final int[] IMAGES = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4};
    private static final int[] DESCRIPTIONS = {R.string.guide1_desc, R.string.guide2_desc, R.string.guide3_desc, R.string.guide4_desc};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_intro;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The flag is written as soon as the guide starts, before any swipe or tap, so leaving the
        // app from here still counts the guide as seen.
        SPUtils.getInstance().put("first_open", false);
        ViewPager viewPager = findViewById(R.id.vp_guide);
        viewPager.setAdapter(new GuideAdapter());
        // Neither button finishes this screen, so back from register or login returns to the
        // guide.
        findViewById(R.id.btn_sign_up).setOnClickListener(v -> ArmsUtils.startActivity(RegisterActivity.class));
        findViewById(R.id.btn_log_in).setOnClickListener(v -> ArmsUtils.startActivity(LoginActivity.class));
    }

    /**
     * Static, so it holds no reference to the activity; it takes the context from the container on
     * each call.
     */
    private static class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key object, so an identity test
            // is enough to match them.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(container.getContext());
            image.setImageResource(IMAGES[position]);
            // Converts 160 dp to pixels for the screen density, e.g. 480 px at density 3.0, giving
            // a square image slot.
            int size = SizeUtils.dp2px(160);
            page.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView description = new TextView(container.getContext());
            description.setText(DESCRIPTIONS[position]);
            description.setGravity(Gravity.CENTER);
            description.setTextColor(ContextCompat.getColor(container.getContext(), R.color.color_all_3));
            // A bare size is taken as sp, so the text follows the user's font scale.
            description.setTextSize(18);
            page.addView(description);
            // The page has to be added to the container here; the pager only keeps the returned
            // object.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast holds because instantiateItem always returns the LinearLayout it added.
            container.removeView((View) object);
        }
    }
}
