/*
 * Uploads a file to Qiniu cloud storage. upload fetches a token and resource base URL from the app
 * server, saves both to preferences and the token field, then put sends the file with the Qiniu
 * UploadManager and reports the outcome to OnUploadComplete. getConfig targets Qiniu's zone0 over
 * HTTPS unless the spicechat.server system property names another host, which is then used over
 * plain HTTP.
 */
package com.ll.spicechat.utils;

import android.content.Context;
import android.util.Log;

import com.faceunity.nama.utils.SharedPreferencesUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call init before upload. upload asks the server for a fresh token (and base URL) first: the one
 * stored at sign-up is missing for other accounts and expires. onUploadComplete must be set before
 * the upload finishes.
 */
public class QiniuUploadManager {

    private String token;
    private Context context;
    private OnUploadComplete onUploadComplete;
    /**
     * 七牛云上传管理者
     */
    private UploadManager uploadManager;

    public interface OnUploadComplete {
        void fail();
        void success(String key, ResponseInfo info, JSONObject response) throws JSONException;
    }

    /**
     * 七牛云上传配置
     *
     * @return Configuration
     */
    private Configuration getConfig() {
        String server = System.getProperty("spicechat.server"); // 本机替代服务器 (stubs/)
        return new Configuration.Builder()
                .connectTimeout(10)                 // 链接超时
                .useHttps(server == null)           // 是否使用https上传域名
                .responseTimeout(60)                // 服务器响应超时
                .zone(server == null ? FixedZone.zone0 : new FixedZone(new String[]{java.net.URI.create(server).getAuthority()})) // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .dns(null)                          // 指定 dns
                .build();                           // 构造一个新的 Configuration
    }

    public QiniuUploadManager init(Context context){
        // The UploadManager is built once per instance; repeated init calls only refresh the token
        // from preferences and the context.
        if (null == uploadManager) {
            uploadManager = new UploadManager(getConfig(), 3);
        }

        token= SharedPreferencesUtil.getInstance(context).getQiniuToken();
        this.context = context;

        return this;
    }

    public QiniuUploadManager setOnUploadComplete(OnUploadComplete onUploadComplete){
        this.onUploadComplete = onUploadComplete;
        return this;
    }

    public QiniuUploadManager upload(File file){
        com.ll.spicechat.DefaultApplication.getAppComponent().retrofitHelper().getUploadImgUrl()
                .compose(RxUtil.<com.ll.spicechat.module.bean.BaseBean<com.faceunity.bean.UploadImgUrlBean>>rxSchedulerHelper())
                .subscribe(bean -> {
                    SharedPreferencesUtil.getInstance(context).setQiniuUrl(bean.getDataCollection().getResourceUrl());
                    // The assignment also stores the new token in the field that put reads.
                    SharedPreferencesUtil.getInstance(context).setQiniuToken(token = bean.getDataCollection().getToken());
                    put(file);
                }, e -> onUploadComplete.fail());
        return this;
    }

    private void put(File file){

        // No key is given, so the object name is chosen on the service side and returned as key in
        // the callback.
        uploadManager.put(file,null,token, (key, info, response) -> {
            //response包含hash、key等信息，具体字段取决于上传策略的设置
            if(info.isOK())
            {
                Log.i("qiniu", "Upload Success");
                try {
                    onUploadComplete.success(key, info, response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If success throws JSONException, the same listener then also receives fail.
                    onUploadComplete.fail();

                }
            }
            else
            {
                Log.i("qiniu", "Upload Fail");
                onUploadComplete.fail();
            }
            // Logged after either outcome, with the raw key, info and response.
            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
        }, null);

    }

}
