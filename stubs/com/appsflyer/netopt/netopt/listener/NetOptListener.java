// Stand-in for the vendor net-opt SDK's NetOptListener: told whether net-opt is on.
package com.appsflyer.netopt.netopt.listener;

public interface NetOptListener {
    void onEnable(boolean enable);
}
