/*
 * Callback through which a pet list reports a choose, edit or delete event, passing the affected
 * pet and the whole list.
 */
package com.lanmerio.pethospital.inter;

import com.lanmerio.pethospital.bean.PetInfoBean;

import java.util.ArrayList;

public interface ChoosePetInterface {

    enum ChoosePetEnum{
        EVENT_CHOOSE,
        EVENT_EDIT,
        EVENT_DELETE
    }
    void choosePetEventAction(ChoosePetEnum type, PetInfoBean.PetDetailBean detailBean,ArrayList<PetInfoBean.PetDetailBean> mListPetInfo);

}
