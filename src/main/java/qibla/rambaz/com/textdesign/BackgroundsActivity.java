/*
 * Shows one of two arrays of drawable ids in a grid and hands the tapped index back to the screen
 * that started this one for a result. onCreate picks the array once, and both the adapter and the
 * click listener read it through the images field. A tap sets RESULT_OK and closes the screen.
 * Going back sets no result, so the caller receives RESULT_CANCELED with no data.
 */
package qibla.rambaz.com.textdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * A grid of the bundled stickers ("item" 1) or backgrounds ("item" 2); a tap returns its position
 * as "bgPosition".
 */
public class BackgroundsActivity extends AppCompatActivity {
    GridView gv_images;
    int[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgrounds);
        Images mImages = new Images();
        // A missing "item" extra defaults to 1, which selects stickers; only an explicit value
        // other than 1 selects imgs().
        images = getIntent().getIntExtra("item", 1) == 1 ? mImages.stickers() : mImages.imgs();
        gv_images = (GridView) findViewById(R.id.gv_images);
        gv_images.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public Object getItem(int position) {
                return images[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when the grid passes one in; the cast holds because
                // this adapter only ever returns ImageViews.
                ImageView imageView = convertView == null ? new ImageView(BackgroundsActivity.this) : (ImageView) convertView;
                // Each cell spans its column and is a fixed 300 pixels tall, whatever the
                // picture's own shape.
                imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
                imageView.setImageResource(images[position]);
                return imageView;
            }
        });
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the array chosen at creation, so the caller must look it up
                // in the same Images method to get back the drawable.
                setResult(RESULT_OK, new Intent().putExtra("bgPosition", position));
                finish();
            }
        });
    }
}
