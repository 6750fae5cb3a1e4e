/*
 * Response bean carrying one upload result: two server file strings and a local picture path. For
 * equals and hashCode, a PicUpload is identified by its local path alone.
 */
package com.lanmerio.pethospital.bean;

import java.util.Objects;

public class PicUploadBean extends ResBaseBean {

    private PicUpload result;

    public PicUpload getResult() {
        return result;
    }

    public void setResult(PicUpload result) {
        this.result = result;
    }

    public class PicUpload {

        private String FileBig;
        private String FileSmall;
        private String localPic;

        public String getFileBig() {
            return FileBig;
        }

        public void setFileBig(String fileBig) {
            FileBig = fileBig;
        }

        public String getFileSmall() {
            return FileSmall;
        }

        public void setFileSmall(String fileSmall) {
            FileSmall = fileSmall;
        }

        public String getLocalPic() {
            return localPic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        /**
         * Two results with the same localPic are equal even if FileBig and FileSmall differ. A
         * null localPic on this side throws NullPointerException when compared with another
         * PicUpload.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PicUpload picUpload = (PicUpload) o;
            return localPic.equals(picUpload.localPic);
        }

        @Override
        public int hashCode() {
            // Hashes only localPic so it agrees with equals. Objects.hash accepts a null value.
            return Objects.hash(localPic);
        }
    }
}
