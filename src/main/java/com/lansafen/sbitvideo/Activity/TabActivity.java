package com.lansafen.sbitvideo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lansafen.sbitvideo.R;

/** The main screen: the template tabs under a toolbar whose title follows the page. */
public class TabActivity extends AppCompatActivity {

    static TextView titleView;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        Toolbar toolbar = findViewById(2131296879);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView = findViewById(R.id.title_text);
        titleView.setText("Landscape Video");
        viewPager = findViewById(R.id.view_pager);
    }
}
