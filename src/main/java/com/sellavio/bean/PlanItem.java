/*
 * Schedule entry serialized with fastjson. Only start, end, recycle and action are written out,
 * while Arming_Type, Arming_Cycle and btn_openState are left out of the output. The time setters
 * add seconds to bare HH:mm values, and the on/off state is derived from recycle on first read.
 */
package com.sellavio.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PlanItem {
	@JSONField(name = "start")
	private String start;
	@JSONField(name = "end")
	private String end;
	@JSONField(serialize=false)
	private String Arming_Type;
	@JSONField(serialize=false)
	private String Arming_Cycle;
	/**
	 * The default of 255 reads as ON in getBtn_openState.
	 */
	@JSONField(name="recycle")
	public int recycle=255;
	@JSONField(name="action")
	public int action=2;
	@JSONField(serialize=false)
	private String btn_openState;
	
	
	
	@Override
	public String toString() {
		return "PlanItem{start='" + start + "', end='" + end + "', action="
				+ action + ", recycle=" + recycle + ", Arming_Type='"
				+ Arming_Type + "', Arming_Cycle='" + Arming_Cycle
				+ "', btn_openState='" + btn_openState + "'}";
	}
	public String getStart() {
		return start;
	}
	public void setStart(String start) {
		// A 5-character value gets seconds appended, so "08:30" becomes "08:30:00"; other lengths
		// are stored as given. Passing null throws NullPointerException.
		if (start.length()==5) {
			this.start = start+":00";
		}else{
		this.start = start;
		}
	}
	public String getEnd() {
		return end;
	}
	public void setEnd(String end) {
		if (end.length()==5) {
			this.end = end+":00";
		}else{
			this.end = end;	
		}		
	}
	/**
	 * A null value reads back as an empty string, and getArming_Cycle does the same.
	 */
	public String getArming_Type() {
		return Arming_Type==null?"":Arming_Type;
	}
	public void setArming_Type(String arming_Type) {
		this.Arming_Type = arming_Type;
	}
	public String getArming_Cycle() {
		return Arming_Cycle==null?"":Arming_Cycle;
	}
	public void setArming_Cycle(String arming_Cycle) {
		Arming_Cycle = arming_Cycle;
	}
	/**
	 * The value is computed once and then cached. A recycle of 255 or 128 gives ON, and 127 or 0
	 * gives OFF; a later setRecycle does not change an already cached value.
	 */
	public String getBtn_openState() {
		
		
		if (btn_openState==null) {//通过布防计划第八位判断开关状态
			 if (recycle>127) {
				 btn_openState="ON";				
			}else{
				btn_openState="OFF";
			}
		}
		
		return btn_openState;
	}
	public void setBtn_openState(String btn_openState) {
		this.btn_openState = btn_openState;
	}

	public int getRecycle() {
		return recycle;
	}
	public void setRecycle(int rECYCLE) {
		recycle = rECYCLE;
	}
	
	
}
