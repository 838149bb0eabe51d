/*
 * Gathers six fields behind plain getters and setters: customer-service contacts, processReceipt,
 * shortCode, a NameVal list named myLicence, personal basic info and assets. The three nested
 * classes are static, so each can be created and filled without an AboutBean instance and then
 * attached through its setter. No accessor validates or copies anything, so callers share the
 * stored list and nested objects. Any field never set reads back as null.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.bean.base.NameVal;

import java.util.List;

public class AboutBean {

    /**
     * Each nested-bean field stays null until its setter runs, so readers must check before going
     * through it.
     */
    private CustomerServiceBean customerService;
    private String processReceipt;
    private String shortCode;
    private List<NameVal> myLicence;
    /**
     * This field name starts with a capital letter, unlike its siblings, so its setter assigns it
     * without this.
     */
    private PersonalBasicInfoBean PersonalBasicInfo;

    public CustomerServiceBean getCustomerService() {
        return customerService;
    }

    /**
     * Returns myAssets, which is declared further down. Java lets a method body use a field
     * declared later in the class.
     */
    public MyAssetsBean getMyAssets() {
        return myAssets;
    }

    /**
     * Returns the live list reference, so changes made through it are seen by every holder of this
     * AboutBean.
     */
    public List<NameVal> getMyLicence() {
        return myLicence;
    }

    public PersonalBasicInfoBean getPersonalBasicInfo() {
        return PersonalBasicInfo;
    }

    public String getProcessReceipt() {
        return processReceipt;
    }

    /**
     * Declaring the field here, after the accessors, has no effect on behavior.
     */
    private MyAssetsBean myAssets;

    public void setCustomerService(CustomerServiceBean customerService) {
        this.customerService = customerService;
    }

    public void setMyAssets(MyAssetsBean myAssets) {
        this.myAssets = myAssets;
    }

    public void setMyLicence(List<NameVal> myLicence) {
        this.myLicence = myLicence;
    }

    /**
     * The lowercase parameter and the capitalized field are different names, so the plain
     * assignment reaches the field with no shadowing.
     */
    public void setPersonalBasicInfo(PersonalBasicInfoBean personalBasicInfo) {
        PersonalBasicInfo = personalBasicInfo;
    }

    public void setProcessReceipt(String processReceipt) {
        this.processReceipt = processReceipt;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public String getShortCode() {
        return shortCode;
    }

    /**
     * Holds five contact strings. Nothing checks their format, so any text, empty or null, is
     * kept.
     */
    public static class CustomerServiceBean {

        private String mobile;
        private String qq;
        private String telephone;
        private String wechat;
        private String username;

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }

        public String getWechat() {
            return wechat;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }


    /**
     * franchise, review, type and vip are ints with no range checks here. Any that are unset read
     * as 0.
     */
    public static class PersonalBasicInfoBean {
        private int franchise;
        private String merchantName;
        private String mobile;
        private int review;
        private int type;
        private String username;
        private int vip;

        public int getFranchise() {
            return franchise;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getReview() {
            return review;
        }

        public int getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }

        public int getVip() {
            return vip;
        }

        public void setFranchise(int franchise) {
            this.franchise = franchise;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReview(int review) {
            this.review = review;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }

    /**
     * availableCredit, balance, inVogueCoin, recharge and redPacket are doubles. contact,
     * goldCoin, id, memberPoints, point, qualityPoints, rechargeDisplay, type and userCoupon are
     * ints. A double value going into an int field needs an explicit cast by the caller, which
     * drops the fraction.
     */
    public static class MyAssetsBean {

        private double availableCredit;
        private double balance;
        private int contact;
        private int goldCoin;
        private int id;
        private double inVogueCoin;
        private int memberPoints;
        private int point;
        private int qualityPoints;
        /**
         * recharge is a double and rechargeDisplay is an int. The two are stored separately, and
         * nothing keeps them consistent.
         */
        private double recharge;
        private int rechargeDisplay;
        private double redPacket;
        private int type;
        private int userCoupon;

        public double getAvailableCredit() {
            return availableCredit;
        }

        public double getBalance() {
            return balance;
        }

        public int getContact() {
            return contact;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public int getId() {
            return id;
        }

        public double getInVogueCoin() {
            return inVogueCoin;
        }

        public int getMemberPoints() {
            return memberPoints;
        }

        public int getPoint() {
            return point;
        }

        public int getQualityPoints() {
            return qualityPoints;
        }

        public double getRecharge() {
            return recharge;
        }

        public int getRechargeDisplay() {
            return rechargeDisplay;
        }

        public double getRedPacket() {
            return redPacket;
        }

        public int getType() {
            return type;
        }

        public int getUserCoupon() {
            return userCoupon;
        }

        public void setAvailableCredit(double availableCredit) {
            this.availableCredit = availableCredit;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setContact(int contact) {
            this.contact = contact;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInVogueCoin(double inVogueCoin) {
            this.inVogueCoin = inVogueCoin;
        }

        public void setMemberPoints(int memberPoints) {
            this.memberPoints = memberPoints;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setQualityPoints(int qualityPoints) {
            this.qualityPoints = qualityPoints;
        }

        public void setRecharge(double recharge) {
            this.recharge = recharge;
        }

        public void setRechargeDisplay(int rechargeDisplay) {
            this.rechargeDisplay = rechargeDisplay;
        }

        public void setRedPacket(double redPacket) {
            this.redPacket = redPacket;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserCoupon(int userCoupon) {
            this.userCoupon = userCoupon;
        }
    }
}
