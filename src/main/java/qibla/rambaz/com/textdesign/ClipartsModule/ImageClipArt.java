/*
 * Provides a clipart view the user can drag, rotate and resize. The constructor inflates a layout
 * with the image, a ring, a hidden option button and two round handles, and sizes itself to half
 * of MainActivity.width by a third of MainActivity.height. Dragging the image moves the view by
 * rewriting its RelativeLayout margins. The rotate handle turns the whole group around its centre,
 * and the scale handle changes its width and height. All three listeners share basex/basey and
 * layoutParams, so each gesture's ACTION_DOWN must run before its ACTION_MOVE. While freeze is
 * true, dragging and resizing are blocked but rotating is not.
 */
package qibla.rambaz.com.textdesign.ClipartsModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

@SuppressLint("NewApi")
public class ImageClipArt extends RelativeLayout {
	public static final int ID_Delete=1;
	public static final int ID_Back=2;
	public static final int ID_Flip=3;
	public static final int ID_X_Y_Rotation=4;
	public static final int ID_MagicalEffect=5;
	public static final int ID_MyEffect=6;
	
	
	public static final int FLIP_HORIZONTAL=2;
	public static final int FLIP_VERTICAL=3;
	
	public ImageView image;
	ImageView imgring;
	/**
	 * When true, the image listener returns false and leaves the event unconsumed, while the scale
	 * handle consumes it without resizing.
	 */
	boolean freeze=false;

	public LayoutInflater mInflater;
	Context cntx;
	int i11=1;
	
	public RelativeLayout layGroup;
	ImageButton ImgcaOpt;
	ImageButton btnrot;
	ImageButton btnscl;
	/**
	 * basex/basey mean different things per gesture: the finger-to-margin offset for a drag, the
	 * start vector from the pivot for a rotation, and the raw start point for a resize. pivx/pivy
	 * hold the view centre in parent coordinates.
	 */
	int basex,basey,pivx,pivy;
	float startDegree;
	
	/**
	 * Size and margins are captured at the resize ACTION_DOWN, so each move is measured from the
	 * gesture start rather than added up step by step.
	 */
	int basew,baseh,margl,margt;

	RelativeLayout layBg;
	RelativeLayout.LayoutParams layoutParams ;
	int iv;
	int pos;

	
	
	
	
	
	

	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	public ImageClipArt(Context context) {
		super(context);
		
	

		cntx=context;
		layGroup=this;
		basex=0;
		basey=0;
		pivx=0;
		pivy=0;
		mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.layout_imgclipart, this, true);
		
		
		
	btnrot = (ImageButton)findViewById(R.id.imgcarot);
	final ColorCircleDrawable gd_rotate = new ColorCircleDrawable(Color.BLACK);
	btnrot.setBackgroundDrawable(gd_rotate);
		
		btnscl = (ImageButton)findViewById(R.id.imgcascl);
	ColorCircleDrawable  ccd = new ColorCircleDrawable(Color.BLACK);
	btnscl.setBackgroundDrawable(ccd);


		imgring=(ImageView) findViewById(R.id.imgcaring);
		layoutParams= new RelativeLayout.LayoutParams(MainActivity.width/2, MainActivity.height/3);
		layGroup.setLayoutParams(layoutParams);
		image = (ImageView)findViewById(R.id.clipartl);

		ImgcaOpt=(ImageButton) findViewById(R.id.imgcadel);
		ImgcaOpt.setVisibility(View.GONE);
	ColorCircleDrawable  ccd1 = new ColorCircleDrawable(Color.BLACK);
	ImgcaOpt.setBackgroundDrawable(ccd1 );
		
		
		
		image.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				int rawX,rawY;
				boolean ret=false;
				// Handles and ring are shown on every touch of the image, even while frozen.
				visiball();

				if(!freeze)
				{
				switch (event.getAction())
				{

				case MotionEvent.ACTION_DOWN:
					layGroup.invalidate();

					layGroup.bringToFront();
					layGroup.performClick();
					// Stores the finger's offset from the top-left margin so the view does not
					// jump under the finger: raw 300 with leftMargin 100 gives basex 200, and
					// moving to 350 sets leftMargin 150.
					basex=(int) (event.getRawX()-layoutParams.leftMargin);
					basey=(int) (event.getRawY()-layoutParams.topMargin);

				
					break;

				case MotionEvent.ACTION_MOVE:
					rawX=(int) event.getRawX();
					rawY=(int) event.getRawY();
					layBg = (RelativeLayout) getParent();

					// keep at least a third of the clipart inside the parent
					if((((rawX-basex) > -(layGroup.getWidth()*2)/3) && ((rawX-basex) < layBg.getWidth()-(layGroup.getWidth())/3))){
					layoutParams.leftMargin = (rawX-basex);
					}
					if((((rawY-basey) > -(layGroup.getHeight()*2)/3) && ((rawY-basey) < layBg.getHeight()-(layGroup.getHeight())/3))){
					layoutParams.topMargin = (rawY-basey);
					}
					// Very negative right and bottom margins keep those margins from limiting the
					// view's size as it nears the parent's right or bottom edge.
					layoutParams.rightMargin=-9999999;
					layoutParams.bottomMargin=-9999999;
					layGroup.setLayoutParams(layoutParams);



					break;
				case MotionEvent.ACTION_UP:

					break;
				}
				ret = true;

				}
				return ret;
			}
		});

		btnrot.setOnTouchListener(new OnTouchListener() {
			@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
			public boolean onTouch(View v, MotionEvent event) {
				layoutParams = (LayoutParams) layGroup.getLayoutParams();
				layBg = (RelativeLayout) getParent();
						// Converts the touch to the parent's coordinates so it can be compared
						// with the margin-based pivot.
						int location[] = new int [2];
						layBg.getLocationOnScreen(location);
				int x = (int)event.getRawX() - location[0];
				int y = (int)event.getRawY() - location[1];
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					layGroup.invalidate();
					startDegree = layGroup.getRotation();
					pivx=layoutParams.leftMargin+ getWidth()/2;
					pivy=layoutParams.topMargin + getHeight()/2;
					basex=x -pivx;
					// The y difference is flipped so atan2 works with y pointing up.
					basey=pivy-y;
					break;

				case MotionEvent.ACTION_MOVE:
					// Stores in x the angle between the start vector and the current vector.
					// Example: start right of the pivot (0°) and move below it (-90°), so
					// 0-(-90)=90 and the view turns 90° clockwise.
					x	= (int) (Math.toDegrees(Math.atan2(basey, basex))-Math.toDegrees(Math.atan2(pivy - y, x - pivx)));
					// Negative differences are wrapped into 0–360 before being added to the
					// starting rotation.
					x=x<0 ? x+360 : x;
					layGroup.setRotation((startDegree+x)%360);
					break;

				case MotionEvent.ACTION_UP:
					break;
				}
				return true;
			}

		});

		btnscl.setOnTouchListener(new OnTouchListener() {
			@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = false;
				if(!freeze){

					int addx = 0;
					int addy = 0;
					double scl=0;
					int x= (int)event.getRawX();
					int y= (int)event.getRawY();
					layoutParams = (LayoutParams) layGroup.getLayoutParams();
					switch (event.getAction()) 
					{
					case MotionEvent.ACTION_DOWN:
						layGroup.invalidate();
						basex=x;
						basey=y;
						basew=layGroup.getWidth();
						baseh=layGroup.getHeight();
						margl=layoutParams.leftMargin;
						margt=layoutParams.topMargin;


						break;

					case MotionEvent.ACTION_MOVE:
						// Direction of the drag from the start point, mapped to 0–360.
						float dragDegrees = (float) Math.toDegrees(Math.atan2(y-basey,x-basex));
						dragDegrees	= dragDegrees<0 ? dragDegrees+360 :dragDegrees;
						x=x-basex;y=y-basey;
						scl=Math.sqrt(x*x+y*y);
						// Projects the drag length onto the view's own rotated x axis by taking
						// the cosine of the angle between the drag and the rotation.
						scl= (scl * Math.cos(Math.toRadians(dragDegrees-layGroup.getRotation())));
						int widthGrowth= (int) scl;
						// Doubled because the view grows on both sides, and the left margin shifts
						// by half. Example at rotation 0: a drag of (30,10) gives widthGrowth 60
						// and leftMargin margl-30.
						widthGrowth=widthGrowth*2;
						scl=y*y+x*x;
						// The sine gives the part perpendicular to the rotated x axis. x holds
						// that amount, y is twice it as the height growth, and the top margin
						// moves by x.
						scl= (Math.sqrt(scl) * Math.sin(Math.toRadians(dragDegrees-layGroup.getRotation())));
						x = (int) scl;
						y=x*2;
						addx = widthGrowth + basew;
						addy = y + baseh;
						// grow symmetrically around the center
						if(addx > 150){
							layoutParams.width = addx;
							layoutParams.leftMargin = margl - widthGrowth / 2;
						}
						if(addy > 150){
							layoutParams.height = addy;
							layoutParams.topMargin = margt - x;
						}

						layGroup.setLayoutParams(layoutParams);
						// Fires the view's long-click listener, if one is set, on every resize
						// step.
						layGroup.performLongClick();

						break;

					case MotionEvent.ACTION_UP:
						break;
					}
					ret = true;
				}
				else ret = freeze;
				return ret;
			}
		});


	}

	protected void ShowOptRotLayout(int posi) {}
	protected void ShowOptLayout(int posi) {
	}

	/**
	 * Re-adding the child at index 0 makes the parent draw it first, behind its siblings. If the
	 * child has no parent, nothing happens.
	 */
	public static void sendViewToBack(final View child) {
		final ViewGroup parent = (ViewGroup)child.getParent();
		if (null != parent) {
			parent.removeView(child);
			parent.addView(child, 0);
		}
	}
	
	/**
	 * Hides the handles, ring and option button, leaving only the image.
	 */
	public void disableAll()
	{
		btnrot.setVisibility(View.GONE);
		btnscl.setVisibility(View.GONE);	
		imgring.setVisibility(View.GONE);
		ImgcaOpt.setVisibility(View.GONE);
		
		
	
	
		
		
	}
	
	
	
	
	
	/**
	 * Shows the handles and ring but keeps the option button hidden.
	 */
	public void visiball()
	{
		ImgcaOpt.setVisibility(View.GONE);
		btnrot.setVisibility(View.VISIBLE);
		btnscl.setVisibility(View.VISIBLE);	
		imgring.setVisibility(View.VISIBLE);
		
		 }

	
	
}
