/*
 * Each constant draws one frame of its change by calling static helpers of PageTransition, grouped
 * into strip, shutter, mask-zoom, shape-zoom and erase families. Before drawing it writes
 * PageTransition's static transitionType (and orientation for strips), so that state is shared by
 * every caller and holds the last type drawn.
 */
package transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The transitions PageTransition draws; each draws its own frames through PageTransition. */
public enum TransitionType {
    Jalousie_BT, Jalousie_LR, RollInTurn_BT, RollInTurn_LR, RollInTurn_RL, RollInTurn_TB,
    Cross_Shutter_heart, Cross_Shutter_circle, Bubbles_Move, TEST,
    Love_Zoom_Out, Cross_Merge, DD_RECT_ZOOM_OUT, DD_CIRCLE_IN, Erase;

    /** Draws frame (0 to PageTransition.lastFrame) of the change from first to second. */
    public void drawFrame(Bitmap first, Bitmap second, Canvas canvas, int frame) {
        PageTransition.transitionType = this;
        switch (this) {
            case Jalousie_BT:
            case Jalousie_LR:
            case RollInTurn_BT:
            case RollInTurn_LR:
            case RollInTurn_RL:
            case RollInTurn_TB:
                // Orientation is 1 for Jalousie_BT, RollInTurn_BT and RollInTurn_TB, and 0 for
                // Jalousie_LR, RollInTurn_LR and RollInTurn_RL.
                PageTransition.orientation = (this == Jalousie_BT || this == RollInTurn_BT || this == RollInTurn_TB) ? 1 : 0;
                // The strips are prepared from both bitmaps on every frame, and setProgress places
                // them at this frame before either strip drawer runs.
                PageTransition.prepareStrips(first, second, this);
                PageTransition.setProgress(frame);
                if (this == Jalousie_BT || this == Jalousie_LR) {
                    PageTransition.drawFlipStrips(canvas);
                } else {
                    PageTransition.drawRollInTurnFrame(canvas);
                }
                break;
            case Cross_Shutter_heart:
            case Cross_Shutter_circle:
            case Bubbles_Move:
            case TEST:
                PageTransition.drawShutterFrame(first, second, canvas, frame);
                break;
            case Love_Zoom_Out:
            case Cross_Merge:
                PageTransition.drawMaskZoomFrame(first, second, canvas, frame);
                break;
            case DD_RECT_ZOOM_OUT:
            case DD_CIRCLE_IN:
                PageTransition.drawShapeZoomFrame(first, second, canvas, frame);
                break;
            // As the enum stands only Erase reaches this branch; a constant added without a case
            // would be drawn as an erase.
            default:
                PageTransition.drawEraseFrame(first, second, canvas, frame);
        }
    }
}
