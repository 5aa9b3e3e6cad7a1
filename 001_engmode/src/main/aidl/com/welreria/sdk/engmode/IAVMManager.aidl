package com.welreria.sdk.engmode;

interface IAVMManager {
    void setCalibrationByManual();
    void setCalibrationByAutomatic();
    boolean getAvmStatus();
}
