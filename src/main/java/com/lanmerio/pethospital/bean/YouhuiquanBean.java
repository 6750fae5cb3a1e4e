package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

/**
 * 优惠券列表：response of GetCustomerCouponList.
 */
public class YouhuiquanBean extends ResBaseBean {

    private ArrayList<Youhuiquan> result;

    public ArrayList<Youhuiquan> getResult() {
        return result;
    }

    /**
     * Non-static inner class. Amount is a numeric string; IsUsed is "1" for a coupon not used yet.
     */
    public class Youhuiquan {

        private String ID;
        private String Amount;
        private String IsUsed;

        public String getID() {
            return ID;
        }

        public String getAmount() {
            return Amount;
        }

        public String getIsUsed() {
            return IsUsed;
        }
    }
}
