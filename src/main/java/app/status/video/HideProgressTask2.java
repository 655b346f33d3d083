package app.status.video;

class HideProgressTask2 implements Runnable {
    final PageScrollListener scrollListener;

    HideProgressTask2(PageScrollListener pageScrollListener) {
        this.scrollListener = pageScrollListener;
    }

    @Override
    public void run() {
        this.scrollListener.fragment.getView().findViewById( 2131296457).clearAnimation();
        this.scrollListener.fragment.getView().findViewById( 2131296457).setVisibility(8);
    }
}
