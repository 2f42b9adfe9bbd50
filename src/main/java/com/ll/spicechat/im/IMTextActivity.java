/*
 * Builds a P2P text message for the current session from whatever the subclass's EditText holds,
 * including empty text, without trimming it.
 */
package com.ll.spicechat.im;

import android.widget.EditText;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class IMTextActivity extends IMBaseActivity {
    public abstract EditText getMessageEditText();

    public IMMessage createTextMessage() {
        return MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, getMessageEditText().getText().toString());
    }
}
