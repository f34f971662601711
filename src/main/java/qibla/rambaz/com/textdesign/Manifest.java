/*
 * Exposes one constant, a string naming a custom permission.
 */
package qibla.rambaz.com.textdesign;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "com.addtexttophoto.phototexteditor.permission.C2D_MESSAGE";
    }
}
