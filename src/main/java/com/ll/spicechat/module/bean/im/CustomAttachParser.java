/*
 * Converts custom attachments to and from JSON shaped as {"type": int, "data": object}. parse
 * builds a CustomAttachment from that shape, and packData builds the string that
 * CustomAttachment.toJson returns.
 */
package com.ll.spicechat.module.bean.im;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public CustomAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            int type = object.getInt("type");
            JSONObject data = object.getJSONObject("data");
            attachment = new CustomAttachment(data.toString(),type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(int type, String data) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            // Null data leaves out the "data" key. Data that is not a JSON object is caught below,
            // so the result holds only the type.
            if(data != null)
                object.put("data", new JSONObject(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
