/*
 * Single-method callback that passes a ChufangDanBean.OrderInfoBean to the implementer.
 */
package com.lanmerio.pethospital.inter;

import com.lanmerio.pethospital.bean.ChufangDanBean;

public interface MyChufangDanDaifukuanInterface {

    void chufangDanDaifukuanOnclick(ChufangDanBean.OrderInfoBean orderInfoBean);

}
