/*
 * Holds a banner response: a BannerResult that pairs a list of AdverPic entries with one
 * ImagerServer string, on top of whatever ResBaseBean supplies. Both nested classes are non-static
 * inner classes, so every instance keeps a reference to an enclosing ResBannerBean and has to be
 * created through one, as in outer.new AdverPic(). Every method here only reads or writes a single
 * field, with no checks or defaults.
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

public class ResBannerBean extends ResBaseBean {
    /**
     * Null until setResult runs, and getResult never fills in a default, so a caller walking down
     * to lstT_AdverPic needs a null check at each level.
     */
    private BannerResult result;

    public BannerResult getResult() {
        return result;
    }

    public void setResult(BannerResult result) {
        this.result = result;
    }

    public class BannerResult {
        /**
         * Stored and returned by reference, so adding to the list obtained from the getter changes
         * this result, and a list that was never set stays null.
         */
        private ArrayList<AdverPic> lstT_AdverPic;
        private String ImagerServer;

        public ArrayList<AdverPic> getLstT_AdverPic() {
            return lstT_AdverPic;
        }

        public void setLstT_AdverPic(ArrayList<AdverPic> lstT_AdverPic) {
            this.lstT_AdverPic = lstT_AdverPic;
        }

        public String getImagerServer() {
            return ImagerServer;
        }

        public void setImagerServer(String imagerServer) {
            ImagerServer = imagerServer;
        }
    }

    /**
     * Every field is a String, Sort included, so ordering banners by it needs a numeric parse;
     * compared as text, "10" comes before "9".
     */
    public class AdverPic {
        private String Id;
        private String Title;
        private String LinkAddress;
        private String PicPath;
        private String CreateTime;
        private String FaBuTime;
        private String State;
        private String BannerModular;
        private String Sort;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getLinkAddress() {
            return LinkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            LinkAddress = linkAddress;
        }

        public String getPicPath() {
            return PicPath;
        }

        public void setPicPath(String picPath) {
            PicPath = picPath;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getFaBuTime() {
            return FaBuTime;
        }

        public void setFaBuTime(String faBuTime) {
            FaBuTime = faBuTime;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getBannerModular() {
            return BannerModular;
        }

        public void setBannerModular(String bannerModular) {
            BannerModular = bannerModular;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String sort) {
            Sort = sort;
        }
    }
}
