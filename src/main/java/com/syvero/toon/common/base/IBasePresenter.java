/*
 * Presenter contract with one teardown call, onDestroyPresenter, for its owner to make.
 */
package com.syvero.toon.common.base;

public interface IBasePresenter {

    void onDestroyPresenter();
}
