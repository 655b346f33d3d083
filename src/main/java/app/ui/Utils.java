/*
 * Groups static helpers for Android theme and view lookups, bitmap scaling, blurring and EXIF
 * rotation, argument and state checks, and reading or writing named HTTP parameters. Every theme
 * lookup goes through resolveThemeAttr, which returns null for an unresolved attribute. The caller
 * then either falls back to a default or throws with a message that names the component. The HTTP
 * accessors other than toRequestConfig first reject a null params object with requireNonNull. Many
 * of them cast to AbstractHttpParams so they can use its typed int and boolean getters and
 * setters, with a default for each unset name.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.lansafen.sbitvideo.View.BlurUtils;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.ProtocolVersion;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.params.AbstractHttpParams;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.protocol.HTTP;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Collection;
import java.util.List;

import util.StringUtils;

/**
 * Has no state; every member is static.
 */
public final class Utils {

    /**
     * Uses the view's canonical class name as the component named in the error message. An
     * attribute missing from the theme therefore throws IllegalArgumentException rather than
     * giving a default.
     */
    public static int resolveViewAttr(View view, int attr) {
        Context context = view.getContext();
        return getRequiredThemeAttr(context, attr, view.getClass().getCanonicalName());
    }

    // Copies the legacy HTTP parameters into request settings.
    public static RequestConfig toRequestConfig(HttpParams params) {
        RequestConfig.Builder builder = RequestConfig.custom();
        // params must be an AbstractHttpParams, or this cast throws ClassCastException.
        AbstractHttpParams httpParams = (AbstractHttpParams) params;
        // Each scalar setting reads one named parameter and uses a fixed default when it is unset.
        // Timeouts default to 0, the stale check to true and expect-continue to false.
        builder.setSocketTimeout(httpParams.getIntParameter("http.socket.timeout", 0));
        builder.setStaleConnectionCheckEnabled(httpParams.getBooleanParameter("http.connection.stalecheck", true));
        builder.setConnectTimeout(httpParams.getIntParameter("http.connection.timeout", 0));
        builder.setExpectContinueEnabled(httpParams.getBooleanParameter("http.protocol.expect-continue", false));

        // Object-valued parameters are cast directly. An unset one passes null to the builder, and
        // a value of another type throws ClassCastException.
        HttpHost proxy = (HttpHost) httpParams.getParameter("http.route.default-proxy");
        builder.setProxy(proxy);

        Object localAddr = httpParams.getParameter("http.route.local-address");
        builder.setLocalAddress((InetAddress) localAddr);

        Object proxyAuthPref = httpParams.getParameter("http.auth.proxy-scheme-pref");
        builder.setProxyPreferredAuthSchemes((Collection) proxyAuthPref);

        Object targetAuthPref = httpParams.getParameter("http.auth.target-scheme-pref");
        builder.setTargetPreferredAuthSchemes((Collection) targetAuthPref);

        builder.setAuthenticationEnabled(httpParams.getBooleanParameter("http.protocol.handle-authentication", true));
        builder.setCircularRedirectsAllowed(httpParams.getBooleanParameter("http.protocol.allow-circular-redirects", false));

        Object connManagerTimeout = httpParams.getParameter("http.conn-manager.timeout");
        // The stored value must be a Long, and it is narrowed to int. A value above
        // Integer.MAX_VALUE wraps around; for example, 3000000000L becomes -1294967296.
        long val = connManagerTimeout != null ? ((Long) connManagerTimeout).longValue() : 0L;
        builder.setConnectionRequestTimeout((int) val);

        Object cookiePolicy = httpParams.getParameter("http.protocol.cookie-policy");
        builder.setCookieSpec((String) cookiePolicy);

        builder.setMaxRedirects(httpParams.getIntParameter("http.protocol.max-redirects", 50));
        builder.setRedirectsEnabled(httpParams.getBooleanParameter("http.protocol.handle-redirects", true));
        // The stored flag rejects relative redirects, so it is negated here. When the flag is
        // unset it reads false, which allows relative redirects.
        builder.setRelativeRedirectsAllowed(!httpParams.getBooleanParameter("http.protocol.reject-relative-redirect", false));

        return builder.build();
    }

    public static int applyAlphaFactor(int color, int alpha, float factor) {
        // Only the alpha channel of the alpha argument is read and scaled before ColorUtils
        // composites it over color. Example: 0x80FF0000 with factor 0.5 gives an overlay alpha of
        // round(128 * 0.5) = 64.
        int overlayAlpha = Math.round(Color.alpha(alpha) * factor);
        // setAlphaComponent keeps the RGB of alpha and replaces only its alpha channel. Scaling
        // can push that value out of range: alpha 200 with factor 1.5 gives 300, which is outside
        // 0 to 255 and makes ColorUtils throw. With factor 0 the overlay is fully transparent, and
        // the result is color itself.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(alpha, overlayAlpha), color);
    }

    public static int dipToPx(int dipValue, Context context) {
        // The result is rounded to the nearest pixel.
        // Example: 16 dip at density 2.0 gives 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics()));
    }

    /**
     * Folds one object into a running hash, with null counting as 0. For example, combineHash(1,
     * null) is 37, and chaining the calls gives (h*37 + a)*37 + b. The int arithmetic wraps on
     * overflow.
     */
    public static int combineHash(int hashCode, Object obj) {
        return hashCode * 37 + (obj != null ? obj.hashCode() : 0);
    }

    /**
     * Zero is accepted; only values below 0 throw.
     */
    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(StringUtils.concat(name, " may not be negative"));
        }
        return value;
    }

    /**
     * Rounds by adding 0.5 and then truncating with the int cast, which only matches dipToPx for
     * non-negative results. For example, -1 dp at density 2.2 gives (int)(-1.7) = -1 here, but
     * Math.round(-2.2) = -2 there.
     */
    public static int scaleDpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * Returns the raw data field, whose meaning depends on the type the attribute resolved to. An
     * attribute the theme does not resolve returns defaultValue.
     */
    public static int getThemeAttrDataOr(Context context, int paramsAttr, int defaultValue) {
        TypedValue value = resolveThemeAttr(context, paramsAttr);
        return value != null ? value.data : defaultValue;
    }

    public static int getRequiredThemeAttr(Context context, int attr, String componentName) {
        TypedValue value = resolveThemeAttr(context, attr);
        if (value != null) {
            return value.data;
        }
        // getResourceName runs only on this failure path, to put the attribute's resource name
        // into the message. If attr is not a valid resource id, that call throws
        // Resources.NotFoundException instead.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attr)));
    }

    public static long requireNonNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(StringUtils.concat(name, " may not be negative"));
        }
        return value;
    }

    /**
     * When no connection-manager timeout is stored, this falls back to the connection timeout, so
     * with both unset the result is 0. A stored value that is not a Long throws
     * ClassCastException.
     */
    public static long getConnManagerTimeout(HttpParams httpParams) {
        requireNonNull(httpParams, "HTTP parameters");
        Long timeout = (Long) httpParams.getParameter("http.conn-manager.timeout");
        return timeout != null ? timeout.longValue() : (long) getConnectionTimeout(httpParams);
    }

    /**
     * Walks down through ContextWrapper base contexts until it reaches an Activity. Activity is
     * itself a ContextWrapper, so its check must come first. A context that is neither an Activity
     * nor a wrapper, including null, ends the walk with null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }
    }

    public static Bitmap scaleCenterCrop(Bitmap source, int targetWidth, int targetHeight) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // When the size already matches, the source object itself is returned, not a copy.
        if (sourceWidth == targetWidth && sourceHeight == targetHeight) {
            return source;
        }

        float scaleX = (float) targetWidth / sourceWidth;
        float scaleY = (float) targetHeight / sourceHeight;
        // Taking the larger scale makes the image cover the whole target, and the overflow on the
        // other axis is split evenly and cropped. For example, 200x100 into 100x100 gives scales
        // 0.5 and 1.0, so scale is 1.0 and left is -50, and the middle 100 columns show.
        float scale = Math.max(scaleX, scaleY);

        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        float left = (targetWidth - scaledWidth) / 2;
        float top = (targetHeight - scaledHeight) / 2;

        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap dest = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

    // Draws the source fitted and centred over a blurred copy of the background bitmap.
    public static Bitmap drawBlurredBackground(Bitmap source, Bitmap foreground, int width, int height) {
        // The bitmap that BlurUtils.blur returns is both drawn on and returned. Its own size, not
        // width and height, bounds what stays visible.
        Bitmap blurred = BlurUtils.blur(foreground, 25, true);
        Canvas canvas = new Canvas(blurred);
        Paint paint = new Paint();

        float sourceWidth = source.getWidth();
        float sourceHeight = source.getHeight();
        float scaleX = width / sourceWidth;
        float scaleY = height / sourceHeight;
        // The method first fits the source to the width. If the scaled height then exceeds height,
        // translateY goes negative and the fit switches to height, centring horizontally instead.
        // For example, a 100x200 source into 300x300: the width scale of 3 gives a height of 600
        // and translateY of -150. The scale then becomes 1.5, and translateX is (300 - 150) / 2 =
        // 75.
        float scale = scaleX;

        float translateX = 0f;
        float translateY = (height - sourceHeight * scale) / 2f;

        if (translateY < 0f) {
            scale = scaleY;
            translateX = (width - sourceWidth * scale) / 2f;
            translateY = 0f;
        }

        Matrix matrix = new Matrix();
        matrix.postTranslate(translateX, translateY);
        // preScale puts the scale ahead of the translation. Points are therefore scaled first and
        // then offset by translateX and translateY in target pixels.
        matrix.preScale(scale, scale);

        canvas.drawBitmap(source, matrix, paint);
        return blurred;
    }

    public static Bitmap decodeRotatedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills options.outWidth and options.outHeight, which give the
        // region passed to createBitmap below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // The second decode uses fresh default options with no sampling. That keeps its size equal
        // to the bounds read by the first pass.
        Bitmap bitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
        // A missing or undecodable file gives no bitmap, and null is returned.
        if (bitmap == null) {
            return null;
        }

        try {
            ExifInterface exif = new ExifInterface(path);
            String orientationStr = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A non-numeric orientation value throws NumberFormatException, which the IOException
            // handler below does not catch.
            int orientation = orientationStr != null ? Integer.parseInt(orientationStr) : ExifInterface.ORIENTATION_NORMAL;
            int rotate = 0;

            // Only the three rotation values are mapped. Normal, flipped and transposed
            // orientations all leave rotate at 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotate = 270;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotate = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotate = 90;
            }

            Matrix matrix = new Matrix();
            // createBitmap sizes the result to the rotated bounds. A 90 or 270 rotation therefore
            // swaps the dimensions; for example, 4000x3000 becomes 3000x4000.
            matrix.setRotate(rotate, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            return Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true);
        } catch (IOException e) {
            // Unreadable orientation data: the decoded image is returned unrotated.
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Returns null when either the tint or the mode is missing. Otherwise the colour is chosen for
     * the drawable's current state set, and it is transparent when the list has no entry for that
     * state.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    public static TypedValue resolveThemeAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a reference is followed to its final value. Each call creates a
        // fresh TypedValue that the caller owns.
        boolean found = context.getTheme().resolveAttribute(attr, value, true);
        return found ? value : null;
    }

    /**
     * Null and blank input get different messages. An empty sequence counts as blank, because
     * isBlank finds no character that is not whitespace.
     */
    public static CharSequence requireNotBlank(CharSequence seq, String paramName) {
        if (seq == null) {
            throw new IllegalArgumentException(StringUtils.concat(paramName, " may not be null"));
        }
        if (isBlank(seq)) {
            throw new IllegalArgumentException(StringUtils.concat(paramName, " may not be blank"));
        }
        return seq;
    }

    public static Object cloneObject(Object obj) throws CloneNotSupportedException {
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof Cloneable)) {
            throw new CloneNotSupportedException();
        }

        Class<?> cls = obj.getClass();
        Method clone;
        try {
            // Object.clone is protected, and getMethod finds only public methods. A Cloneable
            // class that does not redeclare clone as public therefore gives NoSuchMethodError
            // here, not CloneNotSupportedException.
            clone = cls.getMethod("clone", null);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.getMessage());
        }

        try {
            return clone.invoke(obj, null);
        } catch (InvocationTargetException e) {
            // A CloneNotSupportedException thrown inside clone is unwrapped and rethrown
            // unchanged. Any other exception from clone is wrapped in an Error.
            Throwable cause = e.getCause();
            if (cause instanceof CloneNotSupportedException) {
                throw (CloneNotSupportedException) cause;
            }
            throw new Error("Unexpected exception", cause);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static Object requireNonNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(StringUtils.concat(name, " may not be null"));
        }
        return value;
    }

    /**
     * Both a null collection and an empty one throw, each with its own message.
     */
    public static Collection requireNotEmpty(Collection col, String paramName) {
        if (col == null) {
            throw new IllegalArgumentException(StringUtils.concat(paramName, " may not be null"));
        }
        if (col.isEmpty()) {
            throw new IllegalArgumentException(StringUtils.concat(paramName, " may not be empty"));
        }
        return col;
    }

    // Adds an empty animator spanning the longest animator so the set lasts at least that long.
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator anim = animators.get(i);
            // Each animator ends at its start delay plus its duration. For example, (delay 100,
            // duration 300) and (delay 0, duration 350) give a placeholder of 400. An empty list
            // gives 0.
            long endTime = anim.getStartDelay() + anim.getDuration();
            totalDuration = Math.max(totalDuration, endTime);
        }

        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        // The caller's list is changed in place: the placeholder goes in at index 0, so the list
        // holds one more element afterwards. An unmodifiable list throws
        // UnsupportedOperationException here.
        animators.add(0, placeholder);
        animatorSet.playTogether(animators);
    }

    /**
     * Throws IllegalStateException rather than IllegalArgumentException, and appends " is null" to
     * the given text.
     */
    public static void checkStateNotNull(Object obj, String errorMessageTemplate) {
        if (obj == null) {
            throw new IllegalStateException(StringUtils.concat(errorMessageTemplate, " is null"));
        }
    }

    /**
     * httpParams must be an AbstractHttpParams for the cast.
     */
    public static void setSocketBufferSize(HttpParams httpParams, int size) {
        requireNonNull(httpParams, "HTTP parameters");
        ((AbstractHttpParams) httpParams).setIntParameter("http.socket.buffer-size", size);
    }

    /**
     * setParameter belongs to HttpParams itself, so no cast is needed here, and any HttpParams
     * implementation works.
     */
    public static void setProtocolVersion(HttpParams httpParams, ProtocolVersion protocolVersion) {
        requireNonNull(httpParams, "HTTP parameters");
        httpParams.setParameter("http.protocol.version", protocolVersion);
    }

    public static void setContentCharset(HttpParams httpParams, String charset) {
        requireNonNull(httpParams, "HTTP parameters");
        httpParams.setParameter("http.protocol.content-charset", charset);
    }

    /**
     * Like setSocketBufferSize, this casts to AbstractHttpParams to use the typed boolean setter.
     */
    public static void setTcpNoDelay(HttpParams httpParams, boolean enabled) {
        requireNonNull(httpParams, "HTTP parameters");
        ((AbstractHttpParams) httpParams).setBooleanParameter("http.tcp.nodelay", enabled);
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Only a boolean-typed value counts. An attribute that resolves to an integer or another type
     * returns defaultValue even though it has data.
     */
    public static boolean getThemeAttrBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = resolveThemeAttr(context, attr);
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /**
     * Null and the empty sequence are both blank. Character.isWhitespace returns false for a
     * non-breaking space, so a string made only of those is not blank.
     */
    public static boolean isBlank(CharSequence charSequence) {
        if (charSequence == null) {
            return true;
        }
        for (int i = 0; i < charSequence.length(); i++) {
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean nullSafeEquals(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * Elements are compared with areEqual. Nested arrays inside them are therefore compared by
     * reference, not by contents.
     */
    public static boolean arraysEqual(Object[] a, Object[] b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!areEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike requireNonNegative, zero throws here as well.
     */
    public static int requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(StringUtils.concat(name, " may not be negative or zero"));
        }
        return value;
    }

    /**
     * Defaults to 0 when unset, the same default that toRequestConfig uses. getConnManagerTimeout
     * falls back to this value.
     */
    public static int getConnectionTimeout(HttpParams httpParams) {
        requireNonNull(httpParams, "HTTP parameters");
        return ((AbstractHttpParams) httpParams).getIntParameter("http.connection.timeout", 0);
    }

    public static void setUserAgent(HttpParams httpParams, String userAgent) {
        requireNonNull(httpParams, "HTTP parameters");
        httpParams.setParameter("http.useragent", userAgent);
    }

    public static void checkState(boolean condition, String msg) {
        if (!condition) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Unlike isBlank, this only checks length, so "   " is blank but not empty.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean areEqual(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * The comparison is case-sensitive. Only exact "GET" and "HEAD" return false, so "get", "POST"
     * or "DELETE" return true, and a null method throws NullPointerException.
     */
    public static boolean isEntityEnclosingMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static String getElementCharset(HttpParams httpParams) {
        requireNonNull(httpParams, "HTTP parameters");
        String charset = (String) httpParams.getParameter("http.protocol.element-charset");
        // When no element charset is stored, this returns the name of HTTP.DEF_PROTOCOL_CHARSET. A
        // stored value of another type throws ClassCastException.
        return charset == null ? HTTP.DEF_PROTOCOL_CHARSET.name() : charset;
    }

    public static int getSocketTimeout(HttpParams httpParams) {
        requireNonNull(httpParams, "HTTP parameters");
        return ((AbstractHttpParams) httpParams).getIntParameter("http.socket.timeout", 0);
    }

    public static ProtocolVersion getProtocolVersion(HttpParams httpParams) {
        requireNonNull(httpParams, "HTTP parameters");
        Object version = httpParams.getParameter("http.protocol.version");
        // An unset version returns HttpVersion.HTTP_1_1. A stored value of another type throws
        // ClassCastException.
        return version == null ? HttpVersion.HTTP_1_1 : (ProtocolVersion) version;
    }

    /**
     * Defaults to true when unset, matching the default in toRequestConfig.
     */
    public static boolean isHandleAuthentication(HttpParams httpParams) {
        requireNonNull(httpParams, "HTTP parameters");
        return ((AbstractHttpParams) httpParams).getBooleanParameter("http.protocol.handle-authentication", true);
    }

    /**
     * Also defaults to true, matching the stale-check setting in toRequestConfig.
     */
    public static boolean isStaleCheckEnabled(HttpParams httpParams) {
        requireNonNull(httpParams, "HTTP parameters");
        return ((AbstractHttpParams) httpParams).getBooleanParameter("http.connection.stalecheck", true);
    }
}
