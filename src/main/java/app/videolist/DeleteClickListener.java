/*
 * Asks for confirmation before a saved video is deleted: a click builds a dialog that names the
 * video at this row's position, and its Delete button hands off to DeleteConfirmListener, which
 * removes the entry and deletes the file.
 */
package app.videolist;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lansafen.sbitvideo.R;

import model.LocalVideo;

class DeleteClickListener implements View.OnClickListener {
    final SavedVideoAdapter adapter;
    final int position;

    DeleteClickListener(SavedVideoAdapter savedVideoAdapter, int position) {
        this.adapter = savedVideoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context, R.style.DeleteDialog);
        builder.setTitle("Delete Video !");
        StringBuilder sb = new StringBuilder();
        sb.append("Are you sure to delete ");
        // Reads the static SavedVideoAdapter.items list, so the captured position must still be
        // valid when the click happens.
        sb.append(((LocalVideo) SavedVideoAdapter.items.get(this.position)).name);
        sb.append(" ?");
        builder.setMessage(sb.toString());
        builder.setPositiveButton("Delete", new DeleteConfirmListener(this));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}
