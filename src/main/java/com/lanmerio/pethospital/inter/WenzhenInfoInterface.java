/*
 * Callback pairing a click reported by list position with a delete keyed by registNo.
 */
package com.lanmerio.pethospital.inter;

public interface WenzhenInfoInterface {

    void wenzhenOnClickAction(int position);
    void wenzhenDeleteAction(String registNo);

}
