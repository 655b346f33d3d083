package events;

/** What PlaybackControl.setEventListener reports playback events to. */
public interface PlayerEventListener {
}
