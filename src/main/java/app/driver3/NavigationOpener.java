/*
 * Opens an external map or navigation activity for a stored LatLng and then runs a completion
 * callback. The kind picks one of three URI forms. In every case the intent is started only when
 * the package manager resolves an activity for it, and onFinished runs whether or not one was
 * found.
 */
package app.driver3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.maps.model.LatLng;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationOpener implements Function0 {

    public final int kind;

    public final Context context;

    public final LatLng destination;

    public final Function0 onFinished;

    public NavigationOpener(LatLng latLng, Function0 function0, Context context, int i) {
        this.kind = i;
        this.destination = latLng;
        this.onFinished = function0;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.onFinished;
        Context context = this.context;
        LatLng latLng = this.destination;
        switch (this.kind) {
            case 0:
                // Builds a google.navigation query from the raw doubles; for example, latitude
                // 52.5 and longitude 13.4 give google.navigation:q=52.5,13.4. setPackage then
                // limits resolution to that one app.
                String string = "google.navigation:q=" + latLng.latitude + "," + latLng.longitude;
                Uri uriParse = Uri.parse(string);
                Intent intent = new Intent("android.intent.action.VIEW", uriParse);
                intent.setPackage("com.google.android.apps.maps");
                Set activeStatuses = RideUiKt.activeStatuses;
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                function0.invoke();

                return Unit.INSTANCE;
            case 1:
                // Appends navigate=yes after the coordinates, so the same point gives a query of
                // ?ll=52.5,13.4&navigate=yes.
                String string2 = "waze://?ll=" + latLng.latitude + "," + latLng.longitude + "&navigate=yes";
                Uri uriParse2 = Uri.parse(string2);
                Intent intent2 = new Intent("android.intent.action.VIEW", uriParse2);
                intent2.setPackage("com.waze");
                Set defaultDrivingSpeedUpdateInterval = RideUiKt.activeStatuses;
                if (intent2.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent2);
                }
                function0.invoke();

                return Unit.INSTANCE;
            // Fallback for any kind other than 0 and 1: a geo URI with no package set, so any app
            // that handles it may resolve the intent.
            default:
                double d = latLng.latitude;
                double d2 = latLng.longitude;
                StringBuilder sb = new StringBuilder("geo:");
                sb.append(d);
                sb.append(",");
                sb.append(d2);

                StringBuilder sb2 = new StringBuilder("?q=");
                sb2.append(d);
                sb2.append(",");
                sb2.append(d2);

                String str = sb2.toString();
                String str2 = sb.toString();

                // Joins the two builders so the point appears both as the location and as the
                // query, for example geo:52.5,13.4?q=52.5,13.4.
                String string3 = str2 + str;
                Uri uriParse3 = Uri.parse(string3);

                Intent intent3 = new Intent("android.intent.action.VIEW", uriParse3);
                Set defaultDrivingSpeedUpdateInterval2 = RideUiKt.activeStatuses;
                if (intent3.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent3);
                }
                function0.invoke();

                return Unit.INSTANCE;
        }
    }
}
