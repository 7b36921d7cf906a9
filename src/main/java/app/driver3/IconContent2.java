package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent2 implements Function2 {
    public final long $tint;
    public final boolean $useLeadingIcon;

    public IconContent2(long j, boolean z) {
        this.$useLeadingIcon = z;
        this.$tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Content is emitted unless the low two bits of the flags equal 2 and getSkipping() is true; e.g.
        // flags 6 give 2, so getSkipping() decides.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // $useLeadingIcon picks f0.b_2.E() over N4.e_2.q() as the icon argument.
            j0.u0_2.b(this.$useLeadingIcon ? f0.b_2.E() : N4.e_2.q(), null,
                    androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.b_2.k(z0.o_2.a, 7), 16),
                    this.$tint, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
