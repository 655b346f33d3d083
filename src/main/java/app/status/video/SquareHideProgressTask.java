package app.status.video;

class SquareHideProgressTask implements Runnable {
    final ScrollVisibilityListener scrollListener;

    SquareHideProgressTask(ScrollVisibilityListener scrollVisibilityListener) {
        this.scrollListener = scrollVisibilityListener;
    }

    @Override
    public void run() {
        // The fragment's view may have been destroyed in the 2000 ms since the strip was shown.
        if (this.scrollListener.fragment.getView() == null) {
            return;
        }
        this.scrollListener.fragment.getView().findViewById( 2131296457).clearAnimation();
        this.scrollListener.fragment.getView().findViewById( 2131296457).setVisibility(8);
    }
}
