/*
 * Shows a swipeable pager of PicturePlayerFragment pages, one for each VideoBean in the launching
 * intent, and opens it at the intent's current_position. upDataBean copies up-vote counts into
 * matching items of the shared dataList. Leaving through the back view or the back key returns
 * that list as the result with code 111. Getters expose the gift overlay layout and the user entry
 * that came with the intent.
 */
package com.ll.spicechat.mediaplayer_list;

import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.entity.VideoBean;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;

import java.util.ArrayList;
import java.util.List;

public class PicturePlayerActivity extends SimpleActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.big_gif)
    RelativeLayout relativeLayout;
    private UserBean userBean;

    /**
     * Holds one fragment per dataList item in the same order, so a page index equals its list
     * index.
     */
    private List<Fragment> mFragmentList;
    private List<VideoBean> dataList;


    @Override
    protected int getLayout() {
        return R.layout.act_mediaplay_list;
    }


    @Override
    protected void initEventAndData() {

        // This is -1 when the extra is absent.
        int id = getIntent().getIntExtra("current_position", -1);
        dataList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        userBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_ENTRY);
        mFragmentList = new ArrayList<>();

        // All pages are created up front, before the adapter is set, because getItem only reads
        // this list.
        for (VideoBean videoBean : dataList) {
            mFragmentList.add(PicturePlayerFragment.getInstance(videoBean));
        }

        MyViewPagerAdapter mMyViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mMyViewPagerAdapter);
        viewPager.setCurrentItem(id);
    }

    @OnClick({R.id.back})
    void back() {
        Intent intent = new Intent();
        // The list goes back under the key it arrived with and includes any vote counts changed by
        // upDataBean.
        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) dataList);
        setResult(111, intent);
        finish();
    }


    /**
     * Matches items by photo path or by image URL, testing each key only when the incoming bean
     * has it, and copies the up-vote count to every match. For example, an incoming bean with
     * photo path p and count 5 sets count 5 on each item whose photo path is p, even if several
     * items share it.
     */
    public void upDataBean(VideoBean videoBean) {
        for (VideoBean vb : dataList) {
            if (videoBean.getPhotoPath() != null) {
                if (videoBean.getPhotoPath().equals(vb.getPhotoPath())) {
                    vb.setUpVoteCount(videoBean.getUpVoteCount());
                }
            }
            if (videoBean.getImageUrl() != null) {
                if (videoBean.getImageUrl().equals(vb.getImageUrl())) {
                    vb.setUpVoteCount(videoBean.getUpVoteCount());
                }
            }
        }
    }

    public RelativeLayout getGiftView() {
        return relativeLayout;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones in getItem.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through back() so the updated list is still returned as the result.
        // All other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            return super.onKeyDown(keyCode, event);
        }

        // This is reached only after back(), so the back key event is reported as not consumed.
        return false;
    }

}
