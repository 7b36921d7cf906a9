/*
 * Starts a RideActionTask for the text in messageState when invoked. It derives the text with
 * M7.k.l0 and stops if M7.k.W holds for that text or if sendingState or blockedState is true. If
 * M7.k.W holds for recipientId it writes missingRecipientMessage into errorState instead;
 * otherwise it hands the task to O7.N_2.o with scope.
 */
package app.driver3;

import app.driver2.RideChatRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
    public final String recipientId;
    public final String missingRecipientMessage;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState messageState;
    public final androidx.compose.runtime.MutableState sendingState;
    public final androidx.compose.runtime.MutableState blockedState;
    public final androidx.compose.runtime.MutableState errorState;
    public final RideChatRepository repository;
    public final String rideId;
    public final int messageType;
    public final String senderName;
    public final String senderRole;

    public SubmitAction(String str, String str2, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, RideChatRepository rideChatRepository, String str3, int i, String str4, String str5) {
        this.recipientId = str;
        this.missingRecipientMessage = str2;
        this.scope = coroutineScope;
        this.messageState = mutableState;
        this.sendingState = mutableState2;
        this.blockedState = mutableState3;
        this.errorState = mutableState4;
        this.repository = rideChatRepository;
        this.rideId = str3;
        this.messageType = i;
        this.senderName = str4;
        this.senderRole = str5;
    }

    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.messageState;
        String str = (String) mutableState.getValue();
        CharSequence str2 = M7.k.l0(str);
        String obj = str2.toString();
        boolean isBlank = M7.k.W(obj);
        Unit unit = Unit.INSTANCE;
        // The text and flag checks come first, so while sending or blocked is true no recipient
        // error is written; sendingState and blockedState must hold non-null Booleans or unboxing
        // throws.
        if (isBlank || ((Boolean) this.sendingState.getValue()).booleanValue() || ((Boolean) this.blockedState.getValue()).booleanValue()) {
            return unit;
        }
        if (M7.k.W(this.recipientId)) {
            // Writes the captured message and returns without starting the task.
            this.errorState.setValue(this.missingRecipientMessage);
            return unit;
        }
        // The task gets the derived text obj, not the raw value, and the same state holders this
        // action reads, so anything it writes there shows on the next invoke.
        O7.N_2.o(
            this.scope,
            null,
            null,
            new RideActionTask(
                this.repository,
                this.rideId,
                this.recipientId,
                obj,
                this.messageType,
                this.senderName,
                this.senderRole,
                this.sendingState,
                this.errorState,
                mutableState,
                this.blockedState
            ),
            3
        );
        return unit;
    }
}
