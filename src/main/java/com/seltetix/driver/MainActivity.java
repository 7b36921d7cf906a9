/*
 * Sets up the activity's window and Compose content, and turns each incoming intent into route
 * state and, for payment callbacks, a handler coroutine. Before the activity starts,
 * attachBaseContext enlarges the font scale. onCreate installs the splash screen, initializes
 * MapLibre, hides the system bars and sets the Compose content. onCreate and onNewIntent pass each
 * intent through the same two steps in the same order: setPendingRoute stores the route extra and
 * bumps a version counter, then handleCallbackIntent checks the data URI for a payment callback.
 * The static helpers search a callback URI for a payment id and read no activity state.
 */
package com.seltetix.driver;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import collections.CollectionUtils;
import collections.CollectionUtils2;

import composelambda.ComposableContent;

import coroutines.Launcher;

import app.driver.service.ComposeContentLambda;
import app.driver.service.PaymentCallbackHandler;
import app.driver.service.PaymentProvider;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.builders.ListBuilder;

import lists.ListBuilders;

import org.maplibre.android.MapLibre;

import runtime.ComposeUtils;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import text.Strings;
import text.TextCompare;


public final class MainActivity extends AppCompatActivity {
    /**
     * pendingRoute holds the latest route extra and routeVersion counts how many times it was set,
     * so observers can tell a new intent apart even when it carries the same route or none.
     */
    public final MutableIntState routeVersion;
    public final MutableState pendingRoute;
    public final MutableState<String> themeState = ComposeUtils.mutableStateOf(null);
    public final MutableIntState onboardingStep = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    public static final int INITIAL_COUNT = 0;

    public MainActivity() {
        pendingRoute = ComposeUtils.mutableStateOf(null);
        routeVersion = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }

    /**
     * Looks for a payment id in the callback URI and its fragment, then in URIs
     * carried (encoded) as parameter values.
     */
    public static final String findPaymentId(MainActivity activity, Uri uri, Set paymentIdKeys) {
        Iterable keys = (Iterable) paymentIdKeys;
        // Keys are lowercased with Locale.ROOT because firstPaymentIdFrom lowercases parameter
        // names the same way, so a key PaymentId matches a parameter named paymentID.
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
        for (String key : (Iterable<String>) keys) {
            list.add(key.toLowerCase(Locale.ROOT));
        }
        Set lowerKeys = CollectionUtils2.toSet(list);
        String id = firstPaymentIdFrom(uri, lowerKeys);
        // The direct lookup found nothing, so every non-null query value of the URI, then of its
        // fragment, is gathered in that order as a candidate that may itself carry the id.
        if (id == null || Strings.isBlank(id)) {
            ListBuilder values = ListBuilders.emptyListBuilder();
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (value != null) {
                    values.add(value);
                }
            }
            String fragment = uri.getFragment();
            String fragmentQuery = Strings.removePrefix("?", Strings.trim(fragment == null ? "" : fragment).toString());
            if (!Strings.isBlank(fragmentQuery)) {
                Uri fragmentUri = Uri.parse("https://callback.local/?".concat(fragmentQuery));
                for (String name : fragmentUri.getQueryParameterNames()) {
                    String value = fragmentUri.getQueryParameter(name);
                    if (value != null) {
                        values.add(value);
                    }
                }
            }
            // Each candidate is tried twice: decoded once more and read as a bare query string,
            // then parsed as a whole URI. For example, with key pid and a value that is a nested
            // URI whose query is pid=9, the bare reading sees a parameter name made of the whole
            // text before the '=', so it misses; the URI reading returns 9.
            ListIterator iterator = ListBuilders.freezeListBuilder(values).listIterator(0);
            do {
                if (!iterator.hasNext()) {
                    // Reached once every candidate has been tried without a non-blank id.
                    return null;
                }
                String decoded = Uri.decode((String) iterator.next());
                Uri wrapped = Uri.parse("https://callback.local/?" + decoded);
                id = firstPaymentIdFrom(wrapped, lowerKeys);
                if (id != null && !Strings.isBlank(id)) {
                    return id;
                }
                Object result;
                // Any throwable from parsing the nested value or listing its parameters becomes a
                // failure and counts as no id, so one bad candidate does not stop the search. An
                // opaque URI, whose parameter names cannot be listed, is one such case.
                try {
                    Uri nested = Uri.parse(decoded);
                    result = firstPaymentIdFrom(nested, lowerKeys);
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                id = result instanceof Result.Failure ? null : (String) result;
            } while (id == null || Strings.isBlank(id));
        }
        return id;
    }

    /**
     * Returns the first value of a matching query parameter, or else of a matching
     * parameter in the fragment; blank values count as missing.
     */
    public static final String firstPaymentIdFrom(Uri uri, Set paymentIdKeys) {
        String id = null;
        // The key set must already be lower case. The first parameter whose lowercased name is a
        // key ends the scan, even if its value is blank; the blank check below then falls through
        // to the fragment. With keys {pid}, a query of pid= and a fragment of pid=42 give an empty
        // value here, then 42.
        for (String param : uri.getQueryParameterNames()) {
            if (paymentIdKeys.contains(param.toLowerCase(Locale.ROOT))) {
                id = uri.getQueryParameter(param);
            } else {
                id = null;
            }
            if (id != null) {
                break;
            }
        }
        if (id != null && !Strings.isBlank(id)) {
            return id;
        }
        String fragment = uri.getFragment();
        // The fragment is trimmed and a leading '?' is dropped. What remains is appended to a
        // placeholder base URL so that Uri can parse it as a query; a blank fragment gives null.
        String fragmentQuery = Strings.removePrefix("?", Strings.trim(fragment == null ? "" : fragment).toString());
        if (!Strings.isBlank(fragmentQuery)) {
            Uri fragmentUri = Uri.parse("https://callback.local/?".concat(fragmentQuery));
            String fragmentId = null;
            for (String param : fragmentUri.getQueryParameterNames()) {
                if (paymentIdKeys.contains(param.toLowerCase(Locale.ROOT))) {
                    fragmentId = fragmentUri.getQueryParameter(param);
                } else {
                    fragmentId = null;
                }
                if (fragmentId != null) {
                    break;
                }
            }
            if (fragmentId != null && !Strings.isBlank(fragmentId)) {
                return fragmentId;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration srcConfig = newBase.getResources().getConfiguration();
        // The configuration is copied, so the base context's own Configuration object is not
        // changed and only the wrapped context sees the new scale. A system scale of 1.2 becomes
        // 1.5.
        Configuration adjusted = new Configuration(srcConfig);
        // Enlarge all text by a quarter of the system font scale.
        adjusted.fontScale *= 1.25F;
        Context adjustedContext = newBase.createConfigurationContext(adjusted);
        super.attachBaseContext(adjustedContext);
    }

    public final void handleCallbackIntent(Intent intent) {
        if (intent != null) {
            Uri deep = intent.getData();
            if (deep != null) {
                PaymentProvider target;
                // Only the rideapp scheme with one of the two payment hosts selects a provider.
                // The host is lowercased first, and a missing host becomes an empty string. Any
                // other URI returns silently.
                if (TextCompare.textEquals(deep.getScheme(), "rideapp", true)) {
                    String host = deep.getHost();
                    String lowerHost = host != null ? host.toLowerCase(Locale.ROOT) : null;
                    if (lowerHost == null) {
                        lowerHost = "";
                    }
                    if (lowerHost.equals("zaincash-callback")) {
                        target = PaymentProvider.ZainCash;
                    } else if (lowerHost.equals("zaincash-cancel")) {
                        target = PaymentProvider.ZainCashCancel;
                    } else {
                        target = null;
                    }
                } else {
                    target = null;
                }
                if (target == null) {
                    return;
                }
                Log.i("PAYMENT_PARITY", "driver_callback_received target=" + target + " uri=" + deep);
                // The provider, this activity and the URI go to a PaymentCallbackHandler, which is
                // launched through Launcher in the activity's lifecycle scope. Nothing here waits
                // for its result.
                Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PaymentCallbackHandler(target, this, deep), 3);
            }
        }
    }

    public final void setPendingRoute(Intent intent) {
        // A null intent or a missing extra stores null, and this still counts as an update.
        String route = intent != null ? intent.getStringExtra("extra_open_route") : null;
        this.pendingRoute.setValue(route);
        MutableIntState version = this.routeVersion;
        // The counter rises on every call, so delivering the same route again is still seen as a
        // change. Setting an equal value on the route state alone would not signal one.
        version.setIntValue(version.getIntValue() + 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen library requires installSplashScreen to run before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.window_background)));
        // MapLibre is initialized with this context before any content is set.
        MapLibre.getInstance(this);
        // The route is stored before the callback is handled, the same order onNewIntent uses.
        setPendingRoute(getIntent());
        handleCallbackIntent(getIntent());
        Window window = getWindow();
        View view = getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, view);
        // The bars are hidden and come back only briefly after a swipe. onWindowFocusChanged
        // repeats this setup whenever focus returns.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        ComposeContentLambda panel = new ComposeContentLambda(this, 1);
        ComposableContent content = new ComposableContent(panel, true, 1487422715);
        ComponentActivityKt.setContent(this, null, content);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launching one.
        setIntent(intent);
        setPendingRoute(intent);
        handleCallbackIntent(intent);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-apply immersive mode when the window regains focus.
            Window window = getWindow();
            View view = getWindow().getDecorView();
            WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, view);
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
