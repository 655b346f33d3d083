package app.status.video;

class HideProgressTask2 implements Runnable {
    final PageScrollListener fragment;

    HideProgressTask2(PageScrollListener pageScrollListener) {
        this.fragment = pageScrollListener;
    }

    @Override
    public void run() {
        this.fragment.fragment.getView().findViewById( 2131296457).clearAnimation();
        this.fragment.fragment.getView().findViewById( 2131296457).setVisibility(8);
    }
}
