/*
 * Subclasses the address-book detail presenter only to replace the invitation message with one
 * fixed Chinese invitation that ends in a download link.
 */
package com.syvero.addressBook.presenter;

import com.syvero.toon.common.base.IBaseView;

public class RCAddressBookDetailPresenter extends AddressBookDetailPresenter {

    public RCAddressBookDetailPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    protected String getMessage() {
        return "我正在用示例学堂，这是我们身边的智慧教育平台。快和我一起来体验吧~下载地址:http://download.example/app";
    }
}
