/*
 * Shows, in a grid with four cells to a row, the gifts passed in the intent as a list of
 * EnjoyBean, each cell holding a circular icon and an "x" count. The only action is back, which
 * closes the screen.
 */
package com.ll.spicechat.business.profire;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.nama.Constants;
import com.faceunity.nama.entity.EnjoyBean;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.utils.ImageUtil;

import java.util.ArrayList;

public class GiftActivity extends SimpleActivity {


    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.act_gift;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText("Gift");
        // getParcelableArrayListExtra returns null when the intent has no such extra.
        ArrayList<EnjoyBean> enjoyBeans = getIntent().getParcelableArrayListExtra(Constants.EXTRA_KEY_SOURCE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        BaseQuickAdapter adapter;
        adapter = new BaseQuickAdapter<EnjoyBean, BaseViewHolder>(R.layout.item_geted_gift, enjoyBeans) {
            @Override
            protected void convert(BaseViewHolder helper, EnjoyBean item) {
                // A gift with num 3 shows "x3".
                helper.setText(R.id.item, "x" + item.getNum());
                ImageView img = helper.getView(R.id.gift_img);
                ImageUtil.showCircleImg(img, item.getEnjoyIcon());
            }
        };
        recyclerView.init(gridLayoutManager, adapter, false).removeItemDecoration();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
