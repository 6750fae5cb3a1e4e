/*
 * Response bean that adds a list of pet-type records to ResBaseBean. Each record keeps every
 * value, including ID, ParentID and DisplayOrder, as a String behind plain getters and setters.
 */
package com.lanmerio.pethospital.bean;

import java.util.ArrayList;

public class PetTypeBean extends ResBaseBean{
    /**
     * Stays null until set or filled from a response. getResult hands back this same list object,
     * not a copy.
     */
    private ArrayList<PetType> result;

    public ArrayList<PetType> getResult() {
        return result;
    }

    public void setResult(ArrayList<PetType> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing PetTypeBean instance, as
     * in bean.new PetType(). No value here is parsed or checked.
     */
    public class PetType{

        private String ID;
        private String Name;
        private String ParentID;
        private String MemberID;
        private String Type;
        private String IsDelete;
        private String DisplayOrder;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String parentID) {
            ParentID = parentID;
        }

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String memberID) {
            MemberID = memberID;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String isDelete) {
            IsDelete = isDelete;
        }

        public String getDisplayOrder() {
            return DisplayOrder;
        }

        public void setDisplayOrder(String displayOrder) {
            DisplayOrder = displayOrder;
        }
    }
}
