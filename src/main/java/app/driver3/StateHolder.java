/*
 * Wraps one MutableState in a final field and adds no behaviour of its own.
 */
package app.driver3;

import androidx.compose.runtime.MutableState;

public final class StateHolder {

    public final MutableState state;

    public StateHolder(MutableState mutableState) {
        this.state = mutableState;
    }
}
