/*
 * Builds a text box that the user can drag, resize and rotate on screen. It is inflated from a
 * layout holding a stroked text view, a border image, a scale handle and a rotate handle. Three
 * touch listeners share the layout params and the base fields. Dragging the body moves the box by
 * changing its left and top margins, and it also moves the scale handle to a corner chosen by
 * where the box sits on screen. The scale handler reads that corner to resize the box about its
 * centre, and the rotate handler turns the box about its centre. Dragging and rotating both cast
 * getParent() to RelativeLayout, so the box must first be added to one.
 */
package qibla.rambaz.com.textdesign.ClipartsModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import qibla.rambaz.com.textdesign.ColorModule.ColorCircleDrawable;
import qibla.rambaz.com.textdesign.MainActivity;
import qibla.rambaz.com.textdesign.R;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

public class TextClipArt extends RelativeLayout{

    Context cntx;
    TextClipArt clipArt;
    /**
     * Text settings are held only as plain values with getters and setters; the code shown never
     * applies them to tv.
     */
    int fontsize,linespace,letterspace,txtalignment,fontValue,fontStyle,rotateX,rotateY,rotateZ;
    public RelativeLayout layGroup;
    LayoutInflater mInflater;
    public StrokeTextView tv;
    public ImageButton btnscl, btnrot;
    /**
     * scaleCorner records which corner the scale button was anchored to on the last drag: 1
     * top-left, 2 top-right, 3 bottom-right, 4 bottom-left. It stays 0 until the first drag, and
     * until then the scale handler changes nothing. basex and basey are shared by all three touch handlers,
     * and each handler gives them its own meaning.
     */
    int scaleCorner, basex, basey, basew, baseh, margl, margt, pivx, pivy;
    public ImageView imgBorder;
    /**
     * The box's rotation when the rotate handle was pressed; each move adds the swept angle to
     * this value, not to the current rotation.
     */
    float startDegree;
    /**
     * The constructor creates these params, and the scale and rotate handlers read them back from
     * layGroup. Because of that, all three listeners edit the same margins and size.
     */
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Set from getParent() on every drag or rotate, and used for the parent's width, height and
     * screen position.
     */
    RelativeLayout layBg;
    String text;

    /**
     * A static field, so it holds one value for the whole class and not one per box.
     */
    public static int id;
    public static final int ID_EDIT = 1, ID_FONT = 2, ID_STYLE = 3, ID_BGCOLOR = 4, ID_ALIGN = 5, ID_ROTATE = 6, ID_FONTSIZ = 7, ID_TEXTCOLOR = 8, ID_DELETE = 9, TEXT_SPACE = 10;

    public TextClipArt getClipArt() {
        return clipArt;
    }

    public void setClipArt(TextClipArt clipArt) {
        this.clipArt = clipArt;
    }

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

    @SuppressLint("ClickableViewAccessibility")
    public TextClipArt(Context context) {
        super(context);
        cntx = context;

        // layGroup is the same object as this, so later calls through either one act on the same
        // view.
        layGroup = this;


        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children are added to this view; the findViewById
        // calls below depend on that.
        mInflater.inflate(R.layout.mainclipart, this, true);

        btnscl = (ImageButton) findViewById(R.id.sacleMCA);
        btnscl.setVisibility(GONE);
        // The scale and rotate buttons share one drawable instance.
        ColorCircleDrawable bcolor = new ColorCircleDrawable(Color.BLACK);
        btnscl.setBackgroundDrawable(bcolor);

        btnrot = (ImageButton) findViewById(R.id.imgcarot);

        btnrot.setBackgroundDrawable(bcolor);

        imgBorder = (ImageView) findViewById(R.id.imgbdrcaMCA);


        // The starting size comes from the static screen size in MainActivity: half the width by
        // one fifth of the height.
        layoutParams = new RelativeLayout.LayoutParams(MainActivity.width / 2, (MainActivity.height) / 5);
        layGroup.setLayoutParams(layoutParams);

        tv = (StrokeTextView) findViewById(R.id.cliparttxtMCA);

        this.setOnTouchListener(new OnTouchListener() {

            // This detector only gets ACTION_DOWN events, and its double-tap callback returns
            // false.
            final GestureDetector gestureDetector = new GestureDetector(
                    cntx, new GestureDetector.SimpleOnGestureListener() {
                @SuppressLint("ClickableViewAccessibility")
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }

            });

            @SuppressLint({"NewApi"})
            public boolean onTouch(View v, android.view.MotionEvent event) {
                // Every touch on the body shows the scale handle and the border again, even if
                // disableAll hid them.
                visiball();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        layGroup.invalidate();

                        gestureDetector.onTouchEvent(event);

                        // Draws this box above the other boxes in the same parent.
                        layGroup.bringToFront();

                        layGroup.performClick();
                        // Stores the offset from the finger to the box's top-left margin, so the
                        // box keeps the same point under the finger. Example: raw x 300 with
                        // leftMargin 120 gives basex 180; moving the finger to 350 sets leftMargin
                        // to 170.
                        basex = (int) (event.getRawX() - layoutParams.leftMargin);
                        basey = (int) (event.getRawY() - layoutParams.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();

                        layBg = (RelativeLayout) getParent();
                        // Each axis is checked on its own. A new margin is accepted only if at
                        // least a third of the box stays inside the parent; otherwise that margin
                        // keeps its old value. Example: width 300 in a 1080-wide parent accepts
                        // left margins above -200 and below 980.
                        if (x - basex > -(layGroup.getWidth() * 2 / 3) && x - basex < (layBg.getWidth() - layGroup.getWidth() / 3))
                            layoutParams.leftMargin = x - basex;
                        if (y - basey > -(layGroup.getHeight() * 2 / 3) && y - basey < (layBg.getHeight() - layGroup.getHeight() / 3))
                            layoutParams.topMargin = y - basey;
                        layoutParams.rightMargin = -99999;
                        layoutParams.bottomMargin = -99999;

                        layGroup.setLayoutParams(layoutParams);
                        ViewGroup.LayoutParams vg_lp = btnscl.getLayoutParams();
                        Rect loc = new Rect();
                        int[] location = new int[2];
                        // Takes the screen bounds of the touched view, which is this box, after
                        // the move. The corner chosen below is based on these bounds.
                        v.getLocationOnScreen(location);
                        loc.left = location[0];
                        loc.top = location[1];
                        loc.right = loc.left + v.getWidth();
                        loc.bottom = loc.top + v.getHeight();

                        // Inside this class, LayoutParams means RelativeLayout.LayoutParams, so
                        // the handle can take alignment rules.
                        if(vg_lp instanceof LayoutParams)
                        {
                            // The VG supports relative layout

                            if (loc.top > MainActivity.height/2)
                            {
                                // Lower half of the screen: anchor the scale button to the top
                                RelativeLayout.LayoutParams rl_lp = new RelativeLayout.LayoutParams(vg_lp);

                                // When loc.top is exactly half the screen height, neither branch
                                // runs, and the button keeps its previous anchor and scaleCorner.
                                rl_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                btnscl.setLayoutParams(rl_lp);

                                // A box whose left edge is 50 px or less from the screen's left
                                // side gets the handle on its right side; otherwise the handle
                                // goes on the left.
                                if (loc.left > 50){
                                    rl_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    btnscl.setLayoutParams(rl_lp);
                                    scaleCorner = 1;
                                }
                                else {
                                    rl_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    btnscl.setLayoutParams(rl_lp);
                                    scaleCorner = 2;
                                }
                            }
                            else if (loc.top < MainActivity.height/2)
                            {
                                // Upper half of the screen: anchor the scale button to the bottom
                                RelativeLayout.LayoutParams rl_lp = new RelativeLayout.LayoutParams(vg_lp);
                                rl_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                btnscl.setLayoutParams(rl_lp);

                                if (loc.left > 50){
                                    rl_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    btnscl.setLayoutParams(rl_lp);
                                    scaleCorner = 4;
                                }
                                else {
                                    rl_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    btnscl.setLayoutParams(rl_lp);
                                    btnscl.setVisibility(VISIBLE);
                                    scaleCorner = 3;
                                }
                            }

                        }


                        // Both lines log at error level on every move event.
                        Log.e(">>>>>>>>>>", x + ":\t" + y + ":\t" + basex + ":\t" + basey + ":\t" +1);
                        Log.e(">>>>>>>>>>", loc.left + " :\t" + loc.right + " :\t" + loc.top + ":\t" + loc.bottom + ":\t" +1);

                        break;
                }



                return true;
            }
        });

        btnscl.setOnTouchListener(new View.OnTouchListener() {
            // These hold raw screen coordinates at first. During a move they are overwritten with
            // the drag projected onto the box's rotated axes: y becomes the change in width and x
            // the change in height.
            int x, y;

            @SuppressLint({"NewApi", "ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent event) {

                Log.e("kk", "within on touch!");
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                // These are reset to 0 on every event, so ACTION_UP does not see the values stored
                // on ACTION_DOWN.
                float startx = 0, starty = 0;
                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        startx = event.getX();
                        starty = event.getY();

                        layGroup.invalidate();

                        // Here basex and basey mean the raw point where the press started. Size
                        // and margins are saved with it, so every move is measured from the state
                        // at the press.
                        basex = x;
                        basey = y;
                        basew = layGroup.getWidth();
                        baseh = layGroup.getHeight();

                        margl = layoutParams.leftMargin;
                        margt = layoutParams.topMargin;

                        break;

                    case MotionEvent.ACTION_UP:

                        float endx = event.getX();
                        float endy = event.getY();

                        Log.e("info", Math.abs(endx - startx) + " " + Math.abs(endy - starty) + " ");

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Resize symmetrically around the centre; the formula depends on the corner the scale button sits in

                        if (scaleCorner == 1) {
                            // Gets the drag direction in degrees, from 0 to 360. For this corner
                            // the vector is the start point minus the current point, so dragging
                            // outward from the top-left gives positive growth. Example at rotation
                            // 0: a drag 30 px left gives theta 0, so y is 30 and x is 0, and the
                            // width grows by 60.
                            float theta = (float) Math.toDegrees(atan2((basey - y), (basex - x)));
                            theta = theta < 0 ? theta + 360 : theta;
                            x -= basex;
                            int dy = y - basey;
                            y = (int) (Math.sqrt((x * x + dy * dy)) * cos(Math.toRadians(theta - layGroup.getRotation())));
                            x = (int) (Math.sqrt((x * x + dy * dy)) * sin(Math.toRadians(theta - layGroup.getRotation())));
                            // Each side grows by twice the projected drag while the margin moves
                            // back by one drag, so the centre stays put. With a base width of 400
                            // and a projected drag of 30, the width becomes 460 and leftMargin
                            // drops by 30.
                            int newWidth = y * 2 + basew;
                            int newHeight = x * 2 + baseh;
                            // Width and height each have their own minimum, 100 and 80 for this
                            // corner. When a new value is too small, that axis keeps the value
                            // from the last accepted move, not the base size.
                            if (newWidth > 100) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = margl - y;
                            }
                            if (newHeight > 80) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = margt - x;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            // Fires the box's long-click handling once for each move event while
                            // scaling.
                            layGroup.performLongClick();
                        }

                        else if (scaleCorner == 2) {
                            // For this corner the vector is the current point minus the start
                            // point, and the angle is subtracted the other way. Example at
                            // rotation 0: a drag 30 px up gives theta 270, cos(-270°) is 0 and
                            // sin(-270°) is 1, so x is 30 and the height grows by 60.
                            float theta = (float) Math.toDegrees(atan2((y - basey), (x - basex)));
                            theta = theta < 0 ? theta + 360 : theta;
                            x -= basex;
                            int dy = y - basey;
                            y = (int) (Math.sqrt((x * x + dy * dy)) * cos(Math.toRadians(layGroup.getRotation() - theta)));
                            x = (int) (Math.sqrt((x * x + dy * dy)) * sin(Math.toRadians(layGroup.getRotation() - theta)));
                            int newWidth = y * 2 + basew;
                            int newHeight = x * 2 + baseh;
                            // The other three corners use a minimum of 150 for both width and
                            // height.
                            if (newWidth > 150) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = margl - y;
                            }
                            if (newHeight > 150) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = margt - x;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            layGroup.performLongClick();
                        }
                        else if (scaleCorner == 4) {
                            // Bottom-left corner: uses the first corner's vector (start minus
                            // current) with the second corner's angle order.
                            float theta = (float) Math.toDegrees(atan2((basey - y), (basex - x)));
                            theta = theta < 0 ? theta + 360 : theta;
                            x -= basex;
                            int dy = y - basey;
                            y = (int) (Math.sqrt((x * x + dy * dy)) * cos(Math.toRadians(layGroup.getRotation() - theta)));
                            x = (int) (Math.sqrt((x * x + dy * dy)) * sin(Math.toRadians(layGroup.getRotation() - theta)));
                            int newWidth = y * 2 + basew;
                            int newHeight = x * 2 + baseh;
                            if (newWidth > 150) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = margl - y;
                            }
                            if (newHeight > 150) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = margt - x;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            layGroup.performLongClick();
                        }

                        else if (scaleCorner == 3) {
                            // Bottom-right corner: uses the current-minus-start vector and
                            // subtracts the box's rotation from theta.
                            float theta = (float) Math.toDegrees(atan2((y - basey), (x - basex)));
                            theta = theta < 0 ? theta + 360 : theta;
                            x -= basex;
                            int dy = y - basey;
                            y = (int) (Math.sqrt((x * x + dy * dy)) * cos(Math.toRadians(theta - layGroup.getRotation())));
                            x = (int) (Math.sqrt((x * x + dy * dy)) * sin(Math.toRadians(theta - layGroup.getRotation())));
                            int newWidth = y * 2 + basew;
                            int newHeight = x * 2 + baseh;
                            if (newWidth > 150) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = margl - y;
                            }
                            if (newHeight > 150) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = margt - x;
                            }
                            layGroup.setLayoutParams(layoutParams);
                            layGroup.performLongClick();
                        }



                        break;
                }

                // Returning false lets the button's own onTouchEvent run as well. The click
                // listener set below keeps the button clickable, so it holds on to the gesture and
                // later move events still reach this listener.
                return false;
            }

        });

        btnrot.setOnTouchListener(new OnTouchListener() {

            int x, y;

            @SuppressLint({"NewApi", "ClickableViewAccessibility"})
            public boolean onTouch(View v, MotionEvent event) {

                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                layBg = (RelativeLayout) getParent();

                int mainPos[] = new int[2];
                layBg.getLocationOnScreen(mainPos);

                // Turns screen coordinates into the parent's space, which is the same space the
                // margins use.
                x = ((int) event.getRawX()) - mainPos[0];
                y = ((int) event.getRawY()) - mainPos[1];

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        layGroup.invalidate();

                        // Rotation pivots around the centre of the clip art
                        startDegree = layGroup.getRotation();
                        // The pivot is the box's centre in parent space: its margin plus half its
                        // size.
                        pivx = layoutParams.leftMargin + getWidth() / 2;
                        pivy = layoutParams.topMargin + getHeight() / 2;
                        // Here basex and basey are the vector from the pivot to the press point,
                        // with y flipped so that up is positive.
                        basex = x - pivx;
                        basey = pivy - y;

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The rotation is the angle between the press vector and the current
                        // vector. Example: pressing 100 px right of the pivot gives a1 = 0; moving
                        // straight below the pivot gives a2 = -90°, so angle is 90. That is
                        // clockwise on screen, which is the direction setRotation takes for
                        // positive values.
                        double a1 = atan2(basey, basex);
                        double a2 = atan2(pivy - y, x - pivx);
                        int angle = (int) (Math.toDegrees(a1) - Math.toDegrees(a2));
                        // The angle is normalised to 0–359, and then the sum with startDegree is
                        // taken modulo 360.
                        angle = angle < 0 ? angle + 360 : angle;
                        layGroup.setRotation((startDegree + angle) % 360);

                        break;
                }

                return true;
            }
        });


        // The click listener does nothing.
        btnscl.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View arg0) {

            }
        });


    }

    /**
     * Hides the scale handle, the rotate handle and the border, and leaves only the text showing.
     */
    public void disableAll() {
        btnscl.setVisibility(GONE);
        imgBorder.setVisibility(GONE);
        btnrot.setVisibility(GONE);
        tv.setVisibility(VISIBLE);
    }

    /**
     * Shows the scale handle and the border. The rotate handle's visibility is left as it was, so
     * after disableAll it stays hidden.
     */
    public void visiball() {
        btnscl.setVisibility(VISIBLE);
        imgBorder.setVisibility(VISIBLE);
    }


}
