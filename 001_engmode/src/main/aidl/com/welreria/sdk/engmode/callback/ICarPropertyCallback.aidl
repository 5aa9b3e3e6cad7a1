package com.welreria.sdk.engmode.callback;

interface ICarPropertyCallback {
    void onCarPropertyChange(int carPropertyId, int carValue);
}
