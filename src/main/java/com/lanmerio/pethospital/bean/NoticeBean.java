package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

/**
 * 通知列表：response of GetCustomerInformList, one page of notices.
 */
public class NoticeBean extends ResBaseBean {

    private ArrayList<Notice> result;

    public ArrayList<Notice> getResult() {
        return result;
    }

    /**
     * Non-static inner class. CreateTime comes as the server's date string.
     */
    public class Notice {

        private String Title;
        private String Content;
        private String CreateTime;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
