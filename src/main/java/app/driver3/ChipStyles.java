/*
 * Creates eight v0.b_2 values once at class load, each wrapping a content static from
 * OfferLabelContent or DriverStateHolder together with false and a fixed int.
 */
package app.driver3;

public abstract class ChipStyles {
	public static final v0.b_2 emptyText;
	public static final v0.b_2 rightLabel;
	public static final v0.b_2 chipOnline;
	public static final v0.b_2 leftLabel;
	public static final v0.b_2 chipPending;
	public static final v0.b_2 chipDone;
	public static final v0.b_2 chipWarning;
	public static final v0.b_2 chipError;

	static {
		// Each line stands alone and reads one static, so loading ChipStyles also runs the
		// initializers of OfferLabelContent and DriverStateHolder.
		emptyText = new v0.b_2(OfferLabelContent.emptyText, false, 1991941795);
		rightLabel = new v0.b_2(OfferLabelContent.rightLabel, false, -1439208732);
		chipOnline = new v0.b_2(DriverStateHolder.chipOnline, false, -1646700617);
		leftLabel = new v0.b_2(OfferLabelContent.leftLabel, false, -1894479433);
		chipPending = new v0.b_2(DriverStateHolder.chipPending, false, -864296577);
		chipDone = new v0.b_2(DriverStateHolder.chipDone, false, 1570509989);
		chipWarning = new v0.b_2(DriverStateHolder.chipWarning, false, -2056689924);
		chipError = new v0.b_2(DriverStateHolder.chipError, false, 668604555);
	}
}
