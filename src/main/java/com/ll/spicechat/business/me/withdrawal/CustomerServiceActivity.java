/*
 * Support screen showing a title. A single click handler serves both back and copy: back finishes
 * the screen, and copy puts a fixed support address on the system clipboard as plain text and
 * confirms with a short toast.
 */
package com.ll.spicechat.business.me.withdrawal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;

public class CustomerServiceActivity extends SimpleActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.layout)
    View layout;


    @Override
    protected int getLayout() {
        return R.layout.act_customer_service;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText(getString(R.string.title_feedback));
    }

    /**
     * Both ids share this handler, so the switch on the view's id decides the action. Any other id
     * reaches default and does nothing.
     */
    @OnClick({R.id.back, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy:
                //创建一个普通文本类型的剪切数据，只有一条数据。
                ClipData clipData = ClipData.newPlainText("", "support@mail.example");
                //获取剪切板管理器
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //把clipData 内容放到系统剪切板里
                manager.setPrimaryClip(clipData);
                // The toast is shown right after setPrimaryClip returns; nothing checks whether
                // the clipboard accepted the data.
                Toast.makeText(this, "copy success!", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
