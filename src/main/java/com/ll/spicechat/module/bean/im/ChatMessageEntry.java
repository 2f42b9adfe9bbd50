/*
 * Wraps an IMMessage so a multi-item list adapter can choose a row layout for each message.
 * getItemType checks a local "isBlack" flag first, then pairs the message type with its direction
 * to pick one of the constants below. Messages sent by this user get the ME code and all others
 * get the TARGET code.
 */
package com.ll.spicechat.module.bean.im;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatMessageEntry implements MultiItemEntity {
    /**
     * Row type codes returned by getItemType, one pair (ME sent, TARGET received) per message
     * kind.
     */
    public static final int TEXT_ME          = 1111;
    public static final int TEXT_TARGET      = 1112;
    public static final int VOICE_TARGET     = 1113;
    public static final int VOICE_ME     = 1114;
    public static final int IMG_ME     = 1115;
    public static final int IMG_TARGET     = 1116;
    public static final int GIFT_TARGET = 1117;
    public static final int GIFT_ME = 1118;
    public static final int VIDEO_ME = 1119;
    public static final int VIDEO_TARGET = 1120;
    public static final  int BLACK_LIST = 1121;

    /**
     * Stays null after the no-argument constructor, and getItemType then throws
     * NullPointerException until setImMessage is called.
     */
    private IMMessage imMessage;

    public ChatMessageEntry(){

    }

    public ChatMessageEntry(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }

    @Override
    public int getItemType() {
        // Any non-null "isBlack" entry in the local extension wins over the message type, so a
        // blacklisted text message still returns BLACK_LIST.
        if(imMessage.getLocalExtension()!=null&&imMessage.getLocalExtension().get("isBlack")!=null){
            return BLACK_LIST;
        }
        if(imMessage.getMsgType().equals(MsgTypeEnum.text)){
            // Only the Out direction counts as "me"; In and any other direction fall to the TARGET
            // branch.
            if(imMessage.getDirect().equals(MsgDirectionEnum.Out)){
                return TEXT_ME;
            }else{
                return TEXT_TARGET;
            }

        }else if(imMessage.getMsgType().equals(MsgTypeEnum.audio)){

            if(imMessage.getDirect().equals(MsgDirectionEnum.Out)){
                return VOICE_ME;
            }else{
                return VOICE_TARGET;
            }

        }else if(imMessage.getMsgType().equals(MsgTypeEnum.custom)){

            // Every custom-type message is shown as a gift row, whatever its attachment type.
            if(imMessage.getDirect().equals(MsgDirectionEnum.Out)){
                return GIFT_ME;
            }else{
                return GIFT_TARGET;
            }
        }else if(imMessage.getMsgType().equals(MsgTypeEnum.image)){

            if(imMessage.getDirect().equals(MsgDirectionEnum.Out)){
                return IMG_ME;
            }else{
                return IMG_TARGET;
            }

        }
        else if(imMessage.getMsgType().equals(MsgTypeEnum.video)){

            if(imMessage.getDirect().equals(MsgDirectionEnum.Out)){
                return VIDEO_ME;
            }else{
                return VIDEO_TARGET;
            }

        }else{
            // Other message types return the SDK enum's own numeric value as the item type.
            return imMessage.getMsgType().getValue();
        }

    }
}
