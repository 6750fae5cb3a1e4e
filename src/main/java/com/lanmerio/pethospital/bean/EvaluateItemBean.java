/*
 * Carries one comment record, with ints for ID, Type, IsAnonymity and Stars and strings for the
 * rest, and implements Parcelable so Android can flatten it into a Parcel and rebuild it.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. toString prints every field.
 */
package com.lanmerio.pethospital.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateItemBean implements Parcelable {
    private int ID;
    private int Type;
    private String CommentContent;
    private int IsAnonymity;
    private int Stars;
    private String RegistrationOrderID;
    private String AccountID;
    private String CreateTime;

    /**
     * Leaves the ints at 0 and the strings null until setters run.
     */
    public EvaluateItemBean(){}

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public int getIsAnonymity() {
        return IsAnonymity;
    }

    public void setIsAnonymity(int isAnonymity) {
        IsAnonymity = isAnonymity;
    }

    public int getStars() {
        return Stars;
    }

    public void setStars(int stars) {
        Stars = stars;
    }

    public String getRegistrationOrderID() {
        return RegistrationOrderID;
    }

    public void setRegistrationOrderID(String registrationOrderID) {
        RegistrationOrderID = registrationOrderID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the whole format: int, int, String, int, int, String, String, String. A
        // Parcel stores no field names, so the constructor's reads must follow this sequence
        // exactly. Swapping two writes, say Stars and IsAnonymity, silently swaps those values on
        // the receiving side.
        dest.writeInt(this.ID);
        dest.writeInt(this.Type);
        dest.writeString(this.CommentContent);
        dest.writeInt(this.IsAnonymity);
        dest.writeInt(this.Stars);
        dest.writeString(this.RegistrationOrderID);
        dest.writeString(this.AccountID);
        dest.writeString(this.CreateTime);
    }

    protected EvaluateItemBean(Parcel in) {

        // Each read mirrors a write in writeToParcel, one for one; a null string written there
        // comes back as null here.
        this.ID = in.readInt();
        this.Type = in.readInt();
        this.CommentContent = in.readString();
        this.IsAnonymity = in.readInt();
        this.Stars = in.readInt();
        this.RegistrationOrderID = in.readString();
        this.AccountID = in.readString();
        this.CreateTime = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when rebuilding objects from a
     * Parcel; newArray returns an array whose slots are all null.
     */
    public static final Creator<EvaluateItemBean> CREATOR = new Creator<EvaluateItemBean>() {
        @Override
        public EvaluateItemBean createFromParcel(Parcel source) {
            return new EvaluateItemBean(source);
        }

        @Override
        public EvaluateItemBean[] newArray(int size) {
            return new EvaluateItemBean[size];
        }
    };

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null CommentContent prints
        // as 'null'.
        return "EvaluateItemBean{" +
                "ID=" + ID +
                ", Type=" + Type +
                ", CommentContent='" + CommentContent + '\'' +
                ", IsAnonymity=" + IsAnonymity +
                ", Stars=" + Stars +
                ", RegistrationOrderID='" + RegistrationOrderID + '\'' +
                ", AccountID='" + AccountID + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                '}';
    }
}
