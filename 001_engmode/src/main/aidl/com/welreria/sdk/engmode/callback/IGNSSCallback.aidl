package com.welreria.sdk.engmode.callback;

import com.welreria.sdk.engmode.bean.GNSSInfoBean;

interface IGNSSCallback {
    void onGNSSInfoChanged(in GNSSInfoBean gnssInfoBean);
}
