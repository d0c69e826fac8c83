/*
 * View contract with one method taking an int hit and a lastSync Timestamp.
 */
package com.ralnotra.mcdcoreapp.common.view;

import java.sql.Timestamp;

public interface DealBaseView {
    void setDealTimestamp(int hit,Timestamp lastSync);
}
