/*
 * Fills an int array indexed by VerificationStatus ordinal once, at class load, giving Verified,
 * Pending, Rejected and Missing the case numbers 1 to 4.
 */
package app.driver3;

/* Maps VerificationStatus ordinals to the case numbers used by switch statements. */
public abstract class VerificationStatusSwitch {
    public static final int[] $SwitchMap$app$driver3$VerificationStatus;

    static {
        // Any ordinal not listed keeps 0 and matches no case; each assignment is guarded, so a
        // constant absent at runtime leaves only its own slot at 0.
        int[] iArr = new int[VerificationStatus.values().length];
        try {
            iArr[VerificationStatus.Verified.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VerificationStatus.Pending.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VerificationStatus.Rejected.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VerificationStatus.Missing.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$driver3$VerificationStatus = iArr;
    }
}
