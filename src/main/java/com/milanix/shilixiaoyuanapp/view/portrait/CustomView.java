/*
 * Draws a portrait diagram: a boy or girl figure bitmap centred horizontally, small translucent
 * dots beside it, two-segment leader lines running out from the dots, and icon bitmaps at the
 * outer ends of those lines. Every x position is measured from the view's horizontal centre, taken
 * from the width stored in onSizeChanged. Every y position is a fixed dp offset from the top,
 * converted through getPxSize. setType picks the figure and asks for a redraw. onDraw switches the
 * shared paint between fill and stroke before calling the dot and line helpers, so their call
 * order and the paint settings before each must stay together.
 */
package com.milanix.shilixiaoyuanapp.view.portrait;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;

public class CustomView extends View {
    //自定义UI
    private Paint mBitPaint,paint,txtPaint;
    /**
     * Both values are zero until onSizeChanged first runs, so until then every drawing position is
     * computed from a centre at x = 0.
     */
    private int width,height;
    //0男孩，1女孩
    private int type=0;

    public CustomView(Context context) {
        super(context);
        initPaint();
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    /**
     * Only 0 selects the boy image; any other value, not just 1, selects the girl. invalidate()
     * schedules onDraw so the new figure appears.
     */
    public void setType(int type){
        this.type=type;
        invalidate();
    }
    private void initPaint() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // This paint is shared by the figure and every icon bitmap; bitmap filtering is off for
        // it.
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(false);
        mBitPaint.setDither(true);

        // This paint is reused for dots and lines; onDraw resets its colour, style and stroke
        // width before each use.
        paint = new Paint();
        //去锯齿
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE); //空心
        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setStyle(Paint.Style.STROKE); //空心
        txtPaint.setTextSize(DisplayUtil.sp2px(getContext(),16));
        txtPaint.setColor(getResources().getColor(R.color.color_white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The figure bitmap is decoded again from resources on every onDraw call.
        Bitmap srcBitmap;//人物图像
        if(type==0)
            srcBitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.class_boy);
        else
            srcBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_girl);

        if(srcBitmap!=null){
            //水平居中
            Rect src1 = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
            // The bitmap is drawn at its own pixel size, with equal margins on both sides. For
            // example, width 1080 and a 400 px bitmap give left 340 and right 1080 - 340 = 740. It
            // starts 30dp from the top.
            int left=(width-srcBitmap.getWidth())/2;
            Rect dst1 = new Rect(left,  getPxSize(30), width-left,
                    srcBitmap.getHeight()+ getPxSize(30));
            canvas.drawBitmap(srcBitmap, src1, dst1, mBitPaint);
        }
        // The leading 0x80 alpha byte makes the dot fill half transparent over the figure.
        paint.setColor(Color.parseColor("#8033A0FF"));
        paint.setStyle(Paint.Style.FILL);
        setPoint(canvas);
        paint.setColor(Color.parseColor("#33A0FF"));
        paint.setStyle(Paint.Style.STROKE); //空心
        paint.setStrokeWidth(DisplayUtil.dip2px(getContext(),1));
        setLine(canvas);
        setIcon(canvas);
    }

    /**
     * Seven dots of 5dp radius sit 25dp either side of the centre. Four are on the left, at 60,
     * 133, 205 and 272dp. Three are on the right, at 55, 131 and 203dp.
     */
    private void setPoint(Canvas canvas){
        canvas.drawCircle((width /2- getPxSize(25)), getPxSize(60),
                getPxSize(5), paint);
        canvas.drawCircle((width /2+getPxSize(25)),getPxSize(55),
                getPxSize(5), paint);
        canvas.drawCircle((width /2- getPxSize(25)), getPxSize(133),
                getPxSize(5), paint);
        canvas.drawCircle((width /2+getPxSize(25)),getPxSize(131),
                getPxSize(5), paint);
        canvas.drawCircle((width /2- getPxSize(25)), getPxSize(205),
                getPxSize(5), paint);
        canvas.drawCircle((width /2+getPxSize(25)),getPxSize(203),
                getPxSize(5), paint);
        canvas.drawCircle((width /2- getPxSize(25)), getPxSize(272),
                getPxSize(5), paint);
    }
    /**
     * Each leader has two segments. The first is a diagonal from 28dp off centre out to 55dp,
     * moving 30dp vertically. The second is a horizontal run out to 75dp. At density 3 with width
     * 1080, a left leader goes from x 456 to 375, then on to 315. The left diagonals all rise. On
     * the right, the first rises, 53 to 23dp, and the other two fall.
     */
    private void setLine(Canvas canvas){
        canvas.drawLine((width /2 -getPxSize(28)), getPxSize(58),
                (width /2 -getPxSize(28+27)), getPxSize(30), paint);
        canvas.drawLine((width /2 -getPxSize(28+27)),getPxSize(30),
                (width /2 -getPxSize(28+27+20)),getPxSize(30), paint);
        canvas.drawLine((width /2 -getPxSize(28)), getPxSize(131),
                (width /2 -getPxSize(28+27)), getPxSize(101), paint);
        canvas.drawLine((width /2 -getPxSize(28+27)),getPxSize(101),
                (width /2 -getPxSize(28+27+20)),getPxSize(101), paint);
        canvas.drawLine((width /2 -getPxSize(28)), getPxSize(203),
                (width /2-getPxSize(28+27)), getPxSize(173), paint);
        canvas.drawLine((width /2 -getPxSize(28+27)),getPxSize(173),
                (width /2 -getPxSize(28+27+20)),getPxSize(173), paint);
        canvas.drawLine((width /2 -getPxSize(28)), getPxSize(270),
                (width /2 -getPxSize(28+27)), getPxSize(240), paint);
        canvas.drawLine((width /2 -getPxSize(28+27)),getPxSize(240),
                (width /2 -getPxSize(28+27+20)),getPxSize(240), paint);

        canvas.drawLine((width /2 +getPxSize(28)), getPxSize(53),
                (width /2 +getPxSize(28+27)), getPxSize(23), paint);
        canvas.drawLine((width /2 +getPxSize(28+27)),getPxSize(23),
                (width /2 +getPxSize(28+27+20)),getPxSize(23), paint);
        canvas.drawLine((width /2 +getPxSize(28)), getPxSize(133),
                (width /2 +getPxSize(28+27)), getPxSize(163), paint);
        canvas.drawLine((width /2 +getPxSize(28+27)),getPxSize(163),
                (width /2 +getPxSize(28+27+20)),getPxSize(163), paint);
        canvas.drawLine((width /2 +getPxSize(28)), getPxSize(205),
                (width /2 +getPxSize(28+27)), getPxSize(235), paint);
        canvas.drawLine((width /2 +getPxSize(28+27)),getPxSize(235),
                (width /2 +getPxSize(28+27+20)),getPxSize(235), paint);
    }
    /**
     * Icons sit at the outer ends of the leaders, each centred vertically on a fixed dp row close
     * to its line's end. Left icons end at centre - 75dp, and right icons start at centre + 75dp.
     */
    private void setIcon(Canvas canvas){
        Bitmap iconBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_icon_1);
        // The left edge comes from the width of class_icon_1 only. The other three left icons
        // reuse it, so a wider or narrower icon won't end exactly at its line.
        int left=(width /2 -getPxSize(28+27+20))-iconBitmap.getWidth();
        if(iconBitmap!=null){
            Rect src1 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            Rect dst1 = new Rect(left,  getPxSize(30)-iconBitmap.getHeight()/2, left+iconBitmap.getWidth(),
                    getPxSize(30)+iconBitmap.getHeight()/2);
            canvas.drawBitmap(iconBitmap, src1, dst1, mBitPaint);
        }
        iconBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_icon_2);
        if(iconBitmap!=null){
            Rect src1 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            Rect dst1 = new Rect(left,  getPxSize(103)-iconBitmap.getHeight()/2, left+iconBitmap.getWidth(),
                    getPxSize(103)+iconBitmap.getHeight()/2);
            canvas.drawBitmap(iconBitmap, src1, dst1, mBitPaint);
        }
        iconBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_icon_7);
        if(iconBitmap!=null){
            Rect src1 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            Rect dst1 = new Rect(left,  getPxSize(175)-iconBitmap.getHeight()/2, left+iconBitmap.getWidth(),
                    getPxSize(175)+iconBitmap.getHeight()/2);
            canvas.drawBitmap(iconBitmap, src1, dst1, mBitPaint);
        }
        iconBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_icon_6);
        if(iconBitmap!=null){
            Rect src1 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            Rect dst1 = new Rect(left,  getPxSize(242)-iconBitmap.getHeight()/2, left+iconBitmap.getWidth(),
                    getPxSize(242)+iconBitmap.getHeight()/2);
            canvas.drawBitmap(iconBitmap, src1, dst1, mBitPaint);
        }
        // Right-column icons grow rightward from this x, so their own widths never shift their
        // start point.
        int right=(width /2 +getPxSize(28+27+20));
        iconBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_icon_8);
        if(iconBitmap!=null){
            Rect src1 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            Rect dst1 = new Rect(right,  getPxSize(25)-iconBitmap.getHeight()/2, right+iconBitmap.getWidth(),
                    getPxSize(25)+iconBitmap.getHeight()/2);
            canvas.drawBitmap(iconBitmap, src1, dst1, mBitPaint);
        }
        iconBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_icon_5);
        if(iconBitmap!=null){
            Rect src1 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            Rect dst1 = new Rect(right,  getPxSize(161)-iconBitmap.getHeight()/2, right+iconBitmap.getWidth(),
                    getPxSize(161)+iconBitmap.getHeight()/2);
            canvas.drawBitmap(iconBitmap, src1, dst1, mBitPaint);
        }
        iconBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.class_icon_9);
        if(iconBitmap!=null){
            Rect src1 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            Rect dst1 = new Rect(right,  getPxSize(233)-iconBitmap.getHeight()/2, right+iconBitmap.getWidth(),
                    getPxSize(233)+iconBitmap.getHeight()/2);
            canvas.drawBitmap(iconBitmap, src1, dst1, mBitPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These stored sizes feed every layout calculation in onDraw and its helpers.
        this.width=w;
        this.height=h;
    }
    /**
     * dp values are converted to pixels on each call, so the layout scales with screen density.
     * Sums such as 28+27 are passed as a single dp length.
     */
    private int getPxSize(float length){
        return DisplayUtil.dip2px(getContext(),length);
    }
}
