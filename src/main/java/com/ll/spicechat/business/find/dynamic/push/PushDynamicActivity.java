/*
 * Lets the user write a post of text plus up to four photos and publish it. A grid adapter over
 * photoList shows the chosen photos, and an entry whose path is null acts as the add button; the
 * picker result, delete taps and takeSuccess all edit that list. An optional topic is held in
 * topicId and topicName and shown as a colored "#name " header at the start of the text. It is set
 * from the launching intent and replaced when PushDynamicTopicActivity returns result 11111. On
 * publish, each photo is uploaded first and the post request goes out only after the last upload
 * succeeds; with no photos it is sent at once.
 */
package com.ll.spicechat.business.find.dynamic.push;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.ll.spicechat.R;
import com.ll.spicechat.base.SimpleActivity;
import com.ll.spicechat.base.adapter.BaseRecyclerView;
import com.ll.spicechat.module.bean.AllPhotoBean;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.PushDynamicImgBean;
import com.ll.spicechat.module.http.CommonSubscriber;
import com.ll.spicechat.utils.ImageUtil;
import com.ll.spicechat.utils.QiniuUploadManager;
import com.ll.spicechat.utils.RxUtil;
import com.ll.spicechat.utils.ToastUtil;
import com.ll.spicechat.utils.Tools;
import com.ll.spicechat.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDynamicActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recyclerView)
    BaseRecyclerView recyclerView;
    @BindView(R.id.push_topic_type)
    RelativeLayout pushTopicType;// 选择话题

    /**
     * Header string last written into the text, "#" + topicName + " ", kept so it can be found and
     * cut out when the topic changes.
     */
    String topicName;//话题名称内容
    String topicNameResult;//话题名称内容
    /**
     * Sent with the post only when it is neither null nor "-1"; the key listener sets it to "0"
     * when the header is erased.
     */
    String topicId = "-1";//话题ID
    /**
     * Uploads still outstanding in menu(); each successful upload decrements it, and the one that
     * reaches zero sends the post.
     */
    int count = 0;
    /**
     * Grid items; an entry with a null photo path is the add button, kept at the end while fewer
     * than four photos are chosen.
     */
    private List<AllPhotoBean> photoList;
    /**
     * Uploaded image URLs, appended in the order the uploads finish and serialized to JSON as
     * imageVos.
     */
    private List<PushDynamicImgBean> imgBeanList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.act_push_dynamic;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        // Overwrites the "-1" default; this is null when the caller passed no id, and then the
        // text gets no header.
        topicId = getIntent().getStringExtra("id");
        topicName = getIntent().getStringExtra("topicName");
        //提取除去头部话题总体
        String content1 = content.getText().toString().replace("#" + topicName + " ", "");

        if (topicId != null) {
            topicNameResult = "#" + topicName + " ";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("#" + topicName + " ");
            // Colors '#' plus the name but not the trailing space; for topic "cat" the text is
            // "#cat " and the span covers offsets 0 to 4.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FE307C")), 0,
                    topicName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Any text already in the field is kept after the header, with the old header removed
            // from it.
            if (content1.isEmpty()) {
                //添加话题头部内容
                content.setText(builder);
                //切换到已选择话题更换头部 尾部的光标
                content.setSelection(content.length());
            } else {
                //添加话题头部内容
                builder.append(content1);
                content.setText(builder);
                //切换到已选择话题更换头部 尾部的光标
                content.setSelection(content.length());
            }
        }

        //设置按键监听，话题头部被删除时清空内容
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Once the text is shorter than '#' plus the name, the header has been damaged, so
                // the topic is dropped and the whole text is cleared; for "cat" that means any
                // length under 4.
                if (topicName != null && content.getText().toString().length() < topicName.length() + 1) {
                    topicId = "0";
                    content.setText("");
                }
                // Returning false lets the EditText still handle the key as usual.
                return false;
            }
        });

        title.setText(getString(R.string.push_profire_moments));
        menu.setText(getString(R.string.push));

        photoList = new ArrayList<>();
        // The grid starts with only the add entry.
        photoList.add(new AllPhotoBean());
        GridLayoutManager layoutManager = new GridLayoutManager(PushDynamicActivity.this, 4);

        BaseQuickAdapter adapter = new BaseQuickAdapter<AllPhotoBean, BaseViewHolder>(R.layout.item_push_dynamic, photoList) {
            @Override
            protected void convert(BaseViewHolder helper, AllPhotoBean item) {
                ImageView img = helper.getView(R.id.img);
                helper.addOnClickListener(R.id.delete);
                //如果是空的话就是添加按钮
                helper.setGone(R.id.delete, item.getPhotoPath() != null);
                helper.setGone(R.id.push_masking, item.getPhotoPath() == null);
                if (item.getPhotoPath() != null) {
                    ImageUtil.showRoundImg(img, item.getPhotoPath());
                } else {
                    img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.add_complaint_picture));
                }
            }
        };

        recyclerView.init(layoutManager, adapter, false).removeItemDecoration()
                .addOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete button exists only on photo entries, so this removes a photo.
                photoList.remove(position);
                int num = 0;
                for (AllPhotoBean allPhotoBean : photoList) {
                    if (allPhotoBean.getPhotoPath() != null) {
                        num++;
                    }
                }
                // Three photos left after a removal means the grid held four and had no add entry,
                // so one is appended; with fewer photos the add entry is already there.
                if (num == 3) {
                    photoList.add(new AllPhotoBean());
                }
                adapter.notifyDataSetChanged();
            }
        }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllPhotoBean bean = (AllPhotoBean) adapter.getItem(position);

                // Only the add entry opens the picker; tapping a photo does nothing.
                if (bean.getPhotoPath() == null) {
                    int num = 0;
                    for (AllPhotoBean allPhotoBean : photoList) {
                        if (allPhotoBean.getPhotoPath() != null) {
                            num++;
                        }
                    }


                    // Allows at most 4 minus the photos already chosen, so with one chosen, up to
                    // three more. The result arrives in onActivityResult with request code 112.
                    PictureSelector.create(PushDynamicActivity.this)
                            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .isCamera(true)
                            .isPreviewVideo(true)// 是否可预览视频 true or false
                            .isCompress(true)// 是否压缩
                            .isPreviewVideo(false)// 是否预览视频
                            .compressQuality(70)// 图片压缩后输出质量 0~ 100
                            .maxSelectNum(4 - num) // 最大图片选择数量
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(112);
                }
            }
        });
        // Passes the current topic so the topic page can highlight it; the choice comes back
        // through onActivityResult with request and result code 11111.
        pushTopicType.setOnClickListener(new View.OnClickListener() {// 添加话题页面
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PushDynamicTopicActivity.class);
                intent.putExtra("i", topicId);
                intent.putExtra("topicName", topicName);
                startActivityForResult(intent, 11111);//发送至话题页面并接受数据
            }
        });
    }

    @OnClick(R.id.back)
    void back() {
        // This is the same result code that a successful post sets before finishing.
        setResult(10088);
        finish();
    }

    @OnClick(R.id.menu)
    void menu() {
        String trim = content.getText().toString().trim();//发布文字
        String s2 = "";
        // Rejects text that is empty or holds only the topic tag; with topic "cat", "#cat " trims
        // to "#cat", which becomes empty here.
        if (trim.isEmpty() || trim.replace("#" + topicName, "").isEmpty()) {
            ToastUtil.shortShow(getString(R.string.push_content_tip));
            return;
        } else {
            Map queryMap = new HashMap<>();
            queryMap.put("head", Tools.getUserHeadHttp(mContext));
            queryMap.put("useId", SharedPreferencesUtil.getInstance(mContext).getUserBean().getUserId());
            s2 = content.getText().toString().trim();
            // With a topic, its "#name" tag is stripped from the text sent, so the text carries
            // the topic only through topicId.
            if (topicId != null && !topicId.equals("-1")) {
                queryMap.put("topicId", topicId);
                queryMap.put("content", s2.replace("#" + topicName, ""));
            } else {
                queryMap.put("content", s2);
            }
            // Reset on every press, so a new attempt recounts the photos and rebuilds the URL
            // list.
            count = 0;
            imgBeanList.clear();
            for (AllPhotoBean allPhotoBean : photoList) {
                if (allPhotoBean.getPhotoPath() != null) {
                    count++;
                }
            }

            if (count > 0) {
                showLoading("upload...");
                for (AllPhotoBean allPhotoBean : photoList) {
                    if (allPhotoBean.getPhotoPath() != null) {
                        // Each photo gets its own upload manager; their callbacks share count and
                        // imgBeanList.
                        QiniuUploadManager qiniuUploadManager = new QiniuUploadManager();
                        qiniuUploadManager.init(this).setOnUploadComplete(new QiniuUploadManager.OnUploadComplete() {
                            @Override
                            public void success(String key, ResponseInfo info, JSONObject response) throws JSONException {
                                count--;
                                // The full image URL is the stored base URL followed by the key
                                // returned for this upload.
                                String s1 = SharedPreferencesUtil.getInstance(mContext).getQiniuUrl() + response.getString("key");
                                imgBeanList.add(new PushDynamicImgBean(s1));
                                // Only the callback that brings count to zero sends the post; with
                                // three photos, the third success does it.
                                if (count == 0) {
                                    Gson gson = new Gson();
                                    String json = gson.toJson(imgBeanList);
                                    queryMap.put("imageVos", json);
                                    addSubscribe(helper.pushDynamic(queryMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<Void>>() {

                                        @Override
                                        public void onNext(BaseBean<Void> data) {
                                            super.onNext(data);
                                            dismissLoading();
                                            // Result code 1 means success, and the page then
                                            // finishes with result 10088; the returned message is
                                            // shown either way.
                                            if (data.getResultCode() == 1) {
                                                setResult(10088);
                                                finish();
                                            }
                                            ToastUtil.shortShow(data.getResultMessage());
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            dismissLoading();
                                        }
                                    }));
                                }
                            }

                            @Override
                            public void fail() {
                                // Moves to the UI thread before touching the dialog and the toast;
                                // count stays above zero, so this press sends no post.
                                runOnUiThread(() -> {
                                    dismissLoading();
                                    ToastUtil.shortShow("upload fail");
                                });
                            }
                        }).upload(new File(allPhotoBean.getPhotoPath()));
                    }
                }
            } else {
                // Without photos the post is sent straight away, with no loading dialog and no
                // imageVos entry.
                addSubscribe(helper.pushDynamic(queryMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<Void>>() {

                    @Override
                    public void onNext(BaseBean<Void> data) {
                        super.onNext(data);
                        if (data.getResultCode() == 1) {
                            setResult(10088);
                            finish();
                        }
                        ToastUtil.shortShow(data.getResultMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                }));
            }
        }

    }


    @Override
    public void takeSuccess(TResult result) {
        // Another way photos come in, from the TakePhoto library, adding each image's original
        // path.
        if (result != null) {
            for (TImage image : result.getImages()) {
                AllPhotoBean bean = new AllPhotoBean();
                bean.setPhotoPath(image.getOriginalPath());
                photoList.add(bean);
            }
            // Drops the element at index 4 when the list grows past four entries.
            if (photoList.size() > 4) {
                photoList.remove(4);
            }
        } else {
            Log.e("result", "null");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the trailing add entry is removed first so the new photos follow the
        // existing ones, and it is added back below if room remains.
        if (resultCode == RESULT_OK && requestCode == 112) {
            photoList.remove(photoList.size() - 1);
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                String filePath;
                // The path for each picked item is the Android Q copy path when present; for a
                // content URI, the compressed file if one was made, else the real path; otherwise
                // the plain path.
                if (localMedia.getAndroidQToPath() != null) {
                    filePath = localMedia.getAndroidQToPath();
                } else if (localMedia.getPath().contains("content")) {
                    if (localMedia.getCompressPath() == null) {
                        filePath = localMedia.getRealPath();
                    } else {
                        filePath = localMedia.getCompressPath();
                    }
                } else {
                    filePath = localMedia.getPath();
                }
                AllPhotoBean photoBean = new AllPhotoBean();
                photoBean.setPhotoPath(filePath);
                photoList.add(photoBean);
            }
            // Four photos fill the grid, so the add entry comes back only below that; one photo
            // plus three picked gives four and no add entry.
            if (photoList.size() != 4) {
                photoList.add(new AllPhotoBean());
            }
            recyclerView.notifyDataSetChanged();
        }

        // Result from PushDynamicTopicActivity.menu(), carrying the chosen topicId and topicName.
        if (resultCode == 11111 && requestCode == 11111) {
            topicId = data.getStringExtra("topicId");
            topicName = data.getStringExtra("topicName");

            // Cuts the previous header from the start of the text before the new one is written.
            if (topicNameResult != null && !topicNameResult.equals(topicName)
                    && content.getText().toString().startsWith(topicNameResult)) {
                content.getText().replace(0, topicNameResult.length(), "");
            }

            //复制去除头部话题总体内容
            String builder = content.getText().toString().trim()
                    .replace("#" + topicNameResult, "");
            // Records the new header so the next topic change can find and remove it.
            topicNameResult = "#" + topicName + " ";
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append("#" + topicName + " ");
            //匹配已选择话题名设置颜色
            builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#FE307C")), 0,
                    topicName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // As in initEventAndData, the header goes first, any remaining text follows it, and
            // the cursor moves to the end.
            if (builder.isEmpty()) {
                //添加话题头部内容
                content.setText(builder1);
                //切换到已选择话题更换头部 尾部的光标
                content.setSelection(content.length());
            } else {
                //添加已存在的动态内容
                builder1.append(builder);
                content.setText(builder1);
                //切换到已选择话题更换头部 尾部的光标
                content.setSelection(content.length());
            }

        }
    }
}
