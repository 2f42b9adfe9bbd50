/*
 * Shows share-ratio details for the current user from a ShareWithrawInfoBean handed over in the
 * launching Intent under Constants.EXTRA_KEY. There is no network call. initEventAndData copies
 * the bean's values into the text views and the progress bar. It then lists the bean's rule
 * strings, one row each, in a RecyclerView.
 */
package com.ll.spicechat.business.share;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.Constants;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.ShareWithrawInfoBean;

public class BiliActivity extends SimpleActivity {
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.max_value)
    TextView maxValue;
    @BindView(R.id.min_values)
    TextView minValues;
    @BindView(R.id.out_value)
    TextView outValue;

    @BindView(R.id.my_value)
    TextView myValue;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.bili)
    TextView bili;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout)
    View layout;

    private ShareWithrawInfoBean infoBean;

    @Override
    protected int getLayout() {
        return R.layout.act_bili;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.bili_title));
        // The extra must be present, because every line below reads infoBean without a null check.
        infoBean = (ShareWithrawInfoBean) getIntent().getSerializableExtra(Constants.EXTRA_KEY);
        // The percentage gets a trailing sign, so a value of 30 shows as "30%".
        bili.setText(infoBean.getSharePercent() + "%");
        // The label and the point count are joined by a colon, for example "<share_value
        // label>:120".
        myValue.setText(getString(R.string.share_value) + ":" + infoBean.getCurrSharePoints());
        maxValue.setText(String.valueOf(infoBean.getCurRangeEnd()));
        minValues.setText(String.valueOf(infoBean.getCurRangeStart()));
        // A null progress description becomes an empty string rather than the text "null".
        outValue.setText(infoBean.getShareProgressInfo() == null ? "" : infoBean.getShareProgressInfo());
        // The percent is passed straight to the bar, and ProgressBar clamps it to its own 0..max
        // range.
        progressBar.setProgress(infoBean.getShareProgressPercent());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Each rule string fills the single text view of one item_share_tip row.
        recyclerView.init(manager, new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_tip, infoBean.getShareRuleList()) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv, item);
            }
        }, false);
    }

    @OnClick({R.id.back})
    void back() {
        finish();
    }
}
