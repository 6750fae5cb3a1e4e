package com.lanmerio.pethospital.inter;

import com.lanmerio.pethospital.bean.YouhuiquanBean;

public interface YouhuiquanInterface {

    /**
     * A click hands over the whole Youhuiquan bean, not an index.
     */
    void youhuiquanOnclic(YouhuiquanBean.Youhuiquan bean);
}
