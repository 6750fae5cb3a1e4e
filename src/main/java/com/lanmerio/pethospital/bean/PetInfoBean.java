package com.lanmerio.pethospital.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 宠物列表：response of GetPetList. Serializable like its items, because a PetDetailBean is
 * passed to PetInfoEditActivity as an Intent extra and an inner class carries its outer bean.
 */
public class PetInfoBean extends ResBaseBean implements Serializable {

    private ArrayList<PetDetailBean> result;

    public ArrayList<PetDetailBean> getResult() {
        return result;
    }

    /**
     * Sex is "1" 男 / "2" 女 and IsSterilization "1" 是 / "2" 否. Birthday comes as the server's
     * date string; show it through GetDateFormatUtil.getDateNumberStr.
     */
    public class PetDetailBean implements Serializable {

        private String ID;
        private String Name;
        private String ResourceCategoryName;
        private String Birthday;
        private String Sex;
        private String Weight;
        private String IsSterilization;
        /**
         * Not sent by the server: marks the pet chosen in ChoosePetActivity.
         */
        private boolean select;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getResourceCategoryName() {
            return ResourceCategoryName;
        }

        public String getBirthday() {
            return Birthday;
        }

        public String getSex() {
            return Sex;
        }

        public String getWeight() {
            return Weight;
        }

        public String getIsSterilization() {
            return IsSterilization;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
