package com.welreria.sdk.engmode;

interface IDIDManager {
    String getAssemblyPartNum();
    String getHardwarePartNum();
    String getSoftwarePartNum();
    String getProductSerialNum();
}
