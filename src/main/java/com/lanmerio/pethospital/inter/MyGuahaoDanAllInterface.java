/*
 * Callback with five actions, each identified only by a registNo string, for the implementer to
 * carry out.
 */
package com.lanmerio.pethospital.inter;

public interface MyGuahaoDanAllInterface {

    void myGuahaoDanAllOnclick(String registNo);
    void setGuahaoDanLijizhifu(String registNo);
    void setGuahaoDanCancle(String registNo);
    void setGuahaoDanTuikuan(String registNo);
    void setGuahaoDanDelete(String registNo);
}
