/*
 * Shows a swipeable pager of videos passed in through the launching intent, one fragment per
 * VideoBean, starting at the page given by the current_position extra. It keeps the list and a
 * UserBean that page fragments read and update through getUserBean, setUserBean, upDataBean and
 * getGiftView. Leaving by the back button or the back key returns the list, with any updated
 * up-vote counts, to the caller as the activity result.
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

public class MediaPlayerActivity extends SimpleActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.big_gif)
    RelativeLayout relativeLayout;
    /**
     * Parcelable list taken from the intent and handed back on exit, so vote counts updated here
     * reach the caller through the result.
     */
    private List<VideoBean> dataList;
    private UserBean userBean;
    /**
     * Holds one fragment per entry of dataList, in the same order, so a page index is also an
     * index into dataList.
     */
    private List<Fragment> mFragmentList;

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
    protected int getLayout() {
        return R.layout.act_mediaplay_list;
    }

    @Override
    protected void initEventAndData() {
        // Falls back to -1 when the extra is absent; the value is only used to pick the starting
        // page.
        int position = getIntent().getIntExtra("current_position", -1);

        dataList = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        userBean = getIntent().getParcelableExtra(Constants.EXTRA_KEY_ENTRY);
        mFragmentList = new ArrayList<>();
        // The list extra must be present, since it is iterated directly; each VideoBean becomes
        // one page.
        for (VideoBean bean : dataList) {
            mFragmentList.add(MediaPlayerFragment2.getInstance(bean));
        }
        // The adapter serves the prebuilt fragments from mFragmentList, so the page count equals
        // the size of dataList.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.back)
    void back() {
        Intent intent = new Intent();
        // Sends back the possibly updated list so the caller can refresh its items; the cast is
        // needed because putParcelableArrayListExtra takes an ArrayList.
        intent.putParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE, (ArrayList<? extends Parcelable>) dataList);
        setResult(111, intent);
        finish();
    }


    /**
     * Copies the up-vote count of bean onto every entry in dataList with the same id, so the
     * result list reflects votes cast on a page; an id with no match leaves the list unchanged.
     */
    public void upDataBean(VideoBean bean) {
        for (VideoBean videoBean : dataList) {
            if (bean.getId() == videoBean.getId()) {
                videoBean.setUpVoteCount(bean.getUpVoteCount());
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through back() so the result is set before finishing; super is not
        // called, so the key's default handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


}
