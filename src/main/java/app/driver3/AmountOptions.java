/*
 * Holds one shared list of six preset Double amounts, from 5000.0 up to 100000.0.
 */
package app.driver3;

import java.util.List;

public abstract class AmountOptions {
    public static final List amounts = w7.b_2.U(new Double[]{5000.0, 10000.0, 25000.0, 50000.0, 75000.0, 100000.0});
}
