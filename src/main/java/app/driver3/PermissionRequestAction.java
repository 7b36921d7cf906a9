package app.driver3;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final ActivityResultLauncher launcher;
    public final int kind;

    public PermissionRequestAction(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.launcher.launch("image/*");
                break;
            case 1:
                this.launcher.launch("image/*");
                break;
            case 2: {
                // Fine and coarse location are requested together in a single launch, so the user
                // sees one request for both.
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                this.launcher.launch(permissions);
                break;
            }
            case 3:
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older
                // versions kind 3 launches nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.launcher.launch("android.permission.POST_NOTIFICATIONS");
                }
                break;
            case 4: {
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                this.launcher.launch(permissions);
                break;
            }
            case 5:
                this.launcher.launch("image/*");
                break;
            default: {
                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                this.launcher.launch(permissions);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
