/*
 * Stand-in for the head unit's engineering-mode service: its DID sub-service, holding the
 * vehicle's part numbers.
 */
package com.welreria.service.engmode;

import com.welreria.sdk.engmode.IDIDManager;

public class DidService extends IDIDManager.Stub {

    public String assemblyPartNum;
    public String hardwarePartNum;
    public String softwarePartNum;
    public String productSerialNum;

    @Override
    public String getAssemblyPartNum() {
        return assemblyPartNum;
    }

    @Override
    public String getHardwarePartNum() {
        return hardwarePartNum;
    }

    @Override
    public String getSoftwarePartNum() {
        return softwarePartNum;
    }

    @Override
    public String getProductSerialNum() {
        return productSerialNum;
    }
}
