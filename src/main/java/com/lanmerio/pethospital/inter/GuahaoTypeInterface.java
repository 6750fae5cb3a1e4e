/*
 * Callback that gives the implementer a list of GetGuahaoTypeBean.GuahaoType items supplied by the
 * caller.
 */
package com.lanmerio.pethospital.inter;

import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;

import java.util.ArrayList;

/**
 * 预约挂号的时候选择挂号类型
 */

public interface GuahaoTypeInterface {
    void setGuahaoTypeData(ArrayList<GetGuahaoTypeBean.GuahaoType> guahaoTypeList);
}
