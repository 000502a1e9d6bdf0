/*
 * Holds a main image path, two more image paths each paired with an X and Y position, and a scale
 * factor, all through plain getters and setters with no checks. GetStrategyResp creates an empty
 * instance the first time its image getter is read, so a reader can get an object with every field
 * unset.
 */
package com.milavia.py.interfaces.http.protocol;

public class ConfirmImageInfo {
	
	private String mainImgPath;
	private String sureImgPath;
	/**
	 * The positions are boxed Integers, so each reads as null until set, and unboxing an unset one
	 * into an int throws NullPointerException.
	 */
	private Integer sureImgX;
	private Integer sureImgY;
	private String cancelImgPath;
	private Integer cancelImgX;
	private Integer cancelImgY;
	/**
	 * scale is a primitive, so when unset it reads as 0.0 rather than null and cannot be told
	 * apart from an explicit zero.
	 */
	private double scale;
	public String getMainImgPath() {
		return mainImgPath;
	}
	public void setMainImgPath(String mainImgPath) {
		this.mainImgPath = mainImgPath;
	}
	public String getSureImgPath() {
		return sureImgPath;
	}
	public void setSureImgPath(String sureImgPath) {
		this.sureImgPath = sureImgPath;
	}
	public Integer getSureImgX() {
		return sureImgX;
	}
	public void setSureImgX(Integer sureImgX) {
		this.sureImgX = sureImgX;
	}
	public Integer getSureImgY() {
		return sureImgY;
	}
	public void setSureImgY(Integer sureImgY) {
		this.sureImgY = sureImgY;
	}
	public String getCancelImgPath() {
		return cancelImgPath;
	}
	public void setCancelImgPath(String cancelImgPath) {
		this.cancelImgPath = cancelImgPath;
	}
	public Integer getCancelImgX() {
		return cancelImgX;
	}
	public void setCancelImgX(Integer cancelImgX) {
		this.cancelImgX = cancelImgX;
	}
	public Integer getCancelImgY() {
		return cancelImgY;
	}
	public void setCancelImgY(Integer cancelImgY) {
		this.cancelImgY = cancelImgY;
	}
	public double getScale() {
		return scale;
	}
	public void setScale(double scale) {
		this.scale = scale;
	}
	@Override
	public String toString() {
		return "ConfirmImageInfo [mainImgPath=" + mainImgPath
				+ ", sureImgPath=" + sureImgPath + ", sureImgX=" + sureImgX
				+ ", sureImgY=" + sureImgY + ", cancelImgPath=" + cancelImgPath
				+ ", cancelImgX=" + cancelImgX + ", cancelImgY=" + cancelImgY
				+ ", scale=" + scale + "]";
	}
	
	
}
