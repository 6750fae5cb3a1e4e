/*
 * Holds a response whose result is a list of address records, one AddressManange per entry, with
 * fields named after the keys in the sample payload above the result field. Both the outer class
 * and the inner record implement Serializable, so the whole list can be stored or passed on as one
 * object.
 */
package com.lanmerio.pethospital.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressManageBean extends ResBaseBean implements Serializable {


    /**
     * result : [{"Id":"string","ReceiveAddress":"string","IsDefault":true,"UserId":"string","ReceiverName":"string","HandPhone":"string","AddressDetail":"string","CreateTime":"string"}]
     */

    private ArrayList<AddressManange> result;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this bean;
     * it is null until setResult assigns it.
     */
    public ArrayList<AddressManange> getResult() {
        return result;
    }

    public void setResult(ArrayList<AddressManange> result) {
        this.result = result;
    }

    /**
     * Non-static inner class: each record keeps a hidden reference to the AddressManageBean it
     * belongs to, so building one needs an outer instance (bean.new AddressManange()), and
     * serializing a record also writes that outer bean.
     */
    public class  AddressManange implements Serializable{
        /**
         * Id : string
         * ReceiveAddress : string
         * IsDefault : true
         * UserId : string
         * ReceiverName : string
         * HandPhone : string
         * AddressDetail : string
         * CreateTime : string
         */

        private String Id;
        private String ReceiveAddress;
        /**
         * Primitive boolean, so a record with no value reads as false, never null. Under JavaBeans
         * naming, isDefault and setDefault describe a property called default, while the field is
         * IsDefault.
         */
        private boolean IsDefault;
        private String UserId;
        private String ReceiverName;
        private String HandPhone;
        private String AddressDetail;
        private String CreateTime;

        public String getId() {
            return Id;
        }

        /**
         * Assigns without this. because the parameter is lower-case. The setters below use the
         * field's exact name for their parameter, so they need this. or they would assign the
         * parameter to itself.
         */
        public void setId(String id) {
            Id = id;
        }

        public String getReceiveAddress() {
            return ReceiveAddress;
        }

        public void setReceiveAddress(String ReceiveAddress) {
            this.ReceiveAddress = ReceiveAddress;
        }

        public boolean isDefault() {
            return IsDefault;
        }

        public void setDefault(boolean aDefault) {
            IsDefault = aDefault;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String ReceiverName) {
            this.ReceiverName = ReceiverName;
        }

        public String getHandPhone() {
            return HandPhone;
        }

        public void setHandPhone(String HandPhone) {
            this.HandPhone = HandPhone;
        }

        public String getAddressDetail() {
            return AddressDetail;
        }

        public void setAddressDetail(String AddressDetail) {
            this.AddressDetail = AddressDetail;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
