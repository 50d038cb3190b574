package com.example.joshyschoolbell;

/**
 * Holds one bell entry: an enabled flag, the hour and minute it rings, and how long it rings in
 * hours, minutes and seconds, with a getter and a setter for each field.
 */
public class timecardModal {
    private boolean Enable;
    private int Hr;
    private int Min;
    private int DurHr;
    private int DurMin;
    private int DurSec;


    /**
     * No range checks are made here; the adapter formats these values through a lenient Calendar,
     * so Hr 13 with Min 75 would display as "02:15 PM".
     */
    public timecardModal(boolean enable, int onHour, int onMin, int durHr, int durMin, int durSec) {
        this.Enable = enable;
        this.Hr = onHour;
        this.Min = onMin;
        this.DurHr = durHr;
        this.DurMin = durMin;
        this.DurSec = durSec;
    }

    public boolean getEnable() {
        return Enable;
    }

    public int getHr() { return Hr; }

    public int getMin() {
        return Min;
    }

    public int getDurHr() { return DurHr; }

    public int getDurMin() {
        return DurMin;
    }

    public int getDurSec() {
        return DurSec;
    }

    public void setEnable(boolean en){
        this.Enable = en;
    }

    public void setHr(int Hr){
        this.Hr = Hr;
    }

    public void setMin(int Min){
        this.Min = Min;
    }

    public void setDurHr(int DurHr){
        this.DurHr = DurHr;
    }

    public void setDurMin(int DurMin){
        this.DurMin = DurMin;
    }

    public void setDurSec(int DurSec){
        this.DurSec = DurSec;
    }
}
