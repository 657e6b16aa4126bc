/*
 * Plain holder for one caption: its text and colour string plus two doubles, time and stay, with
 * no parsing of its own.
 */
package com.privetix.android.entity;

public class CaptionInfo {

	private double time;
	private double stay;
	private String color;
	private String text;


	public double getTime() {
		return time;
	}

	public void setTime(double time) {
		this.time = time;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public double getStay() {
		return stay;
	}

	public void setStay(double stay) {
		this.stay = stay;
	}


	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Shows all four fields, including colour, which has no getter.
	 */
	@Override
	public String toString() {
		return "CaptionInfo [time=" + time + ", stay=" + stay + ", color="
				+ color + ", text=" + text + "]";
	}

	

}
