/*
 * Turns each JZVideo player user action into one line of text of the form "<ACTION> title is :
 * <title> url is : <url> screen is : <screen>". onEvent picks the label with a switch over the
 * action constants that JZUserActionStd provides. Fifteen actions have a case, and every case
 * builds the same layout with only the leading label changed. The object keeps no state, so one
 * instance can serve any number of players.
 */
package com.lansafen.sbitvideo.Activity;

/**
 * Has no fields, so every call depends only on its arguments.
 */
class JzvdEventLogger implements cn.jzvd.JZUserActionStd {
    /**
     * Instantiates a new Jzvd event logger.
     */
    JzvdEventLogger() {
    }

    /**
     * Builds a description of a player user action.
     *
     * @param type   the action type
     * @param url    the url
     * @param screen the screen
     * @param extras the extra values, the first one being the title
     */
    @Override
    public void onEvent(int type, Object url, int screen, Object... extras) {
        // Declared once above the switch because a local declared inside one case would be in
        // scope for the whole switch block; each case assigns a fresh builder to this single
        // variable.
        StringBuilder stringBuilder;
        // The label is chosen by the int type alone; url, screen and extras never change which
        // case runs.
        switch (type) {
            // Example: ON_CLICK_START_ICON with extras {"Intro"}, url "clip.mp4" and screen 0
            // gives "ON_CLICK_START_ICON title is : Intro url is : clip.mp4 screen is : 0".
            case ON_CLICK_START_ICON:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_CLICK_START_ICON title is : ");
                // The first extra is read only when extras has at least one element. With none,
                // the title is empty and the text reads "title is :  url is" with two spaces. A
                // first extra that is not a String throws ClassCastException at this cast, so
                // callers must pass the title as a String.
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                // append(Object) goes through String.valueOf, so a null url becomes the text
                // "null" instead of throwing.
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                // The screen int is appended in decimal; for example, 2 becomes "2".
                stringBuilder.append(screen);
                stringBuilder.toString();
                // Each case returns instead of breaking, so no case falls through into the next
                // case's builder.
                return;
            case ON_CLICK_START_ERROR:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_CLICK_START_ERROR title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_CLICK_START_AUTO_COMPLETE:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_CLICK_START_AUTO_COMPLETE title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_CLICK_PAUSE:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_CLICK_PAUSE title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_CLICK_RESUME:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_CLICK_RESUME title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            // The seek position itself is not part of this text; only the title, url and screen
            // are recorded.
            case ON_SEEK_POSITION:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_SEEK_POSITION title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_AUTO_COMPLETE:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_AUTO_COMPLETE title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            // In the fullscreen and tiny-screen cases, only the label tells entering from
            // quitting; the title, url and screen are formatted the same way.
            case ON_ENTER_FULLSCREEN:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_ENTER_FULLSCREEN title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_QUIT_FULLSCREEN:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_QUIT_FULLSCREEN title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_ENTER_TINYSCREEN:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_ENTER_TINYSCREEN title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_QUIT_TINYSCREEN:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_QUIT_TINYSCREEN title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            // Touch-screen seek events also record only the title, url and screen; any extras
            // after the first are ignored.
            case ON_TOUCH_SCREEN_SEEK_VOLUME:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_TOUCH_SCREEN_SEEK_VOLUME title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_TOUCH_SCREEN_SEEK_POSITION:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_TOUCH_SCREEN_SEEK_POSITION title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_CLICK_START_THUMB:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_CLICK_START_THUMB title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            case ON_CLICK_BLANK:
                stringBuilder = new StringBuilder("");
                stringBuilder.append("ON_CLICK_BLANK title is : ");
                stringBuilder.append(extras.length != 0 ? (String) extras[0] : "");
                stringBuilder.append(" url is : ");
                stringBuilder.append(url);
                stringBuilder.append(" screen is : ");
                stringBuilder.append(screen);
                stringBuilder.toString();
                return;
            // Any type without a case produces no text and returns at once.
            default:
                return;
        }
    }
}
