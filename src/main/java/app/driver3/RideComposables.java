/*
 * Creates three v0.b_2 instances once at class load, each wrapping content from RideLambdaSet or
 * DriverStateHolder together with false and its own fixed integer key.
 */
package app.driver3;

/* Composable lambda instances shared by the ride screens. */
public abstract class RideComposables {
    public static final v0.b_2 lambda1;
    public static final v0.b_2 lambda2;
    public static final v0.b_2 lambda3;

    static {
        RideLambdaSet firstContent = RideLambdaSet.firstContent;
        lambda1 = new v0.b_2(firstContent, false, -599280125);
        RideLambdaSet secondContent = RideLambdaSet.secondContent;
        lambda2 = new v0.b_2(secondContent, false, -953054194);
        DriverStateHolder rideContent = DriverStateHolder.rideContent;
        lambda3 = new v0.b_2(rideContent, false, -384256707);
    }
}
