/*
 * Shows three AppIntro slides with title, text, image and background colour. Finishing by Done or
 * by Skip both request storage read and write permissions. Each path hands the result to its own
 * listener class, so the two ways out can react differently.
 */
package com.lansafen.sbitvideo.Activity;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;
import com.lansafen.sbitvideo.R;

public class IntroActivity extends AppIntro {

    /**
     * These are the permissions checked when the intro ends, whichever button the user pressed.
     */
    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SliderPage sliderPage1 = new SliderPage();
        sliderPage1.setTitle(getString(R.string.app_name));
        sliderPage1.setDescription(getString(R.string.intro_description));
        sliderPage1.setImageDrawable(R.drawable.intro_logo);
        sliderPage1.setBgColor(getResources().getColor(R.color.intro_one));

        addSlide(AppIntroFragment.newInstance(sliderPage1));

        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle(getString(R.string.share_video));
        sliderPage2.setDescription(getString(R.string.share_description));
        sliderPage2.setImageDrawable(R.drawable.share);
        sliderPage2.setBgColor(getResources().getColor(R.color.intro_two));
        addSlide(AppIntroFragment.newInstance(sliderPage2));

        SliderPage sliderPage3 = new SliderPage();
        sliderPage3.setTitle(getString(R.string.gallery));
        sliderPage3.setDescription(getString(R.string.gallery_description));
        sliderPage3.setImageDrawable(R.drawable.download);
        sliderPage3.setBgColor(getResources().getColor(R.color.intro_three));
        addSlide(AppIntroFragment.newInstance(sliderPage3));


    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // Passes null for the rationale and options arguments. The outcome goes to
        // IntroPermissionListener, while Skip uses IntroPermissionHandler.
        com.nabinbhandari.android.permissions.Permissions.check(this, permissions, null, null, new IntroPermissionListener(this));
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

        com.nabinbhandari.android.permissions.Permissions.check(this, permissions, null, null, new IntroPermissionHandler(this));

    }

}
