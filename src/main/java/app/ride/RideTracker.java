/*
 * Holds process-wide ride state for the car interface in static fields. Mutable state flows hold
 * the offers, pending offer, active ride, busy and availability flags, hotspot config, ETA and
 * city, and each is exposed through a read-only StateFlow. Static action methods forward to
 * RideTrackerActions. clearRideState cancels tracked jobs, stops location updates and returns most
 * state to its starting values. The static initializer must run before the later field
 * initializers, which read the flows it creates.
 */
package app.ride;

import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherRegistry;
import kotlinx.coroutines.Job;
import app.coroutines.ScopeFactory;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.StateFlow;
import app.flow.FlowBuilder;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.driver2.DriverRepository;
import app.driver2.DriverSessionStore;
import app.driver2.RideRepository;
import app.driver2.RoadHazardReporter;

import app.directions.RouteService;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.DemandHotspotsConfig;

import java.util.ArrayList;
import java.util.List;

import androidx.car.app.CarContext;
import app.directions.RouteResult;
import app.driver2.AppGlobals;
import com.seltetix.core.models.Driver;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.RideOffer;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

public abstract class RideTracker {

    /**
     * Combines a supervisor job with the main dispatcher's immediate variant, so coroutines run on
     * the main thread and start at once when launched from it.
     */
    public static final CoroutineScope scope;
    public static final RideRepository rideRepository;
    public static final DriverRepository driverRepository;
    public static final RoadHazardReporter roadHazardReporter;
    public static final DriverSessionStore driverSessionStore;
    /**
     * volatile makes writes from one thread visible to readers on others; clearRideState resets
     * rideId but leaves active as it is.
     */
    public static volatile boolean active;
    public static volatile String rideId;
    public static final MutableStateFlow offersFlow;
    public static final StateFlow offersApi;
    public static final MutableStateFlow pendingOfferFlow;
    public static final StateFlow pendingOfferApi;
    public static final MutableStateFlow activeRideFlow;
    public static final StateFlow activeRideApi;
    public static final MutableStateFlow busyFlow;
    public static final StateFlow busyApi;
    public static final MutableStateFlow availableFlow;
    public static final StateFlow availableApi;
    public static final MutableStateFlow hotspotsConfigFlow;
    public static final StateFlow hotspotsConfigApi;
    public static final MutableStateFlow etaFlow;
    public static final StateFlow etaApi;
    public static final MutableStateFlow cityFlow;
    public static final StateFlow cityApi;
    public static String label;
    public static FusedLocationProviderClient locationClient;
    public static LocationUpdateCallback locationCallback;
    public static LatLng lastLocation;
    public static RouteService routeState;
    /**
     * Holds the jobs that clearRideState cancels; it casts every element to Job, so only jobs may
     * be added.
     */
    public static final ArrayList pendingJobs;
    public static long lastUpdateTime;

    // Great-circle distance in kilometres between two latitude/longitude points.
    public static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        // Haversine formula with a mean Earth radius of 6371 km. From (0, 0) to (0, 1) the
        // longitude difference is 0.017453 rad and a is about 7.62e-5. The central angle is then
        // 0.017453, giving about 111.19 km.
        double radLat1 = Math.toRadians(lat2 - lat1);
        double radLon1 = Math.toRadians(lon2 - lon1);
        double a = Math.sin(radLat1 / 2) * Math.sin(radLat1 / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(radLon1 / 2) * Math.sin(radLon1 / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Cancels pending jobs, stops location updates and resets all ride state.
    public static void clearRideState() {
        // Jobs are cancelled before the list is cleared; clearing first would drop the references
        // while they kept running.
        for (Job job : (ArrayList<Job>) pendingJobs) {
            job.cancel(null);
        }
        pendingJobs.clear();
        LocationUpdateCallback callback = locationCallback;
        // Updates are removed only when both the callback and the client are set, but both are
        // nulled either way, so the next location setup starts from null.
        if (callback != null) {
            FusedLocationProviderClient client = locationClient;
            if (client != null) {
                client.removeLocationUpdates(callback);
            }
        }
        locationCallback = null;
        locationClient = null;
        rideId = null;
        // availableFlow and hotspotsConfigFlow are not reset here, so availability and hotspot
        // settings survive a clear.
        offersFlow.setValue(EmptyList.INSTANCE);
        pendingOfferFlow.setValue(null);
        activeRideFlow.setValue(null);
        MutableStateFlow flow = busyFlow;
        Boolean flowValue = Boolean.FALSE;
        flow.setValue(flowValue);
        etaFlow.setValue(null);
        cityFlow.setValue(null);
        label = null;
        lastLocation = null;
        locationFlow.setValue(null);
        lastUpdateTime = 0L;
    }

    static {
        // Java runs static initializers in textual order. This block therefore runs after the bare
        // declarations above but before the initialized fields below, which read availableApi,
        // hotspotsConfigApi, etaApi, activeRideApi and offersApi. Moving the block down would
        // leave those fields null.
        CompletableJob scopeJob = CoroutineBuilders.createSupervisorJob();
        CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        scope = ScopeFactory.scopeOf(CoroutineContext.Element.DefaultImpls.plus(scopeJob,
                Dispatchers.getMain().getImmediate()));
        rideRepository = new RideRepository();
        driverRepository = new DriverRepository();
        roadHazardReporter = RoadHazardReporter.INSTANCE;
        driverSessionStore = new DriverSessionStore();
        // Each flow is paired with a read-only StateFlow built on it, so the flow must exist before its
        // service.
        offersFlow = FlowBuilder.stateFlowOf(EmptyList.INSTANCE);
        offersApi = FlowKt.asStateFlow(offersFlow);
        pendingOfferFlow = FlowBuilder.stateFlowOf(null);
        pendingOfferApi = FlowKt.asStateFlow(pendingOfferFlow);
        activeRideFlow = FlowBuilder.stateFlowOf(null);
        activeRideApi = FlowKt.asStateFlow(activeRideFlow);
        // Starting values are empty offers, no pending offer or ride, not busy, available, a
        // default hotspot config, and no ETA or city.
        busyFlow = FlowBuilder.stateFlowOf(false);
        busyApi = FlowKt.asStateFlow(busyFlow);
        availableFlow = FlowBuilder.stateFlowOf(true);
        availableApi = FlowKt.asStateFlow(availableFlow);
        hotspotsConfigFlow = FlowBuilder.stateFlowOf(new DemandHotspotsConfig());
        hotspotsConfigApi = FlowKt.asStateFlow(hotspotsConfigFlow);
        etaFlow = FlowBuilder.stateFlowOf(null);
        etaApi = FlowKt.asStateFlow(etaFlow);
        cityFlow = FlowBuilder.stateFlowOf(null);
        cityApi = FlowKt.asStateFlow(cityFlow);
        pendingJobs = new ArrayList();
    }

    // The names the car navigation screen reads: each one of the values above, or the car session's, under the
    // screen's name. Its buttons' actions are RideTrackerActions.

    /** The car context the call and emergency actions start the dialer from; the car session sets it. */
    public static CarContext context;
    /** The driver's availability as the tracker holds it. */
    public static final StateFlow<Boolean> activeState = (StateFlow<Boolean>) availableApi;
    /** The car's demand hotspots switch: the session's flag. */
    public static final StateFlow<Boolean> hotspotsEnabledState = CarSessionState.INSTANCE.getFlagState();
    public static final StateFlow<DemandHotspotsConfig> hotspotsConfigState = (StateFlow<DemandHotspotsConfig>) hotspotsConfigApi;
    /**
     * Alias of hotspotsConfigState; both name the same flow object.
     */
    public static final StateFlow<DemandHotspotsConfig> hotspotsConfig = hotspotsConfigState;
    /** The signed-in driver's document. */
    public static final StateFlow<Driver> driverState = AppGlobals.INSTANCE.getCurrentDriver();
    public static final StateFlow<Driver> currentDriver = driverState;
    /** The last location fix, as lastLocation holds it. */
    public static final MutableStateFlow<LatLng> locationFlow = (MutableStateFlow<LatLng>) (MutableStateFlow) FlowBuilder.stateFlowOf(null);
    public static final StateFlow<LatLng> locationState = FlowKt.asStateFlow(locationFlow);
    /** The route of the active ride, kept with its ETA. */
    public static final StateFlow<RouteResult> routeResultState = (StateFlow<RouteResult>) etaApi;
    public static final StateFlow<Ride> rideState = (StateFlow<Ride>) activeRideApi;
    public static final StateFlow<List<RideOffer>> offersState = (StateFlow<List<RideOffer>>) offersApi;

    /**
     * Returns the same value as haversineKm under a second entry point.
     */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        return haversineKm(lat1, lon1, lat2, lon2);
    }

    /**
     * Each action method passes its argument unchanged to the RideTrackerActions instance, where
     * the behaviour lives.
     */
    public static void acceptOffer(String offerId) {
        RideTrackerActions.INSTANCE.acceptOffer(offerId);
    }

    public static void rejectOffer(String offerId) {
        RideTrackerActions.INSTANCE.rejectOffer(offerId);
    }

    public static void wheelActionPressed(String rideId) {
        RideTrackerActions.INSTANCE.wheelActionPressed(rideId);
    }

    public static void callClientAction() {
        RideTrackerActions.INSTANCE.callClientAction();
    }

    public static void emergencyAction() {
        RideTrackerActions.INSTANCE.emergencyAction();
    }

    public static void toggleOnlineAction() {
        RideTrackerActions.INSTANCE.toggleOnlineAction();
    }

    public static void toggleHotspotsAction() {
        RideTrackerActions.INSTANCE.toggleHotspotsAction();
    }

    public static void toggleVisibilityAction() {
        RideTrackerActions.INSTANCE.toggleVisibilityAction();
    }
}
