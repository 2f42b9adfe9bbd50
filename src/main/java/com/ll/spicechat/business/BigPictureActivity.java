/*
 * Full-screen photo viewer that reads a photo list and a start index from the launching intent and
 * pages through the photos in a ViewPager. A "page of total" counter is set once at startup and
 * rewritten on every page selection. The inner adapter builds one ImageView per page on demand,
 * loads it with Glide and closes the activity when the image is tapped.
 */
package com.ll.spicechat.business;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.faceunity.nama.Constants;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.module.bean.AllPhotoBean;

import java.util.List;

public class BigPictureActivity extends SimpleActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.number_tips)
    TextView currentPage;

    @Override
    protected void initEventAndData() {
        // The intent must carry this list, because its size is read right away for the counter.
        List<AllPhotoBean> imgPathList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        int position = getIntent().getIntExtra("current_position", 0);
        // The counter is 1-based: a start index of 2 in a list of 5 shows page 3 of 5.
        currentPage.setText(getString(R.string.text_number, position + 1, imgPathList.size()));
        viewPager.setAdapter(new MyPagerAdapter(imgPathList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage.setText(getString(R.string.text_number, position + 1, imgPathList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The start page is set after the listener is attached, so a nonzero start also goes
        // through onPageSelected and rewrites the counter with the same values.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_big_picture;
    }


    /**
     * Pages are created and destroyed by the ViewPager as the user swipes, so each one holds only
     * a single ImageView.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private List<AllPhotoBean> list = null;

        MyPagerAdapter(List<AllPhotoBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(BigPictureActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image loads asynchronously into the view that was just created; the path comes
            // from the photo at this page index.
            Glide.with((Context) mContext).load(list.get(position).getPhotoPath()).into(imageView);
            // A tap anywhere on the photo closes the whole viewer, not just the page.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the exact view returned by instantiateItem, which isViewFromObject
            // recognizes by identity.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

}
