package com.sellavio.retrofit.entity;

import com.sellavio.bean.PlanItem;

import java.util.List;

/** JSON body of vihiapi devparam/alarmplan: the device, its type and its arming plans. */
public class PlansEntity {
    private String devid;
    private int devtype;
    private List<PlanItem> items;

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public int getDevtype() {
        return devtype;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public List<PlanItem> getItems() {
        return items;
    }

    public void setItems(List<PlanItem> items) {
        this.items = items;
    }
}
