/*
 * Callback with two actions on one picked LocalMedia item: one for a tap and one for deleting it.
 */
package com.lanmerio.pethospital.inter;

import com.luck.picture.lib.entity.LocalMedia;

public interface GuahaopetInfoPictureInterface {

    void setGuahaoPetInfoPictureClick(LocalMedia media);
    void deleteGuahaoPetInfoPictureClick(LocalMedia media);

}
