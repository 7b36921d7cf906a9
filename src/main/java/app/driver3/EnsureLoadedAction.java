/*
 * Gates a ready callback on a loaded payment link, with two Compose states shared with the caller.
 * stateHolder supplies a LinkInfo whose url decides the path. requested is a Boolean guard that
 * keeps a second hand-off from starting. When a hand-off is needed, the refresh callback, amount,
 * currency and the guard go into a WalletTopUpLambda, which is passed to O7.N_2.o together with
 * the scope.
 */
package app.driver3;

import payment.LinkInfo;
import payments.RefreshCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnsureLoadedAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateHolder;
    /**
     * Boolean state; true means a WalletTopUpLambda has already been handed off.
     */
    public final androidx.compose.runtime.MutableState requested;
    public final RefreshCallback refreshCallback;
    public final double amount;
    public final String currency;
    public final Function0 onReady;

    public EnsureLoadedAction(
            Function0 onReady,
            androidx.compose.runtime.MutableState stateHolder,
            kotlinx.coroutines.CoroutineScope scope,
            androidx.compose.runtime.MutableState requested,
            RefreshCallback refreshCallback,
            double amount,
            String currency) {
        this.onReady = onReady;
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.requested = requested;
        this.refreshCallback = refreshCallback;
        this.amount = amount;
        this.currency = currency;
    }

    // Runs the ready callback when a link is present, otherwise starts a single top-up request.
    @Override
    public final Object invoke() {
        LinkInfo accessToken = (LinkInfo) this.stateHolder.getValue();
        String url = null;

        if (accessToken != null) {
            url = accessToken.url;
        }

        // A null LinkInfo, a null url, or a url for which M7.k.W returns true all take the request
        // path instead of onReady.
        if (url == null || M7.k.W(url)) {
            if (!((Boolean) this.requested.getValue()).booleanValue()) {
                // The guard is set before the hand-off, so any later call sees true and skips it
                // until something resets the flag; the same state object is also passed to
                // WalletTopUpLambda.
                this.requested.setValue(Boolean.TRUE);
                WalletTopUpLambda action = new WalletTopUpLambda(this.refreshCallback, this.amount, this.currency, this.requested);
                O7.N_2.o(this.scope, null, null, action, 3);
            }
        } else {
            this.onReady.invoke();
        }

        return Unit.INSTANCE;
    }
}
