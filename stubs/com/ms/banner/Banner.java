// Stand-in for the banner widget library (com.ms.banner): shows the pages a BannerViewFactory
// builds in a ViewPager, with auto-play (on/off, delay in ms) and a page listener.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import common.banner.core.holder.BannerViewFactory;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    public ViewPager pager;
    public List<?> data = new ArrayList<>();
    public BannerViewFactory factory;
    public int count;
    public int startPage;
    public boolean autoPlay = true;
    public int delay = 3000;
    public boolean playing;
    public ViewPager.OnPageChangeListener pageListener;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable next = new Runnable() {
        @Override
        public void run() {
            if (playing && count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setPages(List<?> data, BannerViewFactory factory) {
        this.data = data;
        this.factory = factory;
        this.count = data.size();
        return this;
    }

    public Banner setPageCount(int count) {
        this.count = count;
        return this;
    }

    public Banner setCurrentPage(int startPage) {
        this.startPage = startPage;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopAutoPlay();
        }
        return this;
    }

    public Banner setDelayTime(int delay) {
        this.delay = delay;
        if (playing) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, delay);
        }
        return this;
    }

    /** Builds the pages and shows the start page. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = factory.createView(getContext(), position, position < data.size() ? data.get(position) : null);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(startPage, false);
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        playing = true;
        handler.postDelayed(next, delay);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(next);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageListener != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pageListener = listener;
        pager.addOnPageChangeListener(listener);
    }
}
