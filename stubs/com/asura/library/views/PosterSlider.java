/*
 * Stands in for PosterSlider (com.asura.library.views.PosterSlider), an image and video slider library that
 * is not served: a ViewPager with one page per poster, in the order given; a video plays while its page is
 * the current one and pauses when another page is chosen.
 */
package com.asura.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.asura.library.posters.Poster;

import java.util.ArrayList;
import java.util.List;

/**
 * setPosters builds every poster's view at once and sets the offscreen limit to the page count, so
 * ViewPager keeps all pages attached; play then starts the selected page's VideoView and pauses
 * every other VideoView, for the first page and on each page change.
 */
public class PosterSlider extends FrameLayout {
    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();

    public PosterSlider(Context context) {
        this(context, null);
    }

    public PosterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
    }

    public void setPosters(List<Poster> posters) {
        pages.clear();
        for (Poster poster : posters) {
            pages.add(poster.createView(getContext()));
        }
        pager.setOffscreenPageLimit(Math.max(1, pages.size()));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        play(0);
    }

    private void play(int position) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i) instanceof VideoView) {
                VideoView video = (VideoView) pages.get(i);
                if (i == position) {
                    video.start();
                } else {
                    video.pause();
                }
            }
        }
    }
}
