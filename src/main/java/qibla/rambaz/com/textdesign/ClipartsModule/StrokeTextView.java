/*
 * Extends TextView so it can draw its text twice: first as an outline in strokeColor at
 * strokeWidth, then filled normally on top, with an optional drop shadow. The stroke and shadow
 * flags, stroke width and stroke colour come from the StrokedTextAttrs attributes when an
 * AttributeSet is given, and setters can change them later. Shadow radius, offsets and colour are
 * set only from code. The shadow radius and offset setters call invalidate, but the stroke setters
 * and setShadowclr do not, so a redraw has to be triggered separately after them.
 */
package qibla.rambaz.com.textdesign.ClipartsModule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import qibla.rambaz.com.textdesign.R;

public class StrokeTextView extends TextView {
	
	int shadowclr;

    private float strokeWidth = 0.0f;
    
    
	private int strokeColor;
	
	private int shadowradius = 10;
	private int shadowX = 0;
	private int shadowY = 0;

	int textStringSize ;

	public boolean isStroke() {
		return stroke;
	}

	private boolean stroke = false;
	private boolean shadow = false;
	Paint paint ;
	Paint paint1 ;
	
	
	
	/**
	 * Skips initView, so stroke and shadow stay false, strokeWidth stays 0 and strokeColor is 0
	 * rather than white.
	 */
	public StrokeTextView(Context context) {
		super(context);
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
		  paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		  paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public int getShadowY() {
		return shadowY;
	}
	public int getShadowX() {
		return shadowX;
	}
	
	public void setTextStringSize(int strsize) {
		textStringSize = strsize;
		invalidate();
	}
	
	public int getTextStringSize() {
		return textStringSize;
	}
	
	public int getShadowradius() {
		return shadowradius;
	}
	public void setShadowradius(int rad) {
		shadowradius = rad;
		invalidate();
	}
	
	public int getShadowclr() {
		return shadowclr;
	}
	public void setShadowclr(int shdclr) {
		this.shadowclr = shdclr;
	}
	

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
		// onDraw only sets the shadow layer, so turning the shadow off clears it here.
		if (!shadow)
			setShadowLayer(0, 0, 0, 0);
		invalidate();
	}

	public void setStroke(boolean stroke) {
		this.stroke = stroke;
	}

	public void setShadowY(int yShadow) {
		shadowY = yShadow;
		invalidate();
	}
	
	public void setShadowX(int xShadow) {
		shadowX = xShadow;
		invalidate();
	}	
	
	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(float mStrokeWidth) {
		this.strokeWidth = mStrokeWidth;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(int mStrokeColor) {
		this.strokeColor = mStrokeColor;
	}

    private void initView(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextAttrs);
		stroke = a.getBoolean(R.styleable.StrokedTextAttrs_stroke, false);
		shadow = a.getBoolean(R.styleable.StrokedTextAttrs_shadow, false);
		strokeWidth = a.getFloat(R.styleable.StrokedTextAttrs_strokeWidth, 0);
		strokeColor = a.getColor(R.styleable.StrokedTextAttrs_strokeColor, Color.WHITE);
		// The TypedArray has to be recycled once its values have been read.
		a.recycle();
	    
		}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {		
		setTextStringSize(textStringSize);
		if (stroke) {
			// setTextColor replaces the colour list, so the original is saved and restored after
			// the stroke pass for the fill pass.
			ColorStateList states = getTextColors();
			setTextColor(strokeColor);
			getPaint().setStrokeJoin(Paint.Join.ROUND);
			getPaint().setStrokeCap(Paint.Cap.ROUND);
			getPaint().setPathEffect(new CornerPathEffect(0));
			getPaint().setDither(true);
			// The stroke is centred on the glyph edges. The fill pass that follows covers its
			// inner half, so about half of strokeWidth shows as the outline.
			getPaint().setStyle(Paint.Style.STROKE);
			getPaint().setStrokeWidth(strokeWidth);
			super.onDraw(canvas);
		    getPaint().setStyle(Paint.Style.FILL);
			setTextColor(states);

		}
       // The offsets are shifted by fixed amounts: shadowX 42 and shadowY 32 give no offset, and
       // the defaults of 0 give an offset of (-42,-32).
       if (shadow)
                  setShadowLayer(shadowradius, shadowX-42, shadowY-32 , shadowclr);


		super.onDraw(canvas);

		
	}

	
	
}
