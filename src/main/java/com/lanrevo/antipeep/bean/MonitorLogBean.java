package com.lanrevo.antipeep.bean;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * One prevent-listening log entry, stored with LitePal (listed in assets/litepal.xml).
 */
public class MonitorLogBean extends LitePalSupport {

    private String monitorTime;

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
    }

    public static List<MonitorLogBean> getMonitorLogBeans() {
        return LitePal.findAll(MonitorLogBean.class);
    }
}
