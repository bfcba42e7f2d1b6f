/*
 * Extends the address-book list presenter and overrides only the SMS text, so every invitation
 * carries the same fixed Chinese message with a download link.
 */
package com.syvero.addressBook.presenter;

import com.syvero.toon.common.base.IBaseView;

public class RCAddressBookListPresenter extends AddressBookListPresenter {
    public RCAddressBookListPresenter(IBaseView view) {
        super(view);
    }

    @Override
    protected String getSMS() {
        return "我正在用示例学堂，这是我们身边的智慧教育平台。快和我一起来体验吧~下载地址:http://download.example/app";
    }
}
