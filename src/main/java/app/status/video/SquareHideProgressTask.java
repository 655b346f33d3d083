package app.status.video;

class SquareHideProgressTask implements Runnable {
    final ScrollVisibilityListener fragment;

    SquareHideProgressTask(ScrollVisibilityListener scrollVisibilityListener) {
        this.fragment = scrollVisibilityListener;
    }

    @Override
    public void run() {
        // The fragment's view may have been destroyed in the 2000 ms since the strip was shown.
        if (this.fragment.fragment.getView() == null) {
            return;
        }
        this.fragment.fragment.getView().findViewById( 2131296457).clearAnimation();
        this.fragment.fragment.getView().findViewById( 2131296457).setVisibility(8);
    }
}
