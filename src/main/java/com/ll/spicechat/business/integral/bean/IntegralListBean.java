package com.ll.spicechat.business.integral.bean;

import java.util.List;

/** Offer tasks and the diamonds earned from them so far. */
public class IntegralListBean {
    private int totalMakeMoney;
    private List<OffersBean> offers;

    public int getTotalMakeMoney() { return totalMakeMoney; }
    public List<OffersBean> getOffers() { return offers; }

    public static class OffersBean {
        private String offerId;
        private String icon;
        private String appName;
        private String description;
        private int userMakeMoney;
        private String trackingURL;

        public String getOfferId() { return offerId; }
        public String getIcon() { return icon; }
        public String getAppName() { return appName; }
        public String getDescription() { return description; }
        public int getUserMakeMoney() { return userMakeMoney; }
        public String getTrackingURL() { return trackingURL; }
    }
}
