package qibla.rambaz.com.textdesign;

/**
 * The bundled pictures that BackgroundsActivity offers; a pick's position indexes these arrays.
 */
public class Images {

    public int[] imgs() {
        return new int[]{R.drawable.bg_sky, R.drawable.bg_grass};
    }

    public int[] stickers() {
        return new int[]{R.drawable.sticker_triangle, R.drawable.sticker_circle};
    }
}
