/*
 * Bundles several no-argument click handlers into one Function0. The mode picks the action, and
 * the two Object fields carry that action's inputs, cast when used. The actions report a hotspot
 * position, open the dialer or a web link, pass on a world, reset a flag, count list items below
 * the visible area, or drop focus along with the keyboard. The casts throw ClassCastException when
 * first and second do not match the mode.
 */
package app.driver3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.DriverWorld;

import java.util.List;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import payment.LinkInfo;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.MutableState;
import strings.StringUtils;
import util.CollectionUtils2;

public final class ClickActions implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ClickActions(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function1 function1 = (Function1) this.first;
                DemandAreaItem demandAreaItem = (DemandAreaItem) this.second;
                // Mode 0: first is a LatLng consumer. The hotspot's lat and lng from second are
                // wrapped in a new LatLng on each click.
                function1.invoke(new LatLng(demandAreaItem.getHotspot().getLat(), demandAreaItem.getHotspot().getLng()));
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.second;
                String str = (String) this.first;
                // Mode 1: a null number does nothing. Otherwise a URI such as tel:5551234 goes to
                // a DIAL intent, and any throwable from startActivity, for example when no
                // activity can handle it, is caught and dropped.
                if (str != null) {
                    try {
                        Result.Companion i = Result.Companion;
                        context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(str))));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        Result.Companion i2 = Result.Companion;
                        ResultKt.createFailure(th);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.first).invoke((DriverWorld) this.second);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.first).invoke(Boolean.FALSE);
                ((Function1) this.second).invoke((Object) null);
                return Unit.INSTANCE;
            case 4: {
                LazyListState listState = (LazyListState) this.first;
                LazyListItemInfo lastVisible = (LazyListItemInfo) CollectionUtils2.lastOrNull((List) listState.getLayoutInfo().getVisibleItemsInfo());
                List list = (List) this.second;
                // Mode 4 returns how many items lie after the last visible one. With 10 items and
                // last visible index 6 it gives 10-1-6 = 3. When nothing is visible, the index
                // falls back to size-1 and the result is 0, and any negative result is clamped to
                // 0.
                int index = lastVisible != null ? lastVisible.getIndex() : list.size() - 1;
                int remaining = list.size() - 1 - index;
                return Integer.valueOf(remaining < 0 ? 0 : remaining);
            }
            // Mode 5 clears focus without forcing it, then hides the keyboard only when a
            // controller was supplied.
            case 5:
                ((FocusManager) this.first).clearFocus(false);
                SoftwareKeyboardController controller = (SoftwareKeyboardController) this.second;
                if (controller != null) {
                    controller.hide();
                }
                return Unit.INSTANCE;
            default:
                Context context2 = (Context) this.second;
                // Default mode reads the LinkInfo from the state at click time. A null value or a
                // blank url ends quietly; otherwise the url opens in a VIEW intent, and launch
                // failures are caught and dropped.
                LinkInfo linkInfo = (LinkInfo) ((MutableState) this.first).getValue();
                if (linkInfo != null) {
                    String str2 = linkInfo.url;
                    if (StringUtils.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        try {
                            Result.Companion i3 = Result.Companion;
                            context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                            Unit unit2 = Unit.INSTANCE;
                        } catch (Throwable th2) {
                            Result.Companion i4 = Result.Companion;
                            ResultKt.createFailure(th2);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
