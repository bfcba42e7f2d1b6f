package com.syvero.toon.common.base;

/**
 * A view that also shows a loading dialog and an empty view.
 */
public interface IBaseExtraView<P> extends IBaseView {

    void showLoadingDialog(boolean cancelable);

    void dismissLoadingDialog();

    void dismissNoDataView();
}
