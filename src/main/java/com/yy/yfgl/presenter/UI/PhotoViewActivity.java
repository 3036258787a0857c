/*
 * Full-screen photo pager that reads image paths and a start position from the launching intent,
 * shows one zoomable photo per page, and keeps a title built from the 1-based page number and the
 * page count in step with the selected page. initViewPager needs the views bound first, and
 * tapping any photo finishes the activity.
 */
package com.yy.yfgl.presenter.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.BaseActivity;
import com.yy.yfgl.storage.ImageLoader;

import java.util.List;

public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    FixedViewPager viewPager;
    /**
     * Set from the list size before the first title update; stays 0 when no list arrives.
     */
    private int pageCount = 0;

    /**
     * Returns early, with no adapter and an unset title, when the intent is missing or its "list"
     * extra is null or empty.
     */
    private void initViewPager() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        List<String> imagePaths = intent.getStringArrayListExtra("list");
        if (imagePaths == null || imagePaths.isEmpty()) {
            return;
        }
        pageCount = imagePaths.size();
        int position = intent.getIntExtra("position", 0);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, imagePaths);

        // The adapter is set before setCurrentItem so the pager knows how many pages exist when it
        // moves.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Added after the jump, so the initial position does not reach onPageSelected; the
        // updateTitle call below sets the first title instead.
        viewPager.addOnPageChangeListener(this);
        updateTitle(position);
    }

    private void updateTitle(int pageIndex) {
        // Example: index 2 with 5 pages passes 3 and 5 to the format resource.
        String title = getString(R.string.photo_count_format, pageIndex + 1, pageCount);
        tvTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_view_activity);
        ButterKnife.bind(this);
        initViewPager();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Keeps one inflated page per position, so revisiting a page reuses its view and the image
     * already loaded into it.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        /**
         * Keyed by position and only ever added to, so each visited image keeps its view for as
         * long as the adapter lives.
         */
        private SparseArray<View> cachedViews;
        private List<String> imagePaths;
        private Context context;
        private ViewGroup container;

        PhotoPagerAdapter(Context context, List<String> imagePaths) {
            this.context = context;
            this.imagePaths = imagePaths;
            this.cachedViews = new SparseArray<>(imagePaths.size());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (this.container == null) {
                this.container = container;
            }
            // Only a cache miss inflates the page, sets its zoom and starts loading the image.
            View rootView = cachedViews.get(position);
            if (rootView == null) {
                rootView = LayoutInflater.from(context).inflate(R.layout.photo_view_pager_item, container, false);
                rootView.setTag(position);
                PhotoView photoView = rootView.findViewById(R.id.photoView);
                // Zoom steps are 0.5, 1.0 and 2.0; the starting scale of 0.6 sits between minimum
                // and medium.
                photoView.setMinimumScale(0.5f);
                photoView.setMediumScale(1.0f);
                photoView.setMaximumScale(2.0f);
                photoView.setScale(0.6f);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadImageWithFill(context, imagePaths.get(position), photoView);
                // tapping the photo closes the viewer
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        ((Activity) context).finish();
                    }
                });
                cachedViews.put(position, rootView);
            }
            // A cached view can be re-added here because destroyItem detached it from the
            // container first.
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches only; the view stays in cachedViews for the next instantiateItem.
            container.removeView((View) object);
        }


    }
}
