/*
 * Gathers shared values as static fields: broadcast action names, intent-extra and preference
 * keys, request codes, user type tags, subscription product ids, a remote endpoint and
 * external-storage paths. There is no behavior here, so code that sends and code that receives a
 * value stay in step only by reading the same field. Most fields are final literals that the
 * compiler copies into each caller, while the non-final ones and the path fields are read at
 * runtime.
 */
package com.faceunity.nama;

import android.os.Environment;

import java.io.File;

public class Constants {
    public final static String ISPERFECT = "isPerfect";
    /**
     * 包含videocall和seexcall
     */
    public final static String ACTION_CALL_ON_FACE = "SPACTION_CALL_ON_FACE";

    public final static String ACTION_REFREFBDHFHS = "shuaxinguanfangxiaozhushou";

    /**
     * Request codes used to tell activity results apart; the two values differ, and any code added
     * beside them must not reuse either.
     */
    public final static int PHONE_LOGIN_CODE = 10001;
    public final static int GOOGLE_LOGIN_REQUEST_CODE = 11111;
    /**
     * 女主播 Tag
     */
    public static final int AnchorTag = 1;
    /**
     * 用户Tag
     */
    public static final int UserTag = 0;

    /**
     * Subscription product ids, matched as exact strings wherever they are used.
     */
    public static final String BASIC_SKU = "basic_subscription";
    public static final String PREMIUM_SKU = "premium_subscription";

    /**
     * Keys for storing and reading the user id and type; the writer and the reader must use these
     * same fields for the values to round-trip.
     */
    public static final String USERID = "userId";
    public static final String USERTYPE = "userType";

    /**
     * 更改程序图标
     */
    public static final String ACTION_MAIN_SESSION = "SP_action_main_seesion";
    /**退出登录*/
    public static final String ACTION_LOGOUT = "SP_action_logout";
    /**
     * Broadcast action names; a receiver only gets a broadcast whose action string equals one it
     * registered for, so the sender and the receiver must both refer to these fields.
     */
    public static final String ACTION_PING = "SPping";
    public static final String ACTION_FRIEND = "SPSeex_action_seller";
    public static final String ACTION_PORNOGRAPHIC = "SPSeex_ACTION_PORNOGRAPHIC";
    public static final String ACTION_BUYERS_REARGE = "SPSeex_ACTION_BUYERS_REARGE";
    public static final String ACTION_ENJOY = "SPSeex_ACTION_ENJOY";

    /**卖家是否在线*/
    public static final String ACTION_SELLER_STATUS = "SP_action_seller_status";

    public static final String ACTION_SELLER_ISONLINE = "SPSeex_action_seller_isonline";
    public static final String ACTION_SELLER_OFFONLINE = "SPSeex_action_seller_offonline";
    /**下单命令(仅接单用的，界面上的叫ACTION_CREATE_ORDER_ALL)*/
    public static final String ACTION_CREATE_ORDER = "SP_action_create_order";
    /**关闭界面时候下单命令*/
    public static final String ACTION_CREATE_ORDER_TOP = "SP_action_create_order_top";
    /**
     * Each place that starts an order has its own action string, so a receiver registered for one
     * of them does not hear the others.
     */
    public static final String ACTION_CREATE_ORDER_ALL = "SP_action_create_order_all";
    public static final String ACTION_CREATE_ORDER_PROFILE = "SP_action_create_order_profile";

    /**积分加的速度*/
    public static final String ACTION_ROYALTY_CHANGE = "SPSeex_action_royalty_change";
    public static final String ACTION_THEME_MARK = "SPSeex_action_theme_mark";
    public static final String ACTION_NOTIFY_NUM = "SPSeex_action_notify_num";
    public static final String ACTION_NOT_READ = "SPSeex_action_not_read";
    public static final String ACTION_USERICON_ISERROE = "SPSeex_action_usericon_iserror";

    /**usim开始了界面改变*/
    public static final String ACTION_MSG_CHANGE = "SPSeex_ACTION_MSG_CHANGE";
    public static final String ACTION_ROOM_CALL = "SPSeex_action_room_call";
    public static final String ACTION_ROOM_HANG_UP = "SPSeex_action_room_hang_up";
    public static final String ACTION_ROOM_VOICE = "SPSeex_action_room_voice";
    public static final String ACTION_VOICE_HANG_UP = "SPSeex_action_voice_hang_up";

    /**来了同意语音通话*/
    public static final String ACTION_AGREE_UPDATE_CALL_RECORD = "SSPeex_agree_update_call_record";

    /**来了同意添加好友*/
    public static final String ACTION_ADD_FRIEND_AGREE_IN_VIDEO = "SPSeex_add_friend_agree_in_video";

    /**来申请添加好友*/
    public static final String ACTION_ADD_FRIEND_REQ_IN_VIDEO = "SPSeex_add_friend_req_in_video";

    /**同意添加好友中数据库操作*/
    public static final String ACTION_MAIL_REQ_AGREE = "SPSeex_action_mail_req_agree";
    /**发送心跳*/
    public static final String ACTION_HEARTBEAT  = "SPSeex_action_heartbeat";
    /**解绑邮箱*/
    public static class Action {
        /**
         * Not final, so any code can reassign it, and every later reader sees the new value.
         */
        public static String BINDING_EMAIL = "BINDING_EMAIL";
    }
    /*装扮中修改昵称(自己设置的important)*/
    public static final String ACTION_UPDATE_NICKNAME = "SPSeex_update_name";
    /*修改头像(自己设置的important)*/
    public static final String ACTION_UPDATE_PHOTO = "SPSeex_update_photo";
    public static final String ACTION_PROFILE_UPDATE_PHOTO = "SPSeex_profile_update_photo";
    /*提前获取卖家title中头像昵称*/
    public static final String ACTION_UPDATE_FRIEND_DATABASE = "SPSeex_update_friend_and_Database";


    /*卖家接单跳转订单*/
    public static final String ACTION_transcriptEvent = "SPSeex_action_transcriptEvent";

    public static final String ACTION_RECREATE = "SPACTION_RECREATE";
    /**卖家ID*/
    public static final String NetId_SeBuyer = "NetId_SeBuyer";
    /**买家ID*/
    public static final String NetId_Buyer = "NetId_Buyer";


    public static final int USER_SAMPLE_RELEASE = 100635;
    public static final int USER_SAMPLE_TEST = 14365394;
    /**
     * webbrowser跳转参数key
     */
    public final static String CHAT_NAME = "chat_name";
    /**
     * 第三方登录准备数据
     */
    public final static String CUSTOM_DATA = "data";
    public final static String CUSTOM_TYPE = "type";
    /**
     * sharedPreferences保存登录有效期
     */
    public final static String EXPIRED_KEY = "expired";
    /**
     * Paired with EXPIRED_KEY as preference keys; each must stay unique within the same
     * preferences file, or one value overwrites the other.
     */
    public final static String LOGIN_KEY = "login";
    /**
     * 翻译接口
     */
    public final static String TRANSLATION_URL = "http://api.fanyi.baidu.com/api/trans/vip/translate";
    public final static String TRANSLATION_APP_ID = "YOUR_TRANSLATION_APP_ID";
    /*礼物svga文件链接*/
    public final static String SMALL_GIFT_URL = "http://static.gift-cdn.example/Lucky_clover.svga";
    /*上线下线流程*/
    public static String ONLINE_LOGIN_STATE = "com.ll.online.state";
    /**
     * Unlike the final fields above, these names are not final, so they are read at runtime, and
     * an assignment anywhere changes them for every sender and receiver at once.
     */
    public static String ONLINE_CONNECT_STATE = "com.ll.online.connect";
    public static String ACTION_ONLINE_STATE = "android.intent.action.video.online.state";
    public static String ACTION_CONNECT_STATE = "android.intent.action.video.connect.state";
    /*点击关注/微信*/
    public static String APPLY_STATE = "android.intent.action.rousecourse.applystate";
    public static long APPLY_STATE_TIME = 3000;
    /**
     * others
     */
    public static int GIFT_ORTHER = 4;
    /**
     * 视频（图片）专区
     */
    public static String EXTRA_KEY_SOURCE = "intent_source";
    public static String EXTRA_KEY_SOURCE_OTHER = "intent_source_other";
    public static String EXTRA_KEY = "extra_key";
    public static String EXTRA_SESSION_ID = "extra_session_id";
    public static String EXTRA_KEY_ENTRY = "extra_key_entry";
    public static String EXTRA_ACTION = "extra_action";
    /**
     * Type codes for the media area: 2 and 3 are videos and 4 and 5 are pictures, each with a
     * normal and a private variant, so one int gives both the kind and the visibility.
     */
    public static int PLAY_DATA_TYPE_PICTUR_NORMAL = 4;
    public static int PLAY_DATA_TYPE_PICTUR_PRIVATE = 5;
    public static int PLAY_DATA_TYPE_VIDEO_NORMAL = 2;
    public static int PLAY_DATA_TYPE_VIDEO_PRIVATE = 3;

    /**
     * Built once, when the class is first initialized, from the external storage directory plus
     * File.separator and a folder name; because it is not a compile-time constant, reading it or
     * any path field below triggers that initialization.
     */
    public static final String PATH_DATA = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lailai";
    /**
     * Derived from PATH_DATA during the same initialization, so it always sits under that folder.
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";
    /** 媒体文件下载本地*/
    public static final String PRIVATE_IMG_PATH = PATH_DATA+"/img/";

    /*sdcard 路径*/
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "codeest" + File.separator + "LL";
}
