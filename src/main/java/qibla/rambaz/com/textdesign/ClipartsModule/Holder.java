/*
 * Stores the style settings for one piece of text: the string and its typeface, colors, stroke,
 * shadow, background box, and shader or gradient choices. It only keeps what its setters are given
 * and does no checking, so any int, including a negative size, is stored as passed. Unset ints
 * read as 0, and the unset Strings and typeface read as null.
 */
package qibla.rambaz.com.textdesign.ClipartsModule;

import android.graphics.Typeface;

/**
 * Fields have package access, so classes in ClipartsModule can read or write them directly and
 * skip the setters.
 */
public class Holder {

    /**
     * Holds a reference, not a copy, so one Typeface object from a Fonts list can be shared by
     * many holders.
     */
    Typeface typeface;

    public int getSingleBgColor() {
        return singleBgColor;
    }

    public void setSingleBgColor(int singleBgColor) {
        this.singleBgColor = singleBgColor;
    }

    /**
     * Declared after its accessors; Java field order has no effect on the methods above.
     */
    int singleBgColor;
    String text;
    int clipBgcolor;
    int strokeColor;
    int strokeWidth;
    int clipBgWidth;
    int clipBgHeight;
    int clipBgRadius;
    int txtColor;
    int textsize;
    /**
     * Four ints on one line, each 0 until its setter runs, and a reader gets 0 if it reads them
     * first.
     */
    int shadowX,shadowY,shadowRadius,shadowColor;
    /**
     * Both Strings stay null until set, so readers must handle null.
     */
    String shaderStringValue, multicolorgradient;
    /**
     * Nothing here links these positions to the Strings above, so keeping each position in step
     * with its String is up to the caller.
     */
    int shaderposition,gradientPosition;

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getShaderStringValue() {
        return shaderStringValue;
    }

    public void setShaderStringValue(String shaderStringValue) {
        this.shaderStringValue = shaderStringValue;
    }

    public int getShaderposition() {
        return shaderposition;
    }

    public void setShaderposition(int shaderposition) {
        this.shaderposition = shaderposition;
    }

    public int getGradientPosition() {
        return gradientPosition;
    }

    public void setGradientPosition(int gradientPosition) {
        this.gradientPosition = gradientPosition;
    }

    public String getMulticolorgradient() {
        return multicolorgradient;
    }

    public void setMulticolorgradient(String multicolorgradient) {
        this.multicolorgradient = multicolorgradient;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getShadowX() {
        return shadowX;
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
    }

    public int getShadowY() {
        return shadowY;
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getClipBgWidth() {
        return clipBgWidth;
    }

    public void setClipBgWidth(int clipBgWidth) {
        this.clipBgWidth = clipBgWidth;
    }

    public int getClipBgHeight() {
        return clipBgHeight;
    }

    public void setClipBgHeight(int clipBgHeight) {
        this.clipBgHeight = clipBgHeight;
    }

    public int getClipBgRadius() {
        return clipBgRadius;
    }

    public void setClipBgRadius(int clipBgRadius) {
        this.clipBgRadius = clipBgRadius;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getClipBgcolor() {
        return clipBgcolor;
    }

    public void setClipBgcolor(int clipBgcolor) {
        this.clipBgcolor = clipBgcolor;
    }

    public int getTextsize() {
        return textsize;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }

}
