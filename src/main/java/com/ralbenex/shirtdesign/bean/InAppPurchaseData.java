/*
 * Carries the fields of one in-app purchase or subscription record as a mutable value object with
 * no behavior besides accessors and toString. Its 45 fields fall into three declared groups. Only
 * the first 30 can be set in one call through the long constructor, and only they are printed by
 * toString. The group of 6 starting at cancelTime and the group of 9 starting at payType are
 * reached only through setters. No method validates, converts or cross-checks values, so whatever
 * the filler supplies is returned as is.
 */
package com.ralbenex.shirtdesign.bean;

public class InAppPurchaseData {

    /**
     * The 30 fields from here to payOrderId appear, in this order, both as the long constructor's
     * parameters and in toString.
     */
    private boolean autoRenewing;            //是否开启自动续订服务（只对订阅商品有意义）
    private boolean subIsvalid;              //是否处于生效的
    private String orderId;                  //订单号
    private String lastOrderId;              //上一次订单号
    private String packageName;              //应用包名
    /**
     * An int, filled by the long constructor's sixth parameter and printed by toString.
     */
    private int applicationId;
    /**
     * productId, productName and productGroup are independent Strings; nothing checks that they
     * describe the same product.
     */
    private String productId;                //商品id
    private String productName;              //商品名称
    private String productGroup;             //可订阅组
    /**
     * purchaseTime, oriPurchaseTime and expirationDate are longs, and no method compares them, so
     * no order between them is enforced.
     */
    private long purchaseTime;               //购买时间，时间陈
    private long oriPurchaseTime;            //原始购买时间
    /**
     * Kept as a raw int; no constant or check in this class limits which states are allowed.
     */
    private int purchaseState;               //购买状态
    private String developerPayload;         //商品的扩展，开发者透传的信息
    private String purchaseToken;            //支付凭证
    private String currency;                 //购买商品所用货币 USD、EUR等
    /**
     * price and renewPrice are ints. Nothing here applies a currency or a scale to them, so they
     * are returned exactly as set.
     */
    private int price;                       //价格
    private String country;                  //国家
    private String subscriptionId;           //订阅号
    private int quantity;                    //数量
    /**
     * Filled by the long constructor's twentieth parameter; otherwise it stays at 0.
     */
    private int daysLasted;
    private int numOfPeriods;                //订阅的周期数
    private int numOfDiscount;               //折扣期数
    private long expirationDate;             //过期日期
    /**
     * retryFlag, introductoryFlag and trialFlag are ints rather than booleans, so values other
     * than 0 and 1 are stored without complaint.
     */
    private int retryFlag;                   //自动续期重试状态
    private int introductoryFlag;            //处于首购期
    private int trialFlag;                   //处于优惠期
    private int renewStatus;                 //续订状态
    private int renewPrice;                  //续订周期的价格
    /**
     * Twenty-ninth constructor parameter, printed just before payOrderId.
     */
    private int cancelledSubKeepDays;
    private String payOrderId;               //支付流水号

    /**
     * These six fields are outside the long constructor and toString. They start at 0 and change
     * only through their setters, so an instance built with the long constructor reports 0 for all
     * of them. cancelTime is an int while cancellationTime is a long, and the two are stored
     * separately with no link between them.
     */
    private int cancelTime;
    private int cancelReason;
    private int cancelWay;
    private long cancellationTime;
    private long resumeTime;
    private int deferFlag;

    /**
     * These nine fields follow the same rule: they are set only by setters and never printed by
     * toString. The four Strings start as null and the five ints start at 0.
     */
    private String payType;
    private String consumptionState;
    private String developerChallenge;
    private int expirationIntent;
    private int kind;
    private int notifyClosed;
    private int priceConsentStatus;
    private int purchaseType;
    private String appInfo;

    /**
     * Leaves all Strings null, numbers 0 and booleans false. This is the only way to get an
     * instance without supplying the 30 first-group values; the setters then fill whatever the
     * source provides.
     */
    public InAppPurchaseData() {
    }

    public String getAppInfo() {
        return appInfo;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public int getCancelReason() {
        return cancelReason;
    }

    public int getCancelTime() {
        return cancelTime;
    }

    public int getCancelWay() {
        return cancelWay;
    }

    public long getCancellationTime() {
        return cancellationTime;
    }

    public int getCancelledSubKeepDays() {
        return cancelledSubKeepDays;
    }

    public String getConsumptionState() {
        return consumptionState;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDaysLasted() {
        return daysLasted;
    }

    public int getDeferFlag() {
        return deferFlag;
    }

    public String getDeveloperChallenge() {
        return developerChallenge;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public int getExpirationIntent() {
        return expirationIntent;
    }

    public int getIntroductoryFlag() {
        return introductoryFlag;
    }

    public int getKind() {
        return kind;
    }

    public String getLastOrderId() {
        return lastOrderId;
    }

    public int getNotifyClosed() {
        return notifyClosed;
    }

    public int getNumOfDiscount() {
        return numOfDiscount;
    }

    public int getNumOfPeriods() {
        return numOfPeriods;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getOriPurchaseTime() {
        return oriPurchaseTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayType() {
        return payType;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceConsentStatus() {
        return priceConsentStatus;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRenewPrice() {
        return renewPrice;
    }

    public int getRenewStatus() {
        return renewStatus;
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public int getRetryFlag() {
        return retryFlag;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public int getTrialFlag() {
        return trialFlag;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    /**
     * Returns subIsvalid as stored. It is not derived from expirationDate or any other field, so
     * it can disagree with them.
     */
    public boolean isSubIsvalid() {
        return subIsvalid;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setCancelReason(int cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelTime(int cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCancelWay(int cancelWay) {
        this.cancelWay = cancelWay;
    }

    public void setCancellationTime(long cancellationTime) {
        this.cancellationTime = cancellationTime;
    }

    public void setCancelledSubKeepDays(int cancelledSubKeepDays) {
        this.cancelledSubKeepDays = cancelledSubKeepDays;
    }

    public void setConsumptionState(String consumptionState) {
        this.consumptionState = consumptionState;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDaysLasted(int daysLasted) {
        this.daysLasted = daysLasted;
    }

    public void setDeferFlag(int deferFlag) {
        this.deferFlag = deferFlag;
    }

    public void setDeveloperChallenge(String developerChallenge) {
        this.developerChallenge = developerChallenge;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpirationIntent(int expirationIntent) {
        this.expirationIntent = expirationIntent;
    }

    public void setIntroductoryFlag(int introductoryFlag) {
        this.introductoryFlag = introductoryFlag;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLastOrderId(String lastOrderId) {
        this.lastOrderId = lastOrderId;
    }

    public void setNotifyClosed(int notifyClosed) {
        this.notifyClosed = notifyClosed;
    }

    public void setNumOfDiscount(int numOfDiscount) {
        this.numOfDiscount = numOfDiscount;
    }

    public void setNumOfPeriods(int numOfPeriods) {
        this.numOfPeriods = numOfPeriods;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriPurchaseTime(long oriPurchaseTime) {
        this.oriPurchaseTime = oriPurchaseTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceConsentStatus(int priceConsentStatus) {
        this.priceConsentStatus = priceConsentStatus;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRenewPrice(int renewPrice) {
        this.renewPrice = renewPrice;
    }

    public void setRenewStatus(int renewStatus) {
        this.renewStatus = renewStatus;
    }

    public void setResumeTime(long resumeTime) {
        this.resumeTime = resumeTime;
    }

    public void setRetryFlag(int retryFlag) {
        this.retryFlag = retryFlag;
    }

    public void setSubIsvalid(boolean subIsvalid) {
        this.subIsvalid = subIsvalid;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTrialFlag(int trialFlag) {
        this.trialFlag = trialFlag;
    }

    /**
     * Builds single-line text of the first 30 fields in declaration order. String values are
     * wrapped in single quotes even when null, so a missing orderId prints as orderId='null' and
     * cannot be told apart from the literal text null. The 15 later fields never appear, and
     * purchaseToken and developerPayload are included in full.
     */
    @Override
    public String toString() {
        return "InAppPurchaseData{" +
                "autoRenewing=" + autoRenewing +
                ", subIsvalid=" + subIsvalid +
                ", orderId='" + orderId + '\'' +
                ", lastOrderId='" + lastOrderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", applicationId=" + applicationId +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productGroup='" + productGroup + '\'' +
                ", purchaseTime=" + purchaseTime +
                ", oriPurchaseTime=" + oriPurchaseTime +
                ", purchaseState=" + purchaseState +
                ", developerPayload='" + developerPayload + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", currency='" + currency + '\'' +
                ", price=" + price +
                ", country='" + country + '\'' +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", quantity=" + quantity +
                ", daysLasted=" + daysLasted +
                ", numOfPeriods=" + numOfPeriods +
                ", numOfDiscount=" + numOfDiscount +
                ", expirationDate=" + expirationDate +
                ", retryFlag=" + retryFlag +
                ", introductoryFlag=" + introductoryFlag +
                ", trialFlag=" + trialFlag +
                ", renewStatus=" + renewStatus +
                ", renewPrice=" + renewPrice +
                ", cancelledSubKeepDays=" + cancelledSubKeepDays +
                ", payOrderId='" + payOrderId + '\'' +
                '}';
    }

    /**
     * Assigns its 30 parameters to the same-named fields one to one, in declaration order. Many
     * adjacent parameters share a type; for example orderId, lastOrderId and packageName are all
     * Strings, so swapping two arguments still compiles and stores values in the wrong fields. The
     * 15 fields after payOrderId stay at their defaults.
     */
    public InAppPurchaseData(boolean autoRenewing,
                             boolean subIsvalid,
                             String orderId,
                             String lastOrderId,
                             String packageName,
                             int applicationId,
                             String productId,
                             String productName,
                             String productGroup,
                             long purchaseTime,
                             long oriPurchaseTime,
                             int purchaseState,
                             String developerPayload,
                             String purchaseToken,
                             String currency,
                             int price,
                             String country,
                             String subscriptionId,
                             int quantity,
                             int daysLasted,
                             int numOfPeriods,
                             int numOfDiscount,
                             long expirationDate,
                             int retryFlag,
                             int introductoryFlag,
                             int trialFlag,
                             int renewStatus,
                             int renewPrice,
                             int cancelledSubKeepDays,
                             String payOrderId) {
        this.autoRenewing = autoRenewing;
        this.subIsvalid = subIsvalid;
        this.orderId = orderId;
        this.lastOrderId = lastOrderId;
        this.packageName = packageName;
        this.applicationId = applicationId;
        this.productId = productId;
        this.productName = productName;
        this.productGroup = productGroup;
        this.purchaseTime = purchaseTime;
        this.oriPurchaseTime = oriPurchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.purchaseToken = purchaseToken;
        this.currency = currency;
        this.price = price;
        this.country = country;
        this.subscriptionId = subscriptionId;
        this.quantity = quantity;
        this.daysLasted = daysLasted;
        this.numOfPeriods = numOfPeriods;
        this.numOfDiscount = numOfDiscount;
        this.expirationDate = expirationDate;
        this.retryFlag = retryFlag;
        this.introductoryFlag = introductoryFlag;
        this.trialFlag = trialFlag;
        this.renewStatus = renewStatus;
        this.renewPrice = renewPrice;
        this.cancelledSubKeepDays = cancelledSubKeepDays;
        this.payOrderId = payOrderId;
    }

}
