/*
 * Handles a tap on a navigation menu row, where option is the row index fixed when the listener is
 * built. Options 1 to 3 open the creation, favourites and template screens without a transition.
 * Option 4 shares a text that contains the store link, option 5 opens the store page and option 6
 * opens an external web page. Options 0 to 6 all end by closing the drawer, while any other value
 * returns early and leaves the drawer open.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lansafen.sbitvideo.R;

import util.StringUtils;

class NavigationItemClickListener implements View.OnClickListener {
    final NavigationMenuAdapter owner;
    /**
     * Index of the menu row this listener serves. onClick compares it against 0 to 6.
     */
    final int option;

    NavigationItemClickListener(NavigationMenuAdapter navigationMenuAdapter, int option) {
        this.owner = navigationMenuAdapter;
        this.option = option;
    }

        public void onClick(View v) {
            // Base of the web store link. Options 4 and 5 append the package name to it.
            String moreApps_url = "https://play.google.com/store/apps/details?id=";
            String link_txt = "\nDownload at : ";
            String mimeType = "text/*";
            String extra = "android.intent.extra.TEXT";
            switch (option) {
                // Option 0 runs no action and only goes on to close the drawer.
                case 0: {
                    break;
                }
                case 1: {
                    boolean fromShare = false;
                    String INTENT_EXTRA = "fromShare";
                    // FLAG_ACTIVITY_NO_ANIMATION together with overridePendingTransition(0, 0)
                    // removes the transition. fromShare is always false from the menu.
                    Intent videoIntent = new Intent(owner.activity.getApplicationContext(), CreationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra(INTENT_EXTRA, fromShare);
                    owner.activity.startActivity(videoIntent);
                    owner.activity.overridePendingTransition(0, 0);
                    break;
                }
                case 2: {
                    // Uses the same no-animation launch as option 1, but without extras.
                    Intent favouriteIntent = new Intent(owner.activity.getApplicationContext(), FavouriteActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    owner.activity.startActivity(favouriteIntent);
                    owner.activity.overridePendingTransition(0, 0);
                    break;
                }
                case 3: {
                    Intent templateIntent = new Intent(owner.activity.getApplicationContext(), TemplateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    owner.activity.startActivity(templateIntent);
                    owner.activity.overridePendingTransition(0, 0);
                    break;

                }
                case 4: {

                    // The share text is the app's name, then "\nDownload at : ", then the
                    // store link for this package.
                    String shareBody = StringUtils.newBuilder(moreApps_url).append(owner.activity.getPackageName()).toString();
                    String download_txt = owner.activity.getString(R.string.app_name);

                    // For an app name A and package p, the shared text is A, a newline, "Download
                    // at : " and then the store link ending in id=p.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType(mimeType);
                    shareIntent.putExtra(extra, download_txt + link_txt + shareBody);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The SEND intent is started directly, without a chooser around it.
                    owner.activity.startActivity(shareIntent);
                    break;
                }
                case 5: {
                    // This launch is guarded: if nothing handles the VIEW intent, a short toast is
                    // shown and the drawer still closes below.
                    try {
                        Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse(moreApps_url + owner.activity.getPackageName()));
                        owner.activity.startActivity(storeIntent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(owner.activity, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 6: {
                    // Opens a fixed external page in any app that handles https VIEW intents.
                    Intent siteIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://sites.google.com/view/photolyricalstudio"));
                    owner.activity.startActivity(siteIntent);
                    break;
                }
                default:
                    // Unknown options leave here, so closeDrawer below is skipped for them.
                    return;
            }
            owner.activity.navigationMenu.drawerLayout.closeDrawer();
        }
    }
