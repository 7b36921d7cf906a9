/*
 * A no-argument callback that reads the id of a captured item and passes it to onSelect. Kind 0
 * reads the public id field of an Option, and any other kind calls getId on a Shipment.
 */
package app.driver3;

import com.seltetix.core.models.Shipment;

import kotlin.Unit;

import options.Option;

public final class IdCallback implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * Must be an Option when kind is 0 and a Shipment otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object item;
    public final int kind;
    public IdCallback(kotlin.jvm.functions.Function1 onSelect, Object item, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = item;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String id = ((Option) this.item).id;
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            default:
                String shipmentId = ((Shipment) this.item).getId();
                this.onSelect.invoke(shipmentId);
                return Unit.INSTANCE;
        }
    }
}
