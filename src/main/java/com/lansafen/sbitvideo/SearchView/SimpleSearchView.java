/*
 * Search bar that starts INVISIBLE at runtime, is shown by openSearch and hidden by closeSearch,
 * and is animated as a reveal or hide around getRevealPoint while an optional tab strip shrinks or
 * regrows alongside. Typing passes through QueryTextWatcher, which updates query and lastQuery and
 * may call the SearchListener; the keyboard's action key runs submitQuery. The updatingText and
 * clearingFocus flags mark programmatic clears and focus clearing so the watcher and requestFocus
 * ignore them. Voice search starts a recognizer with request code 735, whose result the host
 * Activity must forward to handleActivityResult. SavedState carries the query, open state and
 * settings across recreation.
 */
package com.lansafen.sbitvideo.SearchView;

import attrs.Styleable;

import helpers.AnimHelper;
import helpers.CursorHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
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
import com.lansafen.sbitvideo.R;

import app.ui.Utils;

import java.util.ArrayList;

public class SimpleSearchView extends FrameLayout {
    /**
     * Computed on the first getRevealPoint call and cached from then on, so later size changes do
     * not move it.
     */
    private Point revealPoint;
    /**
     * True around programmatic clears so QueryTextWatcher skips them: query, lastQuery and the
     * listener stay untouched.
     */
    boolean updatingText = false;
    /**
     * Length passed to every reveal, hide and height animation; persisted in SavedState.
     */
    private int animationDuration = 250;
    private boolean voiceEnabled = false;
    /**
     * Set only at the end of openSearch and closeSearch; both return early when it already has the
     * target value.
     */
    private boolean searchOpen = false;
    /**
     * True only while clearFocus runs, so requestFocus refuses any focus handed back meanwhile.
     */
    private boolean clearingFocus = false;
    private String voicePrompt = "";
    /**
     * 1 selects the rounded card style; any other value selects the flat one.
     */
    private int style = 0;
    /**
     * When true, openSearch refills the field with query instead of clearing it; in this class it
     * is set only by onRestoreInstanceState.
     */
    private boolean restoreQuery = false;
    private Context context;
    private ViewGroup container;
    /**
     * Text of the last change the watcher accepted, used to drop repeated change callbacks.
     */
    CharSequence lastQuery;
    SearchViewCallback callback;
    private EditText editText;
    ImageButton clearButton;
    private ImageButton voiceButton;
    private TabLayout scrollView;
    /**
     * Height the tab strip regrows to in an animated showScrollView.
     */
    private int scrollTarget;
    SearchListener searchListener;
    /**
     * Current query; it may hold the field's live text object set by the watcher, so it is copied
     * to a String when saved.
     */
    CharSequence query;
    private ImageButton backButton;
    private View shadowView;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    @Override
    public void clearFocus() {
        this.clearingFocus = true;
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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

    /**
     * Inflates the layout into this view, looks up the children, then applies each styled
     * attribute only when it is present, so an absent one keeps the layout's look. Listeners are
     * attached after the attributes, and the view is hidden last.
     */
    public SimpleSearchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.search_view, this, true);
        this.container = findViewById(R.id.searchContainer);
        this.editText = findViewById(R.id.searchEditText);
        this.backButton = findViewById(R.id.buttonBack);
        this.clearButton = findViewById(R.id.buttonClear);
        this.voiceButton = findViewById(R.id.buttonVoice);
        this.shadowView = findViewById(R.id.bottomLine);
        TypedArray typedArray = this.context.obtainStyledAttributes(attributeSet, Styleable.searchViewAttrs, defStyleAttr, 0);
        // Without readable attributes only the default flat style is applied; with them, setStyle
        // runs only when the type attribute is set.
        if (typedArray == null) {
            setStyle(this.style);
        } else {
            if (typedArray.hasValue(R.styleable.SimpleSearchView_type)) {
                setStyle(typedArray.getInt(R.styleable.SimpleSearchView_type, this.style));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_backIconAlpha)) {
                setBackButtonAlpha(typedArray.getFloat(R.styleable.SimpleSearchView_backIconAlpha, 0.87f));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_iconsAlpha)) {
                setButtonsAlpha(typedArray.getFloat(R.styleable.SimpleSearchView_iconsAlpha, 0.54f));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_backIconTint)) {
                TypedValue typedValue = new TypedValue();
                // The fallback tint is the theme's colorPrimary, which resolveAttribute writes
                // into typedValue.data.
                this.context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                setBackButtonTint(typedArray.getColor(R.styleable.SimpleSearchView_backIconTint, typedValue.data));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_iconsTint)) {
                setButtonTint(typedArray.getColor(R.styleable.SimpleSearchView_iconsTint, Color.BLACK));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_cursorColor)) {
                TypedValue typedValue = new TypedValue();
                this.context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                setCursorColor(typedArray.getColor(R.styleable.SimpleSearchView_cursorColor, typedValue.data));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_hintColor)) {
                setHintColor(typedArray.getColor(R.styleable.SimpleSearchView_hintColor, getResources().getColor(R.color.default_textColorHint)));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_searchBackground)) {
                setContainerBackground(typedArray.getDrawable(R.styleable.SimpleSearchView_searchBackground));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_searchBackIcon)) {
                setBackButtonIcon(typedArray.getDrawable(R.styleable.SimpleSearchView_searchBackIcon));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_searchClearIcon)) {
                setClearButtonIcon(typedArray.getDrawable(R.styleable.SimpleSearchView_searchClearIcon));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_searchVoiceIcon)) {
                setVoiceIcon(typedArray.getDrawable(R.styleable.SimpleSearchView_searchVoiceIcon));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_voiceSearch)) {
                setVoiceEnabled(typedArray.getBoolean(R.styleable.SimpleSearchView_voiceSearch, this.voiceEnabled));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_voiceSearchPrompt)) {
                setVoicePrompt(typedArray.getString(R.styleable.SimpleSearchView_voiceSearchPrompt));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_android_hint)) {
                setHint(typedArray.getString(R.styleable.SimpleSearchView_android_hint));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_android_inputType)) {
                setInputType(typedArray.getInt(R.styleable.SimpleSearchView_android_inputType, InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
            }
            if (typedArray.hasValue(R.styleable.SimpleSearchView_android_textColor)) {
                setTextColor(typedArray.getColor(R.styleable.SimpleSearchView_android_textColor, getResources().getColor(R.color.default_textColor)));
            }
            // The array is recycled after the last read and must not be used afterwards.
            typedArray.recycle();
        }
        // Every editor action, whatever its id, submits and is reported as consumed.
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                submitQuery();
                return true;
            }
        });
        this.editText.addTextChangedListener(new QueryTextWatcher(this));
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                EditText editText = SimpleSearchView.this.editText;
                // Gaining focus forces the soft keyboard open; losing focus is left to clearFocus,
                // which hides it.
                if (hasFocus) {
                    editText.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    }
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                close();
            }
        });
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The clear goes through QueryTextWatcher, so a listener first gets
                // onQueryTextChange("") when lastQuery was not empty, then onClear.
                SimpleSearchView.this.editText.setText(null);
                SearchListener searchListener = SimpleSearchView.this.searchListener;
                if (searchListener != null) {
                    searchListener.onClear();
                }
            }
        });
        this.voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Needs an Activity behind the context to start the recognizer; without one the
                // tap does nothing. One web-search result is requested, and the answer arrives in
                // that Activity's onActivityResult under code 735.
                Activity activity = Utils.findActivity(SimpleSearchView.this.context);
                if (activity != null) {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    if (voicePrompt != null && !voicePrompt.isEmpty()) {
                        intent.putExtra("android.speech.extra.PROMPT", voicePrompt);
                    }
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    activity.startActivityForResult(intent, 735);
                }
            }
        });
        // Starts with an empty field, so the voice button follows voiceEnabled and recognizer
        // availability.
        updateVoiceButton(true);
        // Layout previews skip this and stay visible.
        if (!isInEditMode()) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Visibility is only recomputed here, so a later setVoiceEnabled call shows no change until
     * the next text edit or call. In edit mode the recognizer lookup is skipped.
     */
    public void updateVoiceButton(boolean show) {
        // shown only when requested, speech recognition is available and voice search is enabled
        if (show && (isInEditMode() || !getContext().getPackageManager().queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).isEmpty()) && this.voiceEnabled) {
            this.voiceButton.setVisibility(VISIBLE);
        } else {
            this.voiceButton.setVisibility(GONE);
        }
    }

    /**
     * Style 1 draws a white card with 4dp corners, 6dp margins and 2dp elevation and hides the
     * bottom line; any other style uses a flat white background with the line and no elevation.
     * Fresh MATCH_PARENT layout params replace the old ones on each call, so earlier margins are
     * dropped. Elevation is applied only on Lollipop and later.
     */
    public void setStyle(int style) {
        this.style = style;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        float elevation = 0.0f;
        if (style != 1) {
            this.container.setBackgroundColor(Color.WHITE);
            this.shadowView.setVisibility(VISIBLE);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            gradientDrawable.setCornerRadius(Utils.dipToPx(4, this.context));
            this.container.setBackground(gradientDrawable);
            this.shadowView.setVisibility(GONE);
            int margin = Utils.dipToPx(6, this.context);
            layoutParams.setMargins(margin, margin, margin, margin);
            elevation = Utils.dipToPx(2, this.context);
        }
        this.container.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.container.setElevation(elevation);
        }
    }

    /**
     * Blank text such as "  " has trimmed length 0 and is ignored. When no listener is set or it
     * returns false, the search closes and the field is cleared without a change callback; the
     * second clear still matters when the search was not open, since close then does nothing.
     */
    private void submitQuery() {
        CharSequence text = this.editText.getText();
        if (text != null && TextUtils.getTrimmedLength(text) > 0) {
            SearchListener searchListener = this.searchListener;
            if (searchListener == null || !searchListener.onQueryTextSubmit(text.toString())) {
                close();
                this.updatingText = true;
                this.editText.setText(null);
                this.updatingText = false;
            }
        }
    }

    public void close() {
        closeSearch(true);
    }

    public void setBackButtonAlpha(float alpha) {
        this.backButton.setAlpha(alpha);
    }

    public void setBackButtonTint(int color) {
        ImageViewCompat.setImageTintList(this.backButton, ColorStateList.valueOf(color));
    }

    public void setBackButtonIcon(Drawable drawable) {
        this.backButton.setImageDrawable(drawable);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setHint(CharSequence hint) {
        this.editText.setHint(hint);
    }

    /**
     * Unlike the clears in closeSearch, this setText passes through QueryTextWatcher, so the
     * listener hears the new text. A non-null query moves the caret to the end and is kept in
     * query; submission happens only for non-empty text.
     */
    public void setQuery(CharSequence query, boolean submit) {
        this.editText.setText(query);
        if (query != null) {
            this.editText.setSelection(this.editText.length());
            this.query = query;
        }
        if (submit && !TextUtils.isEmpty(query)) {
            submitQuery();
        }
    }

    /**
     * Sets the text as typing would, without moving the caret or submitting; any exception is
     * printed and swallowed.
     */
    public void setQueryText(String text) {
        try {
            this.editText.setText(text + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op when already closed; animate picks the hide animation over an immediate INVISIBLE.
     */
    public void closeSearch(boolean animate) {
        if (!isOpen()) {
            return;
        }
        // Cleared under updatingText, so no change callback fires and lastQuery keeps the previous
        // text.
        this.updatingText = true;
        this.editText.setText(null);
        this.updatingText = false;
        // Hides the keyboard and drops focus before the hide animation starts.
        clearFocus();
        if (animate) {
            AnimHelper.hide(this, this.animationDuration, new HideAnimationEndListener(this), getRevealPoint()).start();
        } else {
            setVisibility(INVISIBLE);
        }
        showScrollView(animate);
        this.searchOpen = false;
    }

    /**
     * Forwards to handleVoiceResult with submit on, so a recognized phrase is also submitted.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return handleVoiceResult(requestCode, resultCode, data, true);
    }

    public boolean handleVoiceResult(int requestCode, int resultCode, Intent data, boolean submit) {
        // Any RESULT_OK for 735 returns true even without usable text; anything else returns false
        // for the caller to handle.
        if (requestCode == 735 && resultCode == Activity.RESULT_OK) {
            // Only the first result is used; the recognizer was asked for at most one.
            ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (results != null && !results.isEmpty()) {
                String result = results.get(0);
                if (!TextUtils.isEmpty(result)) {
                    setQuery(result, submit);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The point sits 26dp in from the right edge at half the height: if Utils.dipToPx(26) returns
     * 78, width 1080 and height 168 give (1002, 84).
     */
    public Point getRevealPoint() {
        if (this.revealPoint != null) {
            return this.revealPoint;
        }
        this.revealPoint = new Point(getWidth() - Utils.dipToPx(26, this.context), getHeight() / 2);
        return this.revealPoint;
    }

    public void setButtonsAlpha(float alpha) {
        this.clearButton.setAlpha(alpha);
        this.voiceButton.setAlpha(alpha);
    }

    public void setClearButtonIcon(Drawable drawable) {
        this.clearButton.setImageDrawable(drawable);
    }

    public void setVoicePrompt(String voicePrompt) {
        this.voicePrompt = voicePrompt;
    }

    public void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public void setCursorColor(int color) {
        CursorHelper.setCursorColor(this.editText, color);
    }

    public void setContainerBackground(Drawable drawable) {
        this.container.setBackground(drawable);
    }

    /**
     * The animated path shrinks the strip to height 0 but leaves it visible, while the immediate
     * path sets it GONE; showScrollView undoes each in the same mode. With no strip set, nothing
     * happens.
     */
    public void hideScrollView(boolean animate) {
        HorizontalScrollView horizontalScrollView = this.scrollView;
        if (horizontalScrollView == null) {
            return;
        }
        if (animate) {
            AnimHelper.animateHeight(horizontalScrollView, horizontalScrollView.getHeight(), 0, this.animationDuration).start();
        } else {
            horizontalScrollView.setVisibility(GONE);
        }
    }

    public boolean isOpen() {
        return this.searchOpen;
    }

    public void setHintColor(int color) {
        this.editText.setHintTextColor(color);
    }

    /**
     * Focus requests are forwarded to the text field, so focusing the view focuses the field;
     * while clearFocus runs, or if the view is not focusable, they fail.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (this.clearingFocus || !isFocusable()) {
            return false;
        }
        return this.editText.requestFocus(direction, previouslyFocusedRect);
    }

    public void setVoiceIcon(Drawable drawable) {
        this.voiceButton.setImageDrawable(drawable);
    }

    /**
     * Without restoreQuery the field is cleared outside updatingText, so a listener may get
     * onQueryTextChange("") here. Requesting focus triggers the focus listener, which opens the
     * keyboard, before the reveal starts.
     */
    public void openSearch(boolean animate) {
        if (isOpen()) {
            return;
        }
        this.editText.setText(this.restoreQuery ? this.query : null);
        this.editText.requestFocus();
        if (animate) {
            AnimHelper.reveal(this, this.animationDuration, new ShowAnimationEndListener(this), getRevealPoint()).start();
        } else {
            setVisibility(VISIBLE);
        }
        hideScrollView(animate);
        this.searchOpen = true;
    }

    /**
     * Returns true when the back press closed an open search, and false when the caller should
     * handle it.
     */
    public boolean handleBackPressed() {
        if (isOpen()) {
            close();
            return true;
        }
        return false;
    }

    public void setButtonTint(int color) {
        ImageViewCompat.setImageTintList(this.clearButton, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(this.voiceButton, ColorStateList.valueOf(color));
    }

    public void showScrollView(boolean animate) {
        HorizontalScrollView horizontalScrollView = this.scrollView;
        if (horizontalScrollView == null) {
            return;
        }
        if (animate) {
            AnimHelper.animateHeight(horizontalScrollView, 0, this.scrollTarget, this.animationDuration).start();
        } else {
            horizontalScrollView.setVisibility(VISIBLE);
        }
    }

    public void setInputType(int inputType) {
        this.editText.setInputType(inputType);
    }

    public void setTextColor(int color) {
        this.editText.setTextColor(color);
    }

    /**
     * Restores the saved fields, then reopens an open search without animation and puts back its
     * query; setQuery runs after openSearch, so the text returns even when restoreQuery is false.
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        this.query = savedState.query;
        this.animationDuration = savedState.animationDuration;
        this.voicePrompt = savedState.voicePrompt;
        this.restoreQuery = savedState.restoreQuery;
        if (savedState.searchOpen) {
            openSearch(false);
            setQuery(savedState.query, false);
        }
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.query = this.query != null ? this.query.toString() : null;
        savedState.searchOpen = this.searchOpen;
        savedState.animationDuration = this.animationDuration;
        savedState.voicePrompt = this.voicePrompt;
        savedState.restoreQuery = this.restoreQuery;
        return savedState;
    }

    /**
     * Parcel layout is query, searchOpen as 1 or 0, animationDuration, voicePrompt, restoreQuery
     * as 1 or 0; the reading constructor and writeToParcel must keep this order in step.
     */
    static class SavedState extends View.BaseSavedState
    {
        public static final Parcelable.Creator CREATOR;
        int animationDuration;
        boolean restoreQuery;
        boolean searchOpen;
        String voicePrompt;
        String query;

        SavedState(final Parcel parcel, final QueryTextWatcher queryTextWatcher) {
            super(parcel);
            this.query = parcel.readString();
            // Only the value 1 reads as true.
            this.searchOpen = (parcel.readInt() == 1);
            this.animationDuration = parcel.readInt();
            this.voicePrompt = parcel.readString();
            this.restoreQuery = (parcel.readInt() == 1);
        }

        SavedState(final Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeString(this.query);
            parcel.writeInt(this.searchOpen ? 1 : 0);
            parcel.writeInt(this.animationDuration);
            parcel.writeString(this.voicePrompt);
            parcel.writeInt(this.restoreQuery ? 1 : 0);
        }

        static {
            // Android finds a Parcelable's creator through this static CREATOR field.
            CREATOR = new SavedStateCreator();
        }
    }
}
