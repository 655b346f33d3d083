package listener;

import android.content.Intent;

/**
 * The photo picker, asked by the image grid to open the chosen image for a result (request 555,
 * the image's saved path in the "MESSAGE" extra). An Activity fulfils it as it is.
 */
public interface ImageItemListener {
    void startActivityForResult(Intent intent, int requestCode);
}
