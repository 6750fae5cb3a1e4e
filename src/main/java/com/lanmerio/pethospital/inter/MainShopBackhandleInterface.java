/*
 * Callback that gives the implementer one BaseFragment to record as selected.
 */
package com.lanmerio.pethospital.inter;

import com.lanmerio.pethospital.base.BaseFragment;

public interface MainShopBackhandleInterface {

    void setSelectedFragment(BaseFragment backHandledFragment);
}
