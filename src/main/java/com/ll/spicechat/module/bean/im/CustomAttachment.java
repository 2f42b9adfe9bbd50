/*
 * Carries a custom message payload as a type code plus a JSON object string. The constructor
 * stamps combCount "1" on GIFT_ORTHER payloads. toJson goes back through
 * CustomAttachParser.packData, and getData re-parses the stored string on each call.
 */
package com.ll.spicechat.module.bean.im;

import com.faceunity.nama.Constants;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息体
 */
public class CustomAttachment implements MsgAttachment {
    private int type = 0;
    private String data = null;

    public CustomAttachment(String data, int type) {
        this.data = data;
        this.type = type;
        // If data is not a JSON object, the error is printed and data is kept unchanged without
        // the gift check.
        try {
            JSONObject object = new JSONObject(this.data);
            if (type == Constants.GIFT_ORTHER) {
                // Replaces any incoming combCount with the string "1".
                object.put("combCount", "1");
                this.data = object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * The send flag is ignored, so the same JSON is produced for sending and for storage.
     */
    @Override
    public String toJson(boolean send) {

        return CustomAttachParser.packData(type, data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds a new object on each call, so edits to it do not change the stored data. Returns null
     * when data does not parse.
     */
    public JSONObject getData() {
        JSONObject object = null;
        try {
            object = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public void setData(String data) {
        this.data = data;
    }
}
