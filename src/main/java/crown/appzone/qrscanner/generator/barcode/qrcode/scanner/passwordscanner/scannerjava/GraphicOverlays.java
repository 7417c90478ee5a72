/*
 * A View that paints a list of Graphic objects over a source image and shares one matrix that maps
 * image pixels to view pixels. addGraphic and onDraw both hold lock. onDraw rebuilds the matrix if
 * needed, then draws each graphic in insertion order. The matrix is rebuilt only while needsUpdate
 * is true, which layout changes set. A change to imageWidth, imageHeight or mirrored therefore
 * needs needsUpdate set as well.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.scannerjava;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GraphicOverlays extends View {

    public final Object lock = new Object();
    public final ArrayList<Graphic> graphics = new ArrayList<>();
    public final Matrix transformMatrix = new Matrix();
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;
    public int imageWidth;
    public int imageHeight ;
    public boolean mirrored = false ;
    public boolean needsUpdate = true;

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }



    public static abstract class Graphic {
        public final GraphicOverlays overlay ;

        public Graphic(GraphicOverlays overlay) {
            this.overlay=overlay;
        }

        public abstract void draw(Canvas canvas);
    }
    public GraphicOverlays(Context context , AttributeSet attrs){
        super(context ,attrs);
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            needsUpdate = true;
        });
    }
    public final void addGraphic(Graphic graphic){
        synchronized (lock){
            graphics.add(graphic);
        }
    }
    public final void updateTransformMatrix(){
        // Skips the rebuild until both image sizes are positive, which also keeps imageHeight from
        // being zero when imageAspectRatio is divided.
        if(!needsUpdate || imageWidth <= 0 || imageHeight <= 0) return ;
        float viewAspectRatio = (float) getWidth() / getHeight() ;
        float imageAspectRatio = (float) imageWidth / imageHeight ;
        offsetX = 0;
        offsetY = 0;
        // Scales the image to fill the view and crops the overflow evenly on both sides. Example:
        // a 1080x1920 view (0.5625) with a 480x640 image (0.75) takes the else branch: scale =
        // 1920/640 = 3, scaled width = 1920*0.75 = 1440, offsetX = (1440-1080)/2 = 180.
        if(viewAspectRatio > imageAspectRatio ){
            scale = (float) getWidth() / imageWidth ;
            float scaledImageHeight = getWidth() / imageAspectRatio ;
            offsetY = (scaledImageHeight - getHeight())/2;
        }else{
            scale = (float) getHeight() / imageHeight ;
            float scaledImageWidth = getHeight() * imageAspectRatio;
            offsetX = (scaledImageWidth - getWidth()) / 2 ;
        }
        transformMatrix.reset();
        transformMatrix.setScale(scale, scale);
        transformMatrix.postTranslate(-offsetX, -offsetY);

        if (mirrored) {
            // Flips horizontally about the view centre after the scale and crop, so the mirror
            // acts in view coordinates.
            transformMatrix.postScale(-1,1,getWidth()/2.0f,getHeight()/2.0f);
        }

        needsUpdate = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            updateTransformMatrix();
            for(Graphic graphic : graphics){
                graphic.draw(canvas);
            }
        }
    }
}
