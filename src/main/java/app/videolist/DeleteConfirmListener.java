package app.videolist;

import android.content.DialogInterface;

import com.lansafen.sbitvideo.View.FileUtils;
import model.LocalVideo;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.clickListener = deleteClickListener;
    }

    final DeleteClickListener clickListener;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The entry leaves the static list before notifyItemRemoved, so the item count already
        // matches when the RecyclerView asks. The rows below are bound again, so that their
        // listeners hold their new positions.
        FileUtils.deleteFile(new File(((LocalVideo) SavedVideoAdapter.items.remove(clickListener.position)).path));
        clickListener.adapter.notifyItemRemoved(clickListener.position);
        clickListener.adapter.notifyItemRangeChanged(clickListener.position, SavedVideoAdapter.items.size() - clickListener.position);
    }
}
