/*
 * Validates a complaint form held in Compose state and, when it passes, builds a Complaint from
 * the ride and starts submitting it on a coroutine. invoke reads the reason and phone states,
 * resolves a driver id and a passenger id through fallbacks, and assembles a passenger display
 * name. It then marks the form submitted and launches SubmitComplaintAction, which receives the
 * repository and every state holder it may update. Each failed check writes one of the stored
 * strings into the error state and returns without launching anything.
 */
package app.driver3;

import com.google.firebase.auth.FirebaseAuth;
import com.seltetix.core.models.Complaint;
import com.seltetix.core.models.Driver;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.User;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import app.driver2.ComplaintRepository;
import text.StringUtils;
import androidx.compose.runtime.MutableState;
import com.google.firebase.auth.FirebaseUser;
import collections.ListFactory;
import collections.CollectionUtils2;

public final class ComplaintSubmitAction implements Function0 {
    /**
     * Written into errorState when the reason is blank and not read anywhere else.
     */
    public final String existingDriverId;
    /**
     * Written into errorState when the phone value is blank and not read anywhere else.
     */
    public final String fallbackUserId;
    public final Ride ride;
    /**
     * Serves as the error value when either id is missing, and is also handed to the submit
     * coroutine.
     */
    public final String note;
    public final CoroutineScope scope;
    public final MutableState reasonState;
    public final MutableState errorState;
    public final MutableState phoneState;
    public final MutableState submittedState;
    public final ComplaintRepository complaintRepository;
    public final MutableState loadingState;

    public ComplaintSubmitAction(String existingDriverId, String fallbackUserId, Ride ride, String note, CoroutineScope scope, MutableState reasonState, MutableState errorState, MutableState phoneState, MutableState submittedState, ComplaintRepository complaintRepository, MutableState loadingState) {
        this.existingDriverId = existingDriverId;
        this.fallbackUserId = fallbackUserId;
        this.ride = ride;
        this.note = note;
        this.scope = scope;
        this.reasonState = reasonState;
        this.errorState = errorState;
        this.phoneState = phoneState;
        this.submittedState = submittedState;
        this.complaintRepository = complaintRepository;
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String passengerId;
        Set activeStatuses = RideUiKt.activeStatuses;
        MutableState reasonState = this.reasonState;
        String reason = (String) reasonState.getValue();
        MutableState errorState = this.errorState;
        // The reason is checked before the phone, so a form with both fields blank reports only
        // the reason error.
        if (StringUtils.isBlank(reason)) {
            errorState.setValue(this.existingDriverId);
            return Unit.INSTANCE;
        }
        MutableState phoneState = this.phoneState;
        if (StringUtils.isBlank((String) phoneState.getValue())) {
            errorState.setValue(this.fallbackUserId);
            return Unit.INSTANCE;
        }
        Ride ride = this.ride;
        Driver driver = ride.getDriver();
        String passengerName = null;
        String id = driver != null ? driver.getId() : null;
        // The driver id comes from the embedded driver, then ride.getDriverId(), then the
        // signed-in Firebase user's uid. A later source is tried only when the earlier one gives
        // null, so an empty but non-null id stops the chain and is rejected by the blank check
        // below.
        if (id == null && (id = ride.getDriverId()) == null) {
            // Fall back to the signed-in account's id
            FirebaseUser authState = FirebaseAuth.getInstance().getCurrentUser();
            id = authState != null ? authState.getUid() : null;
        }
        User passenger = ride.getPassenger();
        // When there is no passenger object, or its id is null, the ride's user id is used
        // instead.
        if (passenger == null || (passengerId = passenger.getId()) == null) {
            passengerId = ride.getUserId();
        }
        // Both ids must be non-null and non-blank. Null is tested first so that isBlank never
        // receives null.
        if (id == null || StringUtils.isBlank(id) || passengerId == null || StringUtils.isBlank(passengerId)) {
            errorState.setValue(this.note);
            return Unit.INSTANCE;
        }
        User namedPassenger = ride.getPassenger();
        if (namedPassenger != null) {
            ArrayList nameParts = new ArrayList();
            // The first and last names are joined with one space and blank parts are dropped. For
            // example, "Sam" with a blank last name gives "Sam". When both parts are blank the
            // join is empty and the name becomes null.
            for (Object part : ListFactory.toList(new String[]{namedPassenger.getFirstName(), namedPassenger.getLastName()})) {
                if (!StringUtils.isBlank((String) part)) {
                    nameParts.add(part);
                }
            }
            passengerName = CollectionUtils2.joinToString(nameParts, " ", null, null, null, 62);
            if (StringUtils.isBlank(passengerName)) {
                passengerName = null;
            }
        }
        String rideId = ride.getId();
        Driver rideDriver = ride.getDriver();
        // The driver name is null whenever the ride has no embedded driver, even if the id came
        // from getDriverId or the auth fallback.
        Complaint complaint = new Complaint("", rideId, id, rideDriver != null ? rideDriver.getName() : null, passengerId, passengerName, reason, (String) phoneState.getValue());
        // This is set on the calling thread before the launch, so it is already true when invoke
        // returns, whatever the coroutine does later.
        this.submittedState.setValue(Boolean.TRUE);
        // The coroutine gets the complaint, note and all form states plus loadingState, so any
        // later reset or error display is done there.
        CoroutineBuilders.launch(this.scope, null, null, new SubmitComplaintAction(this.complaintRepository, complaint, this.note, this.submittedState, this.loadingState, reasonState, phoneState, errorState, null), 3);
        return Unit.INSTANCE;
    }
}
