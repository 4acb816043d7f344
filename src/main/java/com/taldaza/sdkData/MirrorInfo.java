/*
 * Plain holder of five picture values, each with one getter and one setter. No setter validates or
 * clamps its argument, so any Integer, including null, is stored exactly as given.
 */
package com.taldaza.sdkData;

/**
 * Picture settings of a camera from its configuration XML. null = not given.
 */
public class MirrorInfo {
	/**
	 * The fields are boxed, so unboxing a getter's null result into an int throws
	 * NullPointerException.
	 */
	private Integer mirror;
	private Integer hue;
	private Integer saturation;
	private Integer sharpness;
	private Integer contrast;

	public Integer getMirror() { return mirror; }
	public void setMirror(Integer mirror) { this.mirror = mirror; }
	public Integer getHue() { return hue; }
	public void setHue(Integer hue) { this.hue = hue; }
	public Integer getSaturation() { return saturation; }
	public void setSaturation(Integer saturation) { this.saturation = saturation; }
	public Integer getSharpness() { return sharpness; }
	public void setSharpness(Integer sharpness) { this.sharpness = sharpness; }
	public Integer getContrast() { return contrast; }
	public void setContrast(Integer contrast) { this.contrast = contrast; }
}
