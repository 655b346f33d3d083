package app.status.video;

class PortraitHideProgressTask implements Runnable {
    final ScrollVisibilityListener fragment;

    PortraitHideProgressTask(ScrollVisibilityListener scrollVisibilityListener) {
        this.fragment = scrollVisibilityListener;
    }

    @Override
    public void run() {
        this.fragment.fragment.getView().findViewById( 2131296457).clearAnimation();
        this.fragment.fragment.getView().findViewById( 2131296457).setVisibility(8);
    }
}
