/*
 * Offers a choice of typeface from one of three script groups. showFonts records the current group
 * in fonttype and replaces the list adapter with that group's Typeface list. A row tap reports
 * both the group and the row index, so the caller must look the font up in that same group's list.
 * The three buttons only switch the group, and the English group is shown on creation.
 */
package qibla.rambaz.com.textdesign;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import qibla.rambaz.com.textdesign.ClipartsModule.Fonts;

/**
 * Shows the English, Urdu or Arabic list of Fonts, each row a sample in its typeface; a tap
 * returns "fonttype" and "fontposition" for MainActivity's SELECT_FONT.
 */
public class FontActivity extends AppCompatActivity implements View.OnClickListener {
    ListView lv_fonts;
    String fonttype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        lv_fonts = (ListView) findViewById(R.id.lv_fonts);
        findViewById(R.id.btn_english).setOnClickListener(this);
        findViewById(R.id.btn_urdu).setOnClickListener(this);
        findViewById(R.id.btn_arabic).setOnClickListener(this);
        lv_fonts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // fonttype is the group that showFonts set last, so the returned position is
                // meaningful only against that group's list.
                setResult(RESULT_OK, new Intent().putExtra("fonttype", fonttype).putExtra("fontposition", position));
                finish();
            }
        });
        // Loading a group here also makes fonttype non-null before any row can be tapped.
        showFonts("english");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_english:
                showFonts("english");
                break;
            case R.id.btn_urdu:
                showFonts("urdu");
                break;
            case R.id.btn_arabic:
                showFonts("arabic");
                break;
        }
    }

    private void showFonts(String type) {
        fonttype = type;
        Fonts fonts = new Fonts();
        // Any type other than "urdu" or "arabic" falls back to the English list. A new Fonts is
        // built on each switch.
        ArrayList<Typeface> fontsList = type.equals("urdu") ? fonts.getUrduFontsList(this)
                : type.equals("arabic") ? fonts.getArabicFontsList(this) : fonts.getEnglishFontsList(this);
        lv_fonts.setAdapter(new ArrayAdapter<Typeface>(this, android.R.layout.simple_list_item_1, fontsList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock simple_list_item_1 row is a TextView, so the cast holds, and calling
                // super keeps row recycling.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // Rows are labelled by a 1-based number instead of a name, so position 0 reads
                // "Font 1", and each label is drawn in its own typeface.
                textView.setText("Font " + (position + 1));
                textView.setTypeface(getItem(position));
                return textView;
            }
        });
    }
}
