/*
 * Draws each frame of a 22-frame transition (frames 0 to 21) from a first bitmap to a second onto
 * a Canvas, with one static method per effect family. Every method shares static state: a Camera
 * and a Matrix rebuilt for each draw, one Paint whose alpha and filters carry over between calls,
 * and the strip arrays, angle and offsets. The strip and cube effects need a fixed call order.
 * First prepareStrips records transitionType and slices both bitmaps. Then setProgress turns each
 * frame index into angle and offsetX or offsetY, which drawFlipStrips, drawCubeFrame,
 * drawStripCubeFrame and drawRollInTurnFrame read. The other draw methods take the frame index
 * directly, several of them building a throwaway ARGB_8888 bitmap and punching or masking it with
 * a Porter-Duff mode before drawing it over the second image.
 */
package transition;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;

import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.R;

import java.util.Random;

/**
 * Holds no instances; every member is static, so all callers share one set of state and each call
 * overwrites the shared camera, matrix and paint.
 */
public class PageTransition {
    /**
     * Builds the 3D rotation matrices; each rotate call is wrapped in save and restore, so
     * rotations do not pile up between strips or frames.
     */
    static Camera camera = new Camera();
    /**
     * In the cube, flip and roll draws, 1 selects rotateX and vertical placement, any other value
     * rotateY and horizontal placement; prepareStrips and setProgress read it too, with the
     * Jalousie types handled the other way round.
     */
    public static int orientation = 0;
    /**
     * Indexed [side][strip]: side 0 holds slices of the first bitmap, side 1 slices of the second,
     * both filled by prepareStrips.
     */
    static Bitmap[][] strips;
    /**
     * Scratch matrix shared by every draw method; each one refills it before drawing, so its
     * contents only mean something inside one call.
     */
    static Matrix matrix = new Matrix();
    /**
     * One paint for most draws; alpha, colour filter and shader set on it stay set after a call
     * returns, which is why most methods set alpha to 255 before drawing.
     */
    static final Paint paint = new Paint();
    /**
     * Number of slices per bitmap; it sizes the strips array and the loops over it, and
     * setProgress uses it to stretch the roll-in-turn angle.
     */
    static int stripCount = 8;
    /**
     * Integer division of the screen width by stripCount, e.g. 1080 / 8 = 135; remainder pixels at
     * the right belong to no column strip.
     */
    static int stripWidth;
    /**
     * Integer division of the screen height, e.g. 1920 / 8 = 240; as with stripWidth, remainder
     * rows at the bottom fall outside every row strip.
     */
    static int stripHeight;
    /**
     * Running scale for scaleBitmap; it moves by 0.003 per call and is reset to 1 only when it
     * drops to zero or below, so it carries over from one call to the next.
     */
    static float scaleX = 1;
    static float scaleY = 1;
    /**
     * Rotation in degrees for the current frame, written by setProgress: up to 90 for most types,
     * 180 for Jalousie and 300 for roll-in-turn with eight strips.
     */
    static float angle;
    /**
     * Copy of angle used only inside the horizontal cases of setProgress; no other method here
     * reads it.
     */
    private static float horizontalAngle;
    /**
     * Horizontal translation derived from angle in setProgress and read by drawCubeFrame and
     * drawStripCubeFrame.
     */
    static float offsetX;
    /**
     * Vertical translation derived from angle in setProgress and read by drawCubeFrame and
     * drawStripCubeFrame.
     */
    static float offsetY;
    /**
     * Selects the variant inside setProgress, prepareStrips and several draw methods; in this
     * class only prepareStrips assigns it.
     */
    public static TransitionType transitionType;
    /**
     * Number of frames in a transition, 22 after static initialisation, matching the 0 to 21 frame
     * checks in the draw methods.
     */
    public static float frameCount = 0;
    /**
     * Index of the last frame, 21; setProgress divides by it so that frame 21 yields the full
     * angle of each branch.
     */
    public static int lastFrame = 0;

    static {
        new Random();
        frameCount = 0;
        lastFrame = 0;
        frameCount = 0;
        lastFrame = 0;
        frameCount = 0;
        lastFrame = 0;
        // Only this last pair matters: 22 frames, so lastFrame is 21.
        frameCount = 22;
        lastFrame = (int) (frameCount - 1);

        // The shared paint starts black, anti-aliased and filled; bitmap draws below vary only its
        // alpha, colour filter and shader.
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Second camera, read only by drawShapeZoomFrame.
        altCamera = new Camera();
    }

    /**
     * Cuts first into strips[0] and second into strips[1], stripCount slices each. For Jalousie, with
     * orientation 1 the slices are full-width rows stripHeight tall, otherwise full-height columns
     * stripWidth wide; the other types the other way round. Both bitmaps must be at least AppController.width by AppController.height, because
     * Bitmap.createBitmap throws IllegalArgumentException when a slice runs past the source.
     */
    public static void prepareStrips(Bitmap first,
                                     Bitmap second,
                                     TransitionType type)
    {
        transitionType = type;
        // With both dimensions zero or negative nothing is sliced and strips keeps its earlier
        // contents, though transitionType has already been updated.
        if (AppController.height <= 0 && AppController.width <= 0) {
            return;
        }
        // A fresh array on every call, so slices from an earlier transition are dropped rather
        // than reused.
        strips = new Bitmap[2][stripCount];

        stripWidth = AppController.width
                / stripCount;
        stripHeight = AppController.height
                / stripCount;

        // Side 0 slices the first bitmap and side 1 the second with the same rectangles, so strip
        // i of both covers the same screen area.
        for (int side = 0; side < 2; ++side) {
            for (int strip = 0; strip < stripCount; ++strip) {
                // Non-Jalousie types: orientation 1 cuts full-height columns, which
                // drawStripCubeFrame and drawRollInTurnFrame place side by side at stripWidth *
                // strip.
                if (transitionType != TransitionType.Jalousie_BT &&
                        transitionType != TransitionType.Jalousie_LR) {
                    final Rect src;
                    final Bitmap bmp;
                    if (orientation == 1) {
                        // Only the width and height of src are used; for strip 2 with stripWidth
                        // 135 the column spans x 270 to 405 over the full height.
                        src = new Rect(stripWidth * strip, 0,
                                stripWidth * (strip + 1),
                                AppController.height);
                        bmp= side == 0 ? first : second;
                        strips[side][strip] = Bitmap.createBitmap(
                                bmp, stripWidth
                                        * strip, 0,
                                src.width(), src.height());
                    } else {
                        // Row strip i spans y from stripHeight * i to stripHeight * (i + 1) across
                        // the full width, e.g. 240 to 480 for strip 1 at height 1920.
                        src = new Rect(0, stripHeight
                                * strip, AppController.width,
                                stripHeight
                                        * (strip + 1));
                        bmp = side == 0 ? first : second;
                        strips[side][strip] = Bitmap.createBitmap(
                                bmp, 0, stripHeight
                                        * strip, src.width(),
                                src.height());
                    }
                    // Skips the Jalousie slicing below.
                    continue;
                }

                // Jalousie: orientation 1 uses horizontal strips, otherwise vertical strips
                final Rect src;
                final Bitmap bmp;
                // Jalousie rows match the rotateX path of drawFlipStrips, which places strip i at
                // stripHeight * i.
                if (orientation == 1) {
                    src = new Rect(0, stripHeight
                            * strip, AppController.width,
                            stripHeight
                                    * (strip + 1));
                    bmp= side == 0 ? first : second;
                    strips[side][strip] = Bitmap.createBitmap(
                            bmp, 0, stripHeight
                                    * strip, src.width(), src.height()
                    );
                } else {
                    // Jalousie columns feed the rotateY path of drawFlipStrips, which places strip
                    // i at stripWidth * i.
                    src = new Rect(stripWidth
                            * strip, 0,
                            stripWidth
                                    * (strip + 1),
                            AppController.height);
                    bmp = side == 0 ? first : second;

                    strips[side][strip] = Bitmap.createBitmap(
                            bmp, stripWidth
                                    * strip, 0, src.width(),
                            src.height()
                    );
                }
            }
        }
    }

    /**
     * Turns a frame index into angle and the offsets for the current transitionType; call it after
     * prepareStrips and before the strip or cube draw of each frame. Because lastFrame is 21,
     * curFrame 21 yields the full angle of each branch.
     */
    public static void setProgress(final int curFrame) {
        if (transitionType == TransitionType.RollInTurn_BT
                || transitionType == TransitionType.RollInTurn_LR
                || transitionType == TransitionType.RollInTurn_RL
                || transitionType == TransitionType.RollInTurn_TB) {
            // every strip starts 30 degrees after the previous one
            float factor = ((PageTransition.stripCount - 1) * 30 + 90);
            // Float arithmetic, e.g. frame 7 gives 300 * 7 / 21 = 100 degrees.
            angle = factor * curFrame / lastFrame;
            if (orientation == 1) {
                // At 100 degrees this is 100 / 180 of the height; drawRollInTurnFrame computes its
                // own offset for each strip and does not read offsetY.
                offsetY = angle / (180) * AppController.height;
                return;
            }
            horizontalAngle = angle;
            offsetX = horizontalAngle / (180) * AppController.width;
            return;
        }
        if (transitionType != TransitionType.Jalousie_BT
                && transitionType != TransitionType.Jalousie_LR) {
            // Quarter turn over 21 frames, e.g. frame 7 gives 30 degrees.
            angle = curFrame * 90F / lastFrame;
            if (orientation == 1) {
                // The offset grows linearly to the full height at 90 degrees, e.g. one third of it
                // at frame 7.
                offsetY = angle / 90 * AppController.height;
                return;
            }
            horizontalAngle = angle;
            // Same for the width, e.g. frame 14 gives 60 degrees and two thirds of the width.
            offsetX = horizontalAngle / 90 * AppController.width;
            return;
        }

        // half turn, for Jalousie
        angle = curFrame * 180F / lastFrame;
        // Jalousie with orientation 1 also fills offsetX; drawFlipStrips, which draws Jalousie
        // strips, reads only angle.
        if (orientation == 1) {
            horizontalAngle = angle;
            offsetX = horizontalAngle / 180 * AppController.width;
        }
        // offsetY is set for both orientations, offsetX only for orientation 1; frame 21 gives
        // angle 180 and the full height.
        offsetY = angle / 180 * AppController.height;
    }

    static Camera altCamera;

    /**
     * Slides the second image in from the left. The full second image is drawn, then a copy of the
     * first with a hole wherever the moving second image is opaque, so the second shows through
     * the hole. The hole's right edge advances 60 pixels per frame whatever the screen width.
     */
    public static void drawWipeFrame(final Bitmap first,
                                     final Bitmap second, final Canvas canvas,
                                     final int frameNumber)
    {
        canvas.save();

        // Copies the canvas's current transform into the shared matrix; the inner save and restore
        // leave the save stack as it was.
        canvas.save();
        canvas.getMatrix(matrix);
        canvas.restore();

        paint.setAlpha(255);
        // Frames 0 and 21 show one image unchanged; only the frames between build the composite.
        if (frameNumber == 0) {
            canvas.drawBitmap(first, matrix, paint);
        } else if (frameNumber == 22 - 1) {
            canvas.drawBitmap(second, matrix, paint);
        } else {
            // The second image goes down first and fully opaque, so anything the overlay leaves
            // transparent shows it.
            canvas.drawBitmap(second, matrix, paint);

            // Scaled to the screen size so the punched area follows the screen, whatever size the
            // second bitmap has.
            Bitmap scaledSecond = Bitmap.createScaledBitmap(second, AppController.width, AppController.height, false);

            // A new bitmap each frame, sized to the first image, receives the first image and then
            // the hole.
            Bitmap bmOverlay = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(bmOverlay);

            Paint pnt = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_OUT keeps the destination, here the first image, only where the source is
            // transparent, so every opaque pixel of the second image clears the first there.
            pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            comboImage.drawBitmap(first, 0, 0, null);

            // punch out the part of the first image covered by the moving second image
            comboImage.drawBitmap(
                    scaledSecond, 60 * frameNumber - scaledSecond.getWidth(), 0, pnt);
            pnt.setXfermode(null);

            // Drawn at 0,0 with a plain paint, the hole exposes the second image underneath. For
            // width 1080, frame 10 places the punch at 600 - 1080 = -480, clearing x 0 to 600, and
            // frame 18 clears it all.
            canvas.drawBitmap(bmOverlay, 0, 0, new Paint());

        }
    }

    /**
     * Reveals the second image through a shrinking grid of shapes, a sliding bubble mask or a
     * fixed-size clock sweep, chosen by transitionType; other types draw nothing between frames 0
     * and 21.
     */
    public static void drawShutterFrame(final Bitmap first,
                                        final Bitmap second, final Canvas canvas,
                                        final int frameNumber)
    {
        canvas.save();

        // With no rotation applied, the camera gives the matrix used for the full-image draws.
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();

        paint.setAlpha(255);
        if (frameNumber == 0) {
            canvas.drawBitmap(first, matrix, paint);
        } else if (frameNumber == 22 - 1) {
            canvas.drawBitmap(second, matrix, paint);
        } else {
            // The first image is cut again into 625 shape-masked tiles each frame, so the second
            // image shows in the gaps as the shapes shrink.
            if (transitionType == TransitionType.Cross_Shutter_heart) {
                canvas.drawBitmap(second, matrix, paint);
                // the shapes shrink with every frame
                int tileSize = 60 - (int) (frameNumber * 2.72);

                // tileSize is 60 - (int)(frame * 2.72): 58 at frame 1, 33 at frame 10 and 6 at
                // frame 20, so it stays positive through frame 20. The drawable must be a
                // BitmapDrawable or the cast throws.
                Bitmap tileShape = Bitmap.createScaledBitmap(((BitmapDrawable) AppController.context.getResources().getDrawable(R.drawable.fillheart)).getBitmap(), tileSize, tileSize, false);

                // cut the first image into a 25 x 25 grid of shape-masked tiles
                Bitmap[][] imageTiles = new Bitmap[25][25];
                // A 25 by 25 grid of 60-pixel cells covers 1500 by 1500 pixels; areas of a larger
                // screen beyond it show only the second image.
                for (int x = 0; x < 25; x++) {
                    for (int y = 0; y < 25; y++) {
                        imageTiles[x][y] = Bitmap.createBitmap(
                                tileShape.getWidth(), tileShape.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas comboImageX = new Canvas(imageTiles[x][y]);

                        Paint pnt = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // SRC_IN keeps the first image only where the shape already drawn in the
                        // tile has alpha.
                        pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        comboImageX.drawBitmap(tileShape, 0, 0, null);

                        // The offset lines the first image up with the cell whose bottom-right
                        // corner is (60(x+1), 60(y+1)); for x 0 and size 58 the tile shows image
                        // columns 2 to 60.
                        comboImageX.drawBitmap(first, tileShape.getWidth() - (60 * (x + 1)), tileShape.getHeight() - (60 * (y + 1)), pnt);
                        pnt.setXfermode(null);
                    }
                }

                // Each tile goes back to the spot it was cut from, bottom-right aligned in its
                // cell, so the shapes shrink toward that corner.
                for (int x = 0; x < 25; x++) {
                    for (int y = 0; y < 25; y++)
                        canvas.drawBitmap(imageTiles[x][y], 60 * (x + 1) - imageTiles[x][y].getWidth(), 60 * (y + 1) - imageTiles[x][y].getHeight(), new Paint());
                }

            } else if (transitionType == TransitionType.Cross_Shutter_circle) {
                // Same tiling as the branch above, with the fillroundstar drawable as the shape.
                canvas.drawBitmap(second, matrix, paint);
                int tileSize = 60 - (int) (frameNumber * 2.72);

                Bitmap tileShape = Bitmap.createScaledBitmap(((BitmapDrawable) AppController.context.getResources().getDrawable(R.drawable.fillroundstar)).getBitmap(), tileSize, tileSize, false);

                Bitmap[][] imageTiles = new Bitmap[25][25];
                for (int x = 0; x < 25; x++) {
                    for (int y = 0; y < 25; y++) {
                        imageTiles[x][y] = Bitmap.createBitmap(
                                tileShape.getWidth(), tileShape.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas comboImageX = new Canvas(imageTiles[x][y]);

                        Paint pnt = new Paint(Paint.ANTI_ALIAS_FLAG);
                        pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        comboImageX.drawBitmap(tileShape, 0, 0, null);

                        comboImageX.drawBitmap(first, tileShape.getWidth() - (60 * (x + 1)), tileShape.getHeight() - (60 * (y + 1)), pnt);
                        pnt.setXfermode(null);
                    }
                }

                for (int x = 0; x < 25; x++) {
                    for (int y = 0; y < 25; y++)
                        canvas.drawBitmap(imageTiles[x][y], 60 * (x + 1) - imageTiles[x][y].getWidth(), 60 * (y + 1) - imageTiles[x][y].getHeight(), new Paint());
                }

            } else if (transitionType == TransitionType.Bubbles_Move) {
                canvas.drawBitmap(second, matrix, paint);
                // Scaled to a square twice the screen width and pushed in from the left, 90 pixels
                // a frame when the width is over 1000, otherwise 60.
                Bitmap bubbles = ((BitmapDrawable) AppController.context.getResources().getDrawable(R.drawable.bubbles)).getBitmap();
                Bitmap scaledBubbles = Bitmap.createScaledBitmap(bubbles, 2 * AppController.width, 2 * AppController.width, false);

                Bitmap bmOverlay = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas comboImage = new Canvas(bmOverlay);

                Paint pnt = new Paint(Paint.ANTI_ALIAS_FLAG);
                pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                comboImage.drawBitmap(first, 0, 0, null);

                // For width 1080, frame 10 gives 900 - 2160 = -1260, so the bubble image covers x
                // 0 to 900; at frame 12 (1080 - 2160 = -1080) it reaches the right edge.
                comboImage.drawBitmap(scaledBubbles, AppController.width > 1000 ? 90 * frameNumber - scaledBubbles.getWidth() : 60 * frameNumber - scaledBubbles.getWidth(), 0, pnt);
                pnt.setXfermode(null);

                canvas.drawBitmap(bmOverlay, 0, 0, new Paint());

            } else if (transitionType == TransitionType.TEST) {
                canvas.drawBitmap(second, matrix, paint);

                // A fixed 900 by 900 box centred on (360, 240), independent of the screen size.
                RectF oval = new RectF(-90, -210, 810, 690);
                Bitmap bmOverlay = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas comboImage = new Canvas(bmOverlay);

                Paint pnt = new Paint(Paint.ANTI_ALIAS_FLAG);
                pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                comboImage.drawBitmap(first, 0, 0, null);

                // Wedge from 12 o'clock, clockwise by 17.1 degrees per frame: 171 at frame 10 and
                // 342 at frame 20.
                comboImage.drawArc(
                        oval, 270, (float)(17.1 * frameNumber), true, pnt);
                pnt.setXfermode(null);

                canvas.drawBitmap(bmOverlay, 0, 0, new Paint());

            }

        }
    }

    /**
     * Sweeps the second image in like a clock hand over the whole screen. It has no special case
     * for frames 0 and 21; frame 0 sweeps 0 degrees, so the first image shows unchanged.
     */
    public static void drawSweepFrame(final Bitmap first,
                                      final Bitmap second, final Canvas canvas,
                                      final int frameNumber)
    {
        canvas.save();

        canvas.save();
        canvas.getMatrix(matrix);
        canvas.restore();

        paint.setAlpha(255);

        // The second image lies underneath at full opacity, revealed wherever the wedge clears the
        // first.
        canvas.drawBitmap(second, matrix, paint);

        // Three times the screen in each direction and centred on it, so the wedge reaches every
        // corner: each corner lies at a third of the semi-axes.
        RectF oval = new RectF(-AppController.width, -AppController.height, AppController.width * 2, AppController.height * 2);
        Bitmap bmOverlay = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(bmOverlay);

        Paint pnt = new Paint(Paint.ANTI_ALIAS_FLAG);
        pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        comboImage.drawBitmap(first, 0, 0, null);

        // clock-like sweep starting at 12 o'clock
        comboImage.drawArc(
                oval, 270, (float)(17.1 * frameNumber), true, pnt);
        pnt.setXfermode(null);

        // Frame 20 sweeps 342 degrees, leaving only a thin wedge just left of 12 o'clock that
        // still shows the first image.
        canvas.drawBitmap(bmOverlay, 0, 0, new Paint());

    }

    /**
     * Returns a new bitmap the size of the input with its content scaled by the running scaleX and
     * scaleY about a pivot chosen by anchor: 1 top centre, 2 centre, 4 right middle, 5 left
     * middle. Each call first steps the scale by 0.003, e.g. ten growing calls from 1 give 1.03.
     * Content scaled past the edges is cut off.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, boolean grow, int anchor) {
        if (grow) {
            scaleX += 0.003F;
            scaleY += 0.003F;
        } else {
            scaleX -= 0.003F;
            scaleY -= 0.003F;
        }
        // A shrinking scale that reaches zero or below jumps back to 1, so the scale passed to
        // setScale stays positive.
        if (scaleX <= 0.0F) {
            scaleX = 1.0F;
        }
        if (scaleY <= 0.0F) {
            scaleY = 1.0F;
        }
        // Same size and config as the source, so the result can stand in for it directly.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        Matrix scaleMatrix = new Matrix();
        // the anchor selects the scale pivot; other values leave the bitmap unscaled
        if (anchor == 1) {
            scaleMatrix.setScale(scaleX, scaleY, bitmap.getWidth() / 2, 0.0F);
        } else if (anchor == 2) {
            scaleMatrix.setScale(scaleX, scaleY, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        } else if (anchor == 3) {
            bitmap.getWidth();
            bitmap.getHeight();
            scaleMatrix.setScale(scaleX, scaleY, anchor, bitmap.getHeight() / 2);
        } else if (anchor == 4) {
            scaleMatrix.setScale(scaleX, scaleY, bitmap.getWidth(), bitmap.getHeight() / 2);
        } else if (anchor == 5) {
            scaleMatrix.setScale(scaleX, scaleY, 0.0F, bitmap.getHeight() / 2);
        }
        canvas.drawBitmap(bitmap, scaleMatrix, new Paint());
        return result;
    }

    /**
     * Tints through a sequence of LIGHTEN colours. Frames 0 to 10 show the first image with
     * transition0 to transition10, and frames 11 to 20 the second image with the same colours in
     * reverse. Frame 21 shows the plain second image.
     */
    static void drawColorFilterFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        // With no rotation applied, the camera gives the matrix for the single full-image draw.
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();

        PorterDuffColorFilter filter;
        Bitmap source;
        switch (frameNumber) {
            case 0:
                // LIGHTEN keeps the lighter of each pixel and the colour, washing the image toward it.
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition0),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 1:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition1),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 2:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition2),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 3:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition3),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 4:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition4),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 5:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition5),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 6:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition6),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 7:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition7),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 8:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition8),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 9:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition9),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            case 10:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition10),
                        PorterDuff.Mode.LIGHTEN);
                source = first;
                break;
            // From here the second image takes over and the colours run back down, starting with
            // transition9.
            case 11:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition9),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 12:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition8),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 13:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition7),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 14:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition6),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 15:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition5),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 16:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition4),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 17:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition3),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 18:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition2),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 19:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition1),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            case 20:
                filter = new PorterDuffColorFilter(ContextCompat.getColor(AppController.context, R.color.transition0),
                        PorterDuff.Mode.LIGHTEN);
                source = second;
                break;
            // Frame 21 clears the filter; on the other frames the filter stays on the shared paint
            // after the call returns.
            case 21:
                filter = null;
                source = second;
                break;
            // Out-of-range frames draw nothing and undo the save above before returning.
            default:
                canvas.restore();
                return;
        }
        paint.setColorFilter(filter);
        canvas.drawBitmap(source, matrix, paint);
        canvas.restore();
    }

    /**
     * Zooms the first image out and down while the second grows in from the centre to full size,
     * in four five-frame stages, each frame using freshly scaled copies rather than a matrix.
     * Nothing clears the canvas, so space around the scaled images keeps what the canvas already
     * held.
     */
    static void drawZoomFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();

        // Screen size as doubles so the fractional factors below are not truncated until the final
        // casts.
        double width = AppController.width;
        double height = AppController.height;
        switch (frameNumber) {
            case 0:
                paint.setAlpha(255);
                canvas.drawBitmap(first, matrix, paint);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // the first image shrinks towards the centre
                paint.setAlpha(255);
                // At frame 5 the scale is 0.8, the left 0.04 * 5 / 2 = 0.1 of the width
                // (horizontally centred) and the top 0.2 of the height, so the image sinks as it
                // shrinks.
                double scale = 1.0 - frameNumber * 0.04;
                Bitmap outgoing = Bitmap.createScaledBitmap(first, (int) (width * scale), (int) (height * scale), false);
                canvas.drawBitmap(outgoing, (float) (width * 0.04 * frameNumber / 2.0),
                        (float) (frameNumber * (height * 0.04)), paint);
                break;
            }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                // the second image appears small while the first keeps shrinking
                int alpha;
                double topFactor;
                // Alpha rises by 31 per frame, from 131 to 255, while the incoming scale is 0.04 *
                // frame, 0.24 to 0.4.
                if (frameNumber == 6) {
                    alpha = 131;
                    topFactor = 0.2;
                } else if (frameNumber == 7) {
                    alpha = 162;
                    topFactor = 0.16;
                } else if (frameNumber == 8) {
                    alpha = 193;
                    topFactor = 0.12;
                } else if (frameNumber == 9) {
                    alpha = 224;
                    topFactor = 0.08;
                } else {
                    alpha = 255;
                    topFactor = 0.04;
                }
                // The alpha applies to the incoming draw only; it is set back to 255 before the
                // outgoing one.
                paint.setAlpha(alpha);
                Bitmap incoming = Bitmap.createScaledBitmap(second, (int) (width * 0.04 * frameNumber),
                        (int) (height * 0.04 * frameNumber), false);
                // A left of (1 - scale) / 2 of the width centres it, e.g. frame 10 with scale 0.4
                // sits at 0.3.
                canvas.drawBitmap(incoming, (float) ((1.0 - 0.04 * frameNumber) * width / 2.0),
                        (int) (height * topFactor), paint);
                paint.setAlpha(255);
                // The outgoing image now shrinks 0.05 a frame, 0.7 to 0.5, and is drawn after the
                // incoming one so it stays on top.
                double scale = 1.0 - frameNumber * 0.05;
                Bitmap outgoing = Bitmap.createScaledBitmap(first, (int) (width * scale), (int) (height * scale), false);
                canvas.drawBitmap(outgoing, (float) (width * 0.05 * frameNumber / 2.0),
                        (float) (height * 0.05 * frameNumber), paint);
                break;
            }
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                // the first image moves down and fades while the second grows
                int alpha;
                double outScale;
                double outLeft;
                double outTop;
                double inScale;
                double inLeft;
                // Outgoing scale drops from 0.45 to 0.35 with left (1 - scale) / 2 and alpha 255
                // to 131; incoming grows from 0.45 to 0.73, its left also (1 - scale) / 2, e.g.
                // 0.73 gives 0.135.
                if (frameNumber == 11) {
                    alpha = 255;
                    outScale = 0.45;
                    outLeft = 0.275;
                    outTop = 0.55;
                    inScale = 0.45;
                    inLeft = 0.275;
                } else if (frameNumber == 12) {
                    alpha = 224;
                    outScale = 0.42;
                    outLeft = 0.29;
                    outTop = 0.48;
                    inScale = 0.52;
                    inLeft = 0.24;
                } else if (frameNumber == 13) {
                    alpha = 193;
                    outScale = 0.4;
                    outLeft = 0.3;
                    outTop = 0.45;
                    inScale = 0.59;
                    inLeft = 0.205;
                } else if (frameNumber == 14) {
                    alpha = 162;
                    outScale = 0.38;
                    outLeft = 0.31;
                    outTop = 0.42;
                    inScale = 0.66;
                    inLeft = 0.17;
                } else {
                    alpha = 131;
                    outScale = 0.35;
                    outLeft = 0.325;
                    outTop = 0.4;
                    inScale = 0.73;
                    inLeft = 0.135;
                }
                // The outgoing image is drawn first here, so the opaque incoming image covers it
                // where they overlap.
                paint.setAlpha(alpha);
                Bitmap outgoing = Bitmap.createScaledBitmap(first, (int) (width * outScale),
                        (int) (height * outScale), false);
                canvas.drawBitmap(outgoing, (float) (width * outLeft), (float) (height * outTop), paint);
                paint.setAlpha(255);
                Bitmap incoming = Bitmap.createScaledBitmap(second, (int) (width * inScale),
                        (int) (height * inScale), false);
                // The incoming image stays pinned to the top edge.
                canvas.drawBitmap(incoming, (float) (width * inLeft), 0.0F, paint);
                break;
            }
            case 16:
            case 17:
            case 18:
            case 19:
            case 20: {
                // the second image grows to full size
                double inScale;
                double margin;
                // margin is 1 - inScale, and half of it on the left centres the image
                // horizontally, e.g. 0.96 sits at 0.02 of the width.
                if (frameNumber == 16) {
                    inScale = 0.8;
                    margin = 0.2;
                } else if (frameNumber == 17) {
                    inScale = 0.84;
                    margin = 0.16;
                } else if (frameNumber == 18) {
                    inScale = 0.88;
                    margin = 0.12;
                } else if (frameNumber == 19) {
                    inScale = 0.92;
                    margin = 0.08;
                } else {
                    inScale = 0.96;
                    margin = 0.04;
                }
                paint.setAlpha(255);
                Bitmap incoming = Bitmap.createScaledBitmap(second, (int) (width * inScale),
                        (int) (height * inScale), false);
                canvas.drawBitmap(incoming, (float) (width * margin / 2.0), 0.0F, paint);
                break;
            }
            case 21:
                canvas.drawBitmap(second, matrix, paint);
                break;
            default:
                break;
        }
        canvas.restore();
    }

    /**
     * Grows the second image inside the love_mask shape from the centre over the first.
     * Love_Zoom_Out scales the mask to frame * 0.0476 of the screen, about 0.95 at frame 20;
     * Cross_Merge doubles that, reaching about 0.95 at frame 10 and passing full size at frame 11.
     * Other types draw nothing between frames 0 and 21.
     */
    static void drawMaskZoomFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        paint.setAlpha(255);
        if (frameNumber == 0) {
            canvas.drawBitmap(first, matrix, paint);
        } else if (frameNumber == 21) {
            canvas.drawBitmap(second, matrix, paint);
        } else {
            int maskWidth;
            int maskHeight;
            if (transitionType == TransitionType.Love_Zoom_Out) {
                // The first image is the backdrop; the masked second image is drawn over it.
                canvas.drawBitmap(first, matrix, paint);
                // At width 1080, frame 1 gives (int) 51.4 = 51 pixels.
                maskWidth = (int) (AppController.width * 0.0476 * frameNumber);
                maskHeight = (int) (AppController.height * 0.0476 * frameNumber);
            } else if (transitionType == TransitionType.Cross_Merge) {
                canvas.drawBitmap(first, matrix, paint);
                maskWidth = (int) (AppController.width * 2.0 * 0.0476 * frameNumber);
                maskHeight = (int) (AppController.height * 2.0 * 0.0476 * frameNumber);
            } else {
                return;
            }
            // The drawable must be a BitmapDrawable; it is scaled again from the resource bitmap
            // every frame.
            Bitmap mask = ((BitmapDrawable) AppController.context.getResources().getDrawable(R.drawable.love_mask)).getBitmap();
            Bitmap scaledMask = Bitmap.createScaledBitmap(mask, maskWidth, maskHeight, false);
            Bitmap masked = Bitmap.createBitmap(scaledMask.getWidth(), scaledMask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(masked);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps the pixels already drawn, here the second image, only where the mask is
            // opaque.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // keep only the centre of the second image inside the mask shape
            maskCanvas.drawBitmap(second, scaledMask.getWidth() / 2 - AppController.width / 2,
                    scaledMask.getHeight() / 2 - AppController.height / 2, null);
            maskCanvas.drawBitmap(scaledMask, 0.0F, 0.0F, maskPaint);
            maskPaint.setXfermode(null);
            // Centres the masked bitmap on the screen; since the second image is centred inside
            // it, the visible part stays fixed on screen while the shape grows.
            canvas.drawBitmap(masked, AppController.width / 2 - masked.getWidth() / 2,
                    AppController.height / 2 - masked.getHeight() / 2, new Paint());
        }
    }

    /**
     * Uses the same frame scheme with its own camera. DD_RECT_ZOOM_OUT grows the second image
     * inside love_mask as Love_Zoom_Out does, and DD_CIRCLE_IN draws the second image with a
     * circular hole that shrinks. Other types draw nothing between frames 0 and 21.
     */
    static void drawShapeZoomFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        altCamera.save();
        altCamera.getMatrix(matrix);
        altCamera.restore();
        paint.setAlpha(255);
        if (frameNumber == 0) {
            canvas.drawBitmap(first, matrix, paint);
        } else if (frameNumber == 21) {
            canvas.drawBitmap(second, matrix, paint);
        } else if (transitionType == TransitionType.DD_RECT_ZOOM_OUT) {
            canvas.drawBitmap(first, matrix, paint);
            Bitmap mask = ((BitmapDrawable) AppController.context.getResources().getDrawable(R.drawable.love_mask)).getBitmap();
            // The mask is frame * 0.0476 of the screen, e.g. about 0.48 at frame 10.
            Bitmap scaledMask = Bitmap.createScaledBitmap(mask, (int) (AppController.width * 0.0476 * frameNumber),
                    (int) (AppController.height * 0.0476 * frameNumber), false);
            Bitmap masked = Bitmap.createBitmap(scaledMask.getWidth(), scaledMask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(masked);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskCanvas.drawBitmap(second, scaledMask.getWidth() / 2 - AppController.width / 2,
                    scaledMask.getHeight() / 2 - AppController.height / 2, null);
            maskCanvas.drawBitmap(scaledMask, 0.0F, 0.0F, maskPaint);
            maskPaint.setXfermode(null);
            canvas.drawBitmap(masked, AppController.width / 2 - masked.getWidth() / 2,
                    AppController.height / 2 - masked.getHeight() / 2, new Paint());
        } else if (transitionType == TransitionType.DD_CIRCLE_IN) {
            canvas.drawBitmap(first, matrix, paint);
            // Sized to the second image and drawn centred, so a second bitmap the size of the
            // screen lines up with the first.
            Bitmap holed = Bitmap.createBitmap(second.getWidth(), second.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas holeCanvas = new Canvas(holed);
            Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_OUT erases the second image inside the circle, leaving the first visible through
            // it. The radius is (1 - 0.0476 * frame) of the width: about 0.95 at frame 1 and about
            // 0.048 at frame 20, i.e. 51 pixels at width 1080.
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            holeCanvas.drawBitmap(second, 0.0F, 0.0F, null);
            // the hole in the second image shrinks until it is fully visible
            holeCanvas.drawCircle(AppController.width / 2, AppController.height / 2,
                    (int) ((1.0 - frameNumber * 0.0476) * AppController.width), holePaint);
            holePaint.setXfermode(null);
            canvas.drawBitmap(holed, AppController.width / 2 - holed.getWidth() / 2,
                    AppController.height / 2 - holed.getHeight() / 2, new Paint());
        }
    }

    /**
     * Pixelates first up to frame 10, then second coarse to fine from frame 11 to 20. Needs width
     * and height of at least 20, the largest divisor, so no scaled size is zero.
     */
    static void drawPixelateFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        paint.setAlpha(255);
        if (frameNumber != 0) {
            if (frameNumber == 21) {
                canvas.drawBitmap(second, matrix, paint);
            } else {
                // scale down and back up to pixelate
                if (frameNumber > 0 && frameNumber <= 10) {
                    // Frame 1 shrinks by 2 and frame 10 by 20, e.g. 1080 down to 54 pixels wide,
                    // and the unfiltered scale back up turns each remaining pixel into a block.
                    int divisor = frameNumber * 2;
                    canvas.drawBitmap(Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(first,
                            AppController.width / divisor, AppController.height / divisor, false),
                            AppController.width, AppController.height, false), matrix, paint);
                } else {
                    // Divisor 20 at frame 11 and 2 at frame 20. The opaque second image is drawn
                    // only once the first is done, so it does not cover it.
                    int divisor = (21 - frameNumber) * 2;
                    Bitmap pixelated = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(second,
                            AppController.width / divisor, AppController.height / divisor, false),
                            AppController.width, AppController.height, false);
                    canvas.drawBitmap(pixelated, matrix, paint);
                }
            }
        } else {
            canvas.drawBitmap(first, matrix, paint);
        }
        canvas.restore();
    }

    /**
     * Wipes the first image away from left to right, 5% of the width per frame, over the full
     * second image; the Erase type also softens the wipe line with a gradient band.
     */
    static void drawEraseFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        paint.setAlpha(255);
        if (frameNumber == 0) {
            canvas.drawBitmap(first, matrix, paint);
        } else if (frameNumber == 21) {
            canvas.drawBitmap(second, matrix, paint);
        } else {
            // The second image goes down first at full size; the remaining part of the first
            // covers it.
            canvas.drawBitmap(second, matrix, paint);
            int width = AppController.width;
            // Frame 10 at width 1080 gives 540; at frame 20 it equals the width and no part of the
            // first image remains.
            int left = (int) (width * 0.05 * frameNumber);
            // the part of the first image right of the wipe line stays
            if (left < width) {
                Rect rect = new Rect(left, 0, width, AppController.height);
                // The part right of the line is cut out and drawn back at the same x, so it does
                // not move while it narrows.
                Bitmap remaining = Bitmap.createBitmap(first, left, 0, rect.width(), rect.height());
                canvas.drawBitmap(remaining, (int) (AppController.width * 0.05 * frameNumber), 0.0F, paint);
            }
            if (transitionType == TransitionType.Erase) {
                // soft edge of one eighth of the width along the wipe line
                int fullWidth = AppController.width;
                // Same position as left, recomputed as a double, so edgeRight is the wipe line and
                // the soft band spans one eighth of the width to its left.
                double progress = fullWidth * frameNumber;
                int edgeRight = (int) (progress * 0.05);
                int edgeLeft = edgeRight - fullWidth / 8;
                // Negative only while the line is within the first eighth: frames 1 and 2 (0.05
                // and 0.1 of the width); from frame 3 the band is a full eighth wide.
                if (edgeLeft < 0) {
                    Rect rect = new Rect(0, 0, edgeRight, AppController.height);
                    Bitmap edge = Bitmap.createBitmap(first, 0, 0, rect.width(), rect.height());
                    // Alpha ramps from 0 at the left to full at the wipe line, and SRC_IN in the
                    // compose shader gives the bitmap that alpha.
                    LinearGradient gradient = new LinearGradient(0.0F, 0.0F, edge.getWidth(), 0.0F,
                            0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP);
                    BitmapShader shader = new BitmapShader(edge, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    paint.setShader(new ComposeShader(gradient, shader, PorterDuff.Mode.SRC_IN));
                    canvas.drawRect(0.0F, 0.0F, edge.getWidth(), edge.getHeight(), paint);
                } else {
                    // At width 1080 and frame 3: edgeRight 162 and edgeLeft 162 - 135 = 27, so the
                    // band covers x 27 to 162.
                    Rect rect = new Rect(edgeLeft, 0, edgeRight, AppController.height);
                    Bitmap edge = Bitmap.createBitmap(first, edgeLeft, 0, rect.width(), rect.height());
                    Paint edgePaint = new Paint();
                    LinearGradient gradient = new LinearGradient(0.0F, 0.0F, AppController.width / 8, 0.0F,
                            0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP);
                    BitmapShader shader = new BitmapShader(edge, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    edgePaint.setShader(new ComposeShader(gradient, shader, PorterDuff.Mode.SRC_IN));
                    // The faded strip is rendered into its own bitmap, width / 8 wide, before it
                    // is placed on the canvas.
                    Bitmap fade = Bitmap.createBitmap(AppController.width / 8, AppController.height,
                            Bitmap.Config.ARGB_8888);
                    new Canvas(fade).drawRect(0.0F, 0.0F, edge.getWidth(), edge.getHeight(), edgePaint);
                    edgePaint.setShader(null);
                    int currentWidth = AppController.width;
                    double currentProgress = frameNumber * currentWidth;
                    // Recomputes edgeLeft, placing the fade bitmap over the piece it was cut from.
                    canvas.drawBitmap(fade, (int) (currentProgress * 0.05) - currentWidth / 8, 0.0F, edgePaint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Cross-fades by drawing the first image and then the second on top, their alphas summing to
     * 254 through frame 20.
     */
    static void drawFadeFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        if (frameNumber == 21) {
            paint.setAlpha(255);
            canvas.drawBitmap(second, matrix, paint);
        } else {
            // fade grows by 11 each frame: frame 0 gives 11 (first at 244, second at 10) and frame
            // 20 gives 231 (first at 24, second at 230), so even frame 0 mixes in a little of the
            // second image.
            int fade = (int) ((frameNumber + 1) * 11.0F);
            paint.setAlpha(255 - fade);
            canvas.drawBitmap(first, matrix, paint);
            paint.setAlpha(fade - 1);
            canvas.drawBitmap(second, matrix, paint);
            // Restores full alpha so the next draw with the shared paint is opaque.
            paint.setAlpha(255);
        }
        canvas.restore();
    }

    /**
     * Flips each strip about its own centre, showing its first-image slice until angle reaches 90
     * and its second-image slice from then on; needs prepareStrips and setProgress first. With
     * Jalousie, setProgress drives angle from 0 to 180, so frame 21 shows every back slice flat.
     */
    static void drawFlipStrips(Canvas canvas) {
        for (int strip = 0; strip < stripCount; strip++) {
            Bitmap front = strips[0][strip];
            Bitmap back = strips[1][strip];
            canvas.save();
            // past 90 degrees the back side of the strip is shown
            if (orientation == 1) {
                // Below 90 degrees the front slice turns from flat toward edge-on.
                if (angle < 90.0F) {
                    camera.save();
                    camera.rotateX(angle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    // Moves the strip centre to the origin so the rotation happens about it, then
                    // moves it to row i at y = stripHeight * i.
                    matrix.preTranslate(-front.getWidth() / 2, -front.getHeight() / 2);
                    matrix.postTranslate(front.getWidth() / 2, stripHeight * strip + front.getHeight() / 2);
                    canvas.drawBitmap(front, matrix, paint);
                } else {
                    camera.save();
                    // 180 - angle turns the back slice from edge-on at 90 to flat at 180, so it
                    // does not appear mirrored.
                    camera.rotateX(180.0F - angle);
                    camera.getMatrix(matrix);
                    camera.restore();
                    matrix.preTranslate(-back.getWidth() / 2, -back.getHeight() / 2);
                    matrix.postTranslate(back.getWidth() / 2, stripHeight * strip + back.getHeight() / 2);
                    canvas.drawBitmap(back, matrix, paint);
                }
            } else if (angle < 90.0F) {
                camera.save();
                camera.rotateY(angle);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-front.getWidth() / 2, -front.getHeight() / 2);
                // Column i lands at x = stripWidth * i, rotating about its own vertical centre
                // line.
                matrix.postTranslate(stripWidth * strip + front.getWidth() / 2, front.getHeight() / 2);
                canvas.drawBitmap(front, matrix, paint);
            } else {
                camera.save();
                camera.rotateY(180.0F - angle);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-back.getWidth() / 2, -back.getHeight() / 2);
                matrix.postTranslate(stripWidth * strip + back.getWidth() / 2, back.getHeight() / 2);
                canvas.drawBitmap(back, matrix, paint);
            }
            canvas.restore();
        }
    }

    /**
     * Fades the first image into a light overlay of ARGB colour (92, 171, 254) and then out again
     * into the second image, one fixed step per frame.
     */
    static void drawFlashFrame(Bitmap first, Bitmap second, Canvas canvas, int frameNumber) {
        canvas.save();
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        // fades through a light blue overlay
        switch (frameNumber) {
            // Nothing clears the canvas, so the partly transparent image and overlay blend with
            // whatever the canvas already holds.
            case 0:
                paint.setAlpha(255);
                canvas.drawBitmap(first, matrix, paint);
                break;
            case 1:
                // Image alpha mostly falls by 25 while overlay alpha rises by 20 each frame.
                paint.setAlpha(230);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(20, 92, 171, 254);
                break;
            case 2:
                paint.setAlpha(205);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(40, 92, 171, 254);
                break;
            case 3:
                paint.setAlpha(180);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(60, 92, 171, 254);
                break;
            case 4:
                paint.setAlpha(155);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(80, 92, 171, 254);
                break;
            case 5:
                paint.setAlpha(130);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(100, 92, 171, 254);
                break;
            case 6:
                paint.setAlpha(105);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(120, 92, 171, 254);
                break;
            case 7:
                paint.setAlpha(55);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(140, 92, 171, 254);
                break;
            case 8:
                paint.setAlpha(55);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(160, 92, 171, 254);
                break;
            case 9:
                paint.setAlpha(30);
                canvas.drawBitmap(first, matrix, paint);
                canvas.drawARGB(180, 92, 171, 254);
                break;
            // The midpoint draws only the overlay, at its strongest alpha of 200.
            case 10:
                canvas.drawARGB(200, 92, 171, 254);
                break;
            // From frame 11 the second image fades in as the overlay thins again.
            case 11:
                paint.setAlpha(25);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(180, 92, 171, 254);
                break;
            case 12:
                paint.setAlpha(50);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(160, 92, 171, 254);
                break;
            case 13:
                paint.setAlpha(75);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(140, 92, 171, 254);
                break;
            case 14:
                paint.setAlpha(100);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(120, 92, 171, 254);
                break;
            case 15:
                paint.setAlpha(125);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(100, 92, 171, 254);
                break;
            case 16:
                paint.setAlpha(150);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(80, 92, 171, 254);
                break;
            case 17:
                paint.setAlpha(175);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(60, 92, 171, 254);
                break;
            case 18:
                paint.setAlpha(200);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(60, 92, 171, 254);
                break;
            case 19:
                paint.setAlpha(220);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(40, 92, 171, 254);
                break;
            case 20:
                paint.setAlpha(240);
                canvas.drawBitmap(second, matrix, paint);
                canvas.drawARGB(20, 92, 171, 254);
                break;
            // Frame 21 draws the second image fully opaque.
            case 21:
                paint.setAlpha(255);
                canvas.drawBitmap(second, matrix, paint);
                break;
            default:
                break;
        }
        canvas.restore();
    }

    /**
     * Draws two faces of a turning cube: the first image rotates away about one edge while the
     * second comes in attached to that same edge, both moved by offsetX or offsetY from
     * setProgress. With resetRotation both faces are drawn flat at the current offset.
     */
    static void drawCubeFrame(Bitmap first, Bitmap second, Canvas canvas, boolean resetRotation) {
        canvas.save();
        if (orientation == 1) {
            camera.save();
            if (resetRotation) {
                camera.rotateX(0.0F);
            } else {
                camera.rotateX(-angle);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Pivots the first face about its top centre, so its top edge sits at y = offsetY.
            matrix.preTranslate(-AppController.width / 2, 0.0F);
            matrix.postTranslate(AppController.width / 2, offsetY);
            canvas.drawBitmap(first, matrix, paint);
            camera.save();
            if (resetRotation) {
                camera.rotateX(0.0F);
            } else {
                // The second face turns 90 degrees behind the first and pivots about its bottom
                // centre, so its bottom edge meets the first face's top edge at offsetY.
                camera.rotateX(90.0F - angle);
            }
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-AppController.width / 2, -AppController.height);
            matrix.postTranslate(AppController.width / 2, offsetY);
        } else {
            camera.save();
            if (resetRotation) {
                camera.rotateY(0.0F);
            } else {
                // At angle 0 the first face is flat and the second edge-on; at 90, with offsetX
                // equal to the width, the reverse.
                camera.rotateY(angle);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // The left-middle of the first face is the pivot, so its left edge sits at x =
            // offsetX.
            matrix.preTranslate(0.0F, -AppController.height / 2);
            matrix.postTranslate(offsetX, AppController.height / 2);
            canvas.drawBitmap(first, matrix, paint);
            camera.save();
            if (resetRotation) {
                camera.rotateY(0.0F);
            } else {
                camera.rotateY(angle - 90.0F);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // The right-middle of the second face is its pivot, so its right edge shares x =
            // offsetX with the first face's left edge.
            matrix.preTranslate(-AppController.width, -AppController.height / 2);
            matrix.postTranslate(offsetX, AppController.height / 2);
        }
        // In both branches matrix now holds the second face's transform, so this single draw
        // serves either orientation.
        canvas.drawBitmap(second, matrix, paint);
        canvas.restore();
    }

    /**
     * Applies the drawCubeFrame geometry to each strip separately, so every slice turns as its own
     * small cube about a shared offset; needs prepareStrips and setProgress first.
     */
    static void drawStripCubeFrame(Canvas canvas) {
        for (int strip = 0; strip < stripCount; strip++) {
            Bitmap front = strips[0][strip];
            Bitmap back = strips[1][strip];
            canvas.save();
            if (orientation == 1) {
                camera.save();
                camera.rotateX(-angle);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-front.getWidth() / 2, 0.0F);
                // Column strips sit side by side at stripWidth * i, all hinged at the same
                // offsetY.
                matrix.postTranslate(stripWidth * strip + front.getWidth() / 2, offsetY);
                canvas.drawBitmap(front, matrix, paint);
                camera.save();
                camera.rotateX(90.0F - angle);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-back.getWidth() / 2, -back.getHeight());
                matrix.postTranslate(stripWidth * strip + back.getWidth() / 2, offsetY);
            } else {
                camera.save();
                camera.rotateY(angle);
                camera.getMatrix(matrix);
                camera.restore();
                // Row strips stack at stripHeight * i, all hinged at the same offsetX.
                matrix.preTranslate(0.0F, -front.getHeight() / 2);
                matrix.postTranslate(offsetX, stripHeight * strip + front.getHeight() / 2);
                canvas.drawBitmap(front, matrix, paint);
                camera.save();
                camera.rotateY(angle - 90.0F);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-back.getWidth(), -back.getHeight() / 2);
                matrix.postTranslate(offsetX, stripHeight * strip + back.getHeight() / 2);
            }
            // matrix holds the back face's transform from whichever branch ran.
            canvas.drawBitmap(back, matrix, paint);
            canvas.restore();
        }
    }

    /**
     * Rolls the strips one after another: each follows the cube geometry with its own angle, 30
     * degrees behind the previous strip, and its own offset, so offsetX and offsetY are not read
     * here.
     */
    static void drawRollInTurnFrame(Canvas canvas) {
        for (int strip = 0; strip < stripCount; strip++) {
            Bitmap front = strips[0][strip];
            Bitmap back = strips[1][strip];
            // each strip starts rolling 30 degrees after the previous one
            float stripAngle = angle - strip * 30;
            // Clamped to 0 to 90: with angle 100 (frame 7) strip 0 is done at 90, strips 1, 2 and
            // 3 are at 70, 40 and 10, and strips 4 to 7 have not started.
            if (stripAngle < 0.0F) {
                stripAngle = 0.0F;
            }
            if (stripAngle > 90.0F) {
                stripAngle = 90.0F;
            }
            canvas.save();
            if (orientation == 1) {
                // The offset follows the strip's own angle, e.g. 70 degrees moves it 70 / 90 of
                // the height.
                float limit = AppController.height;
                float offset = stripAngle / 90.0F * limit;
                if (offset > limit) {
                    offset = limit;
                }
                if (offset < 0.0F) {
                    offset = 0.0F;
                }
                camera.save();
                camera.rotateX(-stripAngle);
                camera.getMatrix(matrix);
                camera.restore();
                // Pivots about the strip's top-right corner, so the front face hangs down from y =
                // offset.
                matrix.preTranslate(-front.getWidth(), 0.0F);
                matrix.postTranslate(stripWidth * strip + front.getWidth(), offset);
                canvas.drawBitmap(front, matrix, paint);
                camera.save();
                camera.rotateX(90.0F - stripAngle);
                camera.getMatrix(matrix);
                camera.restore();
                // The back face pivots about its bottom-right corner and meets the front face at y
                // = offset.
                matrix.preTranslate(-back.getWidth(), -back.getHeight());
                matrix.postTranslate(stripWidth * strip + back.getWidth(), offset);
            } else {
                float limit = AppController.width;
                float offset = stripAngle / 90.0F * limit;
                if (offset > limit) {
                    offset = limit;
                }
                if (offset < 0.0F) {
                    offset = 0.0F;
                }
                camera.save();
                camera.rotateY(stripAngle);
                camera.getMatrix(matrix);
                camera.restore();
                // Left-middle pivot for the front face; the back face below pivots at its
                // right-middle, and both share x = offset.
                matrix.preTranslate(0.0F, -front.getHeight() / 2);
                matrix.postTranslate(offset, stripHeight * strip + front.getHeight() / 2);
                canvas.drawBitmap(front, matrix, paint);
                camera.save();
                camera.rotateY(stripAngle - 90.0F);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-back.getWidth(), -back.getHeight() / 2);
                matrix.postTranslate(offset, stripHeight * strip + back.getHeight() / 2);
            }
            // matrix holds the back face's transform from whichever branch ran.
            canvas.drawBitmap(back, matrix, paint);
            canvas.restore();
        }
    }
}
