/*
 * Holds one user's profile, pricing, call, visitor, membership and live-room values as a mutable
 * bean that Android can carry between components inside a Parcel. Callers fill it either through
 * the no-argument constructor plus setters, or by letting CREATOR rebuild it from a Parcel that
 * writeToParcel produced. The Parcel constructor and writeToParcel share one implicit contract:
 * both walk the same fields in the same order with matching read and write calls, because a Parcel
 * carries no field names. Adding, removing or reordering a field on one side without the same
 * change on the other shifts every later read.
 */
package com.faceunity.nama.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Getters and setters store and return references exactly as given, so lists handed in or out are
 * shared with the caller rather than copied, and no value is validated or range-checked.
 */
public class UserBean implements Parcelable {

    /**
     * Android finds this static field by name when unmarshalling; createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates a UserBean array whose
     * slots all start as null.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
    /**
     * Starts at 1 only for beans built with the no-argument constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int speechFlag = 1;
    private int userId;
    private int showId;
    private String hobby;
    private int userAge;
    private String height;
    private String weight;
    private String presentation;
    private String customJobName;
    private String region;
    private String nickName;
    private int isPerfect;

    private String portrait;
    private String smallportrait;
    private int answerPercent;
    private boolean isFriend;
    /**
     * These three lists may be null: the writer records null differently from an empty list, and
     * the matching create calls return null in that case, so code reading a restored bean still
     * has to check for null.
     */
    private List<VideoBean> imageVos;
    private List<EnjoyBean> enjoyList;
    private List<String> photos;
    private double money;
    private double integerMoney;

    /**
     * followFlag and isFollowFlag below are two separate fields, each parcelled on its own;
     * isFollowFlag() and setFollowFlag reach this one, while getIsFollowFlag() and setIsFollowFlag
     * reach the other, so the accessor chosen decides which value changes.
     */
    private boolean followFlag;
    private int isVideoAudit;
    private int chatState;
    private int voiceChatState;
    private int fansNum;
    private int focusNum;
    private int voicePrice;
    private int userPrivatePrice;
    private int userPrice;
    private int videoPrice;
    private String dayCallTime;
    private String totalCallTime;
    private int maxPrice;
    private int maxPrivatePrice;
    private int maxViocePrice;
    private int minPrice;
    private int minPrivatePrice;
    private int minViocePrice;
    private int upVoteTotal;
    private String yunxinAccid;
    private String session;
    private int userType;
    private String targetYunxinAccid;
    private int price;
    private int voiceChatStatus;
    private int status;
    private long expireTime;
    private int priceCursor;
    private int privatePriceCursor;
    private int viocePriceCursor;
    private int upVoteMoney;
    private String langCode;
    private int beautySettingState;
    private int visitorNum;
    private int unReadVisitorNum;
    private int defaultPortraitFlag;
    private String guideTips;
    private SpeechTypeBean languagesVo; //语音类型
    private int isBlacklisted;
    private boolean black;
    private String invisibleGlamourOpen;
    private String invisibleRichOpen;
    private int memberSign;
    private String vipSignSmallImg;

    private String isLive;//是否正在直播
    private String liveRoomId; //主播所在直播间id
    private boolean isFollowFlag;
    private String liveRoomName; //主播所在直播间名称
    private String roomPeopleNum; //直播间总人数

    /**
     * Leaves every field at its Java default of 0, false or null, except speechFlag and sex, whose
     * initializers set them to 1.
     */
    public UserBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and each read must match the
     * type of its write (readInt for writeInt, readByte for writeByte and so on), because a
     * mismatch consumes the wrong number of bytes and corrupts every field after it.
     */
    protected UserBean(Parcel in) {
        // userId was written first, so it must be read first; the Parcel has to be positioned
        // where writeToParcel began for this bean.
        userId = in.readInt();
        showId = in.readInt();
        hobby = in.readString();
        userAge = in.readInt();
        height = in.readString();
        weight = in.readString();
        presentation = in.readString();
        customJobName = in.readString();
        region = in.readString();
        nickName = in.readString();
        isPerfect = in.readInt();
        // sex is declared further down the class, but Java runs all field initializers before this
        // body, so its default of 1 is set first and then replaced here with the parcelled value.
        sex = in.readInt();
        portrait = in.readString();
        smallportrait = in.readString();
        answerPercent = in.readInt();
        // Most booleans in this bean travel as a single byte; writing true gives byte 1, and since
        // any nonzero byte reads as true, 1 != 0 restores true.
        isFriend = in.readByte() != 0;
        // Each element is rebuilt through its own class's CREATOR, so VideoBean and EnjoyBean must
        // keep that field.
        imageVos = in.createTypedArrayList(VideoBean.CREATOR);
        enjoyList = in.createTypedArrayList(EnjoyBean.CREATOR);
        photos = in.createStringArrayList();
        money = in.readDouble();
        integerMoney = in.readDouble();
        followFlag = in.readByte() != 0;
        isVideoAudit = in.readInt();
        chatState = in.readInt();
        voiceChatState = in.readInt();
        fansNum = in.readInt();
        focusNum = in.readInt();
        voicePrice = in.readInt();
        userPrivatePrice = in.readInt();
        userPrice = in.readInt();
        videoPrice = in.readInt();
        // The call-time values are strings, not numbers, so they round-trip exactly as stored,
        // including null.
        dayCallTime = in.readString();
        totalCallTime = in.readString();
        maxPrice = in.readInt();
        maxPrivatePrice = in.readInt();
        maxViocePrice = in.readInt();
        minPrice = in.readInt();
        minPrivatePrice = in.readInt();
        minViocePrice = in.readInt();
        upVoteTotal = in.readInt();
        yunxinAccid = in.readString();
        session = in.readString();
        userType = in.readInt();
        targetYunxinAccid = in.readString();
        price = in.readInt();
        voiceChatStatus = in.readInt();
        status = in.readInt();
        // expireTime is the only long in the bean, so this must stay readLong to match writeLong;
        // a readInt here would consume four of its eight bytes and misalign the rest.
        expireTime = in.readLong();
        priceCursor = in.readInt();
        privatePriceCursor = in.readInt();
        viocePriceCursor = in.readInt();
        upVoteMoney = in.readInt();
        langCode = in.readString();
        beautySettingState = in.readInt();
        visitorNum = in.readInt();
        unReadVisitorNum = in.readInt();
        defaultPortraitFlag = in.readInt();
        guideTips = in.readString();
        // Comes back through Java serialization rather than a CREATOR, so the cast assumes the
        // stored object is a SpeechTypeBean; a null written on the other side comes back as null.
        languagesVo = (SpeechTypeBean) in.readSerializable();
        // speechFlag is declared first among the fields but sits here in the stream, after
        // languagesVo; its position is set by this read order, not by declaration order.
        speechFlag = in.readInt();
        isBlacklisted = in.readInt();
        // Unlike the byte flags, black is carried as an int and only exactly 1 reads as true; a
        // stored 2 would read as false, whereas a byte flag holding 2 reads as true.
        black = in.readInt() == 1 ? true : false;
        invisibleGlamourOpen = in.readString();
        invisibleRichOpen = in.readString();
        memberSign = in.readInt();
        vipSignSmallImg = in.readString();
        isLive = in.readString();
        liveRoomId = in.readString();
        // Same test as the other byte flags, written the other way round: 0 gives false and any
        // other byte gives true.
        isFollowFlag = in.readByte() == 0 ? false : true;
        liveRoomName = in.readString();
        roomPeopleNum = in.readString();
    }

    /**
     * Reads the isFollowFlag field, not followFlag; isFollowFlag() returns the other one.
     */
    public boolean getIsFollowFlag() {
        return isFollowFlag;
    }

    public void setIsFollowFlag(boolean followFlag) {
        isFollowFlag = followFlag;
    }

    public int getIsBlacklisted() {
        return isBlacklisted;
    }

    public void setIsBlacklisted(int isBlacklisted) {
        this.isBlacklisted = isBlacklisted;
    }


    public int getSpeechFlag() {
        return speechFlag;
    }

    public void setSpeechFlag(int speechFlag) {
        this.speechFlag = speechFlag;
    }

    public SpeechTypeBean getLanguagesVo() {
        return languagesVo;
    }

    public void setLanguagesVo(SpeechTypeBean languagesVo) {
        this.languagesVo = languagesVo;
    }

    public String getGuideTips() {
        return guideTips;
    }

    public void setGuideTips(String guideTips) {
        this.guideTips = guideTips;
    }

    public int getDefaultPortraitFlag() {
        return defaultPortraitFlag;
    }

    public void setDefaultPortraitFlag(int defaultPortraitFlag) {
        this.defaultPortraitFlag = defaultPortraitFlag;
    }

    public int getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(int visitorNum) {
        this.visitorNum = visitorNum;
    }

    public int getUnReadVisitorNum() {
        return unReadVisitorNum;
    }

    public void setUnReadVisitorNum(int unReadVisitorNum) {
        this.unReadVisitorNum = unReadVisitorNum;
    }

    public int getBeautySettingState() {
        return beautySettingState;
    }

    public void setBeautySettingState(int beautySettingState) {
        this.beautySettingState = beautySettingState;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public int getUpVoteMoney() {
        return upVoteMoney;
    }

    public void setUpVoteMoney(int upVoteMoney) {
        this.upVoteMoney = upVoteMoney;
    }

    public int getPriceCursor() {
        return priceCursor;
    }

    public void setPriceCursor(int priceCursor) {
        this.priceCursor = priceCursor;
    }

    public int getPrivatePriceCursor() {
        return privatePriceCursor;
    }

    public void setPrivatePriceCursor(int privatePriceCursor) {
        this.privatePriceCursor = privatePriceCursor;
    }

    public int getViocePriceCursor() {
        return viocePriceCursor;
    }

    public void setViocePriceCursor(int viocePriceCursor) {
        this.viocePriceCursor = viocePriceCursor;
    }

    public int getVoiceChatState() {
        return voiceChatState;
    }

    public void setVoiceChatState(int voiceChatState) {
        this.voiceChatState = voiceChatState;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getVoiceChatStatus() {
        return voiceChatStatus;
    }

    public void setVoiceChatStatus(int voiceChatStatus) {
        this.voiceChatStatus = voiceChatStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getIntegerMoney() {
        return integerMoney;
    }

    public void setIntegerMoney(double integerMoney) {
        this.integerMoney = integerMoney;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTargetYunxinAccid() {
        return targetYunxinAccid;
    }

    public void setTargetYunxinAccid(String targetYunxinAccid) {
        this.targetYunxinAccid = targetYunxinAccid;
    }

    public String getSmallportrait() {
        return smallportrait;
    }

    public void setSmallportrait(String smallportrait) {
        this.smallportrait = smallportrait;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's photos and what a later
     * writeToParcel sends.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public String getYunxinAccid() {
        return yunxinAccid;
    }

    public void setYunxinAccid(String yunxinAccid) {
        this.yunxinAccid = yunxinAccid;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getUpVoteTotal() {
        return upVoteTotal;
    }

    public void setUpVoteTotal(int upVoteTotal) {
        this.upVoteTotal = upVoteTotal;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMaxPrivatePrice() {
        return maxPrivatePrice;
    }

    public void setMaxPrivatePrice(int maxPrivatePrice) {
        this.maxPrivatePrice = maxPrivatePrice;
    }

    public int getMaxViocePrice() {
        return maxViocePrice;
    }

    public void setMaxViocePrice(int maxViocePrice) {
        this.maxViocePrice = maxViocePrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMinPrivatePrice() {
        return minPrivatePrice;
    }

    public void setMinPrivatePrice(int minPrivatePrice) {
        this.minPrivatePrice = minPrivatePrice;
    }

    public int getMinViocePrice() {
        return minViocePrice;
    }

    public void setMinViocePrice(int minViocePrice) {
        this.minViocePrice = minViocePrice;
    }

    public int getUserPrivatePrice() {
        return userPrivatePrice;
    }

    public void setUserPrivatePrice(int userPrivatePrice) {
        this.userPrivatePrice = userPrivatePrice;
    }

    public int getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(int userPrice) {
        this.userPrice = userPrice;
    }

    /**
     * Returns followFlag, which is separate from the isFollowFlag field returned by
     * getIsFollowFlag().
     */
    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }

    public String getTotalCallTime() {
        return totalCallTime;
    }

    public void setTotalCallTime(String totalCallTime) {
        this.totalCallTime = totalCallTime;
    }

    public String getDayCallTime() {
        return dayCallTime;
    }

    public void setDayCallTime(String dayCallTime) {
        this.dayCallTime = dayCallTime;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public int getChatState() {
        return chatState;
    }

    public void setChatState(int chatState) {
        this.chatState = chatState;
    }

    /**
     * Returns the same int as getIsVideoAudit(); both accessors read one field, so a change made
     * through setIsVideoAudit shows through either.
     */
    public int isVideoAudit() {
        return isVideoAudit;
    }

    public void setIsVideoAudit(int isVideoAudit) {
        this.isVideoAudit = isVideoAudit;
    }

    public int getAnswerPercent() {
        return answerPercent;
    }

    public void setAnswerPercent(int answerPercent) {
        this.answerPercent = answerPercent;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public List<VideoBean> getImageVos() {
        return imageVos;
    }

    public void setImageVos(List<VideoBean> imageVos) {
        this.imageVos = imageVos;
    }

    public List<EnjoyBean> getEnjoyList() {
        return enjoyList;
    }

    public void setEnjoyList(List<EnjoyBean> enjoyList) {
        this.enjoyList = enjoyList;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getShowId() {
        return showId;
    }

    public void setShowId(int showId) {
        this.showId = showId;
    }


    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPresentation() {
        return presentation;
    }

    public void setPresentation(String presentation) {
        this.presentation = presentation;
    }

    public String getCustomJobName() {
        return customJobName;
    }

    public void setCustomJobName(String customJobName) {
        this.customJobName = customJobName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    /**
     * A bean built with the no-argument constructor returns 1 here until setSex is called, because
     * of the initializer on the field declaration.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * black and isBlacklisted are independent fields that are stored and parcelled separately, one
     * as a boolean and one as an int.
     */
    public boolean isBlack() {
        return black;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public int getIsVideoAudit() {
        return isVideoAudit;
    }

    private int sex = 1;


    public String getInvisibleGlamourOpen() {
        return invisibleGlamourOpen;
    }

    public void setInvisibleGlamourOpen(String invisibleGlamourOpen) {
        this.invisibleGlamourOpen = invisibleGlamourOpen;
    }

    public String getInvisibleRichOpen() {
        return invisibleRichOpen;
    }

    public void setInvisibleRichOpen(String invisibleRichOpen) {
        this.invisibleRichOpen = invisibleRichOpen;
    }

    public int getMemberSign() {
        return memberSign;
    }

    public void setMemberSign(int memberSign) {
        this.memberSign = memberSign;
    }

    public String getVipSignSmallImg() {
        return vipSignSmallImg;
    }

    public void setVipSignSmallImg(String vipSignSmallImg) {
        this.vipSignSmallImg = vipSignSmallImg;
    }

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getLiveRoomName() {
        return liveRoomName;
    }

    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }

    public String getRoomPeopleNum() {
        return roomPeopleNum;
    }

    public void setRoomPeopleNum(String roomPeopleNum) {
        this.roomPeopleNum = roomPeopleNum;
    }

    /**
     * Returning 0 tells Android the parcelled form holds no file descriptors; only primitives,
     * strings, lists and one Serializable are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; flags is not used, so nested
     * VideoBean and EnjoyBean entries are written the same way whatever the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeInt(showId);
        dest.writeString(hobby);
        dest.writeInt(userAge);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(presentation);
        dest.writeString(customJobName);
        dest.writeString(region);
        dest.writeString(nickName);
        dest.writeInt(isPerfect);
        dest.writeInt(sex);
        dest.writeString(portrait);
        dest.writeString(smallportrait);
        dest.writeInt(answerPercent);
        // The boolean is narrowed to a byte of 1 or 0 so that the constructor's readByte check
        // restores it.
        dest.writeByte((byte) (isFriend ? 1 : 0));
        // writeTypedList records the size, or -1 for null, and then writes each element through
        // its own writeToParcel, so both element types must stay Parcelable.
        dest.writeTypedList(imageVos);
        dest.writeTypedList(enjoyList);
        dest.writeStringList(photos);
        dest.writeDouble(money);
        dest.writeDouble(integerMoney);
        dest.writeByte((byte) (followFlag ? 1 : 0));
        dest.writeInt(isVideoAudit);
        dest.writeInt(chatState);
        dest.writeInt(voiceChatState);
        dest.writeInt(fansNum);
        dest.writeInt(focusNum);
        dest.writeInt(voicePrice);
        dest.writeInt(userPrivatePrice);
        dest.writeInt(userPrice);
        dest.writeInt(videoPrice);
        dest.writeString(dayCallTime);
        dest.writeString(totalCallTime);
        dest.writeInt(maxPrice);
        dest.writeInt(maxPrivatePrice);
        dest.writeInt(maxViocePrice);
        dest.writeInt(minPrice);
        dest.writeInt(minPrivatePrice);
        dest.writeInt(minViocePrice);
        dest.writeInt(upVoteTotal);
        dest.writeString(yunxinAccid);
        dest.writeString(session);
        dest.writeInt(userType);
        dest.writeString(targetYunxinAccid);
        dest.writeInt(price);
        dest.writeInt(voiceChatStatus);
        dest.writeInt(status);
        // Must remain writeLong to line up with readLong in the constructor.
        dest.writeLong(expireTime);
        dest.writeInt(priceCursor);
        dest.writeInt(privatePriceCursor);
        dest.writeInt(viocePriceCursor);
        dest.writeInt(upVoteMoney);
        dest.writeString(langCode);
        dest.writeInt(beautySettingState);
        dest.writeInt(visitorNum);
        dest.writeInt(unReadVisitorNum);
        dest.writeInt(defaultPortraitFlag);
        dest.writeString(guideTips);
        // Uses Java serialization, which is why SpeechTypeBean has to implement Serializable for
        // this call to compile, and why the read side only needs a cast.
        dest.writeSerializable(languagesVo);
        // Written after languagesVo to match the constructor's read position rather than its place
        // among the field declarations.
        dest.writeInt(speechFlag);
        dest.writeInt(isBlacklisted);
        // black goes out as an int of 1 or 0 rather than a byte, matching the readInt == 1 check;
        // switching one side to a byte without the other would misalign every later field.
        dest.writeInt(black ? 1 : 0);
        dest.writeString(invisibleGlamourOpen);
        dest.writeString(invisibleRichOpen);
        dest.writeInt(memberSign);
        dest.writeString(vipSignSmallImg);
        dest.writeString(isLive);
        dest.writeString(liveRoomId);
        // isFollowFlag sits between liveRoomId and liveRoomName in the stream, and both sides must
        // keep it in that slot.
        dest.writeByte((byte) (isFollowFlag ? 1 : 0));

        // The last two strings close the record; any new field appended after them must also be
        // read at the end of the constructor, in the same order.
        dest.writeString(liveRoomName);
        dest.writeString(roomPeopleNum);
    }
}
