/*
 * Carries one row's display values as six strings that callers set and read one by one.
 */
package com.sellavio.common;

/**
 * One learned RF accessory row as shown on the learn screen (all texts).
 */
public class RFlearninfo {
    /**
     * Every field, the delay time and open state included, is a String, so any numeric or on/off
     * meaning has to be parsed by the caller. Nothing here checks the text.
     */
    private String TV_RF_dev_ID;
    private String RF_dev_name;
    private String TV_RF_dev_type;
    private String TV_RF_dev_ZONEACTION;
    private String TV_RF_dev_takepicdelaytime;
    private String btn_openState;

    /**
     * The accessors keep the field names as they stand, so getTV_RF_dev_ID reads TV_RF_dev_ID and
     * getBtn_openState reads btn_openState.
     */
    public String getTV_RF_dev_ID() {
        return TV_RF_dev_ID;
    }

    public void setTV_RF_dev_ID(String TV_RF_dev_ID) {
        this.TV_RF_dev_ID = TV_RF_dev_ID;
    }

    public String getRF_dev_name() {
        return RF_dev_name;
    }

    public void setRF_dev_name(String RF_dev_name) {
        this.RF_dev_name = RF_dev_name;
    }

    public String getTV_RF_dev_type() {
        return TV_RF_dev_type;
    }

    public void setTV_RF_dev_type(String TV_RF_dev_type) {
        this.TV_RF_dev_type = TV_RF_dev_type;
    }

    public String getTV_RF_dev_ZONEACTION() {
        return TV_RF_dev_ZONEACTION;
    }

    public void setTV_RF_dev_ZONEACTION(String TV_RF_dev_ZONEACTION) {
        this.TV_RF_dev_ZONEACTION = TV_RF_dev_ZONEACTION;
    }

    public String getTV_RF_dev_takepicdelaytime() {
        return TV_RF_dev_takepicdelaytime;
    }

    public void setTV_RF_dev_takepicdelaytime(String TV_RF_dev_takepicdelaytime) {
        this.TV_RF_dev_takepicdelaytime = TV_RF_dev_takepicdelaytime;
    }

    public String getBtn_openState() {
        return btn_openState;
    }

    public void setBtn_openState(String btn_openState) {
        this.btn_openState = btn_openState;
    }
}
