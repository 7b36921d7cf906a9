/*
 * Provides four click handlers for complaint, report and city forms, chosen by the mode that each
 * constructor fixes: 0, 1, 2 or 3 (the default branch). Every constructor fills the same generic
 * fields with different types, so a field's meaning depends on the mode, and invoke casts it back
 * to match. Modes 0, 1 and 3 first validate or guard their input and update Compose state. They
 * then start a coroutine job in the given scope, which does the rest of the work and receives the
 * state holders it needs. Mode 2 hands everything to RideScreens.performAction.
 */
package app.driver3;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.seltetix.core.models.Complaint;
import com.seltetix.core.models.Driver;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.User;

import app.driver.ui.DriverScreens;
import app.driver.ui.RideScreens;
import app.driver2.ActionState;
import app.driver2.ChatReportStore;
import app.driver2.ComplaintRepository;
import app.driver2.DriverRepository;
import com.google.firebase.auth.FirebaseUser;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.Unit;
import kotlin.collections.c_2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import strings.StringUtils;
import util.CollectionUtils2;

public final class ComplaintActions implements Function0 {
    /**
     * Set by the constructor that was used; it decides how each Object field below is cast in
     * invoke.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState primaryState;
    public final Object source;
    public final String text;
    public final Object extra;
    public final Object handler;
    public final Object dependency;
    public final Object argument;
    public final Object option;
    public final Object secondaryValue;
    public final MutableState messageState;
    public final MutableState detailState;

    /**
     * Mode 0 constructor: primaryState is the busy flag. The text, the three trailing strings, the
     * report store and the callback all go to AuthSubmitAction.
     */
    public ComplaintActions(CoroutineScope coroutineScope, MutableState mutableState, Context context, String str, String str2, Function0 function0, ChatReportStore chatReportStore, String str3, String str4, String str5, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.primaryState = mutableState;
        this.source = context;
        this.text = str;
        this.extra = str2;
        this.handler = function0;
        this.dependency = chatReportStore;
        this.argument = str3;
        this.option = str4;
        this.secondaryValue = str5;
        this.messageState = mutableState2;
        this.detailState = mutableState3;
    }

    /**
     * Mode 2 constructor: stores its arguments only to forward them unchanged, in constructor
     * order, to RideScreens.performAction.
     */
    public ComplaintActions(Activity activity, Context context, ActionState actionState, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, MutableState mutableState5, MutableState mutableState6, Function0 function0) {
        this.mode = 2;
        this.extra = activity;
        this.source = context;
        this.argument = actionState;
        this.text = str;
        this.primaryState = mutableState;
        this.messageState = mutableState2;
        this.detailState = mutableState3;
        this.option = mutableState4;
        this.scope = coroutineScope;
        this.secondaryValue = mutableState5;
        this.dependency = mutableState6;
        this.handler = function0;
    }

    /**
     * Mode 3 constructor: text must be non-null for anything to run and is passed to the
     * coroutine. extra is the error shown when primaryState is blank, and the HapticFeedback is
     * kept in option.
     */
    public ComplaintActions(String str, String str2, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, DriverRepository driverRepository, Context context, HapticFeedback keyboardController, Function0 function0, MutableState mutableState4, MutableState mutableState5) {
        this.mode = 3;
        this.text = str;
        this.extra = str2;
        this.scope = coroutineScope;
        this.primaryState = mutableState;
        this.messageState = mutableState2;
        this.detailState = mutableState3;
        this.argument = driverRepository;
        this.source = context;
        this.option = keyboardController;
        this.handler = function0;
        this.secondaryValue = mutableState4;
        this.dependency = mutableState5;
    }

    /**
     * Mode 1 constructor: text and extra are the error messages for a blank first field and a
     * blank second field. argument is the error shown when the ride ids cannot be resolved, and
     * handler holds the ComplaintRepository.
     */
    public ComplaintActions(String str, String str2, Ride ride, String str3, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ComplaintRepository complaintRepository, String str4, MutableState mutableState5) {
        this.mode = 1;
        this.text = str;
        this.extra = str2;
        this.source = ride;
        this.argument = str3;
        this.scope = coroutineScope;
        this.primaryState = mutableState;
        this.messageState = mutableState2;
        this.detailState = mutableState3;
        this.secondaryValue = mutableState4;
        this.handler = complaintRepository;
        this.option = str4;
        this.dependency = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                MutableState mutableState = this.primaryState;
                // Mode 0 guards against double submits. While the flag is true, a click does
                // nothing. The flag is set true before the launch, and the same state object is
                // handed to the job.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                mutableState.setValue(Boolean.TRUE);
                AuthSubmitAction action = new AuthSubmitAction((Context) this.source, this.text, (String) this.extra, (Function0) this.handler, (ChatReportStore) this.dependency, (String) this.argument, (String) this.option, (String) this.secondaryValue, this.messageState, this.detailState, mutableState, null);
                // invoke returns right after launch; the submission itself runs in the coroutine.
                CoroutineBuilders.launch(this.scope, null, null, action, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                State readableState = this.primaryState;
                boolean isBlank = StringUtils.isBlank((String) readableState.getValue());
                MutableState mutableState = this.messageState;
                // The order of checks matters. A blank first field shows text; otherwise a blank
                // second field shows extra. Only when both fields are filled is a complaint built,
                // and each error is written to messageState.
                if (isBlank) {
                    mutableState.setValue(this.text);
                } else {
                    State readableState2 = this.detailState;
                    if (StringUtils.isBlank((String) readableState2.getValue())) {
                        mutableState.setValue((String) this.extra);
                    } else {
                        Ride ride = (Ride) this.source;
                        Driver driver = ride.getDriver();
                        String id;
                        // The driver id falls back in three steps: the ride's driver object id,
                        // then the ride's driverId, then the signed-in Firebase user's uid. If
                        // none is found it is null.
                        if (driver == null || (id = driver.getId()) == null) {
                            id = ride.getDriverId();
                            if (id == null) {
                                FirebaseUser authState = FirebaseAuth.getInstance().getCurrentUser();
                                if (authState != null) {
                                    id = authState.getUid();
                                } else {
                                    id = null;
                                }
                            }
                        }
                        User passenger = ride.getPassenger();
                        String passengerId;
                        // The passenger id prefers the passenger object's id over the ride's
                        // userId.
                        if (passenger == null || (passengerId = passenger.getId()) == null) {
                            passengerId = ride.getUserId();
                        }
                        // Both ids must be non-null and non-blank. Otherwise the argument message
                        // is shown and nothing is submitted.
                        if (id != null && !StringUtils.isBlank(id) && passengerId != null && !StringUtils.isBlank(passengerId)) {
                            User passenger2 = ride.getPassenger();
                            String passengerName;
                            if (passenger2 != null) {
                                String firstName = passenger2.getFirstName();
                                if (StringUtils.isBlank(firstName)) {
                                    firstName = null;
                                }
                                String lastName = passenger2.getLastName();
                                if (StringUtils.isBlank(lastName)) {
                                    lastName = null;
                                }
                                // A blank first or last name is set to null before the pair is
                                // joined with a space, and a blank joined result becomes a null
                                // passengerName.
                                String joined = CollectionUtils2.joinToString(c_2.g0(new String[]{firstName, lastName}), " ", null, null, null, 62);
                                passengerName = StringUtils.isBlank(joined) ? null : joined;
                            } else {
                                passengerName = null;
                            }
                            String id2 = ride.getId();
                            Driver driver2 = ride.getDriver();
                            String name = driver2 != null ? driver2.getName() : null;
                            // The complaint gets an empty first field, the ride id, both parties'
                            // ids and names, the first field's value as entered and the second
                            // field trimmed.
                            Complaint complaint = new Complaint("", id2, id, name, passengerId, passengerName, (String) readableState.getValue(), StringUtils.trim((String) readableState2.getValue()).toString());
                            MutableState submitting = (MutableState) this.secondaryValue;
                            // The submitting flag is set true before the job launches. It is
                            // passed to SubmitComplaintJob together with the repository, the
                            // option string and the dependency and message states.
                            submitting.setValue(Boolean.TRUE);
                            MutableState mutableState2 = (MutableState) this.dependency;
                            SubmitComplaintJob job = new SubmitComplaintJob((ComplaintRepository) this.handler, complaint, (String) this.option, submitting, mutableState2, mutableState, null);
                            CoroutineBuilders.launch(this.scope, null, null, job, 3);
                        } else {
                            mutableState.setValue((String) this.argument);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Mode 2 reads nothing itself; every cast must match the types of the mode 2
                // constructor.
                RideScreens.performAction((Activity) this.extra, (Context) this.source, (ActionState) this.argument, this.text, this.primaryState, this.messageState, this.detailState, (MutableState) this.option, this.scope, (MutableState) this.secondaryValue, (MutableState) this.dependency, (Function0) this.handler);
                return Unit.INSTANCE;
            default: {
                String str = this.text;
                // Mode 3 does nothing when text is null. A blank primaryState value shows extra as
                // the error and stops there.
                if (str == null) {
                    return Unit.INSTANCE;
                }
                MutableState mutableState = this.primaryState;
                boolean isBlank = StringUtils.isBlank((String) mutableState.getValue());
                MutableState mutableState2 = this.messageState;
                if (isBlank) {
                    mutableState2.setValue((String) this.extra);
                    return Unit.INSTANCE;
                }
                MutableState mutableState3 = this.detailState;
                // Before the launch, the detail state is set through DriverScreens.setState with
                // true and any earlier message is cleared, so an old error does not stay visible
                // while SetFromCityCoroutine runs.
                DriverScreens.setState(mutableState3, true);
                mutableState2.setValue(null);
                SetFromCityCoroutine coroutine = new SetFromCityCoroutine((DriverRepository) this.argument, str, (Context) this.source, (HapticFeedback) this.option, (Function0) this.handler, (MutableState) this.secondaryValue, mutableState, (MutableState) this.dependency, mutableState2, mutableState3, null);
                CoroutineBuilders.launch(this.scope, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
