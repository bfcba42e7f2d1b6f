package com.syvero.addressBook.presenter;

import com.syvero.toon.common.base.IBaseView;

/**
 * One contact, who can be invited by SMS with getMessage() as the text.
 */
public abstract class AddressBookDetailPresenter {

    protected IBaseView mView;

    public AddressBookDetailPresenter(IBaseView view) {
        mView = view;
    }

    protected abstract String getMessage();

    public void inviteContact(String number) {
        AddressBookListPresenter.sendSms(mView.getContext(), number, getMessage());
    }
}
