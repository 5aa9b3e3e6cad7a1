package com.welreria.sdk.engmode.callback;

interface ITboxInfoCallback {
    void onTboxInfoChanged(String json);
}
