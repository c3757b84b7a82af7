/*
 * Declares a store-info request and the view callback that receives the store's phone numbers,
 * owner, address and comment.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface StoreInfoContract {

    interface StoreInfoView {
        void showError(String msg);

        void showStoreInfo(String telService, String telHelp, String owner, String address, String comment);
    }

    void loadStoreInfo();
}
