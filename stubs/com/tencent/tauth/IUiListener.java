// Stand-in for the QQ Connect SDK (com.tencent.tauth.IUiListener): the listener that login, user
// info and share answer through.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
