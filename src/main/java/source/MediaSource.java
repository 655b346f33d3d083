package source;

/** What PlaybackControl.setMediaSource plays. */
public interface MediaSource {
}
