/*
 * Callback with five actions a list can trigger. The first passes a whole order bean. The others
 * are keyed by an order number string, and the last takes an order type and an express number.
 */
package com.lanmerio.pethospital.inter;

import com.lanmerio.pethospital.bean.ChufangDanBean;

public interface MyChufangDanAllInterface {

    void chufangDanDaifukuanOnclick(ChufangDanBean.OrderInfoBean orderInfoBean);
    void chufangLijizhifuAction(String orderNo, String type);
    void chufangDeleteOrderAction(String orderNo);
    void chufangQuerenshouhuoAction(String orderNo);
    void chufangChakanWuliuAction(String orderType,String expressNo);
}
