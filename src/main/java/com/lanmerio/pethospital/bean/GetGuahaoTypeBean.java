package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

/**
 * 挂号类型列表：response of GetRegistrationTypeList. The whole bean is also cached locally by
 * GuahaoTypeManager, and a chosen GuahaoType travels in GuahaoInfoSubmitBean.
 */
public class GetGuahaoTypeBean extends ResBaseBean {

    private GuahaoTypeRes result;

    public GuahaoTypeRes getResult() {
        return result;
    }

    public class GuahaoTypeRes {

        private ArrayList<GuahaoType> lstT_RegistrationType;

        public ArrayList<GuahaoType> getLstT_RegistrationType() {
            return lstT_RegistrationType;
        }
    }

    /**
     * Non-static inner class. Amount is a numeric string and the hour and minute fields are text,
     * joined as "H:m" by the callers.
     */
    public class GuahaoType {

        private String ID;
        private String Name;
        private String Amount;
        private String StartHour;
        private String StartMinute;
        private String EndHour;
        private String EndMinute;
        /**
         * Not sent by the server: marks the type the user tapped in GuahaoTypeAdapter.
         */
        private boolean select;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getAmount() {
            return Amount;
        }

        public String getStartHour() {
            return StartHour;
        }

        public String getStartMinute() {
            return StartMinute;
        }

        public String getEndHour() {
            return EndHour;
        }

        public String getEndMinute() {
            return EndMinute;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
