/*
 * Holds the same text settings as TextClipArt, the text itself and a reference to one TextClipArt.
 * It has plain getters and setters only, with no checks and no logic.
 */
package qibla.rambaz.com.textdesign.ClipartsModule;

public class TextStorage{

    /**
     * Each setting is copied by hand; nothing in this class keeps these in sync with the
     * TextClipArt fields.
     */
    int fontsize,linespace,letterspace,txtalignment,fontValue,fontStyle,rotateX,rotateY,rotateZ;
    String text;
    /**
     * Only a reference is stored, so changes made through it affect the live view.
     */
    TextClipArt clipArt;

    public int getFontsize() {
        return fontsize;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public int getRotateX() {
        return rotateX;
    }

    public void setRotateX(int rotateX) {
        this.rotateX = rotateX;
    }

    public int getRotateY() {
        return rotateY;
    }

    public void setRotateY(int rotateY) {
        this.rotateY = rotateY;
    }

    public int getRotateZ() {
        return rotateZ;
    }

    public void setRotateZ(int rotateZ) {
        this.rotateZ = rotateZ;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getLinespace() {
        return linespace;
    }

    public void setLinespace(int linespace) {
        this.linespace = linespace;
    }

    public int getLetterspace() {
        return letterspace;
    }

    public void setLetterspace(int letterspace) {
        this.letterspace = letterspace;
    }

    public int getTxtalignment() {
        return txtalignment;
    }

    public void setTxtalignment(int txtalignment) {
        this.txtalignment = txtalignment;
    }

    public int getFontValue() {
        return fontValue;
    }

    public void setFontValue(int fontValue) {
        this.fontValue = fontValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextClipArt getClipArt() {
        return clipArt;
    }

    public void setClipArt(TextClipArt clipArt) {
        this.clipArt = clipArt;
    }
}
