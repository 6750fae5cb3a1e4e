/*
 * Holds a version-check response: result is a single VersionBean describing one version record,
 * added to whatever ResBaseBean supplies. Mandatory is the only non-String field, a primitive
 * boolean; everything else, version number and flags included, is text. VersionBean is a
 * non-static inner class tied to an enclosing VersionUpdateBean, and each of its methods only
 * reads or writes one field.
 */
package com.lanmerio.pethospital.bean;

public class VersionUpdateBean extends ResBaseBean {

    /**
     * Null until setResult runs, so a caller checks it before reading VersionNo or the URL fields.
     */
    private VersionBean result;

    public VersionBean getResult() {
        return result;
    }

    public void setResult(VersionBean result) {
        this.result = result;
    }

    public class VersionBean {
        private String ID;
        private String TypeCode;
        /**
         * VersionNo is text; compared as strings, "1.10" ranks below "1.9", so ordering versions
         * needs each dotted part compared as a number.
         */
        private String VersionNo;
        private String URLVersion;
        private String URLDownLoad;
        /**
         * As a primitive, Mandatory can never be null: it is false until setMandatory(true) is
         * called, so an unset value reads the same as an explicit false.
         */
        private boolean Mandatory;
        private String CreateID;
        private String CreateTime;
        private String UpdateID;
        private String UpdateTime;
        private String ReleaseType;
        private String ReleaseID;
        private String ReleaseTime;
        /**
         * IsRelease and IsDelete are Strings, unlike Mandatory, so checking them compares text and
         * an unset value stays null.
         */
        private String IsRelease;
        private String IsDelete;
        private String ParentID;
        private String VersionContent;
        private String ZIPName;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTypeCode() {
            return TypeCode;
        }

        public void setTypeCode(String TypeCode) {
            this.TypeCode = TypeCode;
        }

        public String getVersionNo() {
            return VersionNo;
        }

        public void setVersionNo(String VersionNo) {
            this.VersionNo = VersionNo;
        }

        public String getURLVersion() {
            return URLVersion;
        }

        public void setURLVersion(String URLVersion) {
            this.URLVersion = URLVersion;
        }

        public String getURLDownLoad() {
            return URLDownLoad;
        }

        public void setURLDownLoad(String URLDownLoad) {
            this.URLDownLoad = URLDownLoad;
        }

        /**
         * The boolean getter uses the "is" prefix of the JavaBeans convention, so property lookups
         * by that convention find it as "mandatory" with no getMandatory method.
         */
        public boolean isMandatory() {
            return Mandatory;
        }

        public void setMandatory(boolean Mandatory) {
            this.Mandatory = Mandatory;
        }

        public String getCreateID() {
            return CreateID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateID() {
            return UpdateID;
        }

        public void setUpdateID(String UpdateID) {
            this.UpdateID = UpdateID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getReleaseType() {
            return ReleaseType;
        }

        public void setReleaseType(String ReleaseType) {
            this.ReleaseType = ReleaseType;
        }

        public String getReleaseID() {
            return ReleaseID;
        }

        public void setReleaseID(String ReleaseID) {
            this.ReleaseID = ReleaseID;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }

        public void setReleaseTime(String ReleaseTime) {
            this.ReleaseTime = ReleaseTime;
        }

        public String getIsRelease() {
            return IsRelease;
        }

        public void setIsRelease(String IsRelease) {
            this.IsRelease = IsRelease;
        }

        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        public String getVersionContent() {
            return VersionContent;
        }

        public void setVersionContent(String VersionContent) {
            this.VersionContent = VersionContent;
        }

        public String getZIPName() {
            return ZIPName;
        }

        public void setZIPName(String ZIPName) {
            this.ZIPName = ZIPName;
        }
    }
}
