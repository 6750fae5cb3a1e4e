/*
 * Drives a looping ad carousel. initVps builds the dots and the padded page views, sets the
 * adapter and one page listener, then moves to page 1. That listener maps each page to its picture
 * index to light a dot, jumps off copy pages once scrolling is idle, and forwards every event to
 * the optional OnAdPageChangeListener. Both listeners are read when events arrive, so they can be
 * set before or after initVps.
 */
package com.lanmerio.pethospital.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenrotor.lib_core.utils.Px2DipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播：ViewPager 显示广告图，LinearLayout 中显示对应的圆点，可以左右循环滑动。
 * The pager holds urls.length + 2 pages: a copy of the last picture at 0, the pictures at
 * 1..urls.length and a copy of the first at urls.length + 1. Landing on a copy jumps to the
 * picture it copies, so swiping goes round.
 */
public class AdViewpagerUtil {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout lydots;
    private int dotsize;    // 圆点直径（dp）
    private int dotoffset;  // 圆点间距（dp）
    private String[] urls;

    /**
     * Pager pages in order, urls.length + 2 of them, or none for an empty urls. The adapter's
     * count is this list's size.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * One dot per URL in urls order, so dot i belongs to urls[i].
     */
    private List<View> dotViews = new ArrayList<>();

    private OnAdItemClickListener onAdItemClickListener;
    private OnAdPageChangeListener onAdPageChangeListener;

    /**
     * Only stores the arguments; nothing is built until initVps.
     */
    public AdViewpagerUtil(Context context, ViewPager viewPager, LinearLayout lydots, int dotsize, int dotoffset, String[] urls) {
        this.context = context;
        this.viewPager = viewPager;
        this.lydots = lydots;
        this.dotsize = dotsize;
        this.dotoffset = dotoffset;
        this.urls = urls;
    }

    public void setOnAdItemClickListener(OnAdItemClickListener onAdItemClickListener) {
        this.onAdItemClickListener = onAdItemClickListener;
    }

    public void setOnAdPageChangeListener(OnAdPageChangeListener onAdPageChangeListener) {
        this.onAdPageChangeListener = onAdPageChangeListener;
    }

    // 初始化广告图和圆点
    public void initVps() {
        // Dots and images must exist before setAdapter, because the adapter counts imageViews and
        // selectDot walks dotViews.
        initDots();
        initImageViews();
        viewPager.setAdapter(new AdPagerAdapter());
        // A new util on the same pager replaces the listener of the previous one.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Dots follow the picture index: page 0 lights the last dot and page urls.length +
                // 1 the first. The outer listener still gets the raw page position.
                selectDot(getRealPosition(position));
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑到首尾的复制页后，无动画跳到它对应的那一页
                if (state == ViewPager.SCROLL_STATE_IDLE && urls.length > 0) {
                    // With 3 urls the pages are 0..4. Idle on 0 jumps to 3, and idle on 4 jumps to
                    // 1. Passing false skips the animation, so the jump is not seen.
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(urls.length, false);
                    } else if (current == urls.length + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
                if (onAdPageChangeListener != null) {
                    onAdPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        if (urls.length > 0) {
            // Starting on page 1 shows urls[0] and leaves copy page 0 one swipe to the left.
            // selectDot(0) lights its dot directly.
            viewPager.setCurrentItem(1, false);
            selectDot(0);
        }
    }

    private void initDots() {
        lydots.removeAllViews();
        dotViews.clear();
        // dotsize and dotoffset are dp, converted once to px. Half the gap goes on each side of a
        // dot, so neighbours sit offset apart; an odd px offset loses 1 px to integer division.
        int size = Px2DipUtil.convertDIP2PX(context, dotsize);
        int offset = Px2DipUtil.convertDIP2PX(context, dotoffset);
        for (int i = 0; i < urls.length; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = offset / 2;
            params.rightMargin = offset / 2;
            dot.setLayoutParams(params);
            lydots.addView(dot);
            dotViews.add(dot);
        }
    }

    private void initImageViews() {
        imageViews.clear();
        // No URLs means no pages and no copies; urls.length - 1 would be -1.
        if (urls.length == 0) {
            return;
        }
        // With urls A, B, C the pages are C, A, B, C, A.
        imageViews.add(createImageView(urls.length - 1));
        for (int i = 0; i < urls.length; i++) {
            imageViews.add(createImageView(i));
        }
        imageViews.add(createImageView(0));
    }

    private ImageView createImageView(final int index) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each view loads its own URL, so the copy pages fetch their pictures too.
        Glide.with(context).load(urls[index]).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the picture's place in urls, for copies too
                if (onAdItemClickListener != null) {
                    onAdItemClickListener.onItemClick(v, index);
                }
            }
        });
        return imageView;
    }

    // 当前选中的圆点为白色，其余为半透明白色
    private void selectDot(int index) {
        for (int i = 0; i < dotViews.size(); i++) {
            // Each call gives every dot a new drawable. An index outside 0..size-1 leaves every
            // dot dim.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == index ? Color.WHITE : 0x80FFFFFF);
            dotViews.get(i).setBackground(drawable);
        }
    }

    // 页面位置换算成广告图在 urls 中的位置：0 -> urls.length - 1，urls.length + 1 -> 0
    private int getRealPosition(int position) {
        if (urls.length == 0) {
            return 0;
        }
        // With 3 urls: page 0 gives (0 - 1 + 3) % 3 = 2, page 2 gives 1, and page 4 gives 0.
        // Adding urls.length keeps the left side non-negative for page 0.
        return (position - 1 + urls.length) % urls.length;
    }

    /**
     * Pages are the prebuilt ImageViews. instantiateItem adds the view at a position and returns
     * that same view as the page key, which isViewFromObject compares by identity.
     */
    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in imageViews and is added again when its page
            // returns.
            container.removeView((View) object);
        }
    }

    // 广告图点击，position 为广告图在 urls 中的位置
    public interface OnAdItemClickListener {
        void onItemClick(View view, int position);
    }

    // ViewPager 的页面变化，position 为 ViewPager 中的页面位置（含首尾复制页）
    public interface OnAdPageChangeListener {
        void onPageScrolled(int arg0, float arg1, int arg2);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int arg0);
    }
}
