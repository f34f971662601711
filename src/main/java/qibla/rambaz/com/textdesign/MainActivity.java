/*
 * Builds an image from text boxes, sticker bitmaps and a background, then saves or shares a
 * screenshot of it. A new text comes back from InputActivity and goes through addClipart, which
 * puts a TextClipArt into mainLayout, appends it to clipArtList and keeps a Holder at the same
 * index in colorInfoDMs. Tapping a text or sticker records it as the pressed item and shows a
 * horizontal toolbar, whose positions route through the two onItemClick overloads to the editing
 * helpers. Pickers and editors report back through onActivityResult by request code, and several
 * static fields such as mainClipart, testPosition and Position carry state between those steps.
 * Save and share pass the storage permission checks, then capture mainLayout's drawing cache and
 * write it as a PNG with createImage.
 */
package qibla.rambaz.com.textdesign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.thebluealliance.spectrum.SpectrumDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import qibla.rambaz.com.textdesign.ClipartsModule.Fonts;
import qibla.rambaz.com.textdesign.ClipartsModule.Holder;
import qibla.rambaz.com.textdesign.ClipartsModule.ImageClipArt;
import qibla.rambaz.com.textdesign.ClipartsModule.StrokeTextView;
import qibla.rambaz.com.textdesign.ClipartsModule.TextClipArt;
import qibla.rambaz.com.textdesign.adapter.StickerAdapter;
import qibla.rambaz.com.textdesign.adapter.TextAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, TextAdapter.OnItemClickListener
        , StickerAdapter.OnItemClickListener {
    /**
     * The canvas. Every text and sticker is added to it as a child, and it is the view captured by
     * screenshot for save and share.
     */
    RelativeLayout mainLayout;
    /**
     * Request codes for startActivityForResult. onActivityResult tells the returning screen apart
     * by these values.
     */
    public static final int TEXT_EDIT = 1000, TEXT_ADD = 1001,IMG_ADD=1002;
    /**
     * Static and reassigned by each addClipart, so it refers to the newest text box. The bold,
     * italic and underline helpers, right align from onClick, line spacing and the TEXT_EDIT
     * result act on it.
     */
    public static TextClipArt mainClipart;
    /**
     * Typeface picked in the last SELECT_FONT result. If the returned font type matches none of
     * the three lists, it keeps its earlier value.
     */
    public static Typeface tf;
    FrameLayout bgImageLayout;

    /**
     * Text boxes in the order added. An index here must line up with the same index in
     * colorInfoDMs, and deleteTextclip removes from both.
     */
    public static ArrayList<TextClipArt> clipArtList;
    /**
     * Stickers added by addStickerClipart. The sticker toolbar's delete removes from here and from
     * mainLayout.
     */
    public static ArrayList<ImageClipArt> imgArtList;
    /**
     * One Holder per text box, appended by addClipart with default style values.
     */
    static public ArrayList<Holder> colorInfoDMs;
    public static ArrayList<TextClipArt> mList;
    /**
     * count holds the id given to the next clipart. The three style counters start at 1, so an odd
     * value means the next press applies the style and an even value means it clears it.
     */
    int count = 0, bold = 1, italic = 1, underline = 1;
    /**
     * testPosition is the clipArtList index that a font result applies to. It is also the
     * colorInfoDMs slot overwritten at the end of every onActivityResult.
     */
    public static int testPosition, Alignment, fontposition;
    public static String fonttype, maintext;
    public static int SELECT_FONT = 1004, BG_IMG = 1005;
    /**
     * Set true only when InputActivity is opened to edit an existing text. Adding text or opening
     * the photo picker sets it false.
     */
    public static boolean editCheck = false;
    Shader shader = null;
    /**
     * Passed to every new text box through setFontValue.
     */
    public static int FontValue = 0;
    public static int PERMISSION_EXTERNAL_STORAGE = 1111;
    /**
     * Defaults copied into each new text by addClipart. The rotation seek bars overwrite
     * xRotationValue and yRotationValue, so later texts start with the last rotation chosen.
     * Position is the clipArtList index of the text being edited or styled.
     */
    public static int ProgressZoom = 20, xRotationValue = 0, yRotationValue = 0, ProgressZRotation = 0,
            ProgressLineSpace = 10, ProgressLetterSpace = 1, Position;
    /**
     * Replaced by the chosen language's list in the font result, then indexed by fontposition.
     */
    ArrayList<Typeface> fontsList = new ArrayList<>();
    Context context;
    FrameLayout layout_text_recyclerview, layout_sticker_recyclerview, alginmentLayout, styleLayout;
    RecyclerView rv_textcomponents, rv_stickercomponents;
    TextAdapter textAdapter;
    StickerAdapter stickerAdapter;
    FrameLayout bg_scaletypelayout;
    /**
     * Scale-type buttons for the background image, shown together in bg_scaletypelayout once a
     * background is chosen.
     */
    ImageButton btn_centercrop, btn_centerinside, btn_fitxy, btn_fit_center, btn_removeImage;
    ImageButton btn_leftalign, btn_centeralign, btn_rightalign;
    ImageButton btn_boldtxt, btn_italictxt, btn_underlinetxt;
    LinearLayout textsizeLayout, rotationLayout, stickerOpacitylayout, spacingLayout;
    SeekBar sb_textsize, sb_xrotation, sb_yrotation, sb_stickeropacity, sb_linespace;
    /**
     * Toolbar icons, each wired to onClick in onCreate.
     */
    ImageView iv_background, iv_bgColorDialog, iv_stickerImageDialog, iv_textDialog, iv_save, iv_share;
    /**
     * Toggle counters for the sticker flips. An even value flips on the next press, and an odd
     * value restores the original bitmap. One counter serves every sticker.
     */
    int flipVertical = 0;
    int flipHorizon = 0;
    private boolean menuOpen = false;
    /**
     * Screen size in pixels, read in onCreate. A new sticker is sized to half the width by a third
     * of the height. For example, 1080 by 1920 gives 540 by 640.
     */
    public static int width;
    public static int height;
    /**
     * Original bitmap of the last tapped sticker. Each flip is computed from it, so repeated flips
     * never compound.
     */
    Bitmap pressedBitmap;
    ImageClipArt pressedImgClipart;
    TextClipArt pressedTxtClipart;
    int[] gradientcolor;
    /**
     * Parallel to txtStrings. Index 0 to 8 here must match the cases in
     * onItemClick(TextAdapter.ItemHolder, int), so reordering one array means reordering the
     * switch too.
     */
    int[] txtimageIcons = {R.drawable.ic_editimage, R.drawable.ic_textclrimage, R.drawable.ic_fontsizeimage,
            R.drawable.ic_rotatesticker, R.drawable.ic_textalignimage,
            R.drawable.ic_styleimage,
            R.drawable.delete, R.drawable.ic_fontimage, R.drawable.ic_spacingimage};
    String[] txtStrings = new String[]{"Edit", "Text Color", "Text Size", "Rotate", "Align", "Style", "Delete", "Font", "Spacing"};
    /**
     * Parallel to stickerStrings. Positions 0 to 4 match the cases in the sticker onItemClick.
     */
    int[] stickerimageIcons = {
            R.drawable.flip_vertical, R.drawable.flip_horizontal, R.drawable.ic_rotatesticker, R.drawable.ic_opacityimage, R.drawable.delete};
    String[] stickerStrings = new String[]{"Vertical", "Horizontal", "Rotate", "Opacity", "Delete"};
    int rotationTrigger = 0;
    /**
     * Codes accepted by flip(). Any other value makes it return null.
     */
    public static final int FLIP_VERTICAL = 1, FLIP_HORIZONTAL = 2;
    /**
     * Used as a permission request code. onRequestPermissionsResult calls shareMethod when it is
     * granted.
     */
    public static final int SHAREIMAGE = 1126;
    MarshMallowPermission marshMallowPermission;
    /**
     * SDCARDPERM is the only value AfterCheckPermission acts on. SAVEIMAGE is the permission
     * request code that leads to saveDialog.
     */
    public static int SDCARDPERM = 11234;
    public static int SAVEIMAGE = 11235;
    /**
     * Both codes open BackgroundsActivity. Its "item" extra is 2 for backgrounds and 1 for
     * stickers, and the chosen index comes back as "bgPosition".
     */
    public static int PICK_BACKGROUND_IMAGE = 1254, PICK_STICKER_IMAGE = 1255;
    /**
     * Holds the InputActivity intent last built by addtextclipart.
     */
    Intent intent;
    AdView  main_adview;
    /**
     * Loaded once in onCreate. showInterstitial shows it only when isLoaded() is true.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, and before BannerAdmob looks
        // up its AdView.
        setContentView(R.layout.activity_main);
        BannerAdmob();
        // Creates mInterstitialAd, which showInterstitial dereferences later from clicks and
        // results.
        InterstitialAdSnippet();
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        // onClick has no case for mainLayout's id, so tapping the empty canvas does nothing until
        // addClipart or addStickerClipart installs its own listener.
        mainLayout.setOnClickListener(MainActivity.this);
        marshMallowPermission = new MarshMallowPermission(MainActivity.this);
        bgImageLayout=(FrameLayout)findViewById(R.id.bgImageLayout);
        iv_background = (ImageView) findViewById(R.id.bg_image);
        // The background frame stays hidden until a background image is chosen.
        bgImageLayout.setVisibility(View.GONE);
        // The shared lists are static. Recreating them here gives each new activity an empty
        // canvas state.
        clipArtList = new ArrayList<>();
        imgArtList = new ArrayList<>();
        colorInfoDMs = new ArrayList<>();
        mList = new ArrayList<TextClipArt>();
        testPosition = 0;
        layout_text_recyclerview = (FrameLayout) findViewById(R.id.layout_text_recyclerview);
        rv_textcomponents = (RecyclerView) findViewById(R.id.rv_textcomponents);
        layout_sticker_recyclerview = (FrameLayout) findViewById(R.id.layout_sticker_recyclerview);
        rv_stickercomponents = (RecyclerView) findViewById(R.id.rv_stickercomponents);
        // The adapters get the label and icon arrays. Taps come back through
        // setOnItemClickListener to this activity's onItemClick overloads.
        textAdapter = new TextAdapter(this, txtStrings, txtimageIcons);
        rv_textcomponents.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_textcomponents.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(this);
        stickerAdapter = new StickerAdapter(this, stickerStrings, stickerimageIcons);
        rv_stickercomponents.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_stickercomponents.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        context = this;
        textsizeLayout = (LinearLayout) findViewById(R.id.textsizeLayout);
        sb_textsize = (SeekBar) findViewById(R.id.textsize);
        iv_bgColorDialog = (ImageView) findViewById(R.id.iv_bgColorDialog);
        iv_stickerImageDialog = (ImageView) findViewById(R.id.iv_stickerImageDialog);
        iv_textDialog = (ImageView) findViewById(R.id.iv_textDialog);
        iv_save = (ImageView) findViewById(R.id.iv_save);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_bgColorDialog.setOnClickListener(this);
        iv_stickerImageDialog.setOnClickListener(this);
        iv_textDialog.setOnClickListener(this);
        iv_save.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        bg_scaletypelayout = (FrameLayout) findViewById(R.id.bg_scaletypelayout);
        btn_centercrop = (ImageButton) findViewById(R.id.btn_centercrop);
        btn_centerinside = (ImageButton) findViewById(R.id.btn_centerinside);
        btn_fitxy = (ImageButton) findViewById(R.id.btn_fitxy);
        btn_fit_center = (ImageButton) findViewById(R.id.btn_fit_center);
        btn_removeImage = (ImageButton) findViewById(R.id.btn_removeImage);
        btn_centercrop.setOnClickListener(this);
        btn_centerinside.setOnClickListener(this);
        btn_fitxy.setOnClickListener(this);
        btn_fit_center.setOnClickListener(this);
        btn_removeImage.setOnClickListener(this);
        btn_leftalign = (ImageButton) findViewById(R.id.btn_leftalign);
        btn_centeralign = (ImageButton) findViewById(R.id.btn_centeralign);
        btn_rightalign = (ImageButton) findViewById(R.id.btn_rightalign);
        btn_leftalign.setOnClickListener(this);
        btn_centeralign.setOnClickListener(this);
        btn_rightalign.setOnClickListener(this);
        btn_boldtxt = (ImageButton) findViewById(R.id.btn_boldtxt);
        btn_italictxt = (ImageButton) findViewById(R.id.btn_italictxt);
        btn_underlinetxt = (ImageButton) findViewById(R.id.btn_underlinetxt);
        alginmentLayout = (FrameLayout) findViewById(R.id.alginmentLayout);
        styleLayout = (FrameLayout) findViewById(R.id.styleLayout);
        btn_boldtxt.setOnClickListener(this);
        btn_italictxt.setOnClickListener(this);
        btn_underlinetxt.setOnClickListener(this);
        sb_xrotation = (SeekBar) findViewById(R.id.sb_xrotation);
        sb_yrotation = (SeekBar) findViewById(R.id.sb_yrotation);
        rotationLayout = (LinearLayout) findViewById(R.id.rotationLayout);
        sb_stickeropacity = (SeekBar) findViewById(R.id.sb_stickeropacity);
        stickerOpacitylayout = (LinearLayout) findViewById(R.id.stickerOpacitylayout);
        spacingLayout = (LinearLayout) findViewById(R.id.spacingLayout);
        sb_linespace = (SeekBar) findViewById(R.id.sb_linespace);
        // Screen metrics feed the static width and height used to size new stickers.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
    }

    /**
     * First asks MarshMallowPermission for storage access. Next, CheckPermission reports whether
     * read or write storage is still missing on API 23 and up; if so, a request is made with
     * SHAREIMAGE, and shareMethod runs from onRequestPermissionsResult on grant. Otherwise it
     * shares at once.
     */
    public void shareImage() {
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        } else if (CheckPermission()) {
            AfterCheckPermission(SDCARDPERM, SHAREIMAGE);
        } else {
            shareMethod();
        }
    }

    private void shareMethod() {
        // Requires mounted external storage, because createImage writes the screenshot there
        // before it can be attached.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            try {
                // Captures the canvas, writes it as a PNG and attaches it as a file Uri. An
                // exception from the write shows the toast.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(createImage(screenshot(mainLayout))));
            } catch (Exception e) {
                Toast.makeText(MainActivity.this,"No External Storage...",Toast.LENGTH_SHORT).show();
            }
            // Any failure to start the chooser is caught and ignored.
            try {
                startActivity(Intent.createChooser(share, "Share photo"));
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(MainActivity.this,"No External Storage...",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Each text clipart gets id = current list size + 1, and its Holder is appended to
     * colorInfoDMs at the same index as the clipart in clipArtList. A deletion shifts the list, so
     * the edit and the style look the box up in clipArtList rather than by id.
     */
    private void addClipart(String txt) {
        // Logs the list size before the add, which is the index the new text will take.
        Log.e("clipArtList-size", clipArtList.size() + "");
        final TextClipArt clipart = new TextClipArt(MainActivity.this);
        // With two texts already in the list, the new text gets id 3.
        count = clipArtList.size() + 1;
        clipart.setId(count);
        clipart.tv.setText(txt);
        clipArtList.add(clipart);
        mainLayout.addView(clipart);
        // mainClipart always points at the most recently added text. The bold, italic, underline
        // and spacing controls act on it, not on the text last tapped.
        mainClipart = clipart;
        maintext = txt;
        // Default style record for the new text. Size 15, black text and zero background, stroke
        // and shadow colors, with width, radius and offsets of 1.
        Holder colorInfoDM = new Holder();
        colorInfoDM.setText(txt);
        colorInfoDM.setTextsize(15);
        colorInfoDM.setTxtColor(Color.BLACK);
        colorInfoDM.setClipBgcolor(0);
        colorInfoDM.setStrokeColor(0);
        colorInfoDM.setStrokeWidth(1);
        colorInfoDM.setShadowColor(0);
        colorInfoDM.setShadowRadius(1);
        colorInfoDM.setShadowX(1);
        colorInfoDM.setShadowY(1);
        colorInfoDMs.add(colorInfoDM);
        clipart.setFontsize(25);
        clipart.setText(txt);
        // Rotation, spacing and font values come from the static fields, so they reflect whatever
        // the seek bars last set.
        clipart.setRotateX(xRotationValue);
        clipart.setRotateY(yRotationValue);
        clipart.setRotateZ(ProgressZRotation);
        clipart.setTxtalignment(Gravity.CENTER);
        clipart.setLinespace(ProgressLineSpace);
        clipart.setLetterspace(ProgressLetterSpace);
        clipart.setFontValue(FontValue);
        clipart.setClipArt(mainClipart);
        // Each add replaces mainLayout's click listener. A canvas tap then runs mainLayoutClick,
        // which hides every panel and deselects all cliparts.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayoutClick();
            }
        });
        // A tap makes this text the target of the text toolbar. It clears selection controls on
        // every clipart and hides the other panels, but leaves styleLayout as it was.
        clipart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressedTxtClipart = clipart;
                disableTextclipart();
                disableImgclipart();
                rotationLayout.setVisibility(View.GONE);
                alginmentLayout.setVisibility(View.GONE);
                spacingLayout.setVisibility(View.GONE);
                textsizeLayout.setVisibility(View.GONE);
                stickerOpacitylayout.setVisibility(View.GONE);
                layout_text_recyclerview.setVisibility(View.VISIBLE);
                layout_sticker_recyclerview.setVisibility(View.GONE);


            }
        });
    }

    private void deleteTextclip(TextClipArt textClipArt) {
        // An empty list skips everything. The argument must be an element of clipArtList, because
        // indexOf gives -1 otherwise and remove(-1) throws.
        if (clipArtList.size() > 0) {
            Log.e("testPosition", testPosition + "");
            mainLayout.removeView(textClipArt);
            // Its Holder, at the same index, goes with it, and testPosition stays within the lists.
            int index = clipArtList.indexOf(textClipArt);
            clipArtList.remove(index);
            colorInfoDMs.remove(index);
            // With testPosition 2 and index 1 removed, it becomes 1. At 0 it stays 0, so it never
            // goes negative.
            if (testPosition >= index && testPosition > 0) testPosition--;
            // The toolbar acted on the box that is gone.
            layout_text_recyclerview.setVisibility(View.GONE);

            Log.e("mListSize", mList.size() + "");

        }
    }

    /**
     * A null argument means no text was tapped, and only a toast is shown.
     */
    private void edittextclipStyle(TextClipArt textClipArt) {
        if (textClipArt != null) {
            alginmentLayout.setVisibility(View.GONE);
            rotationLayout.setVisibility(View.GONE);
            textsizeLayout.setVisibility(View.GONE);
            // Ids repeat after a deletion, so Position is looked up in the list.
            Position = clipArtList.indexOf(textClipArt);
            Toast.makeText(MainActivity.this, "Select text style of your choice", Toast.LENGTH_SHORT).show();
            // Only shows styleLayout. The bold, italic and underline buttons then act through
            // onClick.
            txtStyleSettings();
        } else {
            Toast.makeText(context, "There isn't any clipart", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hides the other panels and opens FontActivity. The SELECT_FONT result applies the typeface
     * to clipArtList at testPosition, which the toolbar's font case sets just before calling this.
     */
    private void edittextclipFont() {
        alginmentLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        rotationLayout.setVisibility(View.GONE);
        textsizeLayout.setVisibility(View.GONE);
        startActivityForResult(new Intent(MainActivity.this, FontActivity.class), SELECT_FONT);


    }

    private void editTextclipart(TextClipArt textClipArt) {
        if (textClipArt != null) {
            editCheck = true;
            // The index goes to InputActivity as "position". The TEXT_EDIT result then puts
            // mainClipart back at "editedPosition".
            Position = clipArtList.indexOf(textClipArt);
            Intent intent = new Intent(MainActivity.this, InputActivity.class);
            intent.putExtra("position", Position);
            startActivityForResult(intent, TEXT_EDIT);
        } else {
            Toast.makeText(context, "No Textclip fount!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the listener installed by addClipart calls this, and that runs after mainClipart has
     * been set, so mainClipart is non-null here.
     */
    private void mainLayoutClick() {
        textsizeLayout.setVisibility(View.GONE);
        alginmentLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        rotationLayout.setVisibility(View.GONE);
        spacingLayout.setVisibility(View.GONE);
        stickerOpacitylayout.setVisibility(View.GONE);
        layout_text_recyclerview.setVisibility(View.GONE);
        layout_sticker_recyclerview.setVisibility(View.GONE);
        // Hides the rotate handle that txtRotationSettings shows.
        mainClipart.btnrot.setVisibility(View.GONE);
        bg_scaletypelayout.setVisibility(View.GONE);
        disableTextclipart();
        disableImgclipart();
    }

    /**
     * Seek bar progress is taken as dp of extra line spacing, with multiplier 1. For example,
     * progress 10 at density 2.0 adds 20 pixels between lines.
     */
    private void textspaceSetting() {
        spacingLayout.setVisibility(View.VISIBLE);
        sb_linespace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mainClipart.tv.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        i, getResources().getDisplayMetrics()), 1f);
                mainClipart.tv.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Replaces each single space in mainClipart's text with spaces[progress], whose index equals
     * its number of spaces. Progress must be 0 to 20. For example, "a b" with progress 3 becomes
     * "a   b", and progress 0 joins the words. A second call widens every space again, because the
     * text already holds the widened spaces.
     */
    private void mSpace(int progress) {
        String[] spaces = new String[]{"",
                " ",
                "  ",
                "   ",
                "    ",
                "     ",
                "      ",
                "       ",
                "        ",
                "         ",
                "          ",
                "           ",
                "            ",
                "             ",
                "              ",
                "               ",
                "                ",
                "                 ",
                "                  ",
                "                   ",
                "                    "};
        mainClipart.tv.setText(mainClipart.tv.getText().toString().replace(" ", spaces[progress]));
    }

    /**
     * Walks every child of mainLayout. The instanceof check skips stickers and any other views,
     * and disableAll runs on each text box.
     */
    private void disableTextclipart() {
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            if (mainLayout.getChildAt(i) instanceof TextClipArt) {
                ((TextClipArt) mainLayout.getChildAt(i)).disableAll();
            }
        }
    }

    /**
     * Same walk as disableTextclipart, applied to sticker views.
     */
    private void disableImgclipart() {
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            if (mainLayout.getChildAt(i) instanceof ImageClipArt) {
                ((ImageClipArt) mainLayout.getChildAt(i)).disableAll();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before finishing. "No" passes a null listener, so the dialog only closes.
        new AlertDialog.Builder(MainActivity.this)
                .setIcon(R.drawable.ic_logo)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to close this activity?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Built fresh on every result. Only the font branch puts anything into it (the typeface),
        // and it is stored into colorInfoDMs at the end whatever the result code.
        Holder holder = new Holder();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_BACKGROUND_IMAGE) {
                Images images=new Images();
                // The returned index selects a drawable from Images.imgs(). It defaults to 0 when
                // the extra is absent, and the scale-type panel is shown with the image.
                int position = data.getIntExtra("bgPosition", 0);
                bg_scaletypelayout.setVisibility(View.VISIBLE);
                bgImageLayout.setVisibility(View.VISIBLE);
                iv_background.setVisibility(View.VISIBLE);
                iv_background.setImageResource(images.imgs()[position]);

            } else if (requestCode == TEXT_EDIT) {
                int editedPosition = data.getIntExtra("editedPosition", 0);
                // The list slot at the edited index is set to mainClipart, the newest text box.
                clipArtList.set(editedPosition, mainClipart);
            } else if (requestCode == IMG_ADD) {
                // Gallery pick for a sticker. The file path comes from the DATA column, so the
                // provider must return a row with that column. The full-size decoded bitmap
                // becomes a sticker sized from the screen.
                showInterstitial();
                Uri selectedImage = data.getData();
                Log.e("image-uri", selectedImage + "");
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap bmp = BitmapFactory.decodeFile(picturePath);
                addStickerClipart(bmp, width / 2, height / 3);

            } else if (requestCode == PICK_STICKER_IMAGE) {
                // Reads the same "bgPosition" extra as the background branch, but indexes
                // Images.stickers().
                int position = data.getIntExtra("bgPosition", 0);
                Images images= new Images();
                Bitmap bmp= BitmapFactory.decodeResource(getResources(),images.stickers()[position]);
                addStickerClipart(bmp,width/2,height/3);
            }
            else if (requestCode == BG_IMG) {
                // The background shown comes straight from the returned Uri through setImageURI.
                showInterstitial();
                bg_scaletypelayout.setVisibility(View.VISIBLE);
                bgImageLayout.setVisibility(View.VISIBLE);
                iv_background.setVisibility(View.VISIBLE);
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                BitmapFactory.decodeFile(picturePath);
                iv_background.setImageURI(selectedImage);
            } else if (requestCode == SELECT_FONT) {
                // fonttype picks the list (english, urdu or arabic) and fontposition indexes it.
                // Any other or missing type applies nothing.
                fontposition = data.getIntExtra("fontposition", 0);
                fonttype = data.getStringExtra("fonttype");

                Fonts mfonts = new Fonts();
                if (fonttype != null && fonttype.equals("english")) {
                    fontsList = mfonts.getEnglishFontsList(this);
                    tf = fontsList.get(fontposition);
                    clipArtList.get(testPosition).tv.setTypeface(tf);



                } else if (fonttype != null && fonttype.equals("urdu")) {
                    fontsList = mfonts.getUrduFontsList(this);
                    tf = fontsList.get(fontposition);
                    clipArtList.get(testPosition).tv.setTypeface(tf);



                } else if (fonttype != null && fonttype.equals("arabic")) {
                    fontsList = mfonts.getArabicFontsList(this);
                    tf = fontsList.get(fontposition);
                    clipArtList.get(testPosition).tv.setTypeface(tf);

                }
                holder.setTypeface(tf);

            } else if (requestCode == TEXT_ADD) {
                // The returned "text" extra becomes a new text box.
                String editedText = data.getStringExtra("text");
                addClipart(editedText);

            }

        }
        // Skipped when no texts exist. Otherwise the Holder at testPosition is replaced by this
        // call's Holder.
        if(colorInfoDMs.size()>0){
            colorInfoDMs.set(testPosition, holder);
        }
    }

    /**
     * The returned bitmap belongs to the view's drawing cache. Callers pass it straight to
     * createImage to compress.
     */
    public Bitmap screenshot(RelativeLayout layout) {
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        return layout.getDrawingCache();
    }
    private void addStickerClipart(final Bitmap bmp,int width,int height){
        final ImageClipArt imgclipart = new ImageClipArt(this);
        // The id comes from the text list's size, so a sticker can share an id with a text. With
        // two texts, a new sticker also gets id 3.
        count = clipArtList.size() + 1;
        imgclipart.setId(count);
        imgclipart.image.setImageBitmap(bmp);
        // The width and height parameters hide the static fields of the same names. Callers pass
        // half the screen width and a third of its height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width,height);
        imgclipart.setLayoutParams(params);
        imgArtList.add(imgclipart);
        mainLayout.addView(imgclipart);
        layout_text_recyclerview.setVisibility(View.GONE);
        // This canvas listener replaces any earlier one. Unlike mainLayoutClick, it touches no
        // text box, so it works when no text exists.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                textsizeLayout.setVisibility(View.GONE);
                alginmentLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                rotationLayout.setVisibility(View.GONE);
                spacingLayout.setVisibility(View.GONE);
                stickerOpacitylayout.setVisibility(View.GONE);
                bg_scaletypelayout.setVisibility(View.GONE);

                layout_text_recyclerview.setVisibility(View.GONE);
                layout_sticker_recyclerview.setVisibility(View.GONE);
                disableTextclipart();
                disableImgclipart();
            }

        });
        // A tap records this sticker and its original bitmap, so the flip, rotate and opacity
        // tools act on it.
        imgclipart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                layout_sticker_recyclerview.setVisibility(View.VISIBLE);
                layout_text_recyclerview.setVisibility(View.GONE);
                pressedImgClipart = imgclipart;
                pressedBitmap = bmp;
                disableImgclipart();
                disableTextclipart();
            }

        });
    }

    private void opacity(final ImageClipArt imgclipart) {
        stickerOpacitylayout.setVisibility(View.VISIBLE);
        // The progress is set before the new listener is attached, so the listener attached in an
        // earlier call is the one that sees this change.
        sb_stickeropacity.setProgress(1000);
        sb_stickeropacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha is progress times 0.01. Progress 50 gives 0.5 and 100 gives fully opaque.
                // It is applied as a zero-length AlphaAnimation kept after it ends, so the view's
                // own alpha property is unchanged.
                AlphaAnimation alpha = new AlphaAnimation(progress * 0.01f, progress * 0.01f);
                alpha.setDuration(0); // Make animation instant
                alpha.setFillAfter(true); // Tell it to persist after the animation ends
                imgclipart.image.startAnimation(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void fliphorizontal(final ImageClipArt imgclipart, final Bitmap bmp) {
        // Flips from the untouched source each time. Counter 0 shows the mirrored bitmap and 1
        // shows the original again.
        if (flipHorizon % 2 == 0) {
            imgclipart.image.setImageBitmap(flip(bmp, FLIP_HORIZONTAL));
        } else {
            imgclipart.image.setImageBitmap(bmp);
        }
        flipHorizon++;
    }

    private void flipvertical(final ImageClipArt imgclipart, final Bitmap bmp) {
        if (flipVertical % 2 == 0) {
            imgclipart.image.setImageBitmap((flip(bmp, FLIP_VERTICAL)));
        } else {
            imgclipart.image.setImageBitmap(bmp);
        }
        flipVertical++;
    }

    public Bitmap flip(Bitmap src, int type) {
        // preScale with -1 on one axis mirrors across that axis. createBitmap returns a new bitmap
        // and leaves src unchanged.
        Matrix matrix = new Matrix();
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * gradIndex 1 runs the gradient across the measured width, 2 down the text size, and 3
     * diagonally across the measured box. Any other value leaves the paint unchanged.
     * LinearGradient with a color array needs at least two colors in gradientcolor, and null
     * positions spread them evenly.
     */
    private void fillCustomGradient(StrokeTextView v, int gradIndex) {
        if (gradIndex == 1) {
            shader = new LinearGradient(0, 0, v.getMeasuredWidth(), 0, gradientcolor,
                    null, Shader.TileMode.CLAMP);
            v.getPaint().setShader(shader);
            v.invalidate();
        } else if (gradIndex == 2) {
            shader = new LinearGradient(0, 0, 0, v.getTextSize(), gradientcolor,
                    null, Shader.TileMode.CLAMP);
            v.getPaint().setShader(shader);
            v.invalidate();

        } else if (gradIndex == 3) {
            shader = new LinearGradient(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight(), gradientcolor,
                    null, Shader.TileMode.CLAMP);
            v.getPaint().setShader(shader);
            v.invalidate();
        }
    }

    private void txtRotationSettings(final TextClipArt mClipart) {
        // Shows the text box's rotate handle and hides its scale handle while the rotation panel
        // is open.
        mClipart.btnrot.setVisibility(View.VISIBLE);
        mClipart.btnscl.setVisibility(View.GONE);
        alginmentLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        textsizeLayout.setVisibility(View.GONE);
        rotationLayout.setVisibility(View.VISIBLE);
        // Progress from sb_xrotation is stored in yRotationValue and progress from sb_yrotation in
        // xRotationValue. Each listener reapplies both angles, and the static values carry over to
        // texts added later.
        sb_xrotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                yRotationValue = progress;
                mClipart.tv.setRotationX(xRotationValue);
                mClipart.tv.setRotationY(yRotationValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_yrotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                xRotationValue = progress;
                mClipart.tv.setRotationX(xRotationValue);
                mClipart.tv.setRotationY(yRotationValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void stickerRotationSettings(final ImageClipArt mClipart) {
        // Same pairing as the text rotation, applied to the sticker image. It writes the same
        // static rotation values the text tools use.
        sb_xrotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                yRotationValue = progress;
                mClipart.image.setRotationX(xRotationValue);
                mClipart.image.setRotationY(yRotationValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_yrotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                xRotationValue = progress;
                mClipart.image.setRotationX(xRotationValue);
                mClipart.image.setRotationY(yRotationValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Rebinding btn_rightalign replaces the activity-wide listener from onCreate, so right align
     * then acts on this clipart. Left and center act on the tapped text, pressedTxtClipart.
     */
    private void textalignmentSettings(final TextClipArt clipArt) {
        alginmentLayout.setVisibility(View.VISIBLE);
        styleLayout.setVisibility(View.GONE);
        rotationLayout.setVisibility(View.GONE);
        textsizeLayout.setVisibility(View.GONE);
        btn_rightalign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipArt.tv.setGravity(Gravity.RIGHT);
            }
        });
    }

    /**
     * Only reveals the style buttons. Their clicks are handled in onClick.
     */
    private void txtStyleSettings() {
        styleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The odd press adds the underline flag. The even press sets the flags to just
     * ANTI_ALIAS_FLAG, which also clears any other paint flag on the view.
     */
    private void underlinetext() {
        if (underline % 2 == 0) {
            mainClipart.tv.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        } else {
            mainClipart.tv.setPaintFlags(mainClipart.tv.getPaintFlags()
                    | Paint.UNDERLINE_TEXT_FLAG);
        }
        underline++;
    }

    private void italictext() {
        // Resets the bold counter, so the next bold press applies bold. Italic sets the MONOSPACE
        // family, and clearing it sets the default family with NORMAL, replacing any font chosen
        // earlier.
        bold = 1;
        if (italic % 2 == 0) {
            mainClipart.tv.setTypeface(null, Typeface.NORMAL);
        } else {
            mainClipart.tv.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
        }
        italic++;
    }

    private void boldtext() {
        // Resets the italic counter, so the next italic press applies italic. Clearing bold also
        // drops back to the default family.
        italic = 1;
        if (bold % 2 == 0) {
            mainClipart.tv.setTypeface(null, Typeface.NORMAL);
        } else {
            mainClipart.tv.setTypeface(null, Typeface.BOLD);
        }
        bold++;
    }

    private void textsizeSeekbarSetting(final TextClipArt clipart) {
        alginmentLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        rotationLayout.setVisibility(View.GONE);
        textsizeLayout.setVisibility(View.VISIBLE);
        // The range is 0 to 60, and setTextSize(int) takes the value in sp. The bar starts at 30
        // before the listener is attached, so the text keeps its size until the user moves the
        // bar.
        sb_textsize.setMax(60);
        sb_textsize.setProgress(30);
        sb_textsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                clipart.tv.setTextSize(progress);
                clipart.tv.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void stickerImageDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(MainActivity.this);
        builderSingle.setIcon(R.mipmap.ic_launcher);
        builderSingle.setTitle("Select Sticker Option");
        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(MainActivity.this,android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Stickers");
        arrayAdapter.add("Gallery Image");

        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Position 0 opens the bundled sticker picker. Position 1 goes through the storage check
        // before the gallery opens.
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent intent = new Intent(MainActivity.this,
                                BackgroundsActivity.class);
                        intent.putExtra("item", 1);
                        startActivityForResult(intent, PICK_STICKER_IMAGE);
                        break;
                    case 1:
                        storagePermissionCheck();
                        break;
                }


            }
        });
        builderSingle.show();
    }

    private void storagePermissionCheck() {
        // Without write permission, the request uses PERMISSION_EXTERNAL_STORAGE, and
        // onRequestPermissionsResult opens the picker on grant. With permission already held, it
        // opens now with IMG_ADD.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_EXTERNAL_STORAGE);
        } else {
            editCheck = false;
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, IMG_ADD);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Three separate request codes, each checking only the first grant result. A denial shows
        // a toast and nothing else.
        if (requestCode == PERMISSION_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                editCheck = false;
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, IMG_ADD);
            } else {
                Toast.makeText(this, "Need your location!", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == SAVEIMAGE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                saveDialog();
            } else {
                Toast.makeText(this, "The app was not allowed to write to your storage.", Toast.LENGTH_SHORT).show();

            }
        }
        if (requestCode == SHAREIMAGE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                shareMethod();
            } else {
                Toast.makeText(this, "The app was not allowed to write to your storage",
                        Toast.LENGTH_SHORT).show();

            }
        }
    }


    private void backgroundDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(MainActivity.this);
        builderSingle.setIcon(R.mipmap.ic_launcher);
        builderSingle.setTitle("Select Background Option");
        final ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(MainActivity.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Background Color");
        arrayAdapter.add("Gallery Image");
        arrayAdapter.add("Background Image");

        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Position 0 opens the color palette, 1 the gallery with BG_IMG and 2 the bundled
        // backgrounds with PICK_BACKGROUND_IMAGE.
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        backgroundcolor();
                        break;
                    case 1:
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(photoPickerIntent, BG_IMG);
                        break;
                    case 2:
                        Intent intent = new Intent(MainActivity.this,
                                BackgroundsActivity.class);
                        intent.putExtra("item", 2);
                        startActivityForResult(intent, PICK_BACKGROUND_IMAGE);
                        break;
                }


            }
        });
        builderSingle.show();

    }

    private void backgroundColorDialog() {
        // Opens the same three-choice background dialog.
        backgroundDialog();
    }

    /**
     * Routes every click wired to this activity. The align buttons act on the tapped text and the
     * style buttons on mainClipart, so a text must exist first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_textDialog:
                addtextclipart();
                break;
            case R.id.iv_stickerImageDialog:
                stickerImageDialog();
                break;
            case R.id.iv_bgColorDialog:
                backgroundColorDialog();
                // The interstitial is shown, if loaded, while the background dialog opens.
                showInterstitial();
                break;
            case R.id.iv_save:
                savingPost();
                break;
            case R.id.iv_share:
                shareImage();
                break;
            case R.id.btn_leftalign:
                pressedTxtClipart.tv.setGravity(Gravity.LEFT);
                break;
            case R.id.btn_centeralign:
                pressedTxtClipart.tv.setGravity(Gravity.CENTER);
                break;
            case R.id.btn_rightalign:
                mainClipart.tv.setGravity(Gravity.RIGHT);
                break;
            case R.id.btn_boldtxt:
                styleLayout.setVisibility(View.VISIBLE);
                boldtext();
                break;
            case R.id.btn_italictxt:
                styleLayout.setVisibility(View.VISIBLE);
                italictext();
                break;
            case R.id.btn_underlinetxt:
                styleLayout.setVisibility(View.VISIBLE);
                underlinetext();
                break;
            case R.id.btn_centercrop:
                iv_background.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case R.id.btn_centerinside:
                iv_background.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case R.id.btn_fitxy:
                iv_background.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case R.id.btn_fit_center:
                iv_background.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case R.id.btn_removeImage:
                // Hides the background frame and its scale panel. The image stays set on
                // iv_background.
                bgImageLayout.setVisibility(View.GONE);
                bg_scaletypelayout.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Same permission gating as shareImage. When CheckPermission still finds a permission missing,
     * the request uses SAVEIMAGE, and saveDialog runs on grant. Exceptions outside the inner write
     * are printed and otherwise dropped.
     */
    private void savingPost() {
        try {
            if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else if (CheckPermission()) {
                AfterCheckPermission(SDCARDPERM, SAVEIMAGE);
            } else {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    try {
                        Uri.fromFile(createImage(screenshot(mainLayout)));
                        Toast.makeText(getApplicationContext(), "Image Saved into PhotoText folder", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(MainActivity.this,"No External Resource",Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(MainActivity.this,"No External Resource",Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called after the SAVEIMAGE permission is granted. It writes the canvas screenshot through
     * createImage, with the same mounted-storage check.
     */
    public void saveDialog() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                Uri.fromFile(createImage(screenshot(mainLayout)));
                Toast.makeText(getApplicationContext(), "Image Saved into PhotoText folder", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(MainActivity.this,"No External Storage...",Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(MainActivity.this,"No External Storage...",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens InputActivity in add mode. Its text returns under TEXT_ADD to addClipart.
     */
    private void addtextclipart() {
        editCheck = false;
        intent = new Intent(MainActivity.this, InputActivity.class);
        startActivityForResult(intent, TEXT_ADD);
    }

    /*
    *
    * Marshmallow Permission
    *
    * */
    public boolean CheckPermission() {
        // Returns true when either storage permission is missing on API 23 and up. Below that,
        // permissions are granted at install, so it returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(MainActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void AfterCheckPermission(int PERMISSION, int reqCode) {
        // Only SDCARDPERM triggers a request. reqCode passes through, so the result arrives in
        // onRequestPermissionsResult under SAVEIMAGE or SHAREIMAGE.
        if (PERMISSION == SDCARDPERM) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    reqCode);
        }
    }

    /**
     * Writes a JPEG at quality 90 to a fixed name in the camera folder, deleting any earlier file
     * first, so each call replaces the last. createNewFile errors are thrown, and stream errors
     * are printed.
     */
    private void SaveImage(Bitmap finalBitmap) throws IOException {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/camera");
        myDir.mkdirs();
        String fname = "Image-o.jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();
        file.createNewFile();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file goes in the Phototext folder on external storage. Its name uses the
     * millisecond-of-second field (0 to 999), for example PhotoText457.png. A media scan makes it
     * visible to the gallery. A write error is thrown to the caller.
     */
    public File createImage(Bitmap bm) throws Exception {
        int ctime = Calendar.getInstance().get(Calendar.MILLISECOND);
        File f;
        File file = new File(Environment.getExternalStorageDirectory(), "Phototext");
        if (!file.exists()) {
            file.mkdirs();
        }
        f = new File(file.getAbsolutePath() + File.separator
                + "PhotoText" + ctime + ".png");
        // FileOutputStream truncates an existing file, so a later save with the same millisecond
        // value replaces the earlier PNG.
        FileOutputStream ostream1 = new FileOutputStream(f);
        // PNG is lossless, and Bitmap.compress ignores the quality argument for it.
        bm.compress(Bitmap.CompressFormat.PNG, 10, ostream1);
        ostream1.flush();
        ostream1.close();
        MediaScannerConnection.scanFile(this, new String[]{
                        f.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
        return f;
    }
    /**
     * Positions follow txtStrings: edit, color, size, rotate, align, style, delete, font, spacing.
     * Each needs a text to have been tapped first.
     */
    @Override
    public void onItemClick(TextAdapter.ItemHolder item, int position) {

        switch (position) {
            case 0:
                editTextclipart(pressedTxtClipart);
                break;
            case 1:
                editTextColor(pressedTxtClipart);
                break;
            case 2:
                textsizeSeekbarSetting(pressedTxtClipart);
                break;
            case 3:

                txtRotationSettings(pressedTxtClipart);
                break;
            case 4:

                textalignmentSettings(pressedTxtClipart);
                break;
            case 5:

                edittextclipStyle(pressedTxtClipart);
                break;
            case 6:

                // Removes the view, its clipArtList entry and its Holder.
                deleteTextclip(pressedTxtClipart);
                break;
            case 7:
                // Records this text's index before opening the font list, so the SELECT_FONT
                // result knows which box to change.
                testPosition = clipArtList.indexOf(pressedTxtClipart);
                edittextclipFont();
                break;
            case 8:
                textspaceSetting();
                break;
        }
    }

    @Override
    public void onItemLongClick(int position, View v) {

    }

    /**
     * Opens a palette from the demo_colors array. A positive pick sets the text color, and a
     * cancel shows a toast.
     */
    private void editTextColor(final TextClipArt clipArt) {
        new SpectrumDialog.Builder(this).setColors(R.array.demo_colors).setSelectedColorRes(R.color.md_blue_500)
                .setDismissOnColorSelected(true).setOutlineWidth(2).setOnColorSelectedListener(new SpectrumDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(boolean positiveResult, @ColorInt int color) {
                if (positiveResult) {
                    clipArt.tv.setTextColor(color);
                } else {
                    Toast.makeText(getApplicationContext(),"Dialog cancelled",Toast.LENGTH_SHORT).show();
                }
            }
        }).build().show(getSupportFragmentManager(), "dialog_demo_1");
    }

    /**
     * Same palette as the text color. A pick paints mainLayout's own background, which the
     * screenshot captures.
     */
    private void backgroundcolor() {
        new SpectrumDialog.Builder(this).setColors(R.array.demo_colors).setSelectedColorRes(R.color.md_blue_500)
                .setDismissOnColorSelected(true).setOutlineWidth(2).setOnColorSelectedListener(new SpectrumDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(boolean positiveResult, @ColorInt int color) {
                if (positiveResult) {
                    mainLayout.setBackgroundColor(color);
                } else {
                    Toast.makeText(getApplicationContext(), "Dialog cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        }).build().show(getSupportFragmentManager(), "dialog_demo_1");
    }

    @Override
    public void onItemClick(StickerAdapter.ItemHolder item, int position) {
        // Each case uses the last tapped sticker and its original bitmap. Rotation reveals the
        // shared rotation panel first.
        switch (position) {
            case 0:
                flipvertical(pressedImgClipart, pressedBitmap);
                break;
            case 1:
                fliphorizontal(pressedImgClipart, pressedBitmap);
                break;
            case 2:
                rotationLayout.setVisibility(View.VISIBLE);
                stickerRotationSettings(pressedImgClipart);
                break;
            case 3:
                opacity(pressedImgClipart);
                break;
            case 4:
                // After the delete, pressedImgClipart still refers to the removed view until
                // another sticker is tapped.
                imgArtList.remove(pressedImgClipart);
                mainLayout.removeView(pressedImgClipart);
                break;
        }
    }

    private void InterstitialAdSnippet() {
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // One request is built and loaded at creation. showInterstitial shows the ad only after
        // loading completes.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void BannerAdmob() {
        main_adview = (AdView) findViewById(R.id.main_adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        main_adview.loadAd(adRequest);
        // The banner is hidden when closed or when loading fails, and shown once an ad loads.
        main_adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                main_adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                main_adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                main_adview.setVisibility(View.VISIBLE);
            }
        });

    }
}
