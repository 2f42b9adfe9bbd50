/*
 * Lets the user set their own video, voice and photo prices and reset their answer rate, with the
 * current prices kept on the UserBean stored in SharedPreferencesUtil. The start-up method fills
 * three working price strings and their last-saved copies from that bean. Clicking a price runs
 * choicePrice, which builds a fresh picker limited to that type's range; picking a value updates
 * one working price and calls changePrice, which sends all three prices. On success the saved
 * copies move forward; on failure the working prices and labels roll back to them. The reset entry
 * first fetches a prompt from the server, then calls resetAnswer if the user confirms.
 */
package com.ll.spicechat.business.me.price;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.faceunity.nama.entity.UserBean;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.interfaces.OnOptionsPickerSelectListener;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.OptionsPickerUtil;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;

import java.util.ArrayList;
import java.util.List;

//改变价格
public class PriceActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_voice_price)
    TextView tvVoicePrice;
    @BindView(R.id.tv_picture_price)
    TextView tvPhotoPrice;

    /**
     * Passed as the first argument of the change-price request.
     */
    private String head;
    private UserBean user;

    /**
     * Working prices as plain digit strings with no unit, sent together by changePrice.
     */
    private String videoPrice;
    private String voicePrice;
    private String photoPrice;
    /**
     * Last prices the server accepted, so a rejected change can restore the labels and the working
     * values.
     */
    private String savedVideoPrice;
    private String savedVoicePrice;
    private String savedPhotoPrice;
    /**
     * Replaced by a new picker each time a price is clicked, so choicePrice must run before
     * show().
     */
    private OptionsPickerUtil pickerView;

    @Override
    protected int getLayout() {
        return R.layout.act_price;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        mTitle.setText(getString(R.string.price_title));

        helper = DefaultApplication.getAppComponent().retrofitHelper();
        head = Tools.getUserHeadHttp(mContext);
        user = SharedPreferencesUtil.getInstance(mContext).getUserBean();

        // A stored price of 0 counts as unset and falls back to the type's minimum, e.g. user
        // price 0 with min price 30 gives "30".
        videoPrice = String.valueOf(user.getUserPrice() == 0 ? user.getMinPrice() : user.getUserPrice());
        voicePrice = String.valueOf(user.getVoicePrice() == 0 ? user.getMinViocePrice() : user.getVoicePrice());
        photoPrice = String.valueOf(user.getUserPrivatePrice() == 0 ? user.getMinPrivatePrice() : user.getUserPrivatePrice());
        // Copied before any edit so the first failed change rolls back to the starting prices.
        savedVideoPrice = videoPrice;
        savedVoicePrice = voicePrice;
        savedPhotoPrice = photoPrice;

        tvPhotoPrice.setText(photoPrice + getString(R.string.text_unit));
        tvVideoPrice.setText(videoPrice + getString(R.string.text_unit));
        tvVoicePrice.setText(voicePrice + getString(R.string.text_unit));
    }

    /**
     * The five views are wired to this method by the matching ViewBinding class.
     */
    @OnClick({R.id.back,R.id.tv_video_price,R.id.tv_voice_price,R.id.tv_picture_price,R.id.tv_reset})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_video_price:
                choicePrice("video");
                pickerView.show();
                break;

            case R.id.tv_voice_price:
                choicePrice("voice");
                pickerView.show();
                break;

            case R.id.tv_picture_price:
                choicePrice("photo");
                pickerView.show();
                break;

            case R.id.tv_reset:
                showDialog();
                break;
        }
    }

    /**
     * Builds the options for one price type and sets the picker's select handler; it does not show
     * the picker.
     */
    private void choicePrice(String type) {

        List<String> videoList = new ArrayList<>();
        List<String> voiceList = new ArrayList<>();
        List<String> photoList = new ArrayList<>();

        // Only the pair for the requested type is set; the others stay 0, so each unused list gets
        // a single "0" entry that is never handed to the picker.
        int vioceMax = 0, vioceMin = 0, videoMax = 0, videoMin = 0, photoMax = 0, photoMin = 0;

        switch (type) {
            case "voice":
                vioceMax = user.getMaxViocePrice();
                vioceMin = user.getMinViocePrice();
                break;

            case "photo":
                photoMax = user.getMaxPrivatePrice();
                photoMin = user.getMinPrivatePrice();
                break;

            case "video":
                videoMax = user.getMaxPrice();
                videoMin = user.getMinPrice();
                break;

        }

        // Steps from min to max by the type's cursor with the unit appended, e.g. min 10, max 30,
        // cursor 10 gives 10, 20 and 30 plus the unit.
        for (int i = vioceMin; i <= vioceMax; i += user.getViocePriceCursor()) {
            voiceList.add(String.valueOf(i) + getString(R.string.text_unit));
        }

        for (int i = photoMin; i <= photoMax; i += user.getPrivatePriceCursor()) {
            photoList.add(String.valueOf(i) + getString(R.string.text_unit));
        }

        for (int i = videoMin; i <= videoMax; i += user.getPriceCursor()) {
            videoList.add(String.valueOf(i) + getString(R.string.text_unit));
        }

        pickerView = new OptionsPickerUtil();
        pickerView.init(this);
        pickerView.setSelectListener(new OnOptionsPickerSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                switch (type) {
                    case "voice":
                        // Removing the unit suffix turns the label back into the digit string that
                        // changePrice sends and later parses with Integer.valueOf.
                        voicePrice = voiceList.get(options1).replace(getString(R.string.text_unit), "");
                        tvVoicePrice.setText(voiceList.get(options1));
                        break;

                    case "photo":
                        photoPrice = photoList.get(options1).replace(getString(R.string.text_unit), "");
                        tvPhotoPrice.setText(photoList.get(options1));
                        break;

                    case "video":
                        videoPrice = videoList.get(options1).replace(getString(R.string.text_unit), "");
                        tvVideoPrice.setText(videoList.get(options1));
                        break;

                }


                // Sends all three prices, not just the one that changed, so the last accepted
                // values of the other two go again.
                changePrice();

            }
        });

        switch (type) {
            case "voice":
                pickerView.setDataList(voiceList);
                break;

            case "photo":
                pickerView.setDataList(photoList);
                break;

            case "video":
                pickerView.setDataList(videoList);
                break;

        }

    }

    /**
     * The dialog opens only after the server replies, and its message is the text the server
     * returns.
     */
    private void showDialog() {
        String uid = Tools.getUserHeadHttp(this);
        addSubscribe(helper.getResetFlag(uid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<String>>(this) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        AlertDialog.Builder builder = new AlertDialog.Builder(PriceActivity.this);
                        builder.setMessage(stringBaseBean.getDataCollection())
                                .setTitle(getString(R.string.title_prompt))
                                .setPositiveButton(getString(R.string.text_reset), (dialog, which) -> resetAnswer())
                                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                });

                        builder.show();
                    }
                }));
    }

    private void resetAnswer() {
        // The sign is the md5 of the fixed prefix, the stored user id and the fixed suffix, so
        // changing any part changes the digest sent with the request.
        String sign = "answerPercent" + SharedPreferencesUtil.getInstance(mContext).getUserId() + "reset";
        sign = Tools.md5(sign);
        addSubscribe(helper.resetAnswer(Tools.getUserHeadHttp(mContext), sign)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        ToastUtil.shortShow(baseBean.getResultMessage());
                    }
                }));
    }

    /**
     * The labels already show the new choice, so the failure branch must reset them as well as the
     * working fields.
     */
    private void changePrice() {

        // Joined in the order video, photo, voice, e.g. user id 7 with prices 20, 5 and 10 gives
        // "change720510changePricePrifix" before hashing.
        String sign = "change" + user.getUserId() + videoPrice + photoPrice + voicePrice + "changePricePrifix";
        sign = Tools.md5(sign);
        addSubscribe(helper.changePrice(head,
                user.getUserId(), videoPrice, photoPrice, voicePrice, sign)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // Only result code 1 counts as success; every other code rolls back.
                        switch (baseBean.getResultCode()) {
                            case 1:
                                // Written to the bean returned by getUserBean, the same source the
                                // start-up method reads prices from.
                                SharedPreferencesUtil.getInstance(mContext).getUserBean().setUserPrice(Integer.valueOf(videoPrice));
                                SharedPreferencesUtil.getInstance(mContext).getUserBean().setVoicePrice(Integer.valueOf(voicePrice));
                                SharedPreferencesUtil.getInstance(mContext).getUserBean().setUserPrivatePrice(Integer.valueOf(photoPrice));
                                savedVideoPrice = videoPrice;
                                savedVoicePrice = voicePrice;
                                savedPhotoPrice = photoPrice;
                                break;

                            default:
                                // Restores the last accepted values and shows the server's
                                // message.
                                videoPrice = savedVideoPrice;
                                voicePrice = savedVoicePrice;
                                photoPrice = savedPhotoPrice;
                                tvVideoPrice.setText(videoPrice + getString(R.string.text_unit));
                                tvVoicePrice.setText(voicePrice + getString(R.string.text_unit));
                                tvPhotoPrice.setText(photoPrice + getString(R.string.text_unit));
                                ToastUtil.shortShow(baseBean.getResultMessage());
                                break;
                        }

                    }
                }));
    }
}
