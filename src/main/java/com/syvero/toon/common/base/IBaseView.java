/*
 * A view of the base layer that exposes the Context it runs in.
 */
package com.syvero.toon.common.base;

import android.content.Context;

public interface IBaseView {

    Context getContext();
}
