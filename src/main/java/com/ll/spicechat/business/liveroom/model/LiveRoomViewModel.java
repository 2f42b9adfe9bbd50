/*
 * Runs the live-room network calls and publishes each outcome to a LiveData the screen observes.
 * Each request method takes the same path: it calls LiveRoomApiService.INSTANCE, runs on the
 * RxJava io scheduler, and switches to the main thread. There it sets either the response or the
 * error, converted by throwableProcess, on one dedicated LiveData, so observers see success and
 * failure through the same field. Each subscription is added to getDisposable(). Some methods
 * assemble the form map themselves, adding head from Tools and extra fields, while the others
 * forward the caller's strings or map unchanged.
 */
package com.ll.spicechat.business.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.faceunity.nama.entity.UserBean;
import com.ll.spicechat.DefaultApplication;
import com.ll.spicechat.business.liveroom.bean.LiveRoomBean;
import com.ll.spicechat.business.liveroom.bean.LiveRoomEnterBean;
import com.ll.spicechat.business.liveroom.bean.LiveRoomGuestsBean;
import com.ll.spicechat.business.me.UserInfoUtils;
import com.ll.spicechat.module.bean.BaseBean;
import com.ll.spicechat.module.bean.GiftBean;
import com.ll.spicechat.module.bean.HomeBean;
import com.ll.spicechat.module.bean.ToastMessageBean;
import com.ll.spicechat.module.bean.other_host.PageBaseBean;
import com.ll.spicechat.module.network.model.BaseViewModel;
import com.ll.spicechat.utils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间相关请求
 */
public class LiveRoomViewModel extends BaseViewModel {
    // 直播房间列表 结果
    public MutableLiveData<BaseBean<PageBaseBean<List<HomeBean>>>>
            getRoomListResult = new MutableLiveData<>();

    // 直播间用户信息 结果
    public MutableLiveData<BaseBean<List<LiveRoomBean> >>
            getRoomLiveGuestResult = new MutableLiveData<>();

    // 请求 保存create房间号
    public MutableLiveData<BaseBean>
            saveLiveRoomResult = new MutableLiveData<>();

    // 请求 进入直播间
    public MutableLiveData<BaseBean<LiveRoomEnterBean> >
            enterLiveRoomResult = new MutableLiveData<>();

    // 请求 离开房间
    public MutableLiveData<BaseBean<LiveRoomBean>>
            leaveLiveRoomResult = new MutableLiveData<>();

    // 请求 主播关闭直播间
    public MutableLiveData<BaseBean<LiveRoomBean>>
            closeLiveRoomResult = new MutableLiveData<>();

    // 获取直播间的信息
    public MutableLiveData<BaseBean<LiveRoomGuestsBean>>
            liveRoomGuestsResult = new MutableLiveData<>();

    /**
     * Result of kickOutRoom, carrying no typed payload.
     */
    public MutableLiveData<BaseBean>
            kickOutLiveRoomResult = new MutableLiveData<>();

    /**
     * Result of forbiddenSpeech, set on both its success and its error path.
     */
    public MutableLiveData<BaseBean>
            forbiddenSpeechResult = new MutableLiveData<>();

    /**
     * Users that getForbiddenKickOutUsersInfo reports as muted or kicked out.
     */
    public MutableLiveData<BaseBean<List<LiveRoomBean>>>
            forbiddenKickOutUsersInfoResult = new MutableLiveData<>();

    /**
     * Result of sendGift; on success its extend object is the GiftBean that was sent, so observers
     * can tell which gift the reply belongs to.
     */
    public MutableLiveData<BaseBean>
            sendGiftResult = new MutableLiveData<>();

    /**
     * One page of contributors at a time; each new page replaces the previous value rather than
     * being appended.
     */
    public MutableLiveData<BaseBean<List<LiveRoomBean>>>
            liveRoomContributionListResult = new MutableLiveData<>();

    /**
     * Profile of a clicked user, filled by getProfileData.
     */
    public MutableLiveData<BaseBean<UserBean>>
            liveRoomProfileResult = new MutableLiveData<>();

    /**
     * Room information fetched after a room closes, set by the method of the same name.
     */
    public MutableLiveData<BaseBean<LiveRoomBean>>
            getLiveRoomInfoByClose = new MutableLiveData<>();

    /**
     * Result of delFollow; the service's String payload is held under a raw BaseBean type.
     */
    public MutableLiveData<BaseBean>
            delFollowResult = new MutableLiveData<>();

    /**
     * Result of addFollow, kept apart from delFollowResult so a follow and an unfollow never
     * overwrite each other.
     */
    public MutableLiveData<BaseBean>
            addFollowResult = new MutableLiveData<>();

    /**
     * Followed rooms from getFollowLiveRooms.
     */
    public MutableLiveData<BaseBean<List<HomeBean>>>
            followLiveRoomsResult = new MutableLiveData<>();

    /**
     * Rooms not followed, from getNotFollowLiveRooms.
     */
    public MutableLiveData<BaseBean<List<HomeBean>>>
            notFollowLiveRoomsResult = new MutableLiveData<>();

    /**
     * System toast messages from systemMessage.
     */
    public MutableLiveData<BaseBean<List<ToastMessageBean>>>
            systemMessageResult = new MutableLiveData<>();

    /**
     * 获取直播房间列表
     */
    public void getLiveRoomList(String head, Map<String,Object> params) {
        // The request runs on the io scheduler and delivers on the main thread, because setValue
        // must be called on the main thread and throws elsewhere.
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getLiveRoomList(head,params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Each new response replaces the last one, so two overlapping calls
                            // leave whichever one finished last.
                            getRoomListResult.setValue(response);
                        }
                        , throwable ->
                        {
                            // Errors land in the same LiveData as successes, so observers must
                            // inspect the bean rather than wait for a separate error signal.
                            getRoomListResult.setValue(throwableProcess(throwable));
                        }
                        ));
    }

    /**
     * 保存直播房间号
     */
    public void saveLiveRoom(String head,String roomName){
        // The reply has no typed payload; observers learn only success or failure from
        // saveLiveRoomResult.
        getDisposable().add(LiveRoomApiService.INSTANCE
                .saveLiveRoom(head,roomName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            saveLiveRoomResult.setValue(response);
                        }
                        , throwable ->
                        {
                            saveLiveRoomResult.setValue(throwableProcess(throwable));
                        }
                        ));
    }

    /**
     * 加入直播间的具体信息
     * @param head
     * @param roomId
     */
    public void enterLiveRoom(String head,String roomId){
        // Sends head and roomId as named fields; the LiveRoomEnterBean reply goes to
        // enterLiveRoomResult.
        getDisposable().add(LiveRoomApiService.INSTANCE
                .enterLiveRoom(head,roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            enterLiveRoomResult.setValue(response);
                        }
                        , throwable ->
                        {
                            enterLiveRoomResult.setValue(throwableProcess(throwable));
                        }
                        ));
    }

    /**
     * 获取直播间信息(房间用户信息，主播信息)
     * @param head
     * @param roomId
     */
    public void getLiveRoomGuests(String head,String roomId){
        // Publishes host, guests, revenue and online count together as one LiveRoomGuestsBean.
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getLiveRoomGuests(head,roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            liveRoomGuestsResult.setValue(response);
                        }
                        , throwable ->
                        {
                            liveRoomGuestsResult.setValue(throwableProcess(throwable));
                        }
                        ));
    }

    /**
     * Forwards the caller's map unchanged, so the caller must supply head and every id the server
     * needs.
     */
    public void getLiveRoomGuestsInfo(Map<String, Object> params) {
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getLiveRoomGuestsInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            getRoomLiveGuestResult.setValue(response);
                        }
                        , throwable ->
                        {
                            getRoomLiveGuestResult.setValue(throwableProcess(throwable));
                        }
                        ));
    }

    /**
     * 离开直播间
     * @param head
     * @param roomId
     */
    public void leaveLiveRoom(String head,String roomId){
        // Reports that the current user leaves roomId. Other LiveData fields are not cleared, so
        // earlier results stay until they are replaced.
        getDisposable().add(LiveRoomApiService.INSTANCE
                .leaveLiveRoom(head,roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            leaveLiveRoomResult.setValue(response);
                        }
                        , throwable ->
                        {
                            leaveLiveRoomResult.setValue(throwableProcess(throwable));
                        }
                        ));
    }

    /**
     * 关闭直播间
     * @param head
     * @param roomId
     */
    public void closeLiveRoom(String head,String roomId){
        // Uses its own LiveData, apart from leaveLiveRoomResult, so a leave result and a close
        // result never overwrite each other.
        getDisposable().add(LiveRoomApiService.INSTANCE
                .closeLiveRoom(head,roomId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            closeLiveRoomResult.setValue(response);
                        }
                        , throwable ->
                        {
                            closeLiveRoomResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * 踢出直播间
     *
     * @param params
     */
    public void kickOutRoom(Map<String, Object> params) {
        // The map is sent as-is; its keys come entirely from the caller.
        getDisposable().add(LiveRoomApiService.INSTANCE
                .kickOutLiveRoom(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            kickOutLiveRoomResult.setValue(response);
                        }
                        , throwable -> {
                            kickOutLiveRoomResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * 禁言直播间
     *
     * @param params
     */
    public void forbiddenSpeech(Map<String, Object> params) {
        getDisposable().add(LiveRoomApiService.INSTANCE
                .forbiddenSpeech(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            forbiddenSpeechResult.setValue(response);
                        }
                        , throwable -> {
                            forbiddenSpeechResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * 获取被踢出和禁言的列表用户信息
     *
     * @param params
     */
    public void getForbiddenKickOutUsersInfo(Map<String, Object> params) {
        getDisposable().add(LiveRoomApiService.INSTANCE
                .forbiddenKickOutUsersInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            forbiddenKickOutUsersInfoResult.setValue(response);
                        }
                        , throwable -> {
                            forbiddenKickOutUsersInfoResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * Builds the whole form itself: gift id, recipient, time, a signature, head, gift source and
     * room id.
     */
    public void sendGift(String roomId, String toId, GiftBean giftBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("enjoy_no", giftBean.getId());
        params.put("to_id", toId);
        // Milliseconds since the epoch, taken when the request is built, not when it reaches the
        // server.
        params.put("enjoy_time", System.currentTimeMillis());
        // Joins fixed text, gift id, current user id and recipient id with no separators, then
        // MD5-hashes the result. Changing the order or any part changes the value the server
        // receives.
        String data = "<SECRET_PREFIX>" + giftBean.getId() + UserInfoUtils.getUserId() + toId + "<SECRET_SUFFIX>";
        String md5Str = Tools.md5(data);
        params.put("secret", md5Str);
        params.put("head", Tools.getUserHeadHttp(DefaultApplication.getInstance()));
        // Example: a gift with a package id sends enjoyType 1, and one whose package id is null
        // sends 0.
        params.put("enjoyType", giftBean.getPackageId() != null ? 1 : 0); // enjoyType -> 1 背包礼物  0 其他
        params.put("roomId", roomId);
        getDisposable().add(LiveRoomApiService.INSTANCE
                .sendGift(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Attaches the sent GiftBean only on success, so an error result
                            // carries no gift.
                            response.setExtendObject(giftBean);
                            sendGiftResult.setValue(response);
                        }
                        , throwable -> {
                            sendGiftResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * listType, pageNo and pageSize are forwarded unchanged for paging.
     */
    public void getLiveRoomContributionList(String listType, int pageNo, int pageSize, String live_room_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("head", Tools.getUserHeadHttp(DefaultApplication.getInstance()));
        params.put("listType", listType);
        // The value passed as live_room_id is sent under the key userId.
        params.put("userId", live_room_id);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getLiveRoomContributionList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            liveRoomContributionListResult.setValue(response);
                        }
                        , throwable -> {
                            liveRoomContributionListResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * Adds head itself, so callers pass only the id of the user whose profile they want.
     */
    public void getProfileData(String profileId) {
        Map<String, Object> params = new HashMap<>();
        params.put("head", Tools.getUserHeadHttp(DefaultApplication.getInstance()));
        params.put("profileId", profileId);
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getProfileData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            liveRoomProfileResult.setValue(response);
                        }
                        , throwable -> {
                            liveRoomProfileResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * roomId and hostId go into the map as ints and are form-encoded as their string form.
     */
    public void getLiveRoomInfoByClose(String head,int roomId,int hostId) {
        Map<String, Object> params = new HashMap<>();
        params.put("head", head);
        params.put("roomId", roomId);
        params.put("hostId", hostId);
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getLiveRoomInfoByClose(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            getLiveRoomInfoByClose.setValue(response);
                        }
                        , throwable -> {
                            getLiveRoomInfoByClose.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * Sends followId to the follow endpoint; delFollow below sends the same field to the reverse
     * endpoint.
     */
    public void addFollow(String head,String follow_id) {
        getDisposable().add(LiveRoomApiService.INSTANCE
                .addFollow(head,follow_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            addFollowResult.setValue(response);
                        }
                        , throwable -> {
                            addFollowResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    public void delFollow(String head,String follow_id) {
        getDisposable().add(LiveRoomApiService.INSTANCE
                .delFollow(head,follow_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            delFollowResult.setValue(response);
                        }
                        , throwable -> {
                            delFollowResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * Both room-list methods take a caller-built map and publish to separate LiveData, so both
     * lists can load at once.
     */
    public void getFollowLiveRooms(Map<String, Object> params) {
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getFollowLiveRooms(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            followLiveRoomsResult.setValue(response);
                        }
                        , throwable -> {
                            followLiveRoomsResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    public void getNotFollowLiveRooms(Map<String, Object> params) {
        getDisposable().add(LiveRoomApiService.INSTANCE
                .getNotFollowLiveRooms(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            notFollowLiveRoomsResult.setValue(response);
                        }
                        , throwable -> {
                            notFollowLiveRoomsResult.setValue(throwableProcess(throwable));
                        }
                ));
    }

    /**
     * Wraps the single head value in a map, because the service takes a field map for this
     * endpoint.
     */
    public void systemMessage(String head) {
        Map<String, Object> params = new HashMap<>();
        params.put("head", head);
        getDisposable().add(LiveRoomApiService.INSTANCE
                .systemToasts(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            systemMessageResult.setValue(response);
                        }
                        , throwable -> {
                            systemMessageResult.setValue(throwableProcess(throwable));
                        }
                ));
    }
}
