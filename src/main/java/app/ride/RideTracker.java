package app.ride;

import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherRegistry;
import app.coroutines.PendingJob;
import app.coroutines.ScopeFactory;
import app.coroutines.SupervisorJob;

import app.scheduler.DispatcherType;

import app.driver.ContextHolder;

import app.dispatch.ApplicationScope;
import app.dispatch.CoroutineConfig;

import app.flow.ApiService;
import app.flow.FlowBuilder;
import app.flow.StateFlow;

import app.driver2.DriverRepository;
import app.driver2.DriverSessionStore;
import app.driver2.RideRepository;
import app.driver2.RoadHazardReporter;

import app.directions.RouteService;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.DemandHotspotsConfig;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

public abstract class RideTracker {

    public static final ApplicationScope scope;
    public static final RideRepository rideRepository;
    public static final DriverRepository driverRepository;
    public static final RoadHazardReporter roadHazardReporter;
    public static final DriverSessionStore driverSessionStore;
    /**
     * Volatile makes each write visible to other threads, but a read followed by a write is still
     * not atomic.
     */
    public static volatile boolean active;
    public static volatile String rideId;
    public static final StateFlow offersFlow;
    public static final ApiService offersApi;
    public static final StateFlow pendingOfferFlow;
    public static final ApiService pendingOfferApi;
    public static final StateFlow activeRideFlow;
    public static final ApiService activeRideApi;
    public static final StateFlow busyFlow;
    public static final ApiService busyApi;
    public static final StateFlow availableFlow;
    public static final ApiService availableApi;
    public static final StateFlow hotspotsConfigFlow;
    public static final ApiService hotspotsConfigApi;
    public static final StateFlow etaFlow;
    public static final ApiService etaApi;
    public static final StateFlow cityFlow;
    public static final ApiService cityApi;
    public static String label;
    public static FusedLocationProviderClient locationClient;
    public static LocationUpdateCallback locationCallback;
    public static LatLng lastLocation;
    public static RouteService routeState;
    /**
     * Holds launched ride jobs; clearRideState cancels every entry and then empties the list.
     */
    public static final ArrayList pendingJobs;
    public static long lastUpdateTime;

    // Great-circle distance in kilometres between two latitude/longitude points.
    public static double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        // Inputs are degrees; only the differences are converted here, and each latitude is
        // converted separately below.
        double radLat1 = Math.toRadians(lat2 - lat1);
        double radLon1 = Math.toRadians(lon2 - lon1);
        // Haversine term, the squared half-chord between the points; it lies in 0..1, where 1
        // means antipodal points.
        double a = Math.sin(radLat1 / 2) * Math.sin(radLat1 / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(radLon1 / 2) * Math.sin(radLon1 / 2);
        // 6371 km is the mean Earth radius, so one degree of latitude along a meridian gives about
        // 111.2 km.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Cancels pending jobs, stops location updates and resets all ride state.
    public static void clearRideState() {
        // Cancel before clearing, so no job keeps running after its reference is gone.
        for (PendingJob job : (ArrayList<PendingJob>) pendingJobs) {
            job.cancel(null);
        }
        pendingJobs.clear();
        // Updates are removed before both fields are nulled; nulling them first would leave the
        // callback registered with no handle left to remove it.
        LocationUpdateCallback callback = locationCallback;
        if (callback != null) {
            FusedLocationProviderClient client = locationClient;
            if (client != null) {
                client.removeLocationUpdates(callback);
            }
        }
        locationCallback = null;
        locationClient = null;
        rideId = null;
        // Offers reset to an empty list, the same as their initial value, not to null.
        offersFlow.setValue(EmptyList.INSTANCE);
        pendingOfferFlow.setValue(null);
        activeRideFlow.setValue(null);
        StateFlow flow = busyFlow;
        Boolean flowValue = Boolean.FALSE;
        flow.compareAndSet(null, flowValue);
        etaFlow.setValue(null);
        cityFlow.setValue(null);
        label = null;
        lastLocation = null;
        lastUpdateTime = 0L;
    }

    static {
        // A supervisor job keeps one failing child from cancelling the other coroutines in this
        // shared scope.
        SupervisorJob scopeJob = CoroutineBuilders.createSupervisorJob();
        DispatcherType defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        scope = ScopeFactory.scopeOf(CoroutineContext.Element.DefaultImpls.plus(scopeJob,
                ((ContextHolder) CoroutineConfig.defaults).context));
        rideRepository = new RideRepository();
        driverRepository = new DriverRepository();
        roadHazardReporter = new RoadHazardReporter();
        driverSessionStore = new DriverSessionStore();
        // Each flow is paired with an ApiService built on it, so the flow must exist before its
        // service.
        offersFlow = FlowBuilder.stateFlowOf(EmptyList.INSTANCE);
        offersApi = new ApiService(offersFlow);
        pendingOfferFlow = FlowBuilder.stateFlowOf(null);
        pendingOfferApi = new ApiService(pendingOfferFlow);
        activeRideFlow = FlowBuilder.stateFlowOf(null);
        activeRideApi = new ApiService(activeRideFlow);
        busyFlow = FlowBuilder.stateFlowOf(false);
        busyApi = new ApiService(busyFlow);
        // Availability and the hotspots config are not reset by clearRideState; they keep their
        // values between rides.
        availableFlow = FlowBuilder.stateFlowOf(true);
        availableApi = new ApiService(availableFlow);
        hotspotsConfigFlow = FlowBuilder.stateFlowOf(new DemandHotspotsConfig(null, null, 3, null));
        hotspotsConfigApi = new ApiService(hotspotsConfigFlow);
        etaFlow = FlowBuilder.stateFlowOf(null);
        etaApi = new ApiService(etaFlow);
        cityFlow = FlowBuilder.stateFlowOf(null);
        cityApi = new ApiService(cityFlow);
        pendingJobs = new ArrayList();
    }
}
