/*
 * Restart body for two unrelated composables that share one set of generic fields. The kind 0
 * constructor stores a User, callbacks, a DriverWorld and a List for DetailRow.UserList. The kind
 * 1 constructor stores three Strings and three callbacks for DriverUiHelpers2.ErrorStateCard.
 * invoke casts the fields back by kind, so what each field means depends on which constructor
 * filled it.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers2;
import app.ui.details.DetailRow;
import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.User;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import n0.b_2;
import androidx.compose.runtime.Composer;

public final class UserListContent implements Function2 {

    public final int kind;

    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public final boolean enabled;

    public final Function0 onClick;

    public final Object extra;

    public final Object extraItems;

    public final int changedFlags;

    /**
     * For kind 0, secondary holds the first Function1, tertiary the second, extra the DriverWorld
     * and extraItems the List.
     */
    public UserListContent(boolean z, User user, Function0 function0, Function1 function1, DriverWorld driverWorld, List list, Function1 function12, int i) {
        this.kind = 0;
        this.enabled = z;
        this.primary = user;
        this.onClick = function0;
        this.secondary = function1;
        this.extra = driverWorld;
        this.extraItems = list;
        this.tertiary = function12;
        this.changedFlags = i;
    }

    /**
     * For kind 1, primary, secondary and tertiary hold the three Strings in order, while extra and
     * extraItems hold the second and third Function0.
     */
    public UserListContent(String str, String str2, String str3, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
        this.enabled = z;
        this.onClick = function0;
        this.extra = function02;
        this.extraItems = function03;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The getClass call that follows only forces the Number cast and a null check; as
                // with intValue in the other branch, the flag value is unused.
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                DetailRow.UserList(
                        enabled, (User) primary, onClick, (Function1) secondary,
                        (DriverWorld) extra, (List) extraItems, (Function1) tertiary,
                        composer, b_2.t(changedFlags | 1)
                );
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DriverUiHelpers2.ErrorStateCard(
                        (String) primary,
                        (String) secondary,
                        (String) tertiary,
                        enabled,
                        onClick,
                        (Function0) extra,
                        (Function0) extraItems,
                        composer2,
                        b_2.t(changedFlags | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
