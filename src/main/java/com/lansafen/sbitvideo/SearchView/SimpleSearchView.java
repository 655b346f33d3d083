package com.lansafen.sbitvideo.SearchView;

import attrs.Styleable;

import helpers.AnimHelper;
import helpers.CursorHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.google.android.material.tabs.TabLayout;

import app.ui.Utils;

import java.util.ArrayList;

/**
 * Search bar that starts INVISIBLE, is shown by openSearch and hidden by closeSearch.
 */
public class SimpleSearchView extends FrameLayout {
    private Point revealPoint;
    /**
     * While true, QueryTextWatcher ignores text changes, so programmatic clears reach no listener.
     */
    boolean updatingText = false;
    private int animationDuration = 250;
    private boolean voiceEnabled = false;
    private boolean searchOpen = false;
    /**
     * While true, requestFocus refuses, so clearing focus cannot hand it straight back to the
     * input.
     */
    private boolean clearingFocus = false;
    private String voicePrompt = "";
    private int style = 0;
    private boolean restoreQuery = false;
    private Context context;
    private ViewGroup container;
    /**
     * Last text reported to onQueryTextChange; a repeat of it is not reported again.
     */
    CharSequence lastQuery;
    SearchViewCallback callback;
    private EditText editText;
    ImageButton clearButton;
    private ImageButton voiceButton;
    private TabLayout scrollView;
    private int scrollTarget;
    SearchListener searchListener;
    /**
     * Current query; kept across closeSearch and put back by openSearch when restoreQuery is set.
     */
    CharSequence query;
    private ImageButton backButton;
    private View shadowView;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    @Override
    public void clearFocus() {
        // The keyboard is hidden first, and the flag blocks requestFocus until both views have
        // given up focus.
        this.clearingFocus = true;
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        super.clearFocus();
        this.editText.clearFocus();
        this.clearingFocus = false;
    }

    public SimpleSearchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SimpleSearchView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        // Attached to root, so the inflated children live inside this view.
        LayoutInflater.from(this.context).inflate(2131493026, (ViewGroup) this, true);
        this.container = (ViewGroup) findViewById(2131296776);
        this.editText = (EditText) findViewById(2131296777);
        this.backButton = (ImageButton) findViewById(2131296395);
        this.clearButton = (ImageButton) findViewById(2131296397);
        this.voiceButton = (ImageButton) findViewById(2131296407);
        this.shadowView = findViewById(2131296370);
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(attributeSet, Styleable.searchViewAttrs, i, 0);
        // Each attribute is applied only when present; without the style attribute setStyle is not
        // called here.
        if (obtainStyledAttributes == null) {
            setStyle(this.style);
        } else {
            if (obtainStyledAttributes.hasValue(13)) {
                setStyle(obtainStyledAttributes.getInt(13, this.style));
            }
            if (obtainStyledAttributes.hasValue(3)) {
                setBackButtonAlpha(obtainStyledAttributes.getFloat(3, 0.87f));
            }
            if (obtainStyledAttributes.hasValue(7)) {
                setButtonsAlpha(obtainStyledAttributes.getFloat(7, 0.54f));
            }
            if (obtainStyledAttributes.hasValue(4)) {
                TypedValue typedValue = new TypedValue();
                this.context.getTheme().resolveAttribute(2130968776, typedValue, true);
                setBackButtonTint(obtainStyledAttributes.getColor(4, typedValue.data));
            }
            if (obtainStyledAttributes.hasValue(8)) {
                setButtonTint(obtainStyledAttributes.getColor(8, -16777216));
            }
            if (obtainStyledAttributes.hasValue(5)) {
                TypedValue typedValue2 = new TypedValue();
                this.context.getTheme().resolveAttribute(2130968763, typedValue2, true);
                setCursorColor(obtainStyledAttributes.getColor(5, typedValue2.data));
            }
            if (obtainStyledAttributes.hasValue(6)) {
                setHintColor(obtainStyledAttributes.getColor(6, getResources().getColor(2131099706)));
            }
            if (obtainStyledAttributes.hasValue(10)) {
                setContainerBackground(obtainStyledAttributes.getDrawable(10));
            }
            if (obtainStyledAttributes.hasValue(9)) {
                setBackButtonIcon(obtainStyledAttributes.getDrawable(9));
            }
            if (obtainStyledAttributes.hasValue(11)) {
                setClearButtonIcon(obtainStyledAttributes.getDrawable(11));
            }
            if (obtainStyledAttributes.hasValue(12)) {
                setVoiceIcon(obtainStyledAttributes.getDrawable(12));
            }
            if (obtainStyledAttributes.hasValue(14)) {
                setVoiceEnabled(obtainStyledAttributes.getBoolean(14, this.voiceEnabled));
            }
            if (obtainStyledAttributes.hasValue(15)) {
                setVoicePrompt(obtainStyledAttributes.getString(15));
            }
            if (obtainStyledAttributes.hasValue(1)) {
                setHint(obtainStyledAttributes.getString(1));
            }
            if (obtainStyledAttributes.hasValue(2)) {
                setInputType(obtainStyledAttributes.getInt(2, 524288));
            }
            if (obtainStyledAttributes.hasValue(0)) {
                setTextColor(obtainStyledAttributes.getColor(0, getResources().getColor(2131099705)));
            }
            // No attribute can be read after recycle.
            obtainStyledAttributes.recycle();
        }
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
                SimpleSearchView simpleSearchView = SimpleSearchView.this;
                simpleSearchView.submitQuery();
                return true;
            }
        });
        this.editText.addTextChangedListener(new QueryTextWatcher(this));
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean z) {
                EditText editText = SimpleSearchView.this.editText;
                // Gaining focus shows the keyboard; losing focus does nothing here.
                if (z) {
                    editText.requestFocus();
                    InputMethodManager inputMethodManager2 = (InputMethodManager) editText.getContext().getSystemService("input_method");
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.showSoftInput(editText, 2);
                    }
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SimpleSearchView simpleSearchView = SimpleSearchView.this;
                simpleSearchView.close();
            }
        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Not wrapped in updatingText, so the watcher reports an empty query before
                // onClear runs.
                SimpleSearchView.this.editText.setText((CharSequence) null);
                SearchListener searchListener = SimpleSearchView.this.searchListener;
                if (searchListener != null) {
                    searchListener.onClear();
                }
            }
        });
        this.voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SimpleSearchView simpleSearchView = SimpleSearchView.this;
                // An Activity is needed to receive the result; without one the tap does nothing.
                Activity findActivity = Utils.findActivity(SimpleSearchView.this.context);
                if (findActivity != null) {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    if (simpleSearchView.voicePrompt != null && !simpleSearchView.voicePrompt.isEmpty()) {
                        intent.putExtra("android.speech.extra.PROMPT", simpleSearchView.voicePrompt);
                    }
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
                    // Only the first result is read, in handleVoiceResult.
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    // 735 must match the request code checked in handleVoiceResult.
                    findActivity.startActivityForResult(intent, 735);
                }
            }
        });
        // Runs after the attributes are read, so voiceEnabled from XML takes effect.
        updateVoiceButton(true);
        if (!isInEditMode()) {
            // INVISIBLE rather than GONE keeps the view laid out, so getRevealPoint sees a real
            // width and height.
            setVisibility(4);
        }
    }

    public void updateVoiceButton(boolean z) {
        // shown only when requested, speech recognition is available and voice search is enabled
        if (z && (isInEditMode() || !getContext().getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty()) && this.voiceEnabled) {
            this.voiceButton.setVisibility(0);
        } else {
            this.voiceButton.setVisibility(8);
        }
    }

    /**
     * Style 1 is a card: 4dp rounded corners, 6dp margins, 2dp elevation, shadow view hidden. Any
     * other value gives a flat white full-size container with the shadow view shown.
     */
    public void setStyle(int i) {
        this.style = i;
        // Fresh params on each call, so margins from an earlier card style are dropped.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        float f = 0.0f;
        if (i != 1) {
            this.container.setBackgroundColor(-1);
            this.shadowView.setVisibility(0);
        } else {
            ViewGroup viewGroup = this.container;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(-1);
            gradientDrawable.setCornerRadius((float) Utils.dipToPx(4, this.context));
            viewGroup.setBackground(gradientDrawable);
            this.shadowView.setVisibility(8);
            int dipToPx = Utils.dipToPx(6, this.context);
            layoutParams.setMargins(dipToPx, dipToPx, dipToPx, dipToPx);
            f = (float) Utils.dipToPx(2, this.context);
        }
        this.container.setLayoutParams(layoutParams);
        // Elevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            this.container.setElevation(f);
        }
    }

    private void submitQuery() {
        CharSequence text = this.editText.getText();
        // Null, empty or whitespace-only text is not submitted.
        if (text != null && TextUtils.getTrimmedLength(text) > 0) {
            SearchListener searchListener = this.searchListener;
            // A listener returning true keeps the view open with its text; otherwise it closes and
            // the text is cleared silently.
            if (searchListener == null || !searchListener.onQueryTextSubmit(text.toString())) {
                close();
                this.updatingText = true;
                this.editText.setText((CharSequence) null);
                this.updatingText = false;
            }
        }
    }

    public void close() {
        closeSearch(true);
    }

    public void setBackButtonAlpha(float f) {
        this.backButton.setAlpha(f);
    }

    public void setBackButtonTint(int i) {
        ImageViewCompat.setImageTintList(this.backButton, ColorStateList.valueOf(i));
    }

    public void setBackButtonIcon(Drawable drawable) {
        this.backButton.setImageDrawable(drawable);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setHint(CharSequence charSequence) {
        this.editText.setHint(charSequence);
    }

    public void setQuery(CharSequence charSequence, boolean z) {
        // The watcher is not suppressed here, so listeners see this text as a change.
        this.editText.setText(charSequence);
        // Null clears the field but leaves query holding its old value.
        if (charSequence != null) {
            EditText editText = this.editText;
            editText.setSelection(editText.length());
            this.query = charSequence;
        }
        // Submits only when asked and the text is non-empty.
        if (z && !TextUtils.isEmpty(charSequence)) {
            submitQuery();
        }
    }

    public void setQueryText(String str) {
        try {
            this.editText.setText(str + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op when already closed; z picks the hide animation over an immediate INVISIBLE.
     */
    public void closeSearch(boolean z) {
        if (!isOpen()) {
            return;
        }
        // Cleared silently: listeners see no change, and query keeps the last text for
        // restoreQuery.
        this.updatingText = true;
        this.editText.setText((CharSequence) null);
        this.updatingText = false;
        clearFocus();
        if (z) {
            AnimHelper.hide(this, this.animationDuration, new HideAnimationEndListener(this), getRevealPoint()).start();
        } else {
            setVisibility(4);
        }
        showScrollView(z);
        // Set last, after the isOpen guard has passed.
        this.searchOpen = false;
    }

    public boolean handleActivityResult(int i, int i2, Intent intent) {
        return handleVoiceResult(i, i2, intent, true);
    }

    public boolean handleVoiceResult(int i, int i2, Intent intent, boolean z) {
        // -1 is Activity.RESULT_OK. Any OK result for 735 returns true even without usable text;
        // anything else returns false for the caller to handle.
        if (i == 735 && i2 == -1) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                String result = stringArrayListExtra.get(0);
                if (!TextUtils.isEmpty(result)) {
                    setQuery(result, z);
                }
            }
            return true;
        }
        return false;
    }

    public Point getRevealPoint() {
        Point point = this.revealPoint;
        if (point != null) {
            return point;
        }
        // Computed once and cached: 26dp in from the right edge, at half height. Width 1080px at
        // density 3 gives x 1002. Later size changes keep the first point.
        this.revealPoint = new Point(getWidth() - Utils.dipToPx(26, this.context), getHeight() / 2);
        return this.revealPoint;
    }

    public void setButtonsAlpha(float f) {
        this.clearButton.setAlpha(f);
        this.voiceButton.setAlpha(f);
    }

    public void setClearButtonIcon(Drawable drawable) {
        this.clearButton.setImageDrawable(drawable);
    }

    public void setVoicePrompt(String str) {
        this.voicePrompt = str;
    }

    public void setVoiceEnabled(boolean z) {
        this.voiceEnabled = z;
    }

    public void setCursorColor(int i) {
        CursorHelper.setCursorColor(this.editText, i);
    }

    public void setContainerBackground(Drawable drawable) {
        this.container.setBackground(drawable);
    }

    public void hideScrollView(boolean z) {
        HorizontalScrollView horizontalScrollView = this.scrollView;
        // With no scroll view set, hiding and showing do nothing.
        if (horizontalScrollView == null) {
            return;
        }
        if (z) {
            // Animated hide shrinks height to 0; the immediate hide uses GONE.
            AnimHelper.animateHeight(horizontalScrollView, horizontalScrollView.getHeight(), 0, this.animationDuration).start();
        } else {
            horizontalScrollView.setVisibility(8);
        }
    }

    public boolean isOpen() {
        return this.searchOpen;
    }

    public void setHintColor(int i) {
        this.editText.setHintTextColor(i);
    }

    @Override
    public boolean requestFocus(int i, Rect rect) {
        // Focus goes to the input field, not to this container.
        if (this.clearingFocus || !isFocusable()) {
            return false;
        }
        return this.editText.requestFocus(i, rect);
    }

    public void setVoiceIcon(Drawable drawable) {
        this.voiceButton.setImageDrawable(drawable);
    }

    public void openSearch(boolean z) {
        // No-op when already open; the old query comes back only with restoreQuery, otherwise the
        // field is cleared.
        if (isOpen()) {
            return;
        }
        EditText editText = this.editText;
        // Not guarded by updatingText, so the watcher reports this text.
        editText.setText(this.restoreQuery ? this.query : null);
        editText.requestFocus();
        if (z) {
            AnimHelper.reveal(this, this.animationDuration, new ShowAnimationEndListener(this), getRevealPoint()).start();
        } else {
            setVisibility(0);
        }
        hideScrollView(z);
        this.searchOpen = true;
    }

    public boolean handleBackPressed() {
        // True when the back press closed the search, false to let the caller handle it.
        if (isOpen()) {
            close();
            return true;
        }
        return false;
    }

    public void setButtonTint(int i) {
        ImageViewCompat.setImageTintList(this.clearButton, ColorStateList.valueOf(i));
        ImageViewCompat.setImageTintList(this.voiceButton, ColorStateList.valueOf(i));
    }

    public void showScrollView(boolean z) {
        HorizontalScrollView horizontalScrollView = this.scrollView;
        if (horizontalScrollView == null) {
            return;
        }
        if (z) {
            // Animated show grows height from 0 back to scrollTarget.
            AnimHelper.animateHeight(horizontalScrollView, 0, this.scrollTarget, this.animationDuration).start();
        } else {
            horizontalScrollView.setVisibility(0);
        }
    }

    public void setInputType(int i) {
        this.editText.setInputType(i);
    }

    public void setTextColor(int i) {
        this.editText.setTextColor(i);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // State from another class goes straight to the superclass.
        if (!(parcelable instanceof SimpleSearchView$SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SimpleSearchView$SavedState savedState = (SimpleSearchView$SavedState) parcelable;
        this.query = savedState.query;
        this.animationDuration = savedState.animationDuration;
        this.voicePrompt = savedState.voicePrompt;
        this.restoreQuery = savedState.restoreQuery;
        // Reopened without animation, then the query is set without being submitted.
        if (savedState.searchOpen) {
            openSearch(false);
            setQuery(savedState.query, false);
        }
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SimpleSearchView$SavedState savedState = new SimpleSearchView$SavedState(super.onSaveInstanceState());
        CharSequence charSequence = this.query;
        // Stored as a plain String, so any spans are dropped.
        savedState.query = charSequence != null ? charSequence.toString() : null;
        savedState.searchOpen = this.searchOpen;
        savedState.animationDuration = this.animationDuration;
        savedState.voicePrompt = this.voicePrompt;
        savedState.restoreQuery = this.restoreQuery;
        return savedState;
    }
}
